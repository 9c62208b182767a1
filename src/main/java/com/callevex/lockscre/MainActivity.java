/*
 * Shows the lockscreen2 layout as a floating window through the application's WindowManager, not
 * as the activity's own content. onCreate adds that window and stores the instance in the static
 * mainActivity. The view and WindowManager fields filled in displayAlert are what onBackPressed
 * and onDestroy use to remove the window.
 */
package com.callevex.lockscre;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeza.applock.R;

public class MainActivity extends AppCompatActivity {
    public static MainActivity mainActivity;
    View view;
    WindowManager.LayoutParams params;
    WindowManager wm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        displayAlert(getApplicationContext());

        mainActivity = this;
    }


    public void displayAlert(Context context) {
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // From API 26, TYPE_APPLICATION_OVERLAY is used; older versions use TYPE_PRIORITY_PHONE.
        // FLAG_NOT_FOCUSABLE keeps key input away from this window, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside its bounds reach the windows behind it.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSPARENT);
        // Replaces the TRANSPARENT format that was passed to the constructor.
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;

        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());

        view = inflater.inflate(R.layout.lockscreen2, null);
        wm.addView(view, params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A window added through the application's WindowManager outlives the activity unless it
        // is removed: Back removes it here, and onDestroy when the activity ends another way.
        wm.removeView(view);

    }

    @Override
    protected void onDestroy() {
        // Removes the view only if it is still attached, so a window that onBackPressed already
        // removed is not removed a second time.
        if (view.isAttachedToWindow()) {
            wm.removeView(view);
        }
        super.onDestroy();
    }
}
