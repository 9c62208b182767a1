/*
 * Shows a full-screen lock screen for a locked app, whose package name arrives in the PAKAGENAME
 * intent extra, either as a window added through the system WindowManager or as extra activity
 * content. onCreate reads the screen size and starts a home-key watcher. displayAlert then
 * inflates one of three theme layouts, binds the shared view fields, optionally starts fingerprint
 * listening and the intruder camera, attaches the view and applies any fake-cover screen;
 * handlelayout then hides the ad slots and callNativeAds may fill one. The static fields
 * basePatternActivity, wm and view track the screen currently shown, and the static remove tears
 * it down and finishes that activity. Native ads switch between the Facebook and AdMob SDKs
 * through static caches and in-flight flags, with at most one fallback per request cycle.
 */
package me.zhanghai.android.patternlock;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FacebookNativeAds;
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
import com.telterio.settings.Saveboolean;
import com.nev.IntruderSelfe.CameraUtility;
import com.nev.IntruderSelfe.Preview;
import com.nev.IntruderSelfe.SaveImageTask;
import com.nev.IntruderSelfe.TakePicture;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.renbeza.serviceslock.Utility_lock;
import com.renbeza.thema.TheamInstallerinfi;
import com.renbeza.thema.Theam_Utility;
import com.callevex.lockscre.Buttonclick;
import com.callevex.lockscre.Finger_Utility;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;

public class BasePatternActivity extends AppCompatActivity {
    /**
     * Extra key under which the unlocked package name travels on the ACTION_APPLICATION_PASSED
     * broadcast sent after a fingerprint success.
     */
    public static final String EXTRA_PACKAGE_NAME
            = "com.inglax.AppzLock.extra.package.name";
    /**
     * Failed unlock attempts counted toward the intruder photo; reset in onCreate and parked at a
     * large negative value once a photo has been taken.
     */
    int incorrectAttempt = 0;
    boolean clickbutton = true;
    public static final String ACTION_APPLICATION_PASSED
            = "com.dalvanex.designdemo.applicationpassedtest";
    /**
     * Delay in milliseconds before a drawn pattern is wiped by postClearPatternRunnable.
     */
    private static final int CLEAR_PATTERN_DELAY_MILLI = 500;
    /**
     * Most recently created instance; static code such as remove and takeScreenshot acts on it,
     * and onCreate overwrites it only after closing the previous one.
     */
    public static BasePatternActivity basePatternActivity;
    protected PatternView mPatternView;
    protected TextView mMessageText;
    /**
     * Root background layout of the current theme; static so takeScreenshot can capture it without
     * an instance.
     */
    static LinearLayout bgLayout;
    HomeWatcher mHomeWatcher;
    ImageView circleimage_view;
    Drawable icon;

