/*
 * Runs MainActivity and tests the image-album fragment inside it: the folder list, the strip of
 * installed apps with lock overlays, the search box, the drawer, the cards and bottom bar, and the
 * rate, update and what's-new prompts. setUp runs AsyncTasks in place, turns on real view
 * animations, fakes four installed packages, three of them with launcher entries, grants
 * usage-stats, overlay and battery permissions, and marks the current version as seen. start
 * builds the activity, idles the looper three seconds and takes the fragment from its static
 * field, so every helper that reads hia needs start first. Helpers find tiles and folder rows by
 * adapter position, send raw taps and draw frames so animations and the drawer slide settle before
 * assertions. Prompt tests stop and destroy the controller and call start again, so only what the
 * app stored carries over.
 */
package com.telterio.showhideimage;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.dalvanex.designdemo.MainActivity;
import com.jalrera.com.JsonParsing;
import com.nev.IntruderSelfe.PhotoListActivity;
import com.renbeza.applock.R;
import com.renbeza.fakecover.FakeCoverMain;
import com.renbeza.language.LanguageList;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.ForseUdateDialog;
import com.telterio.image.TabbarActivityMain;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.settings.IconHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Random_Keybord_Tutrial;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import valmevel.androidL.dialog.ColorPoup;
import valmevel.androidL.dialog.RatePoup;
import valmevel.androidL.dialog.UpdateDilog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as SplashScreen opens it: MainActivity with this fragment in it.
 */
@RunWith(RobolectricTestRunner.class)
public class Hide_ImageAlbumActivityTest {

    /**
     * Robolectric gives each test a fresh application, so its preferences and databases start
     * empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can pause, resume, stop and destroy the same MainActivity and read the intents
     * it started.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set by start, so it is valid only after start has run.
     */
    private Hide_ImageAlbumActivity hia;

    @Before
    public void setUp() {
        // The first-run app scan runs in place, its result is delivered on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Real view animations are turned on so animated tiles and the drawer settle through
        // frames().
        ShadowView.setUseRealViewAnimations(true);
        // System UI is installed without a launcher entry; Camera, Chat and Maps get one.
        install("com.android.systemui", "System UI", false);
        install("com.example.camera", "Camera", true);
        install("com.example.chat", "Chat", true);
        install("com.example.maps", "Maps", true);
        setPermissions(true);
        // This version's "what's new" was seen already.
        app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putString("VERSION", "1.0").commit();
    }

