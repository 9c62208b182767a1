/*
 * Runs the lock watcher service against the packages that LockTestBase installs. Each case starts
 * the watcher through MainActivity, then drives app switches, screen broadcasts, alarms or
 * Settings choices. It checks which screens start or finish and what Saveboolean stores. front
 * lets the poller take a turn after each switch, so lock screens are read from the
 * started-activity queue rather than shown directly.
 */
package com.renbeza.serviceslock;

import android.app.AlarmManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.callevex.lockscre.AfterScreenLock;
import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppCheckServicesTest extends LockTestBase {

    @Test
    public void lockedAppToFrontOpensLockScreenAndAnUnlockedOneClosesIt() {
        startWatcher();
        front(OTHER);
        // OTHER has no row in the locked-app table, so no lock screen is started.
        assertNull(nextStarted(Changepincode.class));
        front(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        front(OTHER);
        // Bringing an unlocked app forward finishes the lock screen that was showing.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void patternLockSwitchedBackToPinInSettingsGivesTheLockedAppThePinScreen() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        chooseLockType(settings, 1);
        // Choosing pattern with none stored first opens SampleSetPatternActivity; lockWithPattern
        // then completes the pattern setup.
        assertEquals(SampleSetPatternActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SampleConfirmPatternActivityTest.lockWithPattern();
        chooseLockType(settings, 0);
        // Back at index 0, LOCKTYPE is cleared and the label reads PIN, so the locked app gets
        // Changepincode again.
        assertFalse(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertEquals("PIN", ((TextView) settings.findViewById(R.id.locktypetext)).getText().toString());
        startWatcher();
        front(LOCKED);
        lockScreen(LOCKED);

        chooseLockType(settings, 1);
        // With a pattern already stored, choosing pattern sets LOCKTYPE at once.
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
    }

    private void chooseLockType(Settings settings, int which) {
        settings.findViewById(R.id.locktype).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void alarmRestartsTheForegroundWatcherUnlessTheAccessibilityServiceIsOn() throws Exception {
        // The service was put in the foreground with a notification.
        assertNotNull(shadowOf(startWatcher()).getLastForegroundNotification());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Sending the alarm's PendingIntent and idling the looper runs what the alarm was set for,
        // which here is restarting AppCheckServices.
        alarms.getNextScheduledAlarm().operation.send();
        idle(0);
        assertEquals(AppCheckServices.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With SAVERMADE true, the alarm starts no service, but a next alarm is still scheduled.
        Saveboolean.savebooleandata(app, "SAVERMADE", true);
        alarms.getNextScheduledAlarm().operation.send();
        idle(0);
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void screenOffStopsThePollerAndScreenOnLocksAgain() {
        startWatcher();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // While the screen is off the poller is stopped, so a locked app coming forward starts no
        // lock screen.
        front(LOCKED);
        assertNull(nextStarted(Changepincode.class));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // After screen on, one poll locks the app still in front again, and AfterScreenLock is
        // started as well.
        idle(400);
        lockScreen(LOCKED);
        assertNotNull(nextStarted(AfterScreenLock.class));
    }

    @Test
    public void untilScreenOffKeepsAnUnlockedAppOpenUntilTheScreenGoesOff() {
        // The saved relock time is six days (518,400,000 ms). On screen off this value is swapped
        // for 0 with the untilscreenoff flag set, and on screen on it is restored with the flag
        // cleared.
        Saveboolean.save_relocktimer(app, 6 * 24 * 60 * 60 * 1000);
        startWatcher();
        front(LOCKED);
        lockScreen(LOCKED);
        // The right PIN unlocks, so switching away and back does not lock again while the screen
        // stays on.
        typePin("1234");
        front(OTHER);
        front(LOCKED);
        assertNull(nextStarted(Changepincode.class));

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertEquals(0, Saveboolean.get_relocktimer(app));
        assertTrue(Saveboolean.get_untilscreenoff(app));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(400);
        lockScreen(LOCKED);
        assertEquals(6 * 24 * 60 * 60 * 1000, Saveboolean.get_relocktimer(app));
        assertFalse(Saveboolean.get_untilscreenoff(app));
    }

    @Test
    public void homeClosesTheLockScreenAndTheAppsScreens() {
        startWatcher();
        front(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        // HOME is the package that resolves the home intent, so bringing it forward finishes both
        // the lock screen and the MainActivity that startWatcher opened.
        front(HOME);
        assertTrue(screen.isFinishing());
        assertTrue(MainActivity.mainActivity.isFinishing());
    }
}