    /**
     * Non-null only while a lock view is attached; remove treats it as the "screen is showing"
     * marker and clears it.
     */
    public static WindowManager wm;
    /**
     * Last capture made by takeScreenshot, recycled before the next one is taken.
     */
    public static Bitmap bitmap;
    int height;
    View line_l1;
    ImageView crclimage, imageView_design;
    ImageView line_l2;
    WindowManager.LayoutParams params;
    int width;
    ImageView appiconC, appiconUper;
    TextView appnameC, appnameUper;
    ImageView fingerprint, forgotpass;
    /**
     * Lets the home watcher, the back key and onResume stop or detect a stopped fingerprint scan;
     * stays null when fingerprint unlock is off.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * IsAdmobAds and IsFacebook are true while a load on that network is in flight, which keeps
     * the other network from starting; IscallOneTime allows one switch to the error ad type per
     * callNativeAds cycle.
     */
    public static boolean IsAdmobAds = false, IsFacebook = false, IscallOneTime = true;
    FrameLayout admobadlayout;
    FrameLayout frameLayout;
    ImageView addopenbutton;
    private Animation pullanima;
    protected LinearLayout mButtonContainer;
    protected LinearLayout linearlayout;
    RelativeLayout uparlayout;
    protected Button mLeftButton;
    protected Button mRightButton;
    ViewPager viewPager;
    PagerAdapter adapter;
    PopupWindow dialog;
    LinearLayout dialog_layout;
    private LinearLayout adView;
    private View startappLayout;
    private NativeAdLayout nativeAdLayout;
    /**
     * The inflated lock-screen root; static so the static remove can detach it from the window
     * manager.
     */
    static View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lock screen still held in the statics closes before this one takes them.
        remove();
        basePatternActivity = this;
        // The ad flags are static and may still be set by an earlier screen, so each new screen
        // starts with no load in flight and no fallback allowed until callNativeAds grants one.
        IsAdmobAds = false;
        IsFacebook = false;
        IscallOneTime = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayMetrics metrics = new DisplayMetrics();
        // Full display size; displayAlert later sizes the overlay window from these values so it
        // covers the whole screen.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        this.width = metrics.widthPixels;
        incorrectAttempt = 0;
        new Firebase(basePatternActivity).readdatafrom_firebase();
        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                // Stopping the scan here lets onResume restart it later; the lock screen itself
                // closes on home, except when it guards the incoming-call screen, which must stay
                // up.
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }

            }

            @Override
            public void onHomeLongPressed() {
                if (mCancellationSignal != null) {
                    mCancellationSignal.cancel();
                }
                if (!pkgname.equalsIgnoreCase("com.android.incallui")) {
                    remove();
                }
            }
        });
        mHomeWatcher.startWatch();

        // On API 21 and above the status bar is drawn opaque black behind the lock view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Status bar color change
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }
        // getActionBar returns the platform bar; if there is none the resulting exception is
        // swallowed, and so is an out-of-memory error.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
        }
        try {
            Utility_lock.mPackageName_assi = Utility_lock.runningApp;

            // displayAlert must run first because it inflates the static view in which
            // handlelayout looks up the ad containers. A NameNotFoundException from looking up the
            // locked app's label is only printed, and the rest of onCreate still runs.
            displayAlert(getApplicationContext());
            handlelayout();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // Ads load only when the stored ads flag is false, a network is available and the
            // screen is not guarding an incoming call; a NullPointerException from any of these
            // steps is swallowed.
            if (!Saveboolean.get_IsAds(getApplicationContext()))
                if (Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext())) {
                    if (!pkgname.equalsIgnoreCase("com.android.incallui"))
                        callNativeAds();
                }
        } catch (NullPointerException e) {
        }
    }

    public static void remove() {
        // Tears down the current lock screen. It releases the camera on phones flagged by
        // AndroidEightUtility, detaches the overlay window, clears wm and finishes the current
        // instance. When wm is already null only the camera step runs, so repeated calls do
        // nothing further. Any exception in the detach step, and a NullPointerException anywhere,
        // is swallowed.
        try {
            if (AndroidEightUtility.ISOtherPhone(basePatternActivity)) {
                Preview.releasecamera();
            }
            try {
                if (wm != null) {
                    // a view added with addContentView has a ViewGroup parent and goes with the activity
                    if (!(view.getParent() instanceof ViewGroup)) {
                        wm.removeViewImmediate(view);
                    }
                    wm = null;
                    basePatternActivity.finish();
                }
            } catch (Exception e) {

            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back is honoured only above API 18 or while the forgot-password screen is open;
        // otherwise the key is ignored and the lock stays on screen.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
                || LoginScreen.isforgotopen) {
            if (mCancellationSignal != null) {
                mCancellationSignal.cancel();
            }
            // super finishes the activity, and remove then detaches a window-manager overlay,
            // which was added through the application context and is not removed by finishing the
            // activity.
            super.onBackPressed();
            remove();
        }
    }

    /**
     * Cancels any queued clear so the pattern now shown stays visible.
     */
    protected void removeClearPatternRunnable() {
        mPatternView.removeCallbacks(clearPatternRunnable);
    }

    /**
     * Cancelling before posting keeps at most one clear queued: two calls 200 ms apart wipe the
     * pattern once, 500 ms after the second call.
     */
    protected void postClearPatternRunnable() {
        removeClearPatternRunnable();
        mPatternView.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MILLI);
    }

    private final Runnable clearPatternRunnable = new Runnable() {
        public void run() {
            mPatternView.clearPattern();
        }
    };
    /**
     * Locked package, read from the PAKAGENAME extra in displayAlert; the incoming-call package
     * name switches window type, icon, label and ad behaviour throughout the class.
     */
    String pkgname = "";

    /**
     * Returns the launcher icon of the package. For an unknown name the lookup error is printed
     * and the method returns whatever the icon field held before, which is null if no icon was
     * ever loaded.
     */
    private Drawable geticonfrompakagename(String pkgnameis) {
        try {
            icon = getPackageManager().getApplicationIcon("" + pkgnameis);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return icon;
    }

    String pkganem = "com.telterio.theam";

    /**
     * Builds and attaches the lock view. Preconditions: the intent extras carry PAKAGENAME, and
     * width and height already hold the screen size. The stored theme type ("ONE", "DIY", anything
     * else) picks the layout. Fingerprint, intruder camera, attachment and fake cover are then
     * layered on top in that order, and each of them looks up views in the inflated layout.
     */
    public void displayAlert(Context context) throws PackageManager.NameNotFoundException {
        // When called from onCreate, wm is already null here, so only the camera release can
        // happen; called on its own, it closes any screen still showing.
        remove();
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Bundle intent_extras = getIntent().getExtras();
        pkgname = intent_extras.getString("PAKAGENAME");
        // The incoming-call screen uses TYPE_SYSTEM_ERROR before API 26 and is focusable with
        // FLAG_WATCH_OUTSIDE_TOUCH. Other apps get a non-focusable, non-touch-modal
        // TYPE_SYSTEM_ALERT window. From API 26 both use TYPE_APPLICATION_OVERLAY, the overlay
        // type the platform allows there.
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            } else {
                flag = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    flag,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSPARENT);
            // The call screen is fixed to portrait, while other apps follow the device's natural
            // orientation from getDeviceDefaultOrientation.
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // The explicit full-screen size replaces the WRAP_CONTENT given to the constructor, so
            // the view covers the display from the top.
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP;
        } else {
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            } else {
                flag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    flag,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
            params.screenOrientation = getDeviceDefaultOrientation(context);
            params.width = width;
            params.height = height;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.TOP;
        }
        // Inflating from the application context with a null parent leaves the root without a
        // parent until it is added to the window manager or to the activity content.
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());

        // ONE theme: binds the views of the default layout and places the central icon and name by
        // pixel arithmetic in setimageview and settextview.
        if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("ONE")) {
            view = inflater.inflate(R.layout.pl_base_pattern_activity, null);
            addopenbutton = view.findViewById(R.id.addclickbutton);
            bgLayout = view.findViewById(R.id.multiop);
            uparlayout = view.findViewById(R.id.uperlayout);
            linearlayout = view.findViewById(R.id.top888_area2);
            mMessageText = view.findViewById(R.id.pl_message_text);
            mPatternView = view.findViewById(R.id.pl_pattern);
            mButtonContainer = view.findViewById(R.id.pl_button_container);
            mLeftButton = view.findViewById(R.id.pl_left_button);
            mRightButton = view.findViewById(R.id.pl_right_button);
            ImageView imageView = view.findViewById(R.id.imageView2);
            fingerprint = view.findViewById(R.id.fingerprint);
            forgotpass = view.findViewById(R.id.forgtpass480);
            forgotpass.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            mMessageText.setVisibility(View.VISIBLE);
            mMessageText.setSelected(true);
            viewPager = view.findViewById(R.id.pager);
            line_l1 = view.findViewById(R.id.button2);
            appiconC = view.findViewById(R.id.appiconset);
            appnameC = view.findViewById(R.id.appname);
            appiconUper = view.findViewById(R.id.appiconuper);
            appnameUper = view.findViewById(R.id.appnameuper);
            imageView_design = view.findViewById(R.id.imageView2);
            // The saved keyboard color paints the divider line.
            int color = Saveboolean.getcolorkeyboard(getApplicationContext());
            line_l1.setBackgroundColor(color);
            setimageview(appiconC);
            settextview(appnameC, pkgname);
            set_uper_text_icon(pkgname, appiconUper, appnameUper);

            // The open-ad button is hidden when the locked package is this app itself.
            if (pkgname.equalsIgnoreCase(getPackageName())) {
                addopenbutton.setVisibility(View.GONE);
            } else {
                addopenbutton.setVisibility(View.VISIBLE);
            }
            // A saved custom color wins. Zero means none was saved, and the color is then taken
            // from LoginScreen.colorname at the saved theme index.
            if (Saveboolean.getcolor(getApplicationContext()) != 0) {
                bgLayout.setBackgroundColor(Saveboolean.getcolor(getApplicationContext()));
                uparlayout.setBackgroundResource(upbg[0]);
            } else {
                bgLayout.setBackgroundColor(Color.parseColor(LoginScreen.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
                uparlayout.setBackgroundResource(upbg[0]);
            }
        } else if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("DIY")) {
            // Theame_layout binds appnameUper, which the next line uses, so these two steps cannot
            // be swapped.
            Theame_layout();
            appnameUper.setTextColor(Color.parseColor(Theam_Utility.getcolortext_for_theam(this)));
        } else {
            // Classic themes: the pattnerlock2 layout with the central name hidden and the icon
            // sized inside a circle by resize_circle.
            view = inflater.inflate(R.layout.pattnerlock2, null);
            addopenbutton = view.findViewById(R.id.addclickbutton);
            bgLayout = view.findViewById(R.id.multiop);
            linearlayout = view.findViewById(R.id.top888_area2);
            uparlayout = view.findViewById(R.id.uperlayout);
            mMessageText = view.findViewById(R.id.pl_message_text2);
            mPatternView = view.findViewById(R.id.pl_pattern);
            mMessageText.setSelected(true);
            mButtonContainer = view.findViewById(R.id.pl_button_container);
            mLeftButton = view.findViewById(R.id.pl_left_button);
            mRightButton = view.findViewById(R.id.pl_right_button);
            circleimage_view = view.findViewById(R.id.circleimage);
            line_l2 = view.findViewById(R.id.imageView3);
            int color = Saveboolean.getcolorkeyboard(getApplicationContext());
            line_l2.setColorFilter(color);
            appiconC = view.findViewById(R.id.appiconset);
            appnameC = view.findViewById(R.id.appname);
            appiconUper = view.findViewById(R.id.appiconuper);
            appnameUper = view.findViewById(R.id.appnameuper);
            viewPager = view.findViewById(R.id.pager);
            fingerprint = view.findViewById(R.id.fingerprint);
            forgotpass = view.findViewById(R.id.forgtpass480);
            appnameC.setVisibility(View.GONE);
            forgotpass.setVisibility(View.GONE);
            set_uper_text_icon(pkgname, appiconUper, appnameUper);
            // resize_circle dereferences circleimage_view, which was bound a few lines above.
            resize_circle(appiconC);

            // set the user image background
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
                if (LoginScreen.custom_image_drawable == null) {
                    LoginScreen.custom_image_drawable = new BitmapDrawable(getResources(), StringToBitMap(getImage(basePatternActivity)));
                }
                bgLayout.setBackground(LoginScreen.custom_image_drawable);
            } else
                bgLayout.setBackgroundResource(LoginScreen.theamdrawable[Saveboolean.get_classic_no_theam(getApplicationContext())]);

            if (pkgname.equalsIgnoreCase(getPackageName())) {
                addopenbutton.setVisibility(View.GONE);
            } else {
                addopenbutton.setVisibility(View.VISIBLE);
            }
        }

        // The fingerprint scan starts only from API 23, where FingerprintManager exists.
        if (Saveboolean.getbooleandata(basePatternActivity, "FINGERPRINT")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprint_check();
            }
        }
        // GetcameraAll_ID must run first because it creates the preview that is handed to
        // CameraUtility.
        if (Saveboolean.getbooleandata(basePatternActivity, "INTRUDERSELFE")) {
            GetcameraAll_ID();
            CameraUtility.setCamera(basePatternActivity, preview);
        }
        // When Finger_Utility.check_overlay passes and the locked app is not this one, the view
        // goes to the window manager, except on phones flagged by AndroidEightUtility below API
        // 23, where it becomes activity content. Otherwise only bgLayout is added as content.
        if (Finger_Utility.check_overlay(this) && (!pkgname.equalsIgnoreCase(getPackageName()))) {
            if (AndroidEightUtility.ISOtherPhone(this) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                addContentView(view, params);
            } else {
                wm.addView(view, params);
            }
        } else {
            addContentView(bgLayout, params);
        }
        // A touch on the background dismisses the popup held in dialog, if any, and forgets it.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
        // Theme TWO with classic index 0 tints both action icons light blue; a
        // NullPointerException here is swallowed.
        try {
            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")
                    && Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
                forgotpass.setColorFilter(Color.parseColor("#AAEBFD"));
                fingerprint.setColorFilter(Color.parseColor("#AAEBFD"));
            }
        } catch (NullPointerException e) {
        }
        // These lookups rely on every theme layout containing the three ids, because each branch
        // below dereferences them. A fake-cover value of 1 or 2 replaces the pattern area with a
        // cover, and any other value shows the pattern.
        password_layout = view.findViewById(R.id.mainlayout);
        fakecover_layout_One = view.findViewById(R.id.fakecoverlayout);
        fakecover_layout_Two = view.findViewById(R.id.fakecoverlayout_Two);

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
     * Header backgrounds; the ONE theme uses only index 0.
     */
    int upbg[] = {
            R.drawable.newrec,
    };

    /**
     * Places the app icon for the ONE theme as a square 17% of the screen width, roughly centred
     * and near the top. On a 1080×1920 screen: percent 10, iconsize 170, x = 1080/2.05 − 85 ≈
     * 441.8, y = 1920/8.7 − (170/3.3 + 42) ≈ 220.7 − 93.5 ≈ 127.2. The /4 term uses integer
     * division and the /3.3 term does not. The call screen shows a phone drawable instead of a
     * looked-up icon.
     */
    public void setimageview(ImageView img) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        img.setImageResource(R.drawable.ic_launcher);
        int percent = width / 100;
        int iconsize = percent * 17;
        img.getLayoutParams().height = iconsize;
        img.getLayoutParams().width = iconsize;
        img.setX((float) (width / 2.05) - (iconsize / 2));
        img.setY((float) ((float) (height / 8.7) - ((iconsize / 3.3) + (iconsize / 4))));
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            img.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            img.setImageDrawable(geticonfrompakagename(pkgname));
        }
    }

    Typeface custom_font;

    /**
     * The label lookup throws NameNotFoundException for an unknown package, which aborts
     * displayAlert. Names longer than 10 characters keep 8 plus two dots, so "Calculator Pro"
     * becomes "Calculat.."; names of up to 10 characters are shown whole. Text size is 17 on
     * screens up to 480 px wide, otherwise 20. Position uses integer division: 1080×1920 gives x
     * 135 and y 274.
     */
    public void settextview(TextView img, String pkgname) throws PackageManager.NameNotFoundException {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
        PackageManager packagemanag = getPackageManager();
        String appname = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appname = "Incoming Call";
        } else {
            ApplicationInfo applicationinfo = packagemanag.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            appname = packagemanag.getApplicationLabel(applicationinfo).toString();
        }

        if (appname.length() > 10) {
            img.setText(appname.subSequence(0, 8) + "..");
        } else {
            img.setText(appname);
        }
        img.setTextColor(Color.parseColor("#ffffff"));
        img.setMaxLines(1);
        if (width <= 480) {
            img.setTextSize(17);
        } else
            img.setTextSize(20);
        img.setTypeface(custom_font);
        img.getWidth();
        img.setX(width / 8);
        img.setY(height / 7);
    }

    /**
     * The previous bitmap is recycled and cleared, so the null check always passes and each call
     * copies bgLayout's current drawing cache into a new bitmap. A bitmap returned by an earlier
     * call must not be used after calling again. The method needs bgLayout from an inflated
     * screen.
     */
    public static Bitmap takeScreenshot() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (bitmap == null) {
            bgLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(bgLayout.getDrawingCache());

        }
        return bitmap;
    }

    /**
     * Reports the device's natural orientation. If the display is unrotated (0 or 180) yet the
     * configuration is landscape, or rotated by 90 or 270 yet portrait, the natural orientation is
     * landscape; every other case counts as portrait. A device reporting landscape at rotation 0
     * therefore returns LANDSCAPE.
     */
    public int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                config.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        } else {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

    }

    /**
     * Reads the Base64 picture string stored under "Image" in the "PROJECT_NAME" private
     * preferences, falling back to the empty default when nothing is stored.
     */
    public String getImage(Activity activityContext) {
        SharedPreferences settings = activityContext.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        return settings.getString("Image", "");
    }

    /**
     * Decodes with Base64.DEFAULT flags. Malformed Base64 raises IllegalArgumentException, which
     * is caught and turned into null, and bytes that are not an image also give null from
     * decodeByteArray.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    FingerprintManager.AuthenticationCallback mAuthenticationCallback;

    @SuppressLint("NewApi")
    private void fingerprint_check() {
        try {
            Context appContext = getApplicationContext();
            FingerprintManager fingerprintManager = (FingerprintManager) appContext.getSystemService(FINGERPRINT_SERVICE);
            new Finger_Utility().icon_visibleinvisible(fingerprintManager, fingerprint, basePatternActivity);
            mCancellationSignal = new CancellationSignal();
            mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    System.out.println("code==" + errMsgId);

                    // Only lockout and hardware-unavailable errors change the UI with a red icon
                    // and a message; other codes, such as a cancel, leave it as it is.
                    if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {// 7
                        int mainCol = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(mainCol);
                        mMessageText.setText(getResources().getString(R.string.To_many_Attempt));
                    } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {// 1
                        int mainCol = Color.parseColor("#FF1000");
                        fingerprint.setColorFilter(mainCol);
                        mMessageText.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
                    }
                    super.onAuthenticationError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationFailed() {
                    takeselfefromcamera();
                    int mainCol = Color.parseColor("#FF1000");
                    fingerprint.setColorFilter(mainCol);
                    mMessageText.setText("" + getResources().getString(R.string.Fingerprint_not_recognized));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int mainCol = Color.parseColor("#ffffff");
                            if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")
                                    && Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {

                                mainCol = Color.parseColor("#AAEBFD");

                            }
                            mMessageText.setText(R.string.pl_draw_pattern_to_unlock);
                            fingerprint.setColorFilter(mainCol);
                        }
                    }, 500);
                    super.onAuthenticationFailed();
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // Turns the icon green and broadcasts ACTION_APPLICATION_PASSED with
                    // DataBaseAdapter.pakagename. After 600 ms, during which the green icon stays
                    // visible, lock() handles self and system-UI locks and remove() closes the
                    // screen.
                    int mainCol = Color.parseColor("#3BBC00");
                    fingerprint.setColorFilter(mainCol);
                    sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED)
                            .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lock();
                            remove();
                        }
                    }, 600);

                    super.onAuthenticationSucceeded(result);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                }
            };
            // Null crypto, flags 0 and a null handler; the result arrives through
            // mAuthenticationCallback.
            fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
        } catch (Exception e) {
        }
    }

    /**
     * Runs after a successful unlock and needs the PAKAGENAME extra. If the locked package is this
     * app, it relaunches the splash screen in a new task and clears the activities above it. For
     * the system UI package it opens recent apps. For any other package it does nothing.
     */
    protected void lock() {
        Bundle intent_extras = getIntent().getExtras();
        String pakage = intent_extras.getString("PAKAGENAME");
        if (pakage.equalsIgnoreCase(getApplicationContext().getPackageName())) {
            Intent i = new Intent(getApplicationContext(), SplashScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (pakage.equalsIgnoreCase("com.android.systemui")) {
            Buttonclick.openRecentApps(this);
        }
    }

    /**
     * DIY theme: inflates the all-theme layout and fills the circle, icon and name through
     * Theam_Utility. The background and top-bar images come from TheamInstallerinfi slots 12 and
     * 14, and the text color from Theam_Utility. DIY theme number 1 gets a black forgot-password
     * icon. The label lookup can throw NameNotFoundException.
     */
    private void Theame_layout() throws PackageManager.NameNotFoundException {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext().getApplicationContext());
        view = inflater.inflate(R.layout.patttern_all_theam, null);
        addopenbutton = view.findViewById(R.id.addclickbutton);
        bgLayout = view.findViewById(R.id.multiop);
        uparlayout = view.findViewById(R.id.uperlayout);
        linearlayout = view.findViewById(R.id.top888_area2);
        mMessageText = view.findViewById(R.id.pl_message_text);
        mPatternView = view.findViewById(R.id.pl_pattern);
        mButtonContainer = view.findViewById(R.id.pl_button_container);
        mLeftButton = view.findViewById(R.id.pl_left_button);
        mRightButton = view.findViewById(R.id.pl_right_button);
        fingerprint = view.findViewById(R.id.fingerprint);
        forgotpass = view.findViewById(R.id.forgtpass480);
        forgotpass.setVisibility(View.GONE);
        mMessageText.setVisibility(View.VISIBLE);
        viewPager = view.findViewById(R.id.pager);
        crclimage = view.findViewById(R.id.circelimage);
        appiconC = view.findViewById(R.id.appiconset);
        appnameC = view.findViewById(R.id.appname);
        appiconUper = view.findViewById(R.id.appiconuper);
        appnameUper = view.findViewById(R.id.appnameuper);
        LinearLayout topbar_thema = view.findViewById(R.id.topds_area);

        Theam_Utility theam_utility = new Theam_Utility(basePatternActivity);
        theam_utility.setimageview(crclimage, false, pkgname);
        theam_utility.setimageview(appiconC, true, pkgname);
        theam_utility.settextview(appnameC, pkgname);
        set_uper_text_icon(pkgname, appiconUper, appnameUper);

        bgLayout.setBackground(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 12));
        topbar_thema.setBackground(TheamInstallerinfi.imageset_anotherpakage(getApplicationContext(), 14));
        mMessageText.setTextColor(Color.parseColor(Theam_Utility.getcolortext_for_theam(this)));
        appnameC.setTextColor(Color.parseColor(Theam_Utility.getcolortext_for_theam(this)));

        if (Saveboolean.get_diy_no_of_thema(basePatternActivity) == 1) {
            forgotpass.setColorFilter(Color.parseColor("#000000"));
        }
        if (pkgname.equalsIgnoreCase(getPackageName())) {
            addopenbutton.setVisibility(View.GONE);
        } else {
            addopenbutton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
    	super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The camera is released unless Utility_lock.ispoupshow is set, and the home watcher is
        // stopped so no key events reach a destroyed instance.
        if (!Utility_lock.ispoupshow) {
            Preview.releasecamera();
        }
        mHomeWatcher.stopWatch();
    	super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A scan cancelled by home or back restarts when the screen returns. fingerprint_check
        // replaces the signal, so this check stays false until the next cancel; nothing happens
        // when fingerprint unlock was never started.
        if (mCancellationSignal != null) {
            if (mCancellationSignal.isCanceled()) {
                fingerprint_check();
            }
        }
        super.onResume();
    }

    /**
     * Classic theme: the icon is a square 17% of the width and the surrounding circle 29%. width /
     * 100 is integer division before widening to float, so 1080 px gives 10.0, an icon of 170 and
     * a circle of 290, and 1079 px gives the same 10.0 as 1000 px. circleimage_view must already
     * be bound.
     */
    public void resize_circle(ImageView img) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        float percent = width / 100;
        float iconsize = percent * 17;
        float circlepercent = width / 100;
        float circlesize = circlepercent * 29;
        img.getLayoutParams().height = (int) iconsize;
        img.getLayoutParams().width = (int) iconsize;
        circleimage_view.getLayoutParams().height = (int) circlesize;
        circleimage_view.getLayoutParams().width = (int) circlesize;
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            img.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
        } else {
            img.setImageDrawable(geticonfrompakagename(pkgname));
        }
    }

    /**
     * Creates the camera Preview on the layout's SurfaceView and adds it to the FrameLayout with
     * id layout. jpegCallback passes each picture's bytes, together with the truncated locked-app
     * name, to SaveImageTask. This must run before CameraUtility.setCamera and before any picture
     * is taken, since both use preview and jpegCallback.
     */
    private void GetcameraAll_ID() {
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        preview = new Preview(this, surfaceView);
        preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        frameLayout = view.findViewById(R.id.layout);
        frameLayout.addView(preview);
        jpegCallback = new Camera.PictureCallback() {
            public void onPictureTaken(byte[] data, Camera camera) {
                new SaveImageTask(data, getApplicationContext(), getAppname());
            }
        };

    }

    /**
     * Label of the locked app, truncated as in settextview (more than 10 characters becomes 8 plus
     * ".."); an unknown package gives an empty name.
     */
    public String getAppname() {
        String applicationName = "";
        try {
            PackageManager packagemanag = getPackageManager();
            ApplicationInfo applicationinfo = packagemanag.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            applicationName = packagemanag.getApplicationLabel(applicationinfo).toString();
            if (applicationName.length() > 10) {
                applicationName = applicationName.subSequence(0, 8) + "..";
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return applicationName;
    }

    public SurfaceView surfaceView;
    public Preview preview;
    public Camera.PictureCallback jpegCallback;

    /**
     * With intruder selfie on, counts a failure and takes one photo once the count exceeds the
     * stored limit. Setting the counter to -99999 keeps it from passing the limit again on this
     * screen. With a limit of 2, failures 1 and 2 do nothing and failure 3 takes the photo.
     */
    protected void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
            incorrectAttempt++;
            if (incorrectAttempt > Saveboolean.get_incorrectpass(getApplicationContext())) {
                incorrectAttempt = -99999;
                new TakePicture(jpegCallback, basePatternActivity);
            }
        }
    }

    /**
     * Compares the display's width and height. Equal gives Configuration.ORIENTATION_SQUARE,
     * narrower than tall gives ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, and wider gives
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    public int getScreenOrientation() {
        Display getOrient = basePatternActivity.getWindowManager().getDefaultDisplay();
        int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (getOrient.getWidth() == getOrient.getHeight()) {
            orientation = Configuration.ORIENTATION_SQUARE;
        } else {
            if (getOrient.getWidth() < getOrient.getHeight()) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else {
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        return orientation;
    }

    /**
     * Fills the header icon and name, which hide_unhide_option shows once an ad takes the centre.
     * It applies the same truncation, white color and size rules as settextview but does no
     * positioning. Any exception, including an unknown package, is swallowed, so the header may
     * stay partly filled.
     */
    private void set_uper_text_icon(String pakagename, ImageView iconUper, TextView texticonUper) {
        try {
            if (pakagename.equalsIgnoreCase("com.android.incallui")) {
                iconUper.setImageDrawable(basePatternActivity.getResources().getDrawable(R.drawable.incomingcall));
            } else {
                iconUper.setImageDrawable(geticonfrompakagename(pakagename));
            }

            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
            PackageManager packagemanag = getPackageManager();
            String appname = "";
            if (pakagename.equalsIgnoreCase("com.android.incallui")) {
                appname = "Incoming Call";
            } else {
                ApplicationInfo applicationinfo = packagemanag.getApplicationInfo(pakagename, PackageManager.GET_META_DATA);
                appname = packagemanag.getApplicationLabel(applicationinfo).toString();
            }

            if (appname.length() > 10) {
                texticonUper.setText(appname.subSequence(0, 8) + "..");
            } else {
                texticonUper.setText(appname);
            }
            texticonUper.setTextColor(Color.parseColor("#ffffff"));
            texticonUper.setMaxLines(1);
            if (width <= 480) {
                texticonUper.setTextSize(17);
            } else
                texticonUper.setTextSize(20);
            texticonUper.setTypeface(font);
        } catch (Exception e) {

        }

    }

    /**
     * Runs when an ad appears: hides the central icon and name, shows the header pair and hides
     * decorative images. The null checks are needed because imageView_design is bound only by the
     * ONE theme, circleimage_view only by classic themes and crclimage only by DIY.
     */
    private void hide_unhide_option() {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);
        if (imageView_design != null)
            imageView_design.setVisibility(View.INVISIBLE);
        if (circleimage_view != null)
            circleimage_view.setVisibility(View.INVISIBLE);
        if (crclimage != null)
            crclimage.setVisibility(View.INVISIBLE);

    }

    /**
     * Three alternative areas of the lock layout; each setup path leaves exactly one of them
     * visible.
     */
    LinearLayout fakecover_layout_One, fakecover_layout_Two, password_layout;

    /**
     * Shows a fake error message in place of the pattern, with the string resource's ***
     * placeholder replaced by the app label. The label lookup can throw NameNotFoundException. The
     * OK button consumes every touch, so a plain tap does nothing. Only a tap followed within 300
     * ms by a press held for 600 ms lets mLongPressed reveal the pattern.
     */
    private void FakeCover_One() throws PackageManager.NameNotFoundException {
        PackageManager packagemanag = getPackageManager();
        String appname = "";
        if (pkgname.equalsIgnoreCase("com.android.incallui")) {
            appname = "Incoming Call";
        } else {
            ApplicationInfo applicationinfo = packagemanag.getApplicationInfo(pkgname, PackageManager.GET_META_DATA);
            appname = packagemanag.getApplicationLabel(applicationinfo).toString();
        }
        password_layout.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.VISIBLE);

        String message = getResources().getString(R.string.unfortunately);
        String fakemessage = message.replace("***", appname);
        TextView faketext = (TextView) view.findViewById(R.id.faketext);
        TextView okbutton = (TextView) view.findViewById(R.id.okbutton);
        faketext.setText(fakemessage);
        handler = new Handler();
        mLongPressed = new Runnable() {
            public void run() {
                password_layout.setVisibility(View.VISIBLE);
                fakecover_layout_One.setVisibility(View.GONE);
                fakecover_layout_Two.setVisibility(View.GONE);
            }
        };
        okbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // Trace: a release at t=0 sets clickcount to 1 and queues a reset at t=300. A
                // press at t=200 sees 1 and queues the reveal for t=800. Releasing before t=800
                // cancels the reveal, while holding past it shows the pattern. A press at t=400
                // sees 0 and queues nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        // Count the tap and reset the counter shortly after
                        clickcount++;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, so the button's own click handling never
                // runs.
                return true;
            }
        });

    }

    /**
     * Taps released within the last 300 ms; shared by both fake-cover touch listeners.
     */
    int clickcount = 0;
    /**
     * Handler and reveal runnable used by the fake covers; whichever cover is set up assigns them.
     */
    Handler handler;
    Runnable mLongPressed;

    /**
     * Shows a fake fingerprint scanner. A ray line animates down and then up without end, because
     * the end of each animation starts the other. The fingerprint image accepts the same
     * tap-then-hold gesture as FakeCover_One to reveal the pattern.
     */
    private void fakeCoverTwo() {
        password_layout.setVisibility(View.GONE);
        fakecover_layout_One.setVisibility(View.GONE);
        fakecover_layout_Two.setVisibility(View.VISIBLE);

        ImageView fingerprintimage = (ImageView) view.findViewById(R.id.fingerfrint);
        ImageView rayline = (ImageView) view.findViewById(R.id.rayline);
        raysanimation_ud = AnimationUtils.loadAnimation(this, R.anim.rayanimation_up_to_down);
        raysanimation_du = AnimationUtils.loadAnimation(this, R.anim.rayanimation_down_to_up);
        rayline.startAnimation(raysanimation_ud);
        rayline.setImageResource(R.drawable.rayline);
        raysanimation_ud.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // each ray movement will end, clear the
                // previous animation
                rayline.clearAnimation();
                // start the ray movement down to up
                rayline.startAnimation(raysanimation_du);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        raysanimation_du.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // each ray movement will end, clear the
                // previous animation and move the pointer in the up to
                // down direction
                rayline.clearAnimation();
                rayline.startAnimation(raysanimation_ud);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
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

        fingerprintimage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(mLongPressed);
                        // Count the tap and reset the counter shortly after
                        clickcount++;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                clickcount = 0;
                            }
                        }, 300);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        if (clickcount > 0) {
                            handler.postDelayed(mLongPressed, 600);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    Animation raysanimation_du;
    Animation raysanimation_ud;

    /**
     * Hides all three ad containers until an ad path shows its own. It must run after displayAlert
     * has inflated view.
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
     * The ad view is cached in AppCheckServices and shared across screens, so it is first detached
     * from any earlier parent; addView throws IllegalStateException for a view that still has one.
     * A cached, loaded ad is shown at once after its old view binding is dropped. A missing or
     * unloaded ad triggers a new load.
     */
    private void facebooknativeadscall() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (AppCheckServices.adView == null)
            AppCheckServices.adView = (LinearLayout) inflater.inflate(R.layout.lockscreen_native_add_layout, nativeAdLayout, false);
        if (AppCheckServices.adView.getParent() != null) {
            ((ViewGroup) AppCheckServices.adView.getParent()).removeView(AppCheckServices.adView);
        }

        nativeAdLayout.addView(AppCheckServices.adView);
        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);

        System.out.println("click" + AppCheckServices.nativeAd);
        if (AppCheckServices.nativeAd == null) {
            fb_nativeadload();
        } else if (AppCheckServices.nativeAd.isAdLoaded()) {
            System.out.println("test_1==fb loaded already");
            AppCheckServices.nativeAd.unregisterView();
            hide_unhide_option();
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            AppCheckServices.nativeAd.downloadMedia();
            inflateAd(AppCheckServices.nativeAd);
        } else {
            fb_nativeadload();
        }
    }

    /**
     * Starts a Facebook load only if no AdMob load is in flight, and marks a load in flight for
     * this network.
     */
    private void fb_nativeadload() {
        if (!IsAdmobAds) {
            IsFacebook = true;
            AppCheckServices.nativeAd = new NativeAd(this, AdUtility.FacebookNativeAdLockScreen);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed load clears the cached ad and views and ends the in-flight mark.
                    // Only once per cycle does it switch to the error ad type, because the
                    // IscallOneTime guard stops the two networks from failing over to each other
                    // without end.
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
                    // Ignores a callback for an ad that has since been replaced or cleared in the
                    // shared cache.
                    if (AppCheckServices.nativeAd == null || AppCheckServices.nativeAd != ad) {
                        return;
                    }
                    AppCheckServices.nativeAd.unregisterView();
                    hide_unhide_option();
                    // Inflate Native Ad into Container
                    inflateAd(AppCheckServices.nativeAd);
                    // The saved load time drives the staleness check in callNativeAds and
                    // LoadNativeAdsAdmob.
                    Saveboolean.save_nativeadd(getApplicationContext(),
                            System.currentTimeMillis());
                }

                @Override
                public void onAdClicked(Ad ad) {
                    System.out.println("click222");
                    // A click drops the cached ad and views so that a fresh ad is requested, then
                    // closes the lock screen.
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
    }

    /**
     * Moves the app name to the header and fills nativeAdLayout through FacebookNativeAds. It then
     * slides the slot in and hides the AdMob slot, so only one ad slot is visible.
     */
    public void inflateAd(NativeAd nativeAd1) {
        appiconC.setVisibility(View.GONE);
        appnameC.setVisibility(View.GONE);
        appiconUper.setVisibility(View.VISIBLE);
        appnameUper.setVisibility(View.VISIBLE);

        FacebookNativeAds nativeAds = new FacebookNativeAds();
        nativeAds.SetNativeAds(this, adView, nativeAdLayout, nativeAd1, true);

        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);
        nativeAdLayout.startAnimation(pullanima);
        nativeAdLayout.setVisibility(View.VISIBLE);
        admobadlayout.setVisibility(View.GONE);

    }


    /**
     * When more than AdUtility.Nativeadstime milliseconds have passed since the last saved ad load
     * and a network is available, the cached AdMob ad is dropped. For example, with an interval of
     * 60000 and a load saved 90000 ms ago, 90000 > 60000 clears it.
     */
    public void LoadNativeAdsAdmob(final Activity activity, String id) {
        final long Saveads = AdUtility.Nativeadstime;
        final long current = System.currentTimeMillis();
        if (current - Saveboolean.getnative_add(getApplicationContext()) > Saveads) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPatternScreen = null;
            }
        }

        pullanima = AnimationUtils.loadAnimation(this, R.anim.anim_down);

        // A new request starts when nothing is cached, no Facebook load is in flight and
        // LoginScreen.nativeAd is null, or when LoginScreen.nativeAd is loaded. Otherwise a cached
        // AdMob ad is shown at once, and with neither case nothing happens.
        if ((AppCheckServices.unifiedNativeAdPatternScreen == null && !IsFacebook && LoginScreen.nativeAd == null) || (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded())) {
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, id);
            builder.forNativeAd(
                    unifiedNativeAd -> {
                        // On load, the ad replaces any earlier one in admobadlayout, the Facebook
                        // slot is hidden, the ad is cached for later screens and the load time is
                        // recorded.
                        hide_unhide_option();
                        IsAdmobAds = false;
                        AppCheckServices.unifiedNativeAdPatternScreen = unifiedNativeAd;
                        LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                                .inflate(R.layout.admobnative_lockscreen, null);
                        AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPatternScreen, adView);
                        admobadlayout.removeAllViews();
                        admobadlayout.addView(adView);
                        nativeAdLayout.setVisibility(View.GONE);
                        admobadlayout.setVisibility(View.VISIBLE);
                        admobadlayout.startAnimation(pullanima);
                        Saveboolean.save_nativeadd(getApplicationContext(),
                                System.currentTimeMillis());
                    });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build());

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Mirrors the Facebook failure path: clears the cache and the
                            // in-flight flag, and falls back at most once per cycle.
                            AppCheckServices.unifiedNativeAdPatternScreen = null;
                            IsAdmobAds = false;
                            if (IscallOneTime) {
                                IscallOneTime = false;
                                callOnErrorNativeAds();
                            }
                        }


                        @Override
                        public void onAdClicked() {
                            // A click drops the cached ad, closes the lock screen and requests a
                            // new ad.
                            super.onAdClicked();
                            AppCheckServices.unifiedNativeAdPatternScreen = null;
                            remove();
                            callNativeAds();
                        }
                    }
            ).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        } else if (AppCheckServices.unifiedNativeAdPatternScreen != null) {
            hide_unhide_option();
            LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPatternScreen, adView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(adView);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);

        }
    }


    /**
     * Picks the network from JsonParsing's native ad type: Facebook, AdMob or AdMob bidding, with
     * Facebook for any other value. When online, cached ads of both networks older than
     * AdUtility.Nativeadstime are dropped first. It re-arms IscallOneTime, which allows one
     * fallback for this request.
     */
    private void callNativeAds() {
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(basePatternActivity);
        String nativeTypeads = JsonParsing.getNativeAddType();
        final long Saveads = AdUtility.Nativeadstime;
        final long current = System.currentTimeMillis();
        if (current - Saveboolean.getnative_add(getApplicationContext()) > Saveads) {
            if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
                AppCheckServices.unifiedNativeAdPatternScreen = null;
                AppCheckServices.nativeAd = null;
            }
        }
        if (Rate_Share_Moreapps.isNetworkAvaliable(basePatternActivity)) {
            if (!Saveboolean.get_IsAds(basePatternActivity)) {
                IscallOneTime = true;
                if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    facebooknativeadscall();
                } else if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobNativeAdId);
                } else if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobBiddingLockScreenNativeAdId);
                } else {
                    facebooknativeadscall();
                }
            }
        }
    }

    /**
     * Fallback entry, using the same dispatch as callNativeAds but on the error ad type. It skips
     * the staleness check and does not re-arm IscallOneTime, which the failing listener has
     * already cleared, so a second failure ends the cycle.
     */
    private void callOnErrorNativeAds() {
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(basePatternActivity);
        String nativeTypeads = jsonParsing.getErrorNativeAdType();
        if (Rate_Share_Moreapps.isNetworkAvaliable(basePatternActivity)) {
            if (!Saveboolean.get_IsAds(basePatternActivity)) {
                if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                    facebooknativeadscall();
                } else if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                    LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobNativeAdId);
                } else if (nativeTypeads.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                    LoadNativeAdsAdmob(basePatternActivity, AdUtility.AdmobBiddingLockScreenNativeAdId);
                } else {
                    facebooknativeadscall();
                }
            }
        }
    }
}
