/*
 * Runs a service that watches which app is in front and shows a lock screen for apps the database
 * reports as locked. onCreate fills the shared statics in Utility_lock, registers a screen on/off
 * receiver, arms the five-second AlarmReceiver loop and starts an AppChecker. Each foreground
 * report passes a chain of exclusions before islockapp is consulted. An app found not locked is
 * remembered in mPackageName_assi and clears openscreen; openscreen is set by a correct PIN entry
 * and holds the lock back meanwhile. With SAVERMADE set, only the foreground notification is
 * created.
 */
package com.renbeza.serviceslock;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.facebook.ads.NativeAd;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.IconHide;
import com.telterio.settings.Saveboolean;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.renbeza.applock.R;
import com.renbeza.language.LanguageList;
import com.renbeza.thema.Pin_Theam;
import com.callevex.lockscre.ActivityStartingHandler;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.ScreenReceiver;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import me.zhanghai.android.patternlock.BasePatternActivity;

import valmevel.androidL.dialog.AssibilityServicsDilog;

public class AppCheckServices extends Service {

    /**
     * Read by android_seven_incomingcall; while it is true on API 24+ with INCOMINGALL saved,
     * foreground reports are ignored. It is never written in this class.
     */
    public static boolean isincomingcall = false;


    public static Bitmap appimage, appicon;
    /**
     * Kept so onDestroy can unregister it; it stays null when onCreate returns early under
     * SAVERMADE, hence the null check there.
     */
    ScreenReceiver screenReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding is refused.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageList.setlanguage(getApplicationContext());
        // Started through startForegroundService from API 26, so it goes to the foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            // Notification id 1 is non-zero, as startForeground requires; the IMPORTANCE_MIN
            // channel keeps that notification as quiet as the system allows.
            startForeground(1, new Notification.Builder(this, channelId).setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle(getString(R.string.app_name)).build());
        }

        // Under SAVERMADE the service stays up but sets up no receiver, alarm or AppChecker.
        if (Saveboolean.getbooleandata(getApplicationContext(), "SAVERMADE")) {
            return;
        }
        // The callback in isConcernedAppIsInForeground reads dp and mListener, so these are
        // assigned before it starts.
        Utility_lock.context = getApplicationContext();
        Utility_lock.mListener = new ActivityStartingHandler(getApplicationContext());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        screenReceiver = new ScreenReceiver();
        registerReceiver(screenReceiver, filter);

        Utility_lock.dp = new DataBaseAdapter(getApplicationContext());


        // Arms the same 1545 alarm that AlarmReceiver re-arms, starting the five-second loop that
        // starts services again when this one is not running.
        try {
            AlarmManager mgrAlarm = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            Intent intent2 = new Intent(getApplicationContext(), AlarmReceiver.class);
            int intId = 1545;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), intId, intent2, 0);
            long startTime = System.currentTimeMillis() + 5000; // 5 sec
            mgrAlarm.set(AlarmManager.RTC, startTime, pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        isConcernedAppIsInForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again.
        return START_STICKY;
    }


    /**
     * Replaces any AppChecker held in Utility_lock.appChecker and registers a listener with a 400
     * ms timeout; each onForeground call receives a package name and decides whether to show the
     * lock.
     */
    public void isConcernedAppIsInForeground() {
        Utility_lock.appChecker = new AppChecker();
        Utility_lock.appChecker.whenAny(new AppChecker.Listener() {
            @Override
            public void onForeground(String process) {
                Utility_lock.IsservicesRunning = true;

                Utility_lock.runningApp = process;

                // ispoupshow only mirrors whether a package name arrived.
                if (Utility_lock.runningApp != null) {
                    Utility_lock.ispoupshow = true;
                } else {
                    Utility_lock.ispoupshow = false;
                }

                Toast.makeText(getApplicationContext(), Utility_lock.runningApp, Toast.LENGTH_SHORT);
                System.out.println("AccessibilityEvent runnn=" + Utility_lock.runningApp);
                System.out.println("AccessibilityEvent=" + Utility_lock.runningApp);


                // A null process gets through the first two checks and throws inside
                // android_for_truecallpoup; the catch below then ends that report without action.
                try {

                    // Exclusions in order: the default keyboard, an incoming call on API 24+, a
                    // Truecaller frame and this app itself. android_for_truecallpoup receives an
                    // empty class name here, so it returns false for every package.
                    if (!isKeyboardApp(Utility_lock.runningApp)) {

                        if (!android_seven_incomingcall()) {

                            if (!android_for_truecallpoup("", Utility_lock.runningApp)) {
                                if (Utility_lock.runningApp.equalsIgnoreCase(getPackageName())) {
                                } else if (Utility_lock.runningApp.equalsIgnoreCase(Utility_lock.mPackageName_assi)) {
                                    // This is a repeat report for the last app seen as not locked,
                                    // so only openscreen is cleared and the database lookups are
                                    // skipped.
                                    Utility_lock.openscreen = false;
                                    System.out.println("ISLock=return");
                                } else {
                                    // Runs before the lock check and only acts when the foreground
                                    // package is the home app.
                                    killpreviousactivity(Utility_lock.runningApp);

                                    boolean ISLock = Utility_lock.dp.islockapp(Utility_lock.runningApp);

                                    System.out.println("ISLock_lock=" + ISLock);

                                    // The lock shows only for a locked app while openscreen is
                                    // false, that is, when no correct entry has been made since
                                    // the last app that was not locked.
                                    if (ISLock == true && Utility_lock.openscreen == false && !Utility_lock.runningApp.equalsIgnoreCase(Utility_lock.mPackageName_assi)) {

                                        KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                                        // Skipped while the keyguard is up, so the app lock is not
                                        // raised over the device lock screen.
                                        if (!myKM.inKeyguardRestrictedInputMode()) {
                                            Changepincode.remove();
                                            BasePatternActivity.remove();
                                            // The package goes to the listener with an empty class
                                            // name, after the existing pin and pattern screens are
                                            // cleared.
                                            Utility_lock.mListener.onActivityStarting(Utility_lock.runningApp, "");
                                        }


                                    }
                                    ISLock = Utility_lock.dp.islockapp(Utility_lock.runningApp);

                                    System.out.println("ISLock===" + ISLock);

                                    // A package that is not locked counts as left unlocked: lock
                                    // screens are cleared, it is remembered, and openscreen is
                                    // reset so the next locked app is locked again.
                                    if (ISLock == false) {

                                        // System UI counts as unlocked, but any lock screens are
                                        // left in place for it.
                                        if (!Utility_lock.runningApp.equalsIgnoreCase("com.android.systemui")) {
                                            Changepincode.remove();
                                            BasePatternActivity.remove();
                                            Pin_Theam.remove();
                                        }
                                        // Remembering this package sends the next identical report
                                        // down the short branch above.
                                        Utility_lock.mPackageName_assi = Utility_lock.runningApp;
                                        Utility_lock.openscreen = false;
                                    }
                                }


                            }
                        }
                    }


                } catch (NullPointerException e) {
                }

            }
        }).timeout(400).start(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }

        // Asks AssibilityServicsDilog to start services again as soon as this one is destroyed,
        // and clears IsservicesRunning, which onForeground sets.
        AssibilityServicsDilog.startservices(getApplicationContext());
        Utility_lock.IsservicesRunning = false;
        Toast.makeText(getApplicationContext(), "Normal services stop 2", Toast.LENGTH_SHORT).show();


    }


    /**
     * Acts only when the given package equals LoginScreen.get_home_pkg. It then finishes each of
     * this app's screens that still holds a static reference, null-checking each because any of
     * them may already be gone.
     */
    private void killpreviousactivity(String packagename) {

        if (packagename.equalsIgnoreCase(LoginScreen.get_home_pkg(getApplicationContext()))) {


            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            if (com.telterio.settings.Settings.setting != null) {
                com.telterio.settings.Settings.setting.finish();
            }
            if (LockedApplication.lockedApplication != null) {
                LockedApplication.lockedApplication.finish();
            }
            if (UnlockedApplication.unlockedApplication != null) {
                UnlockedApplication.unlockedApplication.finish();
            }
            if (Theamemain.theamemain != null) {
                Theamemain.theamemain.finish();
            }
            if (IconHide.launcherHide != null) {
                IconHide.launcherHide.finish();
            }
            if (Changepassword.changepassword != null) {
                Changepassword.changepassword.finish();
            }
            if (Change_Emial_id.change_Emial_id != null) {
                Change_Emial_id.change_Emial_id.finish();
            }
            if (BasePatternActivity.basePatternActivity != null) {
                BasePatternActivity.basePatternActivity.finish();
            }
            if (SampleConfirmPatternActivity.basePatternActivity != null) {
                SampleConfirmPatternActivity.basePatternActivity.finish();
            }

            if (LoginScreen.loginScreen != null) {
                LoginScreen.loginScreen.finish();
            }
            if (Changepincode.changepincode != null) {
                System.out.println("finifi1111111111");
                Changepincode.changepincode.finish();
            }

        }

    }

    /**
     * Takes the default input method id and keeps the part before the slash; for example,
     * com.example.ime/.Service gives com.example.ime. Below API 24, or when the setting is null
     * and split throws, the result is false.
     */
    private boolean isKeyboardApp(String packagename) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD).split("/")[0].equalsIgnoreCase(packagename)) {
                    return true;
                }
            }

        } catch (RuntimeException exception) {
            return false;
        }
        return false;
    }


    /**
     * True only on API 24+ with INCOMINGALL saved and isincomingcall raised.
     */
    private boolean android_seven_incomingcall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Saveboolean.getbooleandata(getApplicationContext(), "INCOMINGALL") == true) {
                if (isincomingcall) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * True only for com.truecaller on API 24+ when classname is android.widget.FrameLayout.
     */
    private boolean android_for_truecallpoup(String classname, String packagename) {
        if (packagename.equalsIgnoreCase("com.truecaller")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (classname.equalsIgnoreCase("android.widget.FrameLayout")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // When the task is swiped away, the shared 1545 alarm is armed so AlarmReceiver checks
        // five seconds later and can start services again.
        AlarmManager mgrAlarm = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
        Intent intentst = new Intent(getApplicationContext(), AlarmReceiver.class);
        int intId = 1545;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), intId, intentst, 0);
        long startTime = System.currentTimeMillis() + 5000; // 5 sec
        mgrAlarm.set(AlarmManager.RTC, startTime, pendingIntent);

        super.onTaskRemoved(rootIntent);
    }


    /**
     * Ad views and loaded native ads are held statically for other screens; this class does not
     * touch them.
     */
    public static LinearLayout adView, adView2;


    public static com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdPatternScreen;
    public static com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdPass_download;
    public static NativeAd nativeAd;
    public static com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdPasswordScreen;


    /**
     * Channel id for the foreground notification created in onCreate on API 26 and up.
     */
    public static String channelId = "test_channel_01";

}
