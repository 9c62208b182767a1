/*
 * Checks the crash cover from choice to display. Tapping it stores 1 and starts
 * FakeCoverActivation with the matching hint. The pattern lock screen must then show the crash
 * message and hide its main layout. Choosing none afterwards stores 0 and starts no activity.
 */
package com.renbeza.fakecover;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renbeza.applock.R;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest;
import com.telterio.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FakeCoverMainTest {

    @Test
    public void chosenCoverIsSavedExplainedAndShownOnTheLockScreen() {
        Application app = SampleConfirmPatternActivityTest.lockWithPattern();
        FakeCoverMain main = Robolectric.buildActivity(FakeCoverMain.class).setup().get();
        main.findViewById(R.id.fakecover_crash).performClick();
        assertEquals(1, Saveboolean.getFakeCover(app));
        // The intent FakeCoverMain started is passed on as it is, so the activation screen gets
        // the extras it was sent.
        Intent how = shadowOf(main).getNextStartedActivity();
        FakeCoverActivation activation = Robolectric.buildActivity(FakeCoverActivation.class, how).setup().get();
        assertEquals(app.getString(R.string.fakecover_crash_hint),
                ((TextView) activation.findViewById(R.id.fakecoverhint)).getText().toString());

        SampleConfirmPatternActivity lock = SampleConfirmPatternActivityTest.lockScreen(app);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.fakecoverlayout).getVisibility());
        assertEquals("Unfortunately, Bank has stopped.",
                ((TextView) lock.findViewById(R.id.faketext)).getText().toString());
        // The main layout must be GONE, not just covered, while the crash message is shown.
        assertEquals(View.GONE, lock.findViewById(R.id.mainlayout).getVisibility());

        main.findViewById(R.id.fakecover_none).performClick();
        assertEquals(0, Saveboolean.getFakeCover(app));
        // Null means choosing none started nothing, because the earlier intent was already taken
        // from the queue above.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