    /**
     * Adds a package to the shadow package manager and, when launcher is true, also a resolve
     * entry with the same label so launcher queries return it.
     */
    private void install(String pkg, String name, boolean launcher) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = pkg;
        info.nonLocalizedLabel = name;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = pkg;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        if (launcher) {
            ResolveInfo resolveInfo = new ResolveInfo();
            resolveInfo.activityInfo = new ActivityInfo();
            resolveInfo.activityInfo.packageName = pkg;
            resolveInfo.activityInfo.name = pkg + ".Main";
            resolveInfo.activityInfo.nonLocalizedLabel = name;
            resolveInfo.activityInfo.applicationInfo = info;
            // The entry is registered for the MAIN action with the LAUNCHER category, the query
            // for launchable apps.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
        }
    }

    /**
     * Sets three grants together, usage access through app ops, drawing over other apps and the
     * battery-optimisation exemption, so a test can turn them all on or off at once.
     */
    private void setPermissions(boolean granted) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(granted);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), granted);
    }

    /** The configuration JsonParsing reads (what Firebase stores). */
    private void config(String json) {
        // commit writes synchronously, so the app sees the value on its next read.
        app.getSharedPreferences(JsonParsing.PREFS, Context.MODE_PRIVATE).edit().putString(JsonParsing.KEY, json).commit();
    }

    private void start() {
        // An explicit intent naming MainActivity is passed, as it would be when another screen
        // starts it.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // Three seconds of looper time runs posted and delayed work, such as the scan result,
        // before the fragment is read.
        idle();
        // The fragment publishes itself through this static field; reading it after idle gets the
        // instance inside this activity.
        hia = Hide_ImageAlbumActivity.hide_ImageAlbumActivity;
    }

    private static void idle() {
        // idleFor moves the paused looper's clock forward and runs everything due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A second of display frames: the drawer slide and the tile animations run while drawn. */
    private void frames() {
        View decor = controller.get().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 17 ms give about 1020 ms, one second at 60 frames a second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // What ViewRootImpl does before drawing a frame on a device.
            ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            // Drawing the decor steps the animations, which advance on draw using the time set
            // just above.
            decor.draw(canvas);
        }
    }

    /**
     * Looks the id up inside an included layout, because ids such as trybutton repeat across
     * includes.
     */
    private View find(int include, int id) {
        return hia.rootView.findViewById(include).findViewById(id);
    }

    private void touch(View view) {
        // A down then up event at (1,1) makes a tap that touch listeners see, unlike performClick,
        // which only calls the click listener; frames then lets any animation finish.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        frames();
    }

    private View appTile(String pkg) {
        // Searches the adapter's list by package name instead of assuming an order;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        for (int i = 0; i < hia.applockAdpter_Horizontal.list.size(); i++) {
            if (hia.applockAdpter_Horizontal.list.get(i).getA_pakagename().equals(pkg)) {
                return hia.recyclerView_Applock.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test and names the package when it is not in the list.
        throw new AssertionError(pkg + " not in the strip");
    }

    private String folderName(int position) {
        // The album label can hold a count after a newline, so callers compare with startsWith.
        return ((TextView) hia.mRecyclerView.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.list_gallery_album_tv_albumname)).getText().toString();
    }

    private FolderOption openFolderMenu(int position) {
        // Clicks the row's menu button; the cast throws if the latest dialog is anything but
        // FolderOption.
        hia.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.optionmenubutton).performClick();
        return (FolderOption) ShadowDialog.getLatestDialog();
    }

    private boolean shown(Class<? extends Dialog> type) {
        // Checks every dialog shown so far, not only the latest, since several prompts can open on
        // one start.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void screenShowsFoldersAppStripSearchAndEntries() {
        start();
        // A fresh install has a single image folder, My Image.
        assertEquals(1, hia.mRecyclerView.getAdapter().getItemCount());
        assertTrue(folderName(0).startsWith("My Image"));
        appTile("com.example.camera");
        appTile("com.example.maps");
        View lockOverlay = appTile("com.example.chat").findViewById(R.id.locklayout);
        // Chat is not locked, so its lock overlay stays invisible.
        assertEquals(View.INVISIBLE, lockOverlay.getVisibility());

        EditText search = hia.rootView.findViewById(R.id.serchbar);
        TextView noApps = hia.rootView.findViewById(R.id.infotextlock);
        // Search filters the strip by label: Ca keeps only Camera, and no match leaves it empty
        // with the no-apps text shown.
        search.setText("Ca");
        assertEquals(1, hia.recyclerView_Applock.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, noApps.getVisibility());
        search.setText("Nothing like it");
        assertEquals(0, hia.recyclerView_Applock.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noApps.getVisibility());
        assertEquals(app.getString(R.string.No_apps_found), noApps.getText().toString());
        // The search adds no gaps of its own to the strip.
        assertEquals(1, hia.recyclerView_Applock.getItemDecorationCount());

        // The cards, the must-read entry, the bottom bar and the add button are all visible on a
        // first start.
        assertEquals(View.VISIBLE, hia.rootView.findViewById(R.id.feturelayout1).getVisibility());
        assertEquals(View.VISIBLE, hia.rootView.findViewById(R.id.feturelayout3).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.morefeture, R.id.op7).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.five_layout_botton, R.id.addbutton).getVisibility());
        assertEquals(View.VISIBLE, hia.rootView.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void plusAddsAFolder() {
        start();
        // The add button opens the folder-name dialog.
        hia.rootView.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FolderDilog);
        ((EditText) dialog.findViewById(R.id.foldername)).setText("My Image");
        // The default name is taken, so the dialog stays open and shows a toast.
        dialog.findViewById(R.id.folder_ok).performClick();
        assertEquals(app.getString(R.string.folder_exists), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.foldername)).setText("Trip");
        dialog.findViewById(R.id.folder_ok).performClick();
        // A free name closes the dialog and adds the folder as row 1.
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(2, hia.mRecyclerView.getAdapter().getItemCount());
        assertTrue(folderName(1).startsWith("Trip"));
        // Element 1 of each folder row is its key, which a rename keeps; element 0 is the name
        // shown, as the rename test checks.
        assertEquals("Trip", new FolderNmaeDatabase(app).get_allfoldername("imagefolder").get(1)[1]);

        hia.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Clicking a folder opens its image grid with FOLDERNAME set to Trip.
        assertEquals(Show_Hide_image_Gridview.class.getName(), intent.getComponent().getClassName());
        assertEquals("Trip", intent.getStringExtra("FOLDERNAME"));
    }

    @Test
    public void folderMenuRenamesKeepingTheKeyAndDeletesIntoTheRecycleBinLeavingTheVideoFolderOfItsName() {
        // Folders are seeded directly so a hidden image can belong to Trip before the screen
        // starts; the video folder of the same name sits in the same table under another type.
        FolderNmaeDatabase folders = new FolderNmaeDatabase(app);
        folders.insertApp_Data("My Image", "My Image", "imagefolder");
        folders.insertApp_Data("Trip", "Trip", "imagefolder");
        folders.insertApp_Data("Trip", "Trip", "videofolder");
        // One hidden image in Trip, whose first value is the hidden path the recycle bin later
        // reports.
        new Hide_and_Unhide_DB(app).insertApp_Data("/vault/a.jpg", "/dcim/a.jpg", "image", "Trip");
        start();

        FolderOption option = openFolderMenu(1);
        option.findViewById(R.id.option_rename).performClick();
        ((EditText) option.findViewById(R.id.foldername)).setText("Holiday");
        option.findViewById(R.id.folder_ok).performClick();
        idle();
        // The rename changes only the name shown; the key stays Trip, so the hidden image still
        // belongs to the folder.
        assertArrayEquals(new String[]{"Holiday", "Trip"}, folders.get_allfoldername("imagefolder").get(1));
        // The label shows the new name, a newline and the count of one image.
        assertTrue(folderName(1).startsWith("Holiday\n1"));

        openFolderMenu(1).findViewById(R.id.option_delete).performClick();
        // Deleting moves the files on a task that finishes through the looper, so the loop idles
        // up to 100 times of three seconds until the row is gone.
        for (int i = 0; i < 100 && folders.get_allfoldername("imagefolder").size() > 1; i++) {
            idle();
        }
        assertEquals(1, folders.get_allfoldername("imagefolder").size());
        assertEquals(1, hia.mRecyclerView.getAdapter().getItemCount());
        // The hidden image is now in the recycle bin table, still at its vault path.
        assertEquals("/vault/a.jpg", new RecyleViewDataBase(app).getAll("image").get(0).getHiden_folder_path());
        // The progress dialog field is cleared once the delete is done.
        assertNull(hia.progress_delete);
        // The video folder of the same name is as it was.
        assertArrayEquals(new String[]{"Trip", "Trip"}, folders.get_allfoldername("videofolder").get(0));
    }

    @Test
    public void lastFolderCannotBeDeleted() {
        start();
        openFolderMenu(0).findViewById(R.id.option_delete).performClick();
        idle();
        // The one remaining folder cannot be removed; the toast text is a plain literal, not a
        // string resource.
        assertEquals("can not delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(app).get_allfoldername("imagefolder").size());
    }

    @Test
    public void tappingAnAppLocksItAndTappingAgainUnlocksIt() {
        start();
        DataBaseAdapter locked = new DataBaseAdapter(app);
        // The first tap stores the lock and shows the overlay; a second tap removes the lock.
        touch(appTile("com.example.camera"));
        assertTrue(locked.islockapp("com.example.camera"));
        assertEquals(View.VISIBLE, appTile("com.example.camera").findViewById(R.id.locklayout).getVisibility());
        touch(appTile("com.example.camera"));
        assertFalse(locked.islockapp("com.example.camera"));
    }

    @Test
    public void missingPermissionShowsThePermissionDialogFirst() {
        // All three grants are refused before start, so the tap must open the permission dialog
        // and lock nothing.
        setPermissions(false);
        start();
        touch(appTile("com.example.camera"));
        assertTrue(shown(AllApplockPermationDialog.class));
        assertFalse(new DataBaseAdapter(app).islockapp("com.example.camera"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.permation_two).isEnabled());

        dialog.findViewById(R.id.permation_two).performClick();
        // That button opens the system setting for drawing over other apps.
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(controller.get()).getNextStartedActivity().getAction());
        setPermissions(true);
        // Coming back to the activity checks the grants again; with all granted the dialog closes.
        controller.pause().resume();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tapThatAsksForAPermissionDoesNotRepeatTheTapBefore() {
        // Settings gets a launcher entry so its tile can be tapped twice and the question answered
        // yes, leaving it locked.
        install("com.android.settings", "Settings", true);
        start();
        touch(appTile("com.android.settings"));
        touch(appTile("com.android.settings"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        setPermissions(false);
        // The camera tap now happens with the grants refused.
        touch(appTile("com.example.camera"));
        // Only the permission prompt: no second question about unlocking Settings.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AllApplockPermationDialog);
        assertTrue(new DataBaseAdapter(app).islockapp("com.android.settings"));
    }

    @Test
    public void drawerButtonOpensTheDrawerWhoseEntriesOpenTheAppLists() {
        start();
        // Each pair is a drawer entry id and the screen it must start.
        Object[][] entries = {{R.id.drawer_lockedapps, LockedApplication.class}, {R.id.drawer_unlockedapps, UnlockedApplication.class}};
        for (Object[] entry : entries) {
            // The drawer is opened again for each entry, since clicking an entry closes it.
            find(R.id.uperlayoutapploc, R.id.drawableopen).performClick();
            // frames lets the slide finish so isDrawerOpen reports the settled state.
            frames();
            assertTrue(MainActivity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
            controller.get().findViewById((Integer) entry[0]).performClick();
            frames();
            assertFalse(MainActivity.mDrawerLayout.isDrawerOpen(GravityCompat.START));
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachCardRowAndBottomEntryOpensItsScreen() {
        start();
        // Container, screen, then the entry and its label (0: the container itself).
        Object[][] entries = {
                {R.id.feturelayout1, Theamemain.class, 0, R.id.trybutton},
                {R.id.feturelayout3, PhotoListActivity.class, 0, R.id.trybutton},
                {R.id.morefeture, FakeCoverMain.class, R.id.op1, R.id.fakecovettext},
                {R.id.morefeture, TabbarActivityMain.class, R.id.op2, R.id.recylebintext},
                {R.id.morefeture, LanguageList.class, R.id.op4, R.id.languagetext},
                {R.id.morefeture, Random_Keybord_Tutrial.class, R.id.op5, R.id.randomkeytext},
                {R.id.morefeture, IconHide.class, R.id.op6, R.id.iconhidetext},
                {R.id.morefeture, MustReadActivity.class, R.id.op7, R.id.antilostguidetext},
                {R.id.five_layout_botton, Hide_video_AlbumActivity.class, R.id.imagebutton, R.id.imagetext},
                {R.id.five_layout_botton, OthersFiles_AlbumActivity.class, R.id.videobutton, R.id.videitext},
                {R.id.five_layout_botton, PhotoListActivity.class, R.id.applockbutton, R.id.applocktext},
                {R.id.five_layout_botton, Installapplication.class, R.id.settingbutton, R.id.textView1},
                {R.id.five_layout_botton, Settings.class, R.id.addbutton, R.id.addtext},
        };
        for (Object[] entry : entries) {
            // For each entry both the button (index 2) and its label (index 3) are clicked; 0 at
            // index 2 means the container itself is clicked.
            for (int i = 2; i < 4; i++) {
                View view = hia.rootView.findViewById((Integer) entry[0]);
                // The child is looked up inside its container because ids repeat across cards and
                // the bottom bar.
                view = (Integer) entry[i] == 0 ? view : view.findViewById((Integer) entry[i]);
                view.performClick();
                // Each click is checked at once, since getNextStartedActivity consumes the intent.
                assertEquals(((Class<?>) entry[1]).getName(),
                        shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
            }
        }
        find(R.id.uperlayoutapploc, R.id.recyleview).performClick();
        Intent bin = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TabbarActivityMain.class.getName(), bin.getComponent().getClassName());
        // The recycle-bin button starts TabbarActivityMain with ACTIVITYNAME set to image.
        assertEquals("image", bin.getStringExtra("ACTIVITYNAME"));
        // The app-lock button is pressed through touch events and starts Installapplication.
        touch(find(R.id.uperlayoutapploc, R.id.applockbutton));
        assertEquals(Installapplication.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        find(R.id.morefeture, R.id.op3).performClick();
        Dialog colors = ShadowDialog.getLatestDialog();
        assertTrue(colors instanceof ColorPoup);
        ((ViewGroup) ((ViewGroup) colors.findViewById(R.id.colorlist)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(2, Saveboolean.get_apptheme(app));
    }

    @Test
    public void ratePromptComesWhenTheCountIsSeven() {
        // The first start raises 6 to 7 with no prompt; the next start sees 7, shows the rate
        // prompt and resets the count to 0.
        Saveboolean.Save_rate_Count(app, 6);
        start();
        assertFalse(shown(RatePoup.class));
        assertEquals(7, Saveboolean.get_rate_count(app));
        controller.pause().stop().destroy();
        start();
        assertTrue(shown(RatePoup.class));
        assertEquals(0, Saveboolean.get_rate_count(app));
    }

    @Test
    public void updatePromptComesOnItsCountAndAForcedUpdateAlways() {
        // With update_flag N the first start raises the count from 1 to 2 with no prompt; the next
        // start shows the update dialog with its No button and resets the count to 0.
        config("{\"version_code\":5,\"update_flag\":\"N\"}");
        Saveboolean.saveUpdateCount(app, 1);
        start();
        assertFalse(shown(ForseUdateDialog.class));
        assertEquals(2, Saveboolean.get_update_count(app));
        controller.pause().stop().destroy();
        start();
        assertTrue(shown(ForseUdateDialog.class));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dilog_no).getVisibility());
        assertEquals(0, Saveboolean.get_update_count(app));
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();

        // With update_flag F the dialog shows on the very next start, with No hidden.
        config("{\"version_code\":5,\"update_flag\":\"F\"}");
        start();
        Dialog forced = ShadowDialog.getLatestDialog();
        assertTrue(forced instanceof ForseUdateDialog);
        assertEquals(View.GONE, forced.findViewById(R.id.dilog_no).getVisibility());
        forced.findViewById(R.id.dilog_yes).performClick();
        // After Yes and a return to the activity, a different dialog is showing, so the forced
        // prompt comes back on resume.
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog() != forced && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void whatsNewComesOnceAfterAVersionChange() {
        // A stored version of 0.9 differs from the 1.0 setUp marks as seen, so what's new shows
        // once; the next start does not show it again.
        app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit().putString("VERSION", "0.9").commit();
        start();
        assertTrue(shown(UpdateDilog.class));
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().stop().destroy();
        start();
        assertFalse(shown(UpdateDilog.class));
    }
}
