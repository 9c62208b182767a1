/*
 * Gives the lock tests one shared setting and a few drivers. setUpLock installs three packages,
 * makes HOME the handler of the home intent, puts LOCKED in the app database and stores the
 * credentials. It also resets the statics that carry over between tests in the same JVM. The
 * drivers work through Robolectric shadows: usage events bring apps forward, idling the main
 * looper lets the poller run, and the started-activity queue is drained to find the lock screen.
 */
package com.renbeza.serviceslock;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.callevex.lockscre.ActivityStartingHandler;
import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the lock tests: a locked app, an unlocked one and a launcher installed, PIN 1234
 * saved at first run, and the lock statics of an earlier test cleared.
 */
public abstract class LockTestBase {

    /**
     * LOCKED gets a row in the locked-app table and OTHER does not. HOME resolves the home intent.
     */
    protected static final String LOCKED = "com.example.locked", OTHER = "com.example.other", HOME = "com.example.home";
    protected Application app;

    @Before
    public void setUpLock() {
        app = RuntimeEnvironment.getApplication();
        for (String pkg : new String[]{LOCKED, OTHER, HOME}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            // substring(12) drops the twelve characters of "com.example.", so the labels are
            // locked, other and home.
            info.applicationInfo.nonLocalizedLabel = pkg.substring(12);
            shadowOf(app.getPackageManager()).installPackage(info);
            shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.GRAY));
        }
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.GRAY));
        ResolveInfo launcher = new ResolveInfo();
        // addActivityIfNotPresent registers HOME.Launcher and returns its ActivityInfo, which the
        // ResolveInfo needs so that the home intent resolves to HOME.
        launcher.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(HOME, HOME + ".Launcher"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        // The usage history starts with the launcher in front before any test brings another app
        // forward.
        addFrontEvent(HOME);
        new DataBaseAdapter(app).insertApp("locked", LOCKED, 1);
        SavePasswordand_emailid saved = new SavePasswordand_emailid(app);
        saved.savePassword("1234");
        saved.saveEmail_id("me@example.com");

        // These statics would otherwise keep the previous test's values. A poller still running,
        // or a stale openscreen or allowed package, would change what this test sees.
        Changepincode.remove();
        if (Utility_lock.appChecker != null) {
            // The old poller is stopped before its reference is dropped, so it cannot keep polling
            // during this test.
            Utility_lock.appChecker.stop();
        }
        Utility_lock.appChecker = null;
        Utility_lock.openscreen = false;
        Utility_lock.mPackageName_assi = null;
        ActivityStartingHandler.tempAllowedPackages.clear();
        LoginScreen.isforgotopen = false;
        MainActivity.mainActivity = null;
    }

    /** Opens the app's home screen, which starts the watcher, and creates the service it asked for. */
    protected AppCheckServices startWatcher() {
        // setup runs MainActivity through onResume. The service start it requests is only queued,
        // so it is read back here and built by hand.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppCheckServices.class.getName(), service.getComponent().getClassName());
        // create runs only the service's onCreate, not onStartCommand.
        return Robolectric.buildService(AppCheckServices.class, service).create().get();
    }

    /** The app comes to the front, and the poller gets a turn. */
    protected void front(String pkg) {
        addFrontEvent(pkg);
        // Advances 400 ms of looper time, so front relies on a poll falling within that window.
        idle(400);
    }

    private void addFrontEvent(String pkg) {
        // The event is stamped one millisecond before now, so a query that ends at the current
        // time includes it.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(ShadowUsageStatsManager.EventBuilder
                .buildEvent().setPackage(pkg).setTimeStamp(System.currentTimeMillis() - 1)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    protected void idle(long ms) {
        // Runs the main-looper tasks due within ms of clock time and advances the clock; idle(0)
        // runs only what is due now.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The latest started activity of this class, dropping those started after it (null if none). */
    protected Intent nextStarted(Class<?> activity) {
        Intent intent;
        do {
            // Each call consumes one intent, so intents of other classes are dropped. An empty
            // queue yields null, which the assertNull checks rely on.
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(activity.getName()));
        return intent;
    }

    /** The lock screen started for pkg, created as the system would. */
    protected Changepincode lockScreen(String pkg) {
        Intent intent = nextStarted(Changepincode.class);
        // PAKAGENAME must name pkg, so a lock screen for another app fails here. A null intent
        // fails earlier with a NullPointerException.
        assertEquals(pkg, intent.getStringExtra("PAKAGENAME"));
        return Robolectric.buildActivity(Changepincode.class, intent).setup().get();
    }

    protected void typePin(String pin) {
        // keys[d] is the id of the button for digit d, so digit - '0' indexes it: '3' gives 3. Any
        // character other than 0 to 9 falls outside the array.
        int[] keys = {R.id.pin_btn0, R.id.pin_btn1, R.id.pin_btn2, R.id.pin_btn3, R.id.pin_btn4,
                R.id.pin_btn5, R.id.pin_btn6, R.id.pin_btn7, R.id.pin_btn8, R.id.pin_btn9};
        for (char digit : pin.toCharArray()) {
            // The key is looked up in the layout held by the static Changepincode.relativelayout,
            // not through a screen reference.
            View key = Changepincode.relativelayout.findViewById(keys[digit - '0']);
            key.performClick();
        }
        // One second of looper time lets work posted after the last key run before the test checks
        // anything.
        idle(1000);
    }
}
