/*
 * Robolectric tests for the screen that lists one hidden-image folder as a grid. Each test first
 * hides empty gallery files into named folders through Image_Video_Copy.hide, then opens the
 * screen with an intent carrying the folder name. It then checks what the grid shows and what the
 * edit-bar buttons do to files on disk, to Hide_and_Unhide_DB rows and to the static edit-mode
 * flag. selectFirst is the shared entry point for the unhide, delete and move tests: it hides one
 * file and long-clicks its cell to enter edit mode.
 */
package com.telterio.showhideimage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.image.Image_Video_Copy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Show_Hide_image_GridviewTest {
    /**
     * The Robolectric application context, shared by the databases and screens below.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * Reads back the hidden-file rows that the screen writes, so assertions can check them after
     * each action.
     */
    final Hide_and_Unhide_DB db = new Hide_and_Unhide_DB(app);

    @Before
    public void setUp() {
        // Static fields keep their values between tests in one JVM, so the width and the edit-mode
        // flag are reset before every test.
        MainActivity.width = 1080;
        Show_Hide_image_Gridview.iseditmode = false;
        // AsyncTask work then runs synchronously on the calling thread, so results are in place
        // once the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers "My Image" as an image folder, so it exists before any file is hidden into it.
        new FolderNmaeDatabase(app).insertApp_Data("My Image", "My Image", "imagefolder");
    }

    /** A gallery file hidden into a folder, as the add screen does. */
    private void hide(String name, String folder) throws Exception {
        // The file is created empty under DCIM in Robolectric's external storage; only its path
        // matters to hide.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        Image_Video_Copy.hide(app, file.getPath(), "image", folder);
    }

    /**
     * Both extras carry the same folder name, so the shown name and the lookup name agree.
     */
    private Show_Hide_image_Gridview open(String folder) {
        Intent intent = new Intent(app, Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", folder).putExtra("FOLDERORIGNALNAME", folder);
        Show_Hide_image_Gridview screen = Robolectric.buildActivity(Show_Hide_image_Gridview.class, intent).setup().get();
        // Lets posted loading work reach the grid before assertions read its adapter and children.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private RecyclerView grid(Show_Hide_image_Gridview screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    private Show_Hide_image_Gridview selectFirst() throws Exception {
        hide("a.jpg", "My Image");
        Show_Hide_image_Gridview screen = open("My Image");
        // A long click on the first cell switches the screen into edit mode and selects that cell.
        grid(screen).getChildAt(0).performLongClick();
        assertTrue(Show_Hide_image_Gridview.iseditmode);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.editbar).getVisibility());
        return screen;
    }

    @Test
    public void listsItsFolderAndOpensAnImageFullScreen() throws Exception {
        // Two of the three files go into "My Image", so the grid must list exactly 2 and skip the
        // "Other" one.
        hide("a.jpg", "My Image");
        hide("b.jpg", "Other");
        hide("c.jpg", "My Image");
        Show_Hide_image_Gridview screen = open("My Image");
        assertEquals(2, grid(screen).getAdapter().getItemCount());

        // Tapping the second cell, position 1, should open the full-screen gallery on that same
        // image.
        grid(screen).getChildAt(1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(GalleryExample.class.getName(), intent.getComponent().getClassName());
        GalleryExample gallery = Robolectric.buildActivity(GalleryExample.class, intent).setup().get();
        // The ViewPager is the first child of the gallery's content view.
        ViewPager pager = (ViewPager) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unhidePutsTheFileBackAndDropsItsRow() throws Exception {
        Show_Hide_image_Gridview screen = selectFirst();
        // With a single image in the folder, its cover path is the hidden copy of a.jpg.
        String hidden = db.getcoverpic("image", "My Image");
        // Unhide should restore DCIM/a.jpg, remove the hidden copy and its row, empty the grid and
        // leave edit mode.
        screen.findViewById(R.id.unhidebutton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg").exists());
        assertFalse(new File(hidden).exists());
        assertTrue(db.getAllapps_lock_unlock("image", "My Image").isEmpty());
        assertEquals(0, grid(screen).getAdapter().getItemCount());
        assertFalse(Show_Hide_image_Gridview.iseditmode);
    }

    @Test
    public void deleteSendsTheImageToTheRecycleBinAndDropsItAsCover() throws Exception {
        Show_Hide_image_Gridview screen = selectFirst();
        String hidden = db.getcoverpic("image", "My Image");
        CoverPhoto_DataBase covers = new CoverPhoto_DataBase(app);
        // Makes the hidden file the folder's explicit cover, so the delete has a cover entry to
        // clear.
        covers.save_coverpic("image", "My Image", hidden);
        screen.findViewById(R.id.deletebutton).performClick();
        ShadowLooper.idleMainLooper();
        // Delete keeps the hidden file on disk and records its path in the recycle-bin database
        // under "image".
        assertEquals(hidden, new RecyleViewDataBase(app).getAll("image").get(0).getHiden_folder_path());
        assertTrue(new File(hidden).exists());
        assertTrue(db.getAllapps_lock_unlock("image", "My Image").isEmpty());
        // A cleared cover is stored as the text "null" in column 1.
        assertEquals("null", covers.get_coverpic("image", "My Image").get(0)[1]);
    }

    @Test
    public void moveNeedsAnotherFolderThenMovesTheSelection() throws Exception {
        Show_Hide_image_Gridview screen = selectFirst();
        screen.findViewById(R.id.movebutton).performClick();
        // While "My Image" is the only folder, move is refused with a toast and no chooser.
        assertEquals(screen.getString(R.string.No_other_folder_I), ShadowToast.getTextOfLatestToast());

        new FolderNmaeDatabase(app).insertApp_Data("Trips", "Trips", "imagefolder");
        screen.findViewById(R.id.movebutton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser is "Trips", which the assertions below confirm by finding the
        // image there.
        shadowOf(dialog).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(db.getAllapps_lock_unlock("image", "My Image").isEmpty());
        assertEquals(1, db.getAllapps_lock_unlock("image", "Trips").size());
    }
}
