/*
 * Sets a new pattern on SampleSetPatternActivity, using the helpers from
 * SampleConfirmPatternActivityTest. The test draws WRONG, confirms it with the right button, draws
 * it again and confirms a second time. The saved password must then be WRONG's SHA-1 string,
 * LOCKTYPE must be on, and the screen must close.
 */
package com.sm.mallowpattnerlock;

import android.app.Application;
import android.content.Intent;

import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.zhanghai.android.patternlock.PatternUtils;

import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.WRONG;
import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SampleSetPatternActivityTest {

    @Test
    public void patternDrawnTwiceIsStoredAndTurnsOnPatternLock() {
        Application app = SampleConfirmPatternActivityTest.lockWithPattern();
        // LOCKTYPE is turned off first. That way the final check proves the set screen turns it
        // on, rather than passing on the fixture's value.
        Saveboolean.savebooleandata(app, "LOCKTYPE", false);
        SampleSetPatternActivity screen = Robolectric.buildActivity(SampleSetPatternActivity.class,
                new Intent(app, SampleSetPatternActivity.class)).setup().get();
        draw(screen, WRONG);
        screen.findViewById(R.id.pl_right_button).performClick();
        draw(screen, WRONG);
        // After the second drawing the screen must still be open; only the second right-button
        // press saves the pattern and closes the screen.
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.pl_right_button).performClick();
        assertEquals(PatternUtils.patternToSha1String(WRONG), SampleSetPatternActivity.getPassword(app));
        assertTrue(Saveboolean.getbooleandata(app, "LOCKTYPE"));
        assertTrue(screen.isFinishing());
    }
}
