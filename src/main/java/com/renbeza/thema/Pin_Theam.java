package com.renbeza.thema;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FacebookNativeAds;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.JsonParsing;
import com.jalrera.com.Startapp_add;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.allarrylist.Firebase;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.nev.IntruderSelfe.CameraUtility;
import com.nev.IntruderSelfe.Preview;
import com.nev.IntruderSelfe.SaveImageTask;
import com.nev.IntruderSelfe.TakePicture;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.renbeza.serviceslock.Utility_lock;
import com.callevex.lockscre.Buttonclick;
import com.callevex.lockscre.CustomTextWatcher;
import com.callevex.lockscre.Finger_Utility;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.ImageViewAnsTextView;
import com.callevex.lockscre.OnHomePressedListener;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.io.IOException;
import java.util.Random;

import me.zhanghai.android.patternlock.BasePatternActivity;

import valmevel.androidL.dialog.AndroidLDialog;
import valmevel.androidL.dialog.PoupMenu;
import valmevel.androidL.dialog.WrapWidthListView;

/**
 * Expects the starting intent to carry the locked package under the PAKAGENAME extra. Both
 * displayAlert and lock read it from there.
 */
public class Pin_Theam extends AppCompatActivity {
    EditText pass;
    FingerprintManager.AuthenticationCallback mAuthenticationCallback;
    private CancellationSignal mCancellationSignal;
    /**
     * Package of the app being locked, copied from the PAKAGENAME extra in displayAlert. It is
     * static so remove() and the Home listener can test it. When it equals the in-call UI package,
     * the window type, the header and the Home handling all change.
     */
    static String pkgname = "";
    private Animation pullanima;
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Action of the broadcast sent on fingerprint success; the unlocked package travels under
     * EXTRA_PACKAGE_NAME.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
    /**
     * The instance currently on screen. onCreate sets it only after remove() has finished the
     * previous one. Static code such as remove() and the ad callbacks work through it.
     */
    public static Pin_Theam pin_Theam;
    /**
     * Set by displayAlert. takeScreenshot reads its drawing cache, so it can only be called after
     * a lock screen has been built.
     */
    public static LinearLayout relativelayout;
    public static Bitmap bitmap;
    /**
     * These flags are true while a request to that network is in flight. fb_nativeadload returns
     * early while IsAdmobAds is set, and the first condition in LoadNativeAdsAdmob requires
     * IsFacebook to be clear.
     */
    public static boolean IsAdmobAds;
    public static boolean IsFacebook;
    private LinearLayout adView;
    /**
     * callNativeAds arms this flag and the first load error consumes it, so each callNativeAds is
     * followed by at most one fallback request. onCreate starts it disarmed.
     */
    static boolean IscallOneTime = true;
    private NativeAdLayout nativeAdLayout;
    Typeface custom_font;
    int width, height;
    TextView textViewhint;
    ImageViewAnsTextView imageViewAnsTextView;
    boolean clickbutton = true;
    ImageView appiconC, appiconUper, circleimageview, addopenbutton, fpass;
    TextView appnameC, appnameUper;
    RelativeLayout uparlayout;
    public SurfaceView surfaceView;
    public Preview preview;
    FrameLayout frameLayout;
    public Camera.PictureCallback jpegCallback;
    LinearLayout dialog_layout, fakecover_layout_One, fakecover_layout_Two, password_layout;
    private View startappLayout;
    FrameLayout admobadlayout;
    Handler handler;
    Runnable mLongPressed;
    Animation raysanimation_ud, raysanimation_du;
    PopupWindow dialog;
    ViewPager viewPager;
    PagerAdapter adapter;
    AndroidLDialog androidLDialog;
    /**
     * A non-null wm marks a lock view set up by displayAlert that remove() still has to tear down.
     * view is the inflated lock layout, static so remove() can detach it on behalf of another
     * instance.
     */
    static WindowManager wm;
    static View view;
    WindowManager.LayoutParams params;
    /**
     * Key views in position order 0 to 9. RandomKeyboard gives position i the digit numbers[i].
     */
    ImageView[] img;
    /**
     * Counts failed fingerprints toward an intruder photo. After a photo, takeselfefromcamera sets
     * it to -99999, so in practice no second photo is taken in this instance.
     */
    int incorrectAttempt = 0;
    /**
     * Shuffled in place by RandomKeyboard. Each new activity instance starts from 0..9 again.
     */
    int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    /**
     * Counts releases on a fake cover's hidden control within the last 300 ms. A press while it is
     * above zero starts the reveal timer.
     */
    int clickcount = 0;
    ImageView fingerprint, button_cler, button_ok, button1, button2, button3, button4, button5, button6, button7, button8, button9, button0;
    HomeWatcher mHomeWatcher;


