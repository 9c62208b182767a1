/*
 * Drives the DetectorService accessibility service directly with window-state events. The tests
 * check which Changepincode lock screens open and finish, and how binding the service turns the
 * polling and alarm path off and unbinding turns it back on. They also check that
 * AppLaunchReceiver registers only one passed-PIN receiver however often it runs.
 */
package com.callevex.lockscre;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.MainActivity;
import com.renbeza.serviceslock.LockTestBase;
import com.renbeza.serviceslock.Utility_lock;
import com.telterio.settings.Saveboolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetectorServiceTest extends LockTestBase {

    private DetectorService service;

    @Before
    public void bind() {
        // Created through Robolectric but not connected; each test calls onServiceConnected itself
        // where it needs to.
        service = Robolectric.buildService(DetectorService.class).create().get();
    }

    private void window(String pkg) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".Main");
        service.onAccessibilityEvent(event);
        // The event carries the package and a class named pkg + ".Main"; idle(0) then runs any
        // main-looper work the service posted.
        idle(0);
    }

    @Test
    public void lockedAppWindowOpensLockScreenAndAnUnlockedOneClosesIt() {
        service.onServiceConnected();
        window(OTHER);
        assertNull(nextStarted(Changepincode.class));
        window(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        window(OTHER);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherLockedAppClosesTheLockScreenShownAndKeepsItsOwn() {
        // Adds OTHER to the lock table as well, so moving from LOCKED to OTHER swaps one lock
        // screen for another.
        new DataBaseAdapter(app).insertApp("other", OTHER, 1);
        service.onServiceConnected();
        window(LOCKED);
        Changepincode first = lockScreen(LOCKED);
        window(OTHER);
        Changepincode second = lockScreen(OTHER);
        // The first screen finishes while the second stays open; the PIN then finishes only the
        // second.
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        typePin("1234");
        assertTrue(second.isFinishing());
    }

    @Test
    public void homeClosesTheLockScreenAndTheAppsScreens() {
        // Sets up the designdemo MainActivity, which the test reads back through the static
        // MainActivity.mainActivity.
        Robolectric.buildActivity(MainActivity.class).setup();
        service.onServiceConnected();
        window(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        window(HOME);
        assertTrue(screen.isFinishing());
        assertTrue(MainActivity.mainActivity.isFinishing());
    }

    @Test
    public void whileBoundThePollerAndTheAlarmRest() throws Exception {
        startWatcher();
        service.onServiceConnected();
        assertTrue(Saveboolean.getbooleandata(app, "SAVERMADE"));
        // Connecting has set the SAVERMADE flag, and with the service bound, bringing LOCKED to
        // the front through front() starts no lock screen.
        front(LOCKED);
        assertNull(nextStarted(Changepincode.class));
        // Fires the next scheduled alarm's PendingIntent by hand; while the service is bound it
        // must start no service.
        shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        idle(0);
        assertNull(shadowOf(app).getNextStartedService());

        service.onUnbind(null);
        // Unbinding clears the flag, and after 400 ms the LOCKED app, still in front, gets a lock
        // screen again.
        assertFalse(Saveboolean.getbooleandata(app, "SAVERMADE"));
        idle(400);
        lockScreen(LOCKED);
    }

    private int passReceivers() {
        int count = 0;
        // Counts the registered receivers whose filter includes the passed action.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(Changepincode.ACTION_APPLICATION_PASSED)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void launchesOfALockedAppShareOneLockHandler() {
        // Clears the static listener so the first onReceive below starts with none, and sets the
        // running app to LOCKED.
        AppLaunchReceiver.mListener = null;
        Utility_lock.runningApp = LOCKED;
        int before = passReceivers();
        new AppLaunchReceiver().onReceive(app, new Intent());
        new AppLaunchReceiver().onReceive(app, new Intent());
        // Two launches must add exactly one receiver; the count is taken relative to before
        // because setup may already have registered receivers.
        assertEquals(before + 1, passReceivers());
    }
}
