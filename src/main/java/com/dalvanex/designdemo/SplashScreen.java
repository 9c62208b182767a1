package com.dalvanex.designdemo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Shows the app's name for a moment, then opens MainActivity, or brings back the one that is open.
 * It is reopened after this app itself has been unlocked.
 */
public class SplashScreen extends AppCompatActivity {

    public static SplashScreen splashScreen;
    private static final int SPLASH_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        splashScreen = this;
        AppThemeUtility.settheme(splashScreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(splashScreen));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // After this app is unlocked the main screen under the lock comes back.
                    startActivity(new Intent(SplashScreen.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }
            }
        }, SPLASH_TIME);
    }
}
