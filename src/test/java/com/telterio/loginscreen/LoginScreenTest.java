/*
 * Tests first-run setup on LoginScreen. fill builds the screen, types the PIN, its confirmation
 * and an email, then taps save. A valid entry stores both values through SavePasswordand_emailid,
 * finishes the screen and starts SplashScreen, which after its delayed tasks starts MainActivity.
 * Mismatched PINs, a bad email or an empty PIN store nothing, and the screen stays open.
 */
package com.telterio.loginscreen;

import android.content.Intent;
import android.widget.EditText;

import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.renbeza.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * The screen is returned after the save click, so tests can check the stored values, whether
     * it is finishing, and the next started activity.
     */
    private LoginScreen fill(String pin, String confirm, String email) {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        ((EditText) screen.findViewById(R.id.enterpass)).setText(pin);
        ((EditText) screen.findViewById(R.id.reenterpass)).setText(confirm);
        ((EditText) screen.findViewById(R.id.enteremailid)).setText(email);
        screen.findViewById(R.id.savebutton).performClick();
        return screen;
    }

    @Test
    public void firstRunSavesPinAndEmailAndReachesMainActivity() {
        LoginScreen screen = fill("1234", "1234", "me@example.com");
        assertEquals("1234", SavePasswordand_emailid.getPassword(screen));
        assertEquals("me@example.com", SavePasswordand_emailid.get_EmailID(screen));
        assertTrue(screen.isFinishing());
        Intent splash = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());

        SplashScreen splashScreen = Robolectric.buildActivity(SplashScreen.class, splash).setup().get();
        // The splash screen's hand-off to MainActivity is posted as delayed work, so delayed tasks
        // must run before the next started activity is read.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        Intent main = shadowOf(splashScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Setting up MainActivity must fill its static width, height and mainActivity fields.
        assertTrue(MainActivity.width > 0 && MainActivity.height > 0);
        assertEquals(mainActivity, MainActivity.mainActivity);
    }

    @Test
    public void differentPinsAreRefused() {
        LoginScreen screen = fill("1234", "1235", "me@example.com");
        // getPassword returns an empty string when nothing was saved.
        assertEquals("", SavePasswordand_emailid.getPassword(screen));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void badEmailAndEmptyPinAreRefused() {
        // Each fill builds a new screen, but preferences last for the whole test, so the second
        // check also confirms that the first attempt saved nothing.
        assertEquals("", SavePasswordand_emailid.getPassword(fill("1234", "1234", "not-an-email")));
        assertEquals("", SavePasswordand_emailid.getPassword(fill("", "", "me@example.com")));
    }
}
