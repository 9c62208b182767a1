package com.callevex.lockscre;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbeza.applock.R;
import com.renbeza.serviceslock.LockTestBase;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest extends LockTestBase {

    private Changepincode lockLocked() {
        startWatcher();
        front(LOCKED);
        return lockScreen(LOCKED);
    }

    private boolean passedSent() {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (Changepincode.ACTION_APPLICATION_PASSED.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rightPinPassesAndTheRelockTimeLetsTheAppThroughUntilItEnds() {
        Saveboolean.save_relocktimer(app, 60000);
        Changepincode screen = lockLocked();
        typePin("1234");
        assertTrue(passedSent());
        assertTrue(screen.isFinishing());

        front(OTHER);
        front(LOCKED);
        assertNull(nextStarted(Changepincode.class));
        idle(60000);
        lockScreen(LOCKED);
    }

    @Test
    public void wrongPinShakesAndShowsTheWrongPinText() {
        Changepincode screen = lockLocked();
        typePin("1235");
        TextView hint = Changepincode.relativelayout.findViewById(R.id.textViewhint);
        assertEquals(app.getString(R.string.Wrongpassword_lockscreen), hint.getText().toString());
        assertFalse(passedSent());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void digitsLeftOnAnEarlierLockScreenDoNotPrefixTheNextPin() {
        lockLocked();
        typePin("12");
        front(OTHER);
        front(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        typePin("1234");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withOverlayPermissionTheLockIsAWindowThatTheRightPinRemoves() {
        ShadowSettings.setCanDrawOverlays(true);
        Changepincode screen = lockLocked();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(windows.contains(Changepincode.relativelayout));
        typePin("1234");
        windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertFalse(windows.contains(Changepincode.relativelayout));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withOverlayPermissionTheAppsOwnLockIsContentAndClosesWhenAnotherAppComesToTheFront() {
        ShadowSettings.setCanDrawOverlays(true);
        startWatcher();
        idle(400);
        Robolectric.buildActivity(LoginScreen.class).setup();
        Changepincode screen = lockScreen(app.getPackageName());
        assertEquals(screen.findViewById(android.R.id.content), Changepincode.relativelayout.getParent());
        front(OTHER);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void classicThemeShowsLockscreen2() {
        Saveboolean.savetheamtype(app, "TWO");
        lockLocked();
        assertNotNull(Changepincode.relativelayout.findViewById(R.id.circleimage));
    }
}
