/*
 * Exercises the Pin_Theam PIN lock screen with the DIY theme type. Each test opens the screen for
 * a package through the PAKAGENAME extra and taps digit keys found by tag in the static
 * Pin_Theam.view. It then checks finishing, the broadcast sent and the texts shown. diyTheme runs
 * first and clears the statics the screen keeps, installs the packages and stores theme type DIY,
 * DIY theme 0 and PIN 1234.
 */
package com.renbeza.thema;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.renbeza.applock.R;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.settings.Saveboolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fake theme package com.renbeza.applock.theme1 and a locked app are installed; Robolectric cannot give it resources
 * of its own, so its pictures load as null and the keys are found by their digit tags.
 */
@RunWith(RobolectricTestRunner.class)
public class Pin_TheamTest {

    @Before
    public void diyTheme() {
        // wm and buttondrawable are static and would keep the previous test's objects, so they are
        // cleared first.
        Pin_Theam.wm = null;
        LoginScreen.buttondrawable = null;
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Each package gets a bare PackageInfo with no label or icon.
        for (String name : new String[]{Theam_Utility.theam_pakage[0], "com.example.locked"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        Saveboolean.savetheamtype(app, "DIY");
        Saveboolean.save_Diy_no_theam(app, 0);
        new SavePasswordand_emailid(app).savePassword("1234");
    }

    private Pin_Theam lock(String pakage) {
        // Each call builds a new instance through onResume, and the PAKAGENAME extra names the
        // package it guards.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pin_Theam.class).putExtra("PAKAGENAME", pakage);
        return Robolectric.buildActivity(Pin_Theam.class, intent).setup().get();
    }

    private void type(String digits) {
        for (char digit : digits.toCharArray()) {
            // findViewWithTag matches with equals, so the tag must be exactly the one-character
            // string, for example "4".
            Pin_Theam.view.findViewWithTag(String.valueOf(digit)).performClick();
        }
        // Runs UI tasks, including delayed ones, so a check posted after the last key is done
        // before the assertions.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    @Test
    public void rightPinUnlocksAndIsNotPrinted() {
        Pin_Theam screen = lock("com.example.locked");
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is captured only while typing and is restored in finally even if a tap
        // throws.
        System.setOut(new PrintStream(printed));
        try {
            type("1234");
        } finally {
            System.setOut(console);
        }
        assertFalse(printed.toString().contains("1234"));
        assertTrue(screen.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked; earlier ones are ignored.
        assertEquals(Pin_Theam.ACTION_APPLICATION_PASSED, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void wrongPinIsRefused() {
        Pin_Theam screen = lock("com.example.locked");
        type("1243");
        assertFalse(screen.isFinishing());
        // A wrong four-digit PIN empties the passcode field and shows the wrong-password hint. The
        // same screen still accepts 1234 afterwards.
        assertEquals("", ((EditText) Pin_Theam.view.findViewById(R.id.passcode)).getText().toString());
        TextView hint = Pin_Theam.view.findViewById(R.id.textViewhint);
        assertEquals(screen.getString(R.string.Wrongpassword_lockscreen), hint.getText().toString());
        type("1234");
        assertTrue(screen.isFinishing());
    }

    /** A lock screen opening while another is still shown closes that one, not itself. */
    @Test
    public void newLockScreenClosesTheOneStillShown() {
        Pin_Theam first = lock("com.example.locked");
        Pin_Theam second = lock("com.example.locked");
        // Opening the second screen finishes the first, while the second stays open and unlocks as
        // usual.
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        type("1234");
        assertTrue(second.isFinishing());
    }

    @Test
    public void appWithAStyledNameShowsItsName() {
        SpannableString name = new SpannableString("Bank");
        // A bold span covers all four characters. toString drops spans, so the shown label must
        // still read Bank.
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.styled";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        lock("com.example.styled");
        assertEquals("Bank", ((TextView) Pin_Theam.view.findViewById(R.id.appname)).getText().toString());
    }

    @Test
    public void closeKeyLeavesOwnAppLock() {
        // For this app's own package, the clear key after two digits finishes the screen and
        // starts an activity in the HOME category.
        Pin_Theam screen = lock(RuntimeEnvironment.getApplication().getPackageName());
        type("12");
        Pin_Theam.view.findViewById(R.id.number_button_clear).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Intent.CATEGORY_HOME, shadowOf(screen).getNextStartedActivity().getCategories().iterator().next());

        // Leaving by the clear key does not stop a new screen for the same package from accepting
        // the PIN.
        Pin_Theam again = lock(RuntimeEnvironment.getApplication().getPackageName());
        type("1234");
        assertTrue(again.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondScreenshotIsNotRecycled() throws Exception {
        lock("com.example.locked");
        // The first bitmap is dropped; the one returned by the second call must not be recycled.
        Pin_Theam.takeScreenshot();
        assertFalse(Pin_Theam.takeScreenshot().isRecycled());
    }
}
