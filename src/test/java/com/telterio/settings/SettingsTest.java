package com.telterio.settings;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.callevex.lockscre.ScreenReceiver;
import com.dalvanex.designdemo.MainActivity;
import com.nev.IntruderSelfe.IntrudurSettings;
import com.renbeza.applock.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A static value would carry over from an earlier test in the same process, so it is reset
        // here.
        Settings.ischangepattern = false;
        new SavePasswordand_emailid(app).savePassword("1234");
        new SavePasswordand_emailid(app).saveEmail_id("me@example.com");
    }

    private String started(Activity activity) {
        // Reads and consumes the next intent the activity started and returns its class name; with
        // no started intent the call chain throws a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsOpensItsScreens() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i].
        int[] rows = {R.id.changepin, R.id.changeemail, R.id.intruder, R.id.privacypolicy, R.id.changepattern};
        Class<?>[] screens = {Changepassword.class, Change_Emial_id.class, IntrudurSettings.class,
                PrivacyPolicy.class, SampleSetPatternActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Each click is checked at once, since started consumes one intent per call.
            assertEquals(screens[i].getName(), started(settings));
        }
    }

    @Test
    public void switchesStoreWhatTheLockScreensRead() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The first click turns each switch on; a second click on vibration turns it back off.
        settings.findViewById(R.id.vibration).performClick();
        settings.findViewById(R.id.randomkeyboard).performClick();
        assertTrue(Saveboolean.getbooleandata(app, "VIBRATION_ON_OFF"));
        assertTrue(Saveboolean.getbooleandata(app, "RANDOM_KEYBOARD"));
        settings.findViewById(R.id.vibration).performClick();
        assertFalse(Saveboolean.getbooleandata(app, "VIBRATION_ON_OFF"));

        // no reader: refused, the switch goes back off and the dialog tells why
        settings.findViewById(R.id.fingerprint).performClick();
        assertFalse(Saveboolean.getbooleandata(app, "FINGERPRINT"));
        assertFalse(((SwitchCompat) settings.findViewById(R.id.fingerprint)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The system fingerprint manager's shadow is given working hardware and one enrolled
        // print, so the next click on the switch is accepted.
        FingerprintManager fm = (FingerprintManager) app.getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager reader = Shadow.extract(fm);
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        settings.findViewById(R.id.fingerprint).performClick();
        assertTrue(Saveboolean.getbooleandata(app, "FINGERPRINT"));
    }

    /**
     * Opens the relock dialog and picks an entry; which is used both as the list position and as
     * the row id.
     */
    private void chooseRelock(Settings settings, int which) {
        settings.findViewById(R.id.relocktime).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
    }

    @Test
    public void relockChoiceIsWhatTheLockCodeReads() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // Entry 3 is the until-screen-off choice, stored as 518400000 ms, which is six days of
        // 86400000 ms.
        chooseRelock(settings, 3);
        assertEquals(518400000, Saveboolean.get_relocktimer(app));
        // screen off turns "until screen off" into relock 0 + flag; Settings still shows that choice
        new ScreenReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(0, Saveboolean.get_relocktimer(app));
        // A new Settings is built so the label is filled from the stored values, not from the
        // earlier click.
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        TextView text = settings.findViewById(R.id.relocktimetext);
        assertEquals("Until the screen turns off", text.getText().toString());

        // another choice clears the flag, so the lock code does not put "until screen off" back
        chooseRelock(settings, 1);
        // Entry 1 is one minute, 60000 ms.
        assertEquals(60000, Saveboolean.get_relocktimer(app));
        assertFalse(Saveboolean.get_untilscreenoff(app));
        // text belongs to the second Settings, whose label is updated by the new choice.
        assertEquals("After 1 minute", text.getText().toString());
    }

    /**
     * Fills old PIN, new PIN and confirm PIN, the confirm going into the field with id
     * enteremailid, then presses save.
     */
    private Changepassword changePin(String old, String pin, String confirm) {
        Changepassword screen = Robolectric.buildActivity(Changepassword.class).setup().get();
        ((EditText) screen.findViewById(R.id.enterpass)).setText(old);
        ((EditText) screen.findViewById(R.id.reenterpass)).setText(pin);
        ((EditText) screen.findViewById(R.id.enteremailid)).setText(confirm);
        screen.findViewById(R.id.savebutton).performClick();
        return screen;
    }

    @Test
    public void pinChangesOnlyWithTheOldPinAndTwoEqualNewOnes() {
        // A wrong old PIN, a mismatched confirm and an empty new PIN each give their own toast,
        // and 1234 stays stored.
        changePin("1111", "5678", "5678");
        assertEquals(app.getString(R.string.oldpasswordnothmath_TOST), ShadowToast.getTextOfLatestToast());
        changePin("1234", "5678", "5679");
        assertEquals(app.getString(R.string.PINs_dontmatch_TOST), ShadowToast.getTextOfLatestToast());
        changePin("1234", "", "");
        assertEquals(app.getString(R.string.Enter_PIN_TOST), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", SavePasswordand_emailid.getPassword(app));

        Changepassword screen = changePin("1234", "5678", "5678");
        assertEquals("5678", SavePasswordand_emailid.getPassword(app));
        // A successful change starts MainActivity and finishes the screen.
        assertEquals(MainActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    private Change_Emial_id changeEmail(String old, String newid) {
        Change_Emial_id screen = Robolectric.buildActivity(Change_Emial_id.class).setup().get();
        ((EditText) screen.findViewById(R.id.oldgmail)).setText(old);
        ((EditText) screen.findViewById(R.id.newgmail)).setText(newid);
        screen.findViewById(R.id.savebutton).performClick();
        return screen;
    }

    @Test
    public void emailChangesOnlyWithTheOldIdAndAValidNewOne() {
        changeEmail("other@example.com", "new@example.com");
        assertEquals(app.getString(R.string.Old_ID_DO_notmatch_Tost), ShadowToast.getTextOfLatestToast());
        // new@example is refused as a new id, so the stored id is unchanged.
        changeEmail("me@example.com", "new@example");
        assertEquals("me@example.com", SavePasswordand_emailid.get_EmailID(app));

        Change_Emial_id screen = changeEmail("me@example.com", "new@example.com");
        assertEquals("new@example.com", SavePasswordand_emailid.get_EmailID(app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void iconHideTurnsTheLauncherEntryOffAndOn() {
        IconHide screen = Robolectric.buildActivity(IconHide.class).setup().get();
        // Creating the screen stores it in the static launcherHide field.
        assertEquals(screen, IconHide.launcherHide);
        ComponentName login = new ComponentName(app, LoginScreen.class);
        screen.findViewById(R.id.onoffbutto).performClick();
        // Hiding disables the LoginScreen component, which removes the launcher entry; a second
        // click enables it again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(login));
        assertTrue(Saveboolean.get_iconhideboolean(app));
        screen.findViewById(R.id.onoffbutto).performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(login));

        // the dialer gets "#*" and the PIN as the number
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        screen.findViewById(R.id.btn_yes).performClick();
        // getSchemeSpecificPart drops the Uri scheme, leaving only the dialled number.
        assertEquals("#*1234", shadowOf(screen).getNextStartedActivity().getData().getSchemeSpecificPart());
    }

    @Test
    public void randomKeyboardTutorialPlaysAndTurnsItOn() throws InterruptedException {
        Random_Keybord_Tutrial screen = Robolectric.buildActivity(Random_Keybord_Tutrial.class).setup().get();
        // A positive width shows the phone circle was sized while the screen was created.
        assertTrue(screen.findViewById(R.id.mobilecircle).getLayoutParams().width > 0);
        View text = screen.findViewById(R.id.randomkeytext);
        // the keys fly one by one from timer threads; the text shows after the last one lands
        for (int i = 0; i < 200 && text.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
        assertEquals(View.VISIBLE, text.getVisibility());
        // btn_more turns the random keyboard on and closes the tutorial.
        screen.findViewById(R.id.btn_more).performClick();
        assertTrue(Saveboolean.getbooleandata(app, "RANDOM_KEYBOARD"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyPolicyShowsItsAssetPageAndUpCloses() {
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        WebView page = screen.findViewById(R.id.ppolicy);
        // The shadow records the last URL loaded, here a page bundled in the app's assets.
        assertEquals("file:///android_asset/playslidePrivacyPolicy.html", shadowOf(page).getLastLoadedUrl());
        // The up arrow arrives as android.R.id.home; a RoboMenuItem with that id stands in for the
        // toolbar press.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
