/*
 * Tests the locked-apps list. setUp records two apps, each stored in DataBaseUnlockapp with status
 * 2 and marked locked in DataBaseAdapter, then opens LockedApplication. switchRow lays out the
 * RecyclerView by hand so its rows exist, then taps a row's checkbox. The tests check that
 * switching rows off unlocks them and that search filters the list.
 */
package com.telterio.lockedapps;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.applock.R;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockedApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBaseAdapter locks = new DataBaseAdapter(app);
    private final DataBaseUnlockapp apps = new DataBaseUnlockapp(app);
    private LockedApplication screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        lock("Alpha", "com.example.alpha");
        lock("Beta", "com.example.beta");
        screen = Robolectric.buildActivity(LockedApplication.class).setup().get();
        list = screen.findViewById(R.id.recyclerview);
    }

    private void lock(String name, String pkg) {
        UnlockAppData data = new UnlockAppData();
        data.setName(name);
        data.setA_pakagename(pkg);
        data.setStatus(2);
        apps.Unlockapp_insertApp(data);
        locks.insertApp(name, pkg, 1);
    }

    private void switchRow(int position) {
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null. A fixed 480 by 2000 pixel pass
        // creates the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void switchingRowsOffUnlocksThem() {
        assertEquals(2, list.getAdapter().getItemCount());
        switchRow(0);
        // Switching Alpha off removes its lock, and Alpha is the first entry returned by
        // getAllunlockedapp.
        assertFalse(locks.islockapp("com.example.alpha"));
        assertEquals("Alpha", apps.getAllunlockedapp().get(0).getName());
        // The lower row, tapped right after the removal, unlocks its own app.
        switchRow(0);
        assertFalse(locks.islockapp("com.example.beta"));
        // Once both rows are gone the adapter is empty and the info text shows the no-locked-apps
        // string.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.N0_Apps_R_Loked), ((TextView) screen.findViewById(R.id.infotextlock)).getText().toString());
    }

    @Test
    public void searchFiltersLockedApps() {
        // Both package names contain "x", yet "x" matches nothing, so the filter works on app
        // names. "b" still finds "Beta", which shows that letter case is ignored.
        shadowOf(screen).clickMenuItem(R.id.serchview);
        EditText text = screen.findViewById(R.id.editText1);
        text.setText("b");
        assertEquals(1, list.getAdapter().getItemCount());
        text.setText("x");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infotextlock).getVisibility());
    }
}