    /**
     * Builds the lock screen in a fixed order. The screen size comes first, because displayAlert
     * copies width and height into the window parameters. Then displayAlert runs, then
     * handlelayout, then the Home watcher, and last the ad request. If displayAlert throws one of
     * the caught errors, handlelayout is skipped.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lock screen still held in the statics closes before this one takes them.
        remove();
        pin_Theam = this;
        BasePatternActivity.remove();
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        // The ad flags are static and may still hold values from an earlier instance. Clearing
        // them means neither network looks busy, and no error fallback is armed until
        // callNativeAds runs.
        IsAdmobAds = false;
        IsFacebook = false;
        IscallOneTime = false;
        imageViewAnsTextView = new ImageViewAnsTextView(pin_Theam);
        // Pixel size of the default display. Besides the overlay size, it sets the header text
        // size in setupername_icon: 17 at widths up to 480, otherwise 20.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        incorrectAttempt = 0;
        Firebase firebase=new Firebase(pin_Theam);
        firebase.readdatafrom_firebase();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
            }
        } catch (Exception ignored) {
        }
        // Above KitKat the status bar is painted opaque black behind the lock screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        try {
            Utility_lock.mPackageName_assi = Utility_lock.runningApp;
            displayAlert(getApplicationContext());
            handlelayout();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Pressing or long-pressing Home closes the lock screen, except over the in-call UI, where
        // it stays up.
        OnHomePressedListener mHomeListener = new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
            }

            @Override
            public void onHomeLongPressed() {
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
            }
        };
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(mHomeListener);
        mHomeWatcher.startWatch();

        // The native ad is requested only when Saveboolean.get_IsAds is false, a network is
        // available and the locked package is not the in-call UI. A NullPointerException from
        // these checks leaves the screen without an ad.
        try {
            if (!Saveboolean.get_IsAds(getApplicationContext())) {
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext())) {
                    if (!pkgname.equalsIgnoreCase("com.android.incallui"))
                        callNativeAds();
                }
            }
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);

    }

    /**
     * Back goes through onBackPressed. Returning true for every key code consumes all keys, so
     * none reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Leaving by Back sends the user to the home screen, not to the locked app, after remove() has
     * torn down the overlay and finished the instance.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        remove();
        Intent startMain = new Intent();
        startMain.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
        this.finish();
    }

    /**
     * Shows the forgot password / switch to pattern popup menu.
     */
    private void showFilterPopup(View view) {
        // Labels and icons are paired by index: entry 0 opens the forgot-password flow and entry 1
        // the switch to pattern lock. The click handler below depends on that order.
        String title[] = {getResources().getString(R.string.Forgot_Password),
                getResources().getString(R.string.Switch_to_Pattern_lock)
        };
        PoupMenu menu = new PoupMenu(getApplicationContext());
        dialog_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.poup_list_menu, null);
        WrapWidthListView list = (WrapWidthListView) dialog_layout.findViewById(R.id.listview);
        list.setDividerHeight(8);
        list.setAdapter(menu.settingMenu(title, new int[]{R.drawable.fnew, R.drawable.spp}));
        // The popup wraps its content and drops below the anchor. The fpass and relativelayout
        // click handlers dismiss it and set dialog to null, which is how the fpass toggle knows it
        // is closed.
        dialog = new PopupWindow(dialog_layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOutsideTouchable(false);
        dialog.setAnimationStyle(R.style.Animation);
        dialog.showAsDropDown(view);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    // The camera is released and the overlay view is removed at once. wm is
                    // cleared, so any later remove() no longer touches that window. Only then does
                    // ForgotPassword start.
                    try {
                        Preview.releasecamera();
                        if (wm != null) {
                            wm.removeViewImmediate(Pin_Theam.view);
                            wm = null;
                        }
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent(Pin_Theam.this, ForgotPassword.class);
                    startActivity(intent);
                    Pin_Theam.this.finish();
                } else {
                    // The pattern screen is started for this app's own package, not for pkgname.
                    blockActivity(getPackageName(), "");
                }
            }
        });
    }

    /**
     * Switches to the pattern lock only when a pattern has been saved. An empty stored pattern
     * shows a toast and leaves the PIN screen up.
     */
    private void blockActivity(String pakagename, String activityName) {
        if (getPassword(getApplicationContext()).equalsIgnoreCase("")) {
            Toast.makeText(getApplicationContext(), "Please set pattern under setting for first time.", Toast.LENGTH_SHORT).show();
        } else {
            Preview.releasecamera();
            Settings.ischangepattern = false;
            Intent intent = new Intent(getApplicationContext(),
                    SampleConfirmPatternActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context. The
            // pattern activity receives the package under the same PAKAGENAME key this screen
            // reads.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME", pakagename);
            startActivity(intent);
            Pin_Theam.this.finish();
        }
    }

    /**
     * Returns the saved pattern from the SplashScreen_sportGuru preferences, or an empty string
     * when none is stored. blockActivity treats that empty string as "not set up".
     */
    public String getPassword(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "SplashScreen_sportGuru", Context.MODE_PRIVATE);
        return prefs.getString("PATTERNLOCK", "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Reads the locked package from the intent, picks the overlay window parameters, inflates and
     * themes the PIN layout, and wires the keypad plus the optional fingerprint, intruder camera
     * and fake cover. Last, it attaches the view either through wm or as content of this activity.
     * remove() runs first so a view left by an earlier call is detached.
     */
    @SuppressWarnings("deprecation")
    public void displayAlert(Context context) throws NameNotFoundException, IOException {
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService(WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Bundle bundle = getIntent().getExtras();
        pkgname = bundle.getString("PAKAGENAME");
        // Over the in-call UI the window can take focus and is told about touches outside it.
        // Before API 26 it uses TYPE_SYSTEM_ERROR; from 26 on it uses TYPE_APPLICATION_OVERLAY,
        // the overlay type apps may use there.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            int windowType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            } else {
                windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            params = new WindowManager.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, windowType,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Width and height come from onCreate's display metrics, so the window is the full
            // display size even though the constructor asked for wrap content.
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        } else {
            int windowType;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            } else {
                windowType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Elsewhere the overlay is not focusable and not touch modal. It takes no key focus,
            // and touches outside its bounds go to the windows behind it.
            params = new WindowManager.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSPARENT);
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.CENTER;
        }
        // Inflated from the application context. Every later lookup, including those in the fake
        // covers and the camera setup, goes through this static view.
        view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.pin_theam_all, null);
        password_layout = view.findViewById(R.id.mainlayout);
        fakecover_layout_One = view.findViewById(R.id.fakecoverlayout);
        fakecover_layout_Two = view.findViewById(R.id.fakecoverlayout_Two);
        relativelayout = view.findViewById(R.id.multiop);
        uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        addopenbutton = view.findViewById(R.id.addclickbutton);
        buttonclick_thema = new Buttonclick_thema();
        button0 = view.findViewById(R.id.pin_btn0);
        button1 = view.findViewById(R.id.pin_btn1);
        button2 = view.findViewById(R.id.pin_btn2);
        button3 = view.findViewById(R.id.pin_btn3);
        button4 = view.findViewById(R.id.pin_btn4);
        button5 = view.findViewById(R.id.pin_btn5);
        button6 = view.findViewById(R.id.pin_btn6);
        button7 = view.findViewById(R.id.pin_btn7);
        button8 = view.findViewById(R.id.pin_btn8);
        button9 = view.findViewById(R.id.pin_btn9);
        button_cler = view.findViewById(R.id.number_button_clear);
        button_ok = view.findViewById(R.id.number_button_ok);
        pass = view.findViewById(R.id.passcode);
        pass.setTransformationMethod(new CustomTextWatcher());
        fingerprint = view.findViewById(R.id.fingerprint);
        textViewhint = view.findViewById(R.id.textViewhint);
        appiconC = view.findViewById(R.id.appiconset);
        appnameC = view.findViewById(R.id.appname);
        appiconUper = view.findViewById(R.id.appiconuper);
        appnameUper = view.findViewById(R.id.appnameuper);
        LinearLayout topds_area = (LinearLayout) view.findViewById(R.id.topds_area);
        circleimageview = view.findViewById(R.id.circelimage);
        viewPager = view.findViewById(R.id.pager);
        Theam_Utility theam_utility = new Theam_Utility(pin_Theam);
        theam_utility.setimageview(circleimageview, false, pkgname);
        theam_utility.setimageview(appiconC, true, pkgname);
        theam_utility.settextview(appnameC, pkgname);
        theam_utility.set_EditText_x_y_edittext(pass, textViewhint);
        setupername_icon(appiconUper, pkgname, appnameUper);
        // The order here must match the index positions in numbers. img has to be filled before
        // RandomKeyboard runs.
        img = new ImageView[]{button0, button1, button2, button3, button4, button5, button6, button7, button8, button9};
        RandomKeyboard();
        // Theme images 10 and 11 dress the clear and OK keys; images 0 to 9 are the digits, set in
        // RandomKeyboard.
        button_cler.setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 10));
        button_ok.setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 11));
        relativelayout.setBackground(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 12));
        topds_area.setBackground(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 14));
        // Key handling is handed to Buttonclick_thema, which gets all twelve keys, the passcode
        // field and the hint view.
        buttonclick_thema.all_numberclick(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, button_cler, button_ok, pass, pin_Theam, "pin_Theam", textViewhint);
        fpass = view.findViewById(R.id.forgtpass480);
        fpass.setVisibility(View.GONE);
        // The forgot-password menu button shows only when LoginScreen.isforgotopen is set.
        if (LoginScreen.isforgotopen) {
            fpass.setVisibility(View.VISIBLE);
        }
        // Each tap toggles the menu: with no popup it opens one, otherwise it dismisses the popup
        // and clears dialog.
        fpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog == null) {
                    showFilterPopup(view);
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            }
        });
        // On the first run only a timestamp is stored. Later, a full-screen ad opens once more
        // than Startapp_add.fulladstime milliseconds have passed, and the time is stored again.
        // With a limit of 60000 and a last show 70000 ms ago, 70000 > 60000, so FulladdDisplay
        // starts if a network is available.
        if (!Saveboolean.get_IsAds(getApplicationContext())) {
            if (Startapp_add.getLastFullAdsTime(getApplicationContext()) == 0) {
                Startapp_add.saveLastFullAdsTime(Pin_Theam.this, System.currentTimeMillis());
            } else {
                if (System.currentTimeMillis() - Startapp_add.getLastFullAdsTime(getApplicationContext()) > Startapp_add.fulladstime) {
                    if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                        startActivity(new Intent(this, FulladdDisplay.class));
                        Startapp_add.saveLastFullAdsTime(Pin_Theam.this, System.currentTimeMillis());
                    }
                }
            }
        }
        // Fingerprint listening starts only when the FINGERPRINT setting is on and the device runs
        // API 23 or later.
        if (Saveboolean.getbooleandata(pin_Theam, "FINGERPRINT")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprint_check();
            }
        }
        // GetcameraAll_ID must run first, because it creates the preview that
        // CameraUtility.setCamera receives.
        if (Saveboolean.getbooleandata(pin_Theam, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(pin_Theam, preview);
        }
        // With DIY theme number 1, the menu icon is tinted black.
        if (Saveboolean.get_diy_no_of_thema(pin_Theam) == 1) {
            fpass.setColorFilter(Color.parseColor("#000000"));
        }
        // The view goes to the WindowManager only when Finger_Utility.check_overlay passes, the
        // locked app is another package, and AndroidEightUtility.ISOtherPhone does not hold below
        // API 23. Every other case attaches it as activity content. remove() repeats this test to
        // know which way to detach it.
        if (Finger_Utility.check_overlay(Pin_Theam.this) && !pkgname.equalsIgnoreCase(getPackageName())) {
            if (AndroidEightUtility.ISOtherPhone(Pin_Theam.this) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                addContentView(view, params);
            } else {
                wm.addView(view, params);
            }
        } else {
            addContentView(view, params);
        }
        // The ad open button is hidden when this app is locking itself.
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
        if (relativelayout != null) {
            relativelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
            });
        }
        // Fake cover 1 or 2 hides the keypad behind a decoy screen; any other value shows the
        // keypad directly.
        if (Saveboolean.getFakeCover(getApplicationContext()) == 1) {
            FakeCover_One();
        } else if (Saveboolean.getFakeCover(getApplicationContext()) == 2) {
            fakeCoverTwo();
        } else {
            password_layout.setVisibility(View.VISIBLE);
            fakecover_layout_One.setVisibility(View.GONE);
            fakecover_layout_Two.setVisibility(View.GONE);
        }
    }


    /**
     * Tears down whichever instance pin_Theam points to. On devices where ISOtherPhone holds it
     * releases the camera. Then, if wm is set, it detaches the view, clears wm and finishes that
     * instance. With no instance yet, the NullPointerException is caught and nothing happens; with
     * wm already null, only the camera step can run.
     */
    public static void remove() {
        try {
            if (AndroidEightUtility.ISOtherPhone(pin_Theam)) {
                Preview.releasecamera();
            }
            try {
                if (wm != null) {
                    // The view is removed through the WindowManager only when displayAlert added it
                    // there. Whenever wm is set, it is cleared and the current instance finishes.
                    if (Finger_Utility.check_overlay(pin_Theam) && !pkgname.equalsIgnoreCase(pin_Theam.getPackageName())
                            && !(AndroidEightUtility.ISOtherPhone(pin_Theam) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                        wm.removeViewImmediate(view);
                    }
                    wm = null;
                    pin_Theam.finish();
                }
            } catch (Exception ignored) {
            }
        } catch (NullPointerException ignored) {
        }
    }

    public static Bitmap takeScreenshot() throws IOException {
        // Each call returns a copy of the layout's drawing cache; the copy from an earlier call is
        // recycled here. Callers must not keep using a previous result after calling again.
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        if (bitmap == null) {
            // Turning on the drawing cache lets getDrawingCache return a bitmap of the layout,
            // which is copied so the cache can change without touching the result.
            relativelayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(relativelayout.getDrawingCache());
        }
        return bitmap;
    }

    /**
     * Returns the Base64 text stored under Image in the PROJECT_NAME preferences, or an empty
     * string. StringToBitMap turns such text back into a bitmap.
     */
    public String getImage(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return prefs.getString("Image", "");
    }

    /**
     * Any exception while decoding, such as malformed Base64, gives null. decodeByteArray itself
     * also returns null when the bytes are not an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Starts fingerprint authentication for unlocking.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fingerprint_check() {
        // Any exception here is swallowed and leaves only PIN unlock. The CancellationSignal is
        // kept in a field so onDestroy can stop listening and onResume can restart it.
        try {
            @SuppressWarnings("deprecation")
            FingerprintManager fingerprintManager = (FingerprintManager) getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
            Finger_Utility finger_utility = new Finger_Utility();
            finger_utility.icon_visibleinvisible(fingerprintManager, fingerprint, pin_Theam);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @SuppressWarnings("deprecation")
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    // Only lockout and missing hardware change the screen: the icon turns red and
                    // the hint replaces the passcode field. Other error codes leave the screen as
                    // it is.
                    if (errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        textViewhint.setText(getResources().getString(R.string.To_many_Attempt));
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.VISIBLE);
                    } else if (errorCode == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
                        int color = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(color);
                        textViewhint.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                        pass.setVisibility(View.INVISIBLE);
                        textViewhint.setVisibility(View.VISIBLE);
                    }
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    // Each rejected finger counts toward the intruder photo. The red state then
                    // shows for 500 ms before the white icon, the hint and the passcode field
                    // return.
                    takeselfefromcamera();
                    int color = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(color);
                    textViewhint.setText(getResources().getString(R.string.Fingerprint_not_recognized));
                    pass.setVisibility(View.INVISIBLE);
                    textViewhint.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            @SuppressWarnings("deprecation")
                            int color = Color.parseColor("#ffffff");
                            fingerprint.setColorFilter(color);
                            textViewhint.setText(getResources().getString(R.string.enterpassword_lockscreen));
                            pass.setVisibility(View.VISIBLE);
                            textViewhint.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                    super.onAuthenticationFailed();

                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    @SuppressWarnings("deprecation")
                    int color = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(color);
                    // The broadcast carries DataBaseAdapter.pakagename, not pkgname. After 600 ms
                    // with the green icon, lock() routes onward and remove() closes the lock
                    // screen.
                    sendBroadcast(new Intent()
                            .setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      lock();
                                                      remove();
                                                  }
                                              }
                            , 600);
                    super.onAuthenticationSucceeded(result);
                }


                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };

            // Authenticates with no crypto object, no flags and no handler. Results arrive through
            // mAuthenticationCallback until the signal is cancelled.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception ignored) {
            System.out.println("");
        }
    }


    /**
     * Runs after a fingerprint unlock. If this app locked itself, SplashScreen reopens with
     * NEW_TASK and CLEAR_TOP. For the system UI package, the recent apps screen opens. For any
     * other package nothing is started here.
     */
    private void lock() {
        Bundle bundle = getIntent().getExtras();
        String packageName = bundle.getString("PAKAGENAME");
        if (packageName.equalsIgnoreCase(
                this.getApplicationContext().getPackageName())) {
            Intent lockscreen = new Intent(getApplicationContext(),
                    SplashScreen.class);
            lockscreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(lockscreen);
        } else {
            if (packageName.equalsIgnoreCase("com.android.systemui")) {
                Buttonclick.openRecentApps(this);
            }
        }
    }


    /**
     * The camera stays open while Utility_lock.ispoupshow is set; otherwise it is released.
     */
    @Override
    protected void onDestroy() {
        if (!Utility_lock.ispoupshow) {
            Preview.releasecamera();
        }
        // Fingerprint listening and the Home watcher end with the lock screen.
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
        }
        mHomeWatcher.stopWatch();
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        // Restarts fingerprint listening only when a signal exists and has been cancelled. With
        // fingerprint unlock off no signal is ever created, so nothing restarts.
        if (mCancellationSignal != null) {
            if (mCancellationSignal.isCanceled()) {
                fingerprint_check();
            }
        }
        super.onResume();
    }

    // Implementing Fisher–Yates shuffle
    static void shuffleArray(int[] ar) {

        // Each i from the last index down to 1 swaps with an index chosen uniformly from 0..i, so
        // every order is equally likely. For length 10 that is nine swaps: i = 9 picks from 0..9,
        // and i = 1 picks from 0..1.
        Random rnd = new Random();

        for (int i = ar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);

            // Simple swap
            int a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
    }

    // Sets the digit images on the keyboard, shuffled if random keyboard is enabled
    private void RandomKeyboard() {
        // Without the RANDOM_KEYBOARD setting, numbers stays 0..9 and key i shows digit i. If the
        // shuffle gives 3, 7, 0 and so on, key 0 gets image 3 and tag "3". The tag records which
        // digit each key now shows.
        if (Saveboolean.getbooleandata(getApplicationContext(), "RANDOM_KEYBOARD")) {
            shuffleArray(numbers);
        }
        for (int i = 0; i < numbers.length; i++) {
            System.out.print(numbers[i] + " ");
            if (numbers[i] == 0) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 0));
                img[i].setTag("0");
            } else if (numbers[i] == 1) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 1));
                img[i].setTag("1");
            } else if (numbers[i] == 2) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 2));
                img[i].setTag("2");
            } else if (numbers[i] == 3) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 3));
                img[i].setTag("3");
            } else if (numbers[i] == 4) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 4));
                img[i].setTag("4");
            } else if (numbers[i] == 5) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 5));
                img[i].setTag("5");
            } else if (numbers[i] == 6) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 6));
                img[i].setTag("6");
            } else if (numbers[i] == 7) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 7));
                img[i].setTag("7");
            } else if (numbers[i] == 8) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 8));
                img[i].setTag("8");
            } else if (numbers[i] == 9) {
                img[i].setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 9));
                img[i].setTag("9");
            }
        }
    }

    /**
     * Builds the camera preview inside the lock layout and the JPEG callback passed to
     * TakePicture. takeselfefromcamera uses jpegCallback, so this must run before any failed
     * attempt can trigger a photo.
     */
    private void GetcameraAll_ID() {
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        frameLayout = (FrameLayout) view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        preview.setKeepScreenOn(true);
        jpegCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] bytes, Camera camera) {
                // The photo is saved under the shortened label of the locked app from getAppname.
                new SaveImageTask(bytes, getApplicationContext(), getAppname());
            }
        };
    }

    /**
     * Labels longer than 10 characters keep their first 8 plus "..", so "Calculator Pro" (14)
     * becomes "Calculat..". A 10-character label is kept whole. An unknown package gives an empty
     * string.
     */
    public String getAppname() {
        String applicationname;
        try {
            PackageManager packageManager = getPackageManager();
            applicationname = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA)).toString();
            if (applicationname.length() > 10) {
                applicationname = applicationname.subSequence(0, 8) + "..";
            }
        } catch (final PackageManager.NameNotFoundException e) {
            applicationname = "";
        }

        return applicationname;
    }

    /**
     * Counts failures only while INTRUDERSELFE is on. With a stored limit of 2, the third failure
     * gives 3 > 2 and takes a photo. The counter then drops to -99999, so more than 100000 further
     * failures would be needed for another.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttempt = incorrectAttempt + 1;
            if (incorrectAttempt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttempt = -99999;
                new TakePicture(jpegCallback, pin_Theam);
            }
        }
    }

    /**
     * Fills the upper header used once an ad pushes the centre icon and name aside. The in-call UI
     * gets a fixed incoming-call icon and the label "Incoming Call". Other packages use their icon
     * and label, and a failed label lookup is printed and leaves the text empty. Names are
     * shortened the same way as in getAppname.
     */
    private void setupername_icon(ImageView setimage, String pakage, TextView textview) throws NameNotFoundException {
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            setimage.setImageDrawable(getResources().getDrawable(R.drawable.incomingcall));
        } else {
            setimage.setImageDrawable(imageViewAnsTextView.geticonfrompakagename(pkgname));
        }
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packageManager = getPackageManager();
        String applicationname = "";
        if (pakage.equalsIgnoreCase("com.android.incallui")) {
            applicationname = "Incoming Call";
        } else {
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(pakage, PackageManager.GET_META_DATA);
                applicationname = packageManager.getApplicationLabel(appInfo).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (applicationname != null) {
            if (applicationname.length() > 10) {
                textview.setText(applicationname.subSequence(0, 8) + "..");
            } else {
                textview.setText(applicationname);
            }
        }
        textview.setTextColor(Color.parseColor(Theam_Utility.getcolortext_for_theam(this)));
        textview.setMaxLines(1);
        if (width <= 480) {
            textview.setTextSize(17.0f);
        } else {
            textview.setTextSize(20.0f);
        }
        textview.setTypeface(custom_font);
    }

    /**
     * Swaps the centre icon and name for the upper header and hides the circle image, clearing
     * room for an ad container.
     */
    private void hide_unhide_option() {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        if (circleimageview != null)
            circleimageview.setVisibility(View.INVISIBLE);
    }

    /*fake screen one ::  */
    private void FakeCover_One() throws NameNotFoundException {
        // Shows a decoy message naming the locked app: "***" in the unfortunately string is
        // replaced by the app's label. A NameNotFoundException for an unknown package propagates
        // to the handler in onCreate.
        PackageManager packageManager = getPackageManager();
        String applicationname = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            applicationname = "Incoming Call";
        } else {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            applicationname = packageManager.getApplicationLabel(appInfo).toString();
        }

        password_layout.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.VISIBLE);
        String message = getResources().getString(R.string.unfortunately);
        message = message.replace("***", applicationname);

        TextView textview = (TextView) view.findViewById(R.id.faketext);
        TextView button = (TextView) view.findViewById(R.id.okbutton);
        textview.setText(message);
        handler = new Handler();

        mLongPressed = new Runnable() {
            public void run() {
                password_layout.setVisibility(View.VISIBLE);
                fakecover_layout_One.setVisibility(View.GONE);
                fakecover_layout_Two.setVisibility(View.GONE);
            }
        };
        // Reveals the keypad only on a tap followed by a press held for 600 ms. For example, a
        // release at 0 ms sets clickcount to 1; a press at 200 ms schedules mLongPressed for 800
        // ms. Releasing at 500 ms cancels it, while holding past 800 ms shows the keypad.
        // Returning true consumes every event, so the button's ordinary click never fires.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        clickcount = clickcount + 1;
                        // Each release schedules a reset 300 ms later, so the second press must
                        // begin inside that window to arm the reveal.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                }
                return true;
            }
        });

    }


    /*fake screen two ::  */
    private void fakeCoverTwo() {
        // Shows a decoy fingerprint scanner with an animated ray over the hidden keypad.
        password_layout.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.VISIBLE);
        ImageView fingerprintimage = (ImageView) view.findViewById(R.id.fingerfrint);
        ImageView rayimage = (ImageView) view.findViewById(R.id.rayline);
        /* for ray draw in screen */
        raysanimation_ud = AnimationUtils.loadAnimation(this, R.anim.rayanimation_up_to_down);
        raysanimation_du = AnimationUtils.loadAnimation(this, R.anim.rayanimation_down_to_up);
        rayimage.startAnimation(raysanimation_ud);
        rayimage.setImageResource(R.drawable.rayline);
        // The two animations restart each other from their end callbacks, so the ray sweeps down
        // and up for as long as the cover is shown.
        raysanimation_ud.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                rayimage.clearAnimation();
                rayimage.startAnimation(raysanimation_du);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        raysanimation_du.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rayimage.clearAnimation();
                rayimage.startAnimation(raysanimation_ud);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        handler = new Handler();

        mLongPressed = new Runnable() {
            public void run() {
                password_layout.setVisibility(View.VISIBLE);
                fakecover_layout_One.setVisibility(View.GONE);
                fakecover_layout_Two.setVisibility(View.GONE);
            }
        };
        // Uses the same tap-then-hold-600-ms gesture as FakeCover_One, here on the fingerprint
        // image.
        fingerprintimage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        clickcount = clickcount + 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Created in displayAlert before any key is wired.
     */
    Buttonclick_thema buttonclick_thema;

    /**
     * All three ad containers start hidden. A loaded ad later makes only its own container
     * visible.
     */
    private void handlelayout() {
        startappLayout = view.findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);
        admobadlayout = view.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = view.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the Facebook native ad, loading a new one if none is loaded.
     */
    private void facebooknativeadscall() {
        // The ad view is shared through AppCheckServices.adView and reused across lock screens. It
        // is first detached from any earlier parent, because a view can have only one parent.
        LayoutInflater inflater = LayoutInflater.from(this);
        if (AppCheckServices.adView == null) {
            AppCheckServices.adView = (LinearLayout) inflater
                    .inflate(
                            R.layout.lockscreen_native_add_layout,
                            nativeAdLayout, false);
        }
        if (AppCheckServices.adView.getParent() != null) {
            ((ViewGroup) AppCheckServices.adView.getParent()).removeView(AppCheckServices.adView);
        }
        nativeAdLayout.addView(AppCheckServices.adView);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        System.out.println("click" + AppCheckServices.nativeAd);
        // With no shared ad, or one that has not finished loading, a new request is made. A loaded
        // ad is unregistered from its old views and shown again at once.
        if (AppCheckServices.nativeAd == null) {
            fb_nativeadload();
        } else if (AppCheckServices.nativeAd.isAdLoaded()) {
            System.out.println("test_1==fb loaded already");
            AppCheckServices.nativeAd.unregisterView();
            hide_unhide_option();
            AdSettings.addTestDevice("TEST_DEVICE_HASH_PLACEHOLDER");
            AppCheckServices.nativeAd.downloadMedia();
            inflateAd(AppCheckServices.nativeAd);
        } else {
            fb_nativeadload();
        }
    }

    /**
     * Skips the request while an AdMob request is in flight. Otherwise it marks Facebook busy and
     * replaces the shared NativeAd with a fresh one for the lock-screen placement.
     */
    private void fb_nativeadload() {
        if (IsAdmobAds) {
            return;
        }
        IsFacebook = true;
        AppCheckServices.nativeAd = new NativeAd(pin_Theam, AdUtility.FacebookNativeAdLockScreen);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On error the shared ad and views are dropped and the busy flag cleared. If this
                // is the first error since callNativeAds, the configured fallback network is
                // tried.
                AppCheckServices.nativeAd = null;
                AppCheckServices.adView = null;
                AppCheckServices.adView2 = null;
                IsFacebook = false;
                if (IscallOneTime) {
                    IscallOneTime = false;
                    callOnErrorNativeAds();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback from an ad object that has since been replaced or dropped, so
                // a late load cannot show a stale ad.
                if (AppCheckServices.nativeAd == null || AppCheckServices.nativeAd != ad) {
                    return;
                }
                AppCheckServices.nativeAd.unregisterView();
                hide_unhide_option();
                inflateAd(AppCheckServices.nativeAd);
                // The load time is stored; callNativeAds and LoadNativeAdsAdmob compare it with
                // AdUtility.Nativeadstime to decide when the cache is stale.
                Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
            }

            @Override
            public void onAdClicked(Ad ad) {
                System.out.println("click222");
                // A click discards the shared ad and views, requests a fresh ad and closes the
                // lock screen.
                AppCheckServices.nativeAd = null;
                AppCheckServices.adView = null;
                AppCheckServices.adView2 = null;
                callNativeAds();
                remove();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        AdSettings.addTestDevice(AdUtility.hashid);
        AppCheckServices.nativeAd.loadAd(
                AppCheckServices.nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * facebook ads integration after load
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void inflateAd(NativeAd nativeAd) {
        // Moves the app icon and name to the upper row and lets FacebookNativeAds fill
        // nativeAdLayout. The container then slides in and the AdMob container is hidden, so only
        // one ad shows.
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        FacebookNativeAds facebookNativeAds = new FacebookNativeAds();
        facebookNativeAds.SetNativeAds(this, adView, nativeAdLayout, nativeAd, true);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);
    }

    /**
     * Shows an AdMob native ad for the given unit id. It requests one when the cache is empty or
     * the LoginScreen Facebook ad has loaded; otherwise it shows the cached ad, and if neither
     * holds it does nothing.
     */
    public void LoadNativeAdsAdmob(Activity context, String AddId) {
        /*drop the cached ad once the native ads interval has passed*/
        long time = AdUtility.Nativeadstime;
        // The cache is dropped once more than AdUtility.Nativeadstime milliseconds have passed
        // since the last load, and only while online. With a limit of 60000 and a load 90000 ms
        // ago, 90000 > 60000 clears it.
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > time) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPass_download = null;
            }
        }
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);

        // Since && binds tighter than ||, this reads: (no cached ad, Facebook idle and no
        // LoginScreen ad) or (a LoginScreen ad exists and has loaded).
        if ((AppCheckServices.unifiedNativeAdPass_download == null && !IsFacebook &&
                LoginScreen.nativeAd == null) ||
                LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(context, AddId);
            // On load the ad is cached for later lock screens, placed in admobadlayout with the
            // drop animation, and the Facebook container is hidden. The busy flag is cleared and
            // the load time stored.
            builder.forNativeAd(
                    unifiedNativeAd -> {
                        hide_unhide_option();
                        IsAdmobAds = false;
                        AppCheckServices.unifiedNativeAdPass_download = unifiedNativeAd;
                        LinearLayout unifiedNativeAdView = (LinearLayout) context.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
                        AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPass_download, unifiedNativeAdView);
                        admobadlayout.removeAllViews();
                        admobadlayout.addView(unifiedNativeAdView);
                        nativeAdLayout.setVisibility(View.GONE);
                        admobadlayout.setVisibility(View.VISIBLE);
                        admobadlayout.startAnimation(pullanima);
                        Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
                        // Show the ad.
                    });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();
            builder.withNativeAdOptions(adOptions);
            // A failure clears the cache and the busy flag and tries the fallback once. A click
            // clears the cache, closes the lock screen and requests a fresh ad.
            AdLoader adLoader = builder.withAdListener(
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppCheckServices.unifiedNativeAdPass_download = null;
                            IsAdmobAds = false;
                            if (IscallOneTime) {
                                IscallOneTime = false;
                                callOnErrorNativeAds();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AppCheckServices.unifiedNativeAdPass_download = null;
                            remove();
                            callNativeAds();
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (AppCheckServices.unifiedNativeAdPass_download != null) {
            hide_unhide_option();
            LinearLayout unifiedNativeAdView = (LinearLayout) context.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPass_download, unifiedNativeAdView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(unifiedNativeAdView);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);
        }
    }

    /**
     * Reads the preferred network from the parsed configuration and drops both cached ads when
     * they are stale and the device is online. It then arms the one-time fallback and dispatches.
     * Any type other than the AdMob or bidding types goes to Facebook.
     */
    private void callNativeAds() {
        JsonParsing json = new JsonParsing();
        json.jsonparser(pin_Theam);
        String type = json.getNativeAddType();
        long time = AdUtility.Nativeadstime;
        if (System.currentTimeMillis() - Saveboolean.getnative_add(getApplicationContext()) > time) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPass_download = null;
                AppCheckServices.nativeAd = null;
            }
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(pin_Theam) && !Saveboolean.get_IsAds(pin_Theam)) {
            // Arming here lets the first load error call callOnErrorNativeAds once.
            IscallOneTime = true;
            if (type.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                facebooknativeadscall();
            } else if (type.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(pin_Theam, AdUtility.AdmobNativeAdId);
            } else if (type.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(pin_Theam, AdUtility.AdmobBiddingLockScreenNativeAdId);
            } else {
                facebooknativeadscall();
            }
        }
    }

    /**
     * Dispatches to the error ad type in the same way. It does not re-arm IscallOneTime, so a
     * failure here ends the chain, and it does not clear stale caches.
     */
    private void callOnErrorNativeAds() {
        JsonParsing json = new JsonParsing();
        json.jsonparser(pin_Theam);
        String type = json.getErrorNativeAdType();
        if (Rate_Share_Moreapps.isNetworkAvaliable(pin_Theam) && !Saveboolean.get_IsAds(pin_Theam)) {
            if (type.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                facebooknativeadscall();
            } else if (type.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(pin_Theam, AdUtility.AdmobNativeAdId);
            } else if (type.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(pin_Theam, AdUtility.AdmobBiddingLockScreenNativeAdId);
            } else {
                facebooknativeadscall();
            }
        }
    }


}
