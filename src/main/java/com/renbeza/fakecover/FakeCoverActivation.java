/*
 * Picks its hint text from the saved cover number and closes with the OK button. It is opened by
 * FakeCoverMain only after a non-zero cover is chosen. A saved 1 shows the crash hint; every other
 * value shows the fingerprint hint.
 */
package com.renbeza.fakecover;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Tells how to get past the fake cover just chosen: the lock screens show the real lock after a
 * tap and then a touch-and-hold on the cover's OK button or fingerprint.
 */
public class FakeCoverActivation extends AppCompatActivity {

    /**
     * Set in onCreate and used as the Context for the theme helpers.
     */
    public static FakeCoverActivation fakeCoverActivation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fakeCoverActivation = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(fakeCoverActivation);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakecoveractivation);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(fakeCoverActivation));
        }
        // The top bar takes the theme's bar colour.
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(fakeCoverActivation));
        ((TextView) findViewById(R.id.fakecoverhint)).setText(Saveboolean.getFakeCover(this) == 1
                ? R.string.fakecover_crash_hint : R.string.fakecover_finger_hint);
        // Finishing returns to the screen that started it, FakeCoverMain.
        findViewById(R.id.fakecoverok).setOnClickListener(v -> finish());
    }
}
