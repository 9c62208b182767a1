/*
 * Robolectric tests for the list of unlocked apps. setUp stores four rows in DataBaseUnlockapp
 * before the screen is built, and only two of them appear in the list. Alpha is at position 0
 * although Beta was stored first. Switching a row on locks that app in DataBaseAdapter and drops
 * it from both the unlocked table and the list. The search box filters the list and shows the
 * empty-list message when nothing matches.
 */
package com.telterio.unlockedapp;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.applock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockedApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBaseUnlockapp apps = new DataBaseUnlockapp(app);
    /**
     * Built fresh for each test after the rows are stored, so it loads them when it is created.
     */
    private UnlockedApplication screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The header rows of the full list are no apps and do not show here.
        store("ds", "SPACE");
        store("Beta", "com.example.beta");
        store("Alpha", "com.example.alpha");
        store("zzz", "com.zzzz.space");
        screen = Robolectric.buildActivity(UnlockedApplication.class).setup().get();
        list = screen.findViewById(R.id.recyclerview);
    }

    /**
     * Status 1 is set on every stored row; the name and package are all that vary.
     */
    private void store(String name, String pkg) {
        UnlockAppData data = new UnlockAppData();
        data.setName(name);
        data.setA_pakagename(pkg);
        data.setStatus(1);
        apps.Unlockapp_insertApp(data);
    }

    @Test
    public void switchingARowOnLocksIt() {
        assertEquals(2, list.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.app_text)).getText().toString());
        // The row's checkbox is the switch; the click locks the app at once, with no dialog.
        row.findViewById(R.id.checkbox).performClick();
        assertTrue(new DataBaseAdapter(app).islockapp("com.example.alpha"));
        assertEquals(1, apps.getAllunlockedapp().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersUnlockedApps() {
        // The serchview menu item brings up editText1, and each text change filters the list
        // again.
        shadowOf(screen).clickMenuItem(R.id.serchview);
        EditText text = screen.findViewById(R.id.editText1);
        text.setText("al");
        assertEquals(1, list.getAdapter().getItemCount());
        // No stored app matches "x", so the list is empty and the info text shows the
        // no-unlocked-apps message.
        text.setText("x");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.N0_Apps_R_Un_Loked), ((TextView) screen.findViewById(R.id.infotextlock)).getText().toString());
    }
}
