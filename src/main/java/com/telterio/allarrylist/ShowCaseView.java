/*
 * Keeps a shown flag in the "ShowCaseView" preferences and, on request, blinks a given image while
 * showing a long hint toast. Callers read the flag, show the hint and save a new value themselves.
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbeza.applock.R;

/**
 * The one-time hint on the first picture of a folder.
 */
public class ShowCaseView {

    /** 0 while the hint has not been shown. */
    public static int get_showcaseview(Activity activity) {
        // Key SHOWN defaults to 0 when nothing was saved; any value written by save_showcaseview
        // comes back unchanged.
        return activity.getSharedPreferences("ShowCaseView", Context.MODE_PRIVATE).getInt("SHOWN", 0);
    }

    public static void ShowOnIteam(ImageView imageView, Activity activity) {
        imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.blink));
        Toast.makeText(activity, R.string.showcase_hint, Toast.LENGTH_LONG).show();
    }

    public static void save_showcaseview(Activity activity, int value) {
        activity.getSharedPreferences("ShowCaseView", Context.MODE_PRIVATE).edit().putInt("SHOWN", value).apply();
    }
}
