package com.renbeza.language;

import android.app.Application;
import android.widget.ListView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageListTest {
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void chosenLanguageIsSavedAndApplied() {
        Application app = RuntimeEnvironment.getApplication();
        LanguageList screen = Robolectric.buildActivity(LanguageList.class).setup().get();
        ListView list = screen.findViewById(R.id.languagelistview);
        list.performItemClick(null, 2, 2);

        assertEquals("es", Saveboolean.get_language(app));
        assertEquals("es", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // the saved choice is checked when the list opens again
        list = Robolectric.buildActivity(LanguageList.class).setup().get().findViewById(R.id.languagelistview);
        assertEquals(2, list.getCheckedItemPosition());
    }
}
