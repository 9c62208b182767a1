/*
 * Robolectric tests for the pattern screen that appears over a locked app. lockWithPattern sets up
 * the shared state: an installed fake package labelled "Bank", the SHA-1 string of PATTERN saved
 * under "PATTERNLOCK", the LOCKTYPE flag on, and two static fields reset. lockScreen follows the
 * real start path: ActivityStartingHandler is told the locked package started, and the intent it
 * launches is built into the activity. draw then sends synthetic touches to the PatternView.
 * SampleSetPatternActivityTest reuses these static helpers and constants.
 */
package com.sm.mallowpattnerlock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.callevex.lockscre.ActivityStartingHandler;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.patternlock.BasePatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.PatternView.Cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleConfirmPatternActivityTest {

    public static final String LOCKED = "com.example.locked";
    /**
     * Cell.of takes row then column, so PATTERN runs along the top row left to right and then
     * drops to the middle right cell. WRONG runs along the bottom row and ends on that same cell
     * (1,2), so a check that compared only the last cell would not tell the two apart.
     */
    public static final List<Cell> PATTERN = Arrays.asList(Cell.of(0, 0), Cell.of(0, 1), Cell.of(0, 2), Cell.of(1, 2));
    public static final List<Cell> WRONG = Arrays.asList(Cell.of(2, 0), Cell.of(2, 1), Cell.of(2, 2), Cell.of(1, 2));

    /** Installs the locked app, stores PATTERN as the pattern lock and clears the lock statics. */
    public static Application lockWithPattern() {
        Application app = RuntimeEnvironment.getApplication();
        // Static fields keep their values from one test to the next in the same run, so both are
        // reset before each test builds a screen.
        BasePatternActivity.wm = null;
        Settings.ischangepattern = false;
        PackageInfo info = new PackageInfo();
        info.packageName = LOCKED;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = LOCKED;
        info.applicationInfo.nonLocalizedLabel = "Bank";
        shadowOf(app.getPackageManager()).installPackage(info);
        // Only the hash of the cells is stored. The passing test shows the lock screen accepts a
        // drawn pattern whose SHA-1 string matches this entry.
        app.getSharedPreferences("SplashScreen_sportGuru", 0).edit()
                .putString("PATTERNLOCK", PatternUtils.patternToSha1String(PATTERN)).commit();
        Saveboolean.savebooleandata(app, "LOCKTYPE", true);
        return app;
    }

    /** The lock screen as ActivityStartingHandler starts it when the locked app comes up. */
    public static SampleConfirmPatternActivity lockScreen(Application app) {
        DataBaseAdapter.pakagename = LOCKED;
        new ActivityStartingHandler(app).onActivityStarting(LOCKED, "");
        // The handler starts the screen through the application context, so the intent is read
        // from the application's shadow. It is checked for the right target and then passed to
        // buildActivity, so the screen receives exactly what the handler sent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SampleConfirmPatternActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SampleConfirmPatternActivity.class, intent).setup().get();
    }

    /** Draws the cells with one finger stroke on the screen's pattern view. */
    public static void draw(Activity screen, List<Cell> cells) {
        PatternView view = screen.findViewById(R.id.pl_pattern);
        // The padded inner area is split into a 3×3 grid. For example, a width of 300 with 15
        // padding on each side gives w = 90, so column 2's centre x = 15 + 2.5 × 90 = 240.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        // The loop runs cells.size() + 1 times. Step 0 is ACTION_DOWN, the middle steps are
        // ACTION_MOVE, and the extra last step is ACTION_UP, which Math.min keeps on the last
        // cell. For four cells: DOWN on cell 0, MOVE on cells 1 to 3, then UP on cell 3 at i = 4.
        // Event times step by 50 ms while the down time stays t.
        for (int i = 0; i <= cells.size(); i++) {
            Cell cell = cells.get(Math.min(i, cells.size() - 1));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.size() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action,
                    view.getPaddingLeft() + (cell.getColumn() + 0.5f) * w,
                    view.getPaddingTop() + (cell.getRow() + 0.5f) * h, 0));
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = lockWithPattern();
    }

    @Test
    public void rightPatternSendsPassedAndCloses() {
        SampleConfirmPatternActivity screen = lockScreen(app);
        draw(screen, PATTERN);
        // The first broadcast the application sent must be the passed action, carrying the locked
        // package name. Finishing shows the lock screen gets out of the way.
        Intent passed = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(BasePatternActivity.ACTION_APPLICATION_PASSED, passed.getAction());
        assertEquals(LOCKED, passed.getStringExtra(BasePatternActivity.EXTRA_PACKAGE_NAME));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPatternShowsWrongStateAndStays() {
        SampleConfirmPatternActivity screen = lockScreen(app);
        draw(screen, WRONG);
        PatternView view = screen.findViewById(R.id.pl_pattern);
        // A wrong pattern must leave the view in Wrong mode with the wrong-pattern message, send
        // no broadcast, and keep the screen open.
        assertEquals(PatternView.DisplayMode.Wrong, view.getDisplayMode());
        assertEquals(screen.getString(R.string.pl_wrong_pattern),
                ((TextView) screen.findViewById(R.id.pl_message_text)).getText().toString());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newLockScreenClosesTheOneStillShown() {
        // A second lock screen for the same package finishes the first one. The second stays open
        // until the right pattern is drawn on it.
        SampleConfirmPatternActivity first = lockScreen(app);
        SampleConfirmPatternActivity second = lockScreen(app);
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        draw(second, PATTERN);
        assertTrue(second.isFinishing());
    }

    @Test
    public void changingThePatternOpensTheSetScreenWithoutPassing() {
        SampleConfirmPatternActivity screen = lockScreen(app);
        // The flag is set after the screen is built but before drawing. With it set, the correct
        // pattern starts SampleSetPatternActivity from the screen itself, sends no passed
        // broadcast, and still closes the screen.
        Settings.ischangepattern = true;
        draw(screen, PATTERN);
        assertEquals(SampleSetPatternActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondScreenshotIsNotRecycled() {
        lockScreen(app);
        BasePatternActivity.takeScreenshot();
        assertFalse(BasePatternActivity.takeScreenshot().isRecycled());
    }
}
