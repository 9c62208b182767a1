/*
 * Shows a policy page packaged in the app's assets inside a WebView, under a toolbar whose
 * status-bar colour comes from AppThemeUtility.
 */
package com.telterio.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

public class PrivacyPolicy extends AppCompatActivity {
    public static PrivacyPolicy privacyPolicy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before actiobar, which passes this static field to getstatuscolor.
        privacyPolicy=this;
        KillAllActivity.kill_activity(PrivacyPolicy.this);
        // Called before super.onCreate so the theme is in place when the layout inflates.
        AppThemeUtility.settheme(PrivacyPolicy.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
        actiobar();

        loadHtmlInWeb();


    }
    private void actiobar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getResources().getString(R.string.privacyPolice_Utext));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(privacyPolicy));
        }

    }
    /**
     * Home acts as back, and true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
    private void loadHtmlInWeb(){

        WebView wb=(WebView)findViewById(R.id.ppolicy);
        wb.loadUrl("file:///android_asset/playslidePrivacyPolicy.html");

    }
}
