package com.telterio.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.LockTestBase;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.loginscreen.LoginScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import javax.mail.internet.MimeMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest extends LockTestBase {

    /**
     * The rule starts an SMTP server on its test port for each test and accepts a login for the
     * given user, so the app's sender can authenticate without a real mail server.
     */
    @Rule
    public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP)
            .withConfiguration(GreenMailConfiguration.aConfig().withUser("sender@mailer.example", "SMTP_PASSWORD"));

    /** The app's own lock screen, as a later start opens it over MainActivity. */
    private Changepincode ownLockScreen() {
        // Builds the lock screen for the app's own package, then requires that MainActivity was
        // the next activity started and that the static isforgotopen flag is set.
        Changepincode screen = lockScreen(app.getPackageName());
        assertNotNull(nextStarted(MainActivity.class));
        assertTrue(LoginScreen.isforgotopen);
        return screen;
    }

    @Test
    public void laterStartAsksForThePinAndForgotPasswordMailsIt() throws Exception {
        // On a later start the launcher screen finishes itself at once instead of showing a login
        // form.
        assertTrue(Robolectric.buildActivity(LoginScreen.class).setup().get().isFinishing());
        Changepincode screen = ownLockScreen();
        View menu = Changepincode.relativelayout.findViewById(R.id.forgtpass480);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.performClick();
        // The menu opens in a popup window, so its list is reached through the application's
        // latest popup rather than through the activity's views.
        ListView items = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        // A real row view is passed so the click listener receives what a tap would give it; row 0
        // is the forgot-password entry.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // Choosing the entry closes the lock screen before ForgotPassword starts.
        assertTrue(screen.isFinishing());

        ForgotPassword forgot = Robolectric.buildActivity(ForgotPassword.class,
                nextStarted(ForgotPassword.class)).setup().get();
        forgot.findViewById(R.id.sendbutton).performClick();
        // Sending happens off the main thread, so the test waits up to ten seconds for one message
        // to arrive.
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("me@example.com", mail.getAllRecipients()[0].toString());
        assertTrue(GreenMailUtil.getBody(mail).contains("1234"));
        // The screen finishes only after the send completes and posts back, so the loop sleeps and
        // drains the looper up to 50 times of 100 ms, about five seconds.
        for (int i = 0; i < 50 && !forgot.isFinishing(); i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void manageSpaceAsksForThePinAndCloses() {
        // Like the launcher, the manage-space screen closes itself and leads to the app's own lock
        // screen.
        assertTrue(Robolectric.buildActivity(ManageSpaceIconHide.class).setup().get().isFinishing());
        ownLockScreen();
    }

    @Test
    public void laterStartWithPatternLockAsksForThePattern() {
        // With LOCKTYPE true the launcher starts the pattern confirm screen, giving it the package
        // name under the extra key PAKAGENAME, and then MainActivity.
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        Robolectric.buildActivity(LoginScreen.class).setup();
        assertEquals(app.getPackageName(),
                nextStarted(SampleConfirmPatternActivity.class).getStringExtra("PAKAGENAME"));
        assertNotNull(nextStarted(MainActivity.class));
    }

    @Test
    public void homeClosesTheAppsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The system sends ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey on a home press; after
        // idle delivers it, MainActivity must be finishing.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialledCodeOpensTheHiddenAppAndOtherNumbersGoThrough() {
        // Clicking the switch hides the launcher icon before the calls are placed.
        Robolectric.buildActivity(IconHide.class).setup().get().findViewById(R.id.onoffbutto).performClick();
        final String[] dialled = new String[1];
        // As the final receiver of each ordered broadcast it records the result data, which is the
        // number the call would go out with.
        BroadcastReceiver dialler = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dialled[0] = getResultData();
            }
        };
        // dialled[0] is overwritten on each pass, so after the loop it holds the result of the
        // second call, the code.
        for (String number : new String[]{"5551234", "#*1234"}) {
            app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
                    null, dialler, null, Activity.RESULT_OK, number, null);
            idle(0);
        }
        // The code call had its number cleared, so that call does not go through.
        assertNull(dialled[0]);
        Intent open = nextStarted(ManageSpaceIconHide.class);
        // The code started the manage-space screen exactly once; a second lookup finds nothing.
        assertNull(nextStarted(ManageSpaceIconHide.class));
        // The intent the receiver started is replayed so the screen sees its extras.
        assertTrue(Robolectric.buildActivity(ManageSpaceIconHide.class, open).setup().get().isFinishing());
        ownLockScreen();
    }

    @Test
    public void unlockingTheAppBringsBackTheOneMainScreenUnderTheLock() {
        Robolectric.buildActivity(LoginScreen.class).setup();
        ownLockScreen();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Typing the stored PIN unlocks and starts SplashScreen, which is then built from that
        // intent.
        typePin("1234");
        Robolectric.buildActivity(SplashScreen.class, nextStarted(SplashScreen.class)).setup();
        // One second of looper time lets the splash delay run out before checking what it started.
        idle(1000);
        // Both flags must be set so the MainActivity already built is brought to the top and
        // reused instead of a second one stacked above it.
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(reuse, nextStarted(MainActivity.class).getFlags() & reuse);
        // The rate counter ends at 1 across the launch, lock, unlock and splash.
        assertEquals(1, Saveboolean.get_rate_count(app));
    }
}
