/*
 * Robolectric tests for the Installapplication app list, run against three fake installed
 * packages: Camera and Settings with launcher entries, and Package installer without one. Usage
 * access and overlay permission are granted. AsyncTask work runs inline unless a test queues it,
 * and the shown list is read from the static MainActivity.arrlist_Top. The tests cover the first
 * scan, the ordering of the special rows ds, Package installer, Settings and zzz ahead of the
 * other apps, locking through the row switch, the permission prompt, search and the long-press
 * details. Each row is reached by laying out the RecyclerView and indexing it by name.
 */
package com.dalvanex.designdemo;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeza.applock.R;
import com.renbeza.serviceslock.Utility_lock;
import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.dilog.AppLicationDetails;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallapplicationTest {
    /**
     * locks and apps open the lock table and the unlocked-app table that the tests read and fill.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DataBaseAdapter locks = new DataBaseAdapter(app);
    private final DataBaseUnlockapp apps = new DataBaseUnlockapp(app);

    @Before
    public void setUp() {
        // Runnable::run makes every AsyncTask run its background work immediately on the calling
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The static flags are set on every run so that no test inherits a value left behind by
        // another.
        Hide_ImageAlbumActivity.IsOpenOverDraw = true;
        Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = true;
        Utility_lock.ispoupshow = false;
        Installapplication.settinglock_unlock = false;
        install("com.example.camera", "Camera", true);
        install("com.android.settings", "Settings", true);
        // Package installer gets no launcher activity, yet the first-run test still expects it in
        // the list.
        install("com.google.android.packageinstaller", "Package installer", false);
        usageAccess(AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // The battery-optimisation prompt was already shown once.
        Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;
    }

    /**
     * Registers a package with a plain label and a blue icon; with launcher set to true it also
     * adds a pkg + ".Main" activity with a MAIN/LAUNCHER filter, so launcher-intent queries find
     * it.
     */
    private void install(String pkg, String label, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(Color.BLUE));
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    private void usageAccess(int mode) {
        // Sets the GET_USAGE_STATS app-op for this app's uid and package; MODE_ALLOWED grants
        // usage access and MODE_ERRORED withholds it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private void store(String name, String pkg) {
        // Writes a row straight into the unlocked-app table, as if an earlier run had stored it.
        UnlockAppData data = new UnlockAppData();
        data.setName(name);
        data.setA_pakagename(pkg);
        data.setStatus(1);
        apps.Unlockapp_insertApp(data);
    }

    private Installapplication start() {
        // setup() takes the activity through create, start and resume, so the list loading in
        // onCreate has already run.
        return Robolectric.buildActivity(Installapplication.class).setup().get();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // arrlist_Top is the static list the screen fills, in display order.
        for (Applications a : MainActivity.arrlist_Top) {
            names.add(a.getName());
        }
        return names;
    }

    private View row(Installapplication screen, String name) {
        RecyclerView list = screen.recyclerView;
        // Measures and lays out the list at 480 × 5000 px so that every row is bound; for a row
        // that was not bound, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.findViewHolderForAdapterPosition(names().indexOf(name)).itemView;
    }

    @Test
    public void firstRunFillsListFromLauncherAppsOnce() {
        List<Runnable> scan = new ArrayList<>();
        // Queues the scan instead of running it, so the screen can be checked before any results
        // arrive.
        ShadowPausedAsyncTask.overrideExecutor(scan::add);
        Installapplication screen = start();
        // No "No apps found" while the scan still runs.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.infotextlock).getVisibility());
        // Runs the first queued task, then idleMainLooper delivers its results on the main thread.
        scan.get(0).run();
        ShadowLooper.idleMainLooper();
        List<String> names = names();
        // The four special rows come first and in this order, with Camera somewhere after them.
        assertEquals(Arrays.asList("ds", "Package installer", "Settings", "zzz"), names.subList(0, 4));
        assertTrue(names.contains("Camera"));
        // Each package is stored once, however often the scan writes it.
        assertEquals(apps.gettotalapp(), names.size());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.infotextlock).getVisibility());
        // zzz is the row whose textimage header is shown; the reopen test reads its text as
        // General.
        assertEquals(View.VISIBLE, ((TextView) row(screen, "zzz").findViewById(R.id.textimage)).getVisibility());
    }

    @Test
    public void reopenPutsSpecialRowsBetweenPlaceholderAndSeparator() {
        // The rows are stored in a different order from the one shown, so the assertion proves
        // that the screen sorts them.
        store("ds", "SPACE");
        store("Camera", "com.example.camera");
        store("zzz", "com.zzzz.space");
        store("Settings", "com.android.settings");
        store("Package installer", "com.google.android.packageinstaller");
        Installapplication screen = start();
        assertEquals(Arrays.asList("ds", "Package installer", "Settings", "zzz", "Camera"), names());
        TextView header = row(screen, "zzz").findViewById(R.id.textimage);
        assertEquals(app.getString(R.string.General), header.getText().toString());
    }

    @Test
    public void switchLocksAndUnlocksTheApp() {
        Installapplication screen = start();
        CompoundButton box = row(screen, "Camera").findViewById(R.id.checkbox);
        // Each click toggles the state: the first moves Camera from the unlocked table into the
        // lock table, and the second moves it back.
        box.performClick();
        assertTrue(locks.islockapp("com.example.camera"));
        assertFalse(unlockedNames().contains("Camera"));
        box.performClick();
        assertFalse(locks.islockapp("com.example.camera"));
        assertTrue(unlockedNames().contains("Camera"));
    }

    @Test
    public void aPackageNotFoundShowsNoSwitchInAHolderRecycledFromAnAppRow() {
        Installapplication screen = start();
        All_app_Recycler_Adapter adapter = (All_app_Recycler_Adapter) screen.recyclerView.getAdapter();
        // View type 0 gives a plain row holder; binding it first to Camera and then to ds reuses a
        // holder from an app row for a special row.
        View_Holder holder = adapter.createViewHolder(screen.recyclerView, 0);
        adapter.bindViewHolder(holder, names().indexOf("Camera"));
        adapter.bindViewHolder(holder, names().indexOf("ds"));
        // The switch must be hidden after rebinding to ds, even though the Camera binding showed
        // it.
        assertEquals(View.INVISIBLE, holder.checkbox.getVisibility());
    }

    private List<String> unlockedNames() {
        List<String> names = new ArrayList<>();
        for (UnlockAppData d : apps.getAllunlockedapp()) {
            names.add(d.getName());
        }
        return names;
    }

    @Test
    public void withoutUsageAccessTheSwitchAsksForPermission() {
        usageAccess(AppOpsManager.MODE_ERRORED);
        Installapplication screen = start();
        CompoundButton box = row(screen, "Camera").findViewById(R.id.checkbox);
        box.performClick();
        // The click must open AllApplockPermationDialog and leave Camera unlocked, with its switch
        // unchecked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AllApplockPermationDialog);
        assertFalse(locks.islockapp("com.example.camera"));
        assertFalse(box.isChecked());
    }

    @Test
    public void searchFiltersAndShowsNoAppsFound() {
        Installapplication screen = start();
        int all = names().size();
        // Opens the search bar through its menu item so that editText1 is present.
        shadowOf(screen).clickMenuItem(R.id.serchview);
        EditText text = screen.findViewById(R.id.editText1);
        text.setText("ca");
        // "ca" matches only Camera, which is spelled "Ca", so the filter ignores case; Package
        // installer and Settings do not contain "ca".
        assertEquals(Arrays.asList("Camera"), names());
        text.setText("zz");
        // "zz" leaves no rows even though zzz contains it, so the special rows take no part in the
        // filtered list.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        TextView none = screen.findViewById(R.id.infotextlock);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(app.getString(R.string.No_apps_found), none.getText().toString());
        // The back image restores the full list, compared with the count taken before searching,
        // and hides the search layout.
        screen.findViewById(R.id.image_search_back).performClick();
        assertEquals(all, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.linearLayout_search).getVisibility());
    }

    @Test
    public void longPressOnSpecialRowExplainsIt() {
        Installapplication screen = start();
        View settings = row(screen, "Settings");
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_DOWN 10 px inside the Settings row; with no ACTION_UP, advancing the main
        // looper by 2 s lets the long-press fire.
        screen.recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, settings.getTop() + 10, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppLicationDetails);
    }

    @Test
    public void backFromSystemSettingsWithServiceRunningLocksSettings() {
        store("Settings", "com.android.settings");
        // Both static flags are true when the screen starts, the state the test name gives for
        // returning from system settings with the service running.
        Utility_lock.ispoupshow = true;
        Installapplication.settinglock_unlock = true;
        start();
        // Settings must move from the unlocked table into the lock table.
        assertTrue(locks.islockapp("com.android.settings"));
        assertFalse(unlockedNames().contains("Settings"));
    }
}
