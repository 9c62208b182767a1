package com.renbeza.language;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.callevex.lockscre.Changepincode;
import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.renbeza.serviceslock.LockTestBase;
import com.telterio.loginscreen.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageListTest extends LockTestBase {

    /** Taps Language under the main screen's More features, then a language, and opens the main screen it restarts. */
    private String choose(MainActivity main, int position) {
        main.findViewById(R.id.op4).performClick();
        LanguageList list = Robolectric.buildActivity(LanguageList.class, nextStarted(LanguageList.class)).setup().get();
        ((ListView) list.findViewById(R.id.languagelistview)).performItemClick(null, position, position);
        return moreLanguageText();
    }

    /** The main screen just started: the text of its Language entry. */
    private String moreLanguageText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        return ((TextView) main.findViewById(R.id.languagetext)).getText().toString();
    }

    private String lockText() {
        return ((TextView) Changepincode.relativelayout.findViewById(R.id.textViewhint)).getText().toString();
    }

    @Test
    public void spanishShowsOnTheMainAndLockScreensAndHoldsAfterARestartUntilEnglishIsChosen() {
        PackageInfo systemui = new PackageInfo();
        systemui.packageName = "com.android.systemui";
        systemui.applicationInfo = new ApplicationInfo();
        systemui.applicationInfo.packageName = systemui.packageName;
        shadowOf(app.getPackageManager()).installPackage(systemui);
        assertEquals("Idioma", choose(Robolectric.buildActivity(MainActivity.class).setup().get(), 1));

        // The app starts again in the phone's language: first the watcher, which locks an app.
        RuntimeEnvironment.setQualifiers("+en-rUS");
        Robolectric.buildService(AppCheckServices.class).create();
        front(LOCKED);
        lockScreen(LOCKED);
        assertEquals("Introduce el PIN", lockText());

        // Then the launcher entry, which opens the main screen behind the app's own lock screen.
        RuntimeEnvironment.setQualifiers("+en-rUS");
        Robolectric.buildActivity(LoginScreen.class).setup();
        lockScreen(app.getPackageName());
        assertEquals("Introduce el PIN", lockText());
        assertEquals("Idioma", moreLanguageText());

        assertEquals("Language", choose(MainActivity.mainActivity, 0));
    }
}
