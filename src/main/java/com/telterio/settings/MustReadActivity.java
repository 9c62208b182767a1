/*
 * Shows the dontuseclean layout under a toolbar and hides its ad containers and loading image, so
 * only the rest of the layout shows. The instance is kept in a static field that the status-bar
 * colour lookup reads.
 */
package com.telterio.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

public class MustReadActivity extends AppCompatActivity  {
    public static MustReadActivity mustReadActivity;
    ImageView LodingImage;
    TextView eulalargetext, eulasmallText;
    TextView appversnnametext;
    View startappLayout;
    LinearLayout nativeaddlayout;
    private LinearLayout adView;
    private RelativeLayout nativeBannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before settheme and actiobar; actiobar passes it to AppThemeUtility.getstatuscolor.
        mustReadActivity = this;
        // Applied before super.onCreate and setContentView so inflation uses the theme.
        AppThemeUtility.settheme(MustReadActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dontuseclean);
        KillAllActivity.kill_activity(mustReadActivity);
        actiobar();

        nativeaddlayout=(LinearLayout)findViewById(R.id.nativeaddlayout);
        // GONE rather than INVISIBLE, so these views also give up their space in the layout.
        nativeaddlayout.setVisibility(View.GONE);
        nativeBannerAdContainer=(RelativeLayout)findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);

        LodingImage=(ImageView)findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.GONE);

        startappLayout= findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);


    }

    /**
     * Returns this app's versionName from PackageManager; a lookup failure is only logged.
     */
    private String getversionname() {
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pinfo.versionName;
    }






    /**
     * Home acts as the back key, and every item, handled or not, is reported as consumed by
     * returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }
    private void actiobar() {
        String title = getResources().getString(R.string.antilostguide_V);
        // Titles longer than 12 characters are cut to 9 plus "...", so a 20-character title shows
        // as 12 characters, while a title of exactly 12 is kept whole.
        if(title.length()>12){
            title=title.substring(0, 9)+"...";
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The status-bar colour only shows once translucent status is cleared and the window draws
        // the system bar backgrounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(mustReadActivity));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
