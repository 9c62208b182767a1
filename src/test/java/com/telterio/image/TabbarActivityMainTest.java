/*
 * Tests the recycle-bin list screen and its subclass Show_RecyleView_Image. setUp creates the "My
 * Image" folder and three bin rows: two empty image files in the image hide folder, and a video
 * row with no file behind it. open builds a screen with the ACTIVITYNAME extra and returns its
 * ListView. The tests cover restoring a file, deleting for good after confirmation, and the video
 * screen's bin.
 */
package com.telterio.image;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.recyleview.Show_RecyleView_Image;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabbarActivityMainTest {
    final Context app = RuntimeEnvironment.getApplication();
    final RecyleViewDataBase bin = new RecyleViewDataBase(app);
    File first, second;

    /** What deleting a folder leaves: its hidden files in the bin, a video among them. */
    @Before
    public void setUp() throws Exception {
        new FolderNmaeDatabase(app).insertApp_Data("My Image", "My Image", "imagefolder");
        first = new File(Image_Video_Copy.hidefolder(app, "image"), "1_a.jpg");
        second = new File(Image_Video_Copy.hidefolder(app, "image"), "2_b.jpg");
        first.createNewFile();
        second.createNewFile();
        // Here the arguments are the hidden path, then the type, then the original path. That
        // order differs from Hide_and_Unhide_DB.insertApp_Data in the other tests, which takes
        // hidden path, original path, type and folder.
        bin.insertApp_Data(first.getPath(), "image", "/sdcard/DCIM/a.jpg");
        bin.insertApp_Data(second.getPath(), "image", "/sdcard/DCIM/b.jpg");
        bin.insertApp_Data("/hidden/v.mp4", "video", "/sdcard/DCIM/v.mp4");
    }

    private ListView open(Class<? extends TabbarActivityMain> screen, String name) {
        Intent intent = new Intent(app, screen).putExtra("ACTIVITYNAME", name);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.listview);
    }

    @Test
    public void restorePutsTheFileBackIntoTheFirstFolder() {
        ListView list = open(TabbarActivityMain.class, "image");
        // Only the two image rows are listed, and item 0 is "b.jpg", from the second image
        // inserted.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("b.jpg", list.getAdapter().getItem(0));
        // Position 1 selects a.jpg, and the restore button is reached through the screen's static
        // instance. After restoring, the bin keeps only the second file. Hide_and_Unhide_DB maps
        // the first file's hidden path back to its original, "My Image" gets one row, and the file
        // stays on disk.
        list.performItemClick(null, 1, 1);
        TabbarActivityMain.tabbarActivityMain.findViewById(R.id.restorebutton).performClick();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals(second.getPath(), bin.getAll("image").get(0).getHiden_folder_path());
        assertEquals("/sdcard/DCIM/a.jpg", new Hide_and_Unhide_DB(app).get_image_orignal("image", first.getPath()));
        assertEquals(1, new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image").size());
        assertTrue(first.exists());
    }

    @Test
    public void deleteForGoodAsksFirst() {
        ListView list = open(TabbarActivityMain.class, null);
        // With a null ACTIVITYNAME the images are still listed. Position 0, b.jpg, is selected,
        // and delete only shows a dialog, so the file survives until the positive button is
        // pressed and the looper runs.
        list.performItemClick(null, 0, 0);
        TabbarActivityMain.tabbarActivityMain.findViewById(R.id.deletebutton).performClick();
        assertTrue(second.exists());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(second.exists());
        assertEquals(1, bin.getAll("image").size());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theVideoScreensBinOpensOnItsVideos() {
        // The video screen lists only the one video row, shown by its file name.
        ListView list = open(Show_RecyleView_Image.class, "video");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("v.mp4", list.getAdapter().getItem(0));
    }
}
