package com.benhirashima.deviceadminbugdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jalrera.com.Startapp_add;
import com.renbeza.applock.R;

/**
 * Network check and the "rate", "like" and "contact us" entries of the menus.
 */
public class Rate_Share_Moreapps {
    static final String FACEBOOK_PAGE = "https://www.facebook.com/YOUR_FACEBOOK_PAGE";
    static final String FEEDBACK_MAIL = "YOUR_FEEDBACK_EMAIL";

    public static boolean isNetworkAvaliable(Context context) {
        return Startapp_add.isNetworkAvaliable(context);
    }

    /** Opens this app's page in the Play Store. */
    public static void rateapp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void fblike(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE)));
    }

    /** A mail to the feedback address, its subject the app's name. */
    public static void feedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_MAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        activity.startActivity(intent);
    }
}
