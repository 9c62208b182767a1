/*
 * Sets up the home screen. It applies the theme and status-bar colour, records the display size,
 * calls AssibilityServicsDilog.startservices, wires the drawer entries and puts a
 * Hide_ImageAlbumActivity fragment into the container. It also keeps static handles (this
 * activity, the drawer, the ad and the app lists) that other screens read, plus a static helper
 * that shows the full-screen ad.
 */
package com.dalvanex.designdemo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalrera.com.KillAllActivity;
import com.jalrera.com.Startapp_add;
import com.renbeza.applock.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.UnlockedApplication;

import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;
import valmevel.androidL.dialog.AssibilityServicsDilog;

/**
 * The home screen: a navigation drawer around the main-screen fragment.
 */
public class MainActivity extends AppCompatActivity {

    public static MainActivity mainActivity;
    public static DrawerLayout mDrawerLayout;
    /**
     * Display size in px, read before the fragment and its adapters lay out their grids.
     */
    public static int width, height;
    public static ArrayList<Applications> arrlist_Top = new ArrayList<>();
    /**
     * The whole app list, which the search filters into arrlist_Top.
     */
    public static ArrayList<Applications> arrlist_permanent = new ArrayList<>();
    public static StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mainActivity = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(mainActivity);
        super.onCreate(savedInstanceState);
        // The size is read before setContentView, so it is already set when rows are built;
        // View_Holder, for example, shrinks its switch when MainActivity.height is 900 px or less.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        setContentView(R.layout.activity_main);
        AssibilityServicsDilog.startservices(this);
        // Clearing the translucent flag and adding the draws-system-bar-backgrounds flag are
        // needed for setStatusBarColor to take effect; this runs only on SDK levels above KitKat.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(mainActivity));
        }
        // The ad is static, and full_add_1 checks it for null, so no full-screen ad shows until
        // this activity has been created once.
        startAppAd = new StartAppAd(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        findViewById(R.id.drawer).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(mainActivity));
        drawerentry(R.id.drawer_lockedapps, LockedApplication.class);
        drawerentry(R.id.drawer_unlockedapps, UnlockedApplication.class);
        // The fragment is added only on first creation; after a recreation the fragment manager
        // restores the existing one, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Hide_ImageAlbumActivity()).commit();
        }
    }

    /**
     * An entry of the drawer closes the drawer and opens its screen.
     */
    private void drawerentry(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is closed before the new screen starts, so it is shut when the user
                // comes back here.
                mDrawerLayout.closeDrawer(GravityCompat.START);
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    /**
     * Shows the full-screen ad, unless the ads are removed or the network is down.
     */
    public static void full_add_1(Context context) {
        // The ad shows only when all three checks pass: the ad-removal flag is not set, the
        // network is up, and onCreate has created the ad.
        if (!Saveboolean.get_IsAds(context) && Startapp_add.isNetworkAvaliable(context) && startAppAd != null) {
            startAppAd.showAd();
        }
    }

    /**
     * Same as full_add_1; both names lead to the same checks.
     */
    public static void full_add(Context context) {
        full_add_1(context);
    }
}
