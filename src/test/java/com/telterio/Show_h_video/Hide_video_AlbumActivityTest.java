/*
 * Tests the video folder list screen. setUp builds the activity and flushes all posted UI work,
 * including delayed work, so that folder_list is settled. addFolder goes through the add dialog
 * the way a user would. The tests cover the default "My Video" folder, rejected names, and
 * deleting a folder on a background thread, which moves its videos to the recycle bin.
 */
package com.telterio.Show_h_video;

import android.app.Dialog;
import android.widget.EditText;

import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class Hide_video_AlbumActivityTest {

    private Hide_video_AlbumActivity screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Hide_video_AlbumActivity.class).setup().get();
        // Delayed tasks are run too, so any work the activity posts while it is being created is
        // done before a test reads folder_list or the adapter.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    /**
     * Taps the fab, types the name into the newest dialog and taps OK. It never dismisses the
     * dialog itself, so tests can check whether the screen closed it or kept it open.
     */
    private void addFolder(String name) {
        screen.findViewById(R.id.fab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.foldername)).setText(name);
        dialog.findViewById(R.id.folder_ok).performClick();
    }

    @Test
    public void firstRunMakesMyVideoAndTheAddButtonMakesAFolder() {
        // Each folder_list entry is a string array. The default folder's name is read from index 0
        // of the first row, and the new folder's name from index 1 of the second row.
        assertEquals(1, screen.folder_list.size());
        assertEquals("My Video", screen.folder_list.get(0)[0]);
        addFolder("Trips");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, screen.mRecyclerView.getAdapter().getItemCount());
        assertEquals("Trips", screen.folder_list.get(1)[1]);
    }

    @Test
    public void aFolderNameIsRefusedWhenEmptyOrTaken() {
        // "my video" differs from the default folder only in letter case, yet it is refused with
        // the folder-exists toast and the dialog stays open, so the name check ignores case. A
        // single space is refused as an empty name. Afterwards the database still holds only the
        // one "videofolder" row.
        addFolder("my video");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.folder_exists), ShadowToast.getTextOfLatestToast());
        addFolder(" ");
        assertEquals(screen.getString(R.string.folder_name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(screen).get_allfoldername("videofolder").size());
    }

    @Test
    public void deletingAFolderSendsItsVideosToTheRecycleBinButTheLastFolderStays() throws Exception {
        addFolder("Trips");
        Hide_and_Unhide_DB hidden = new Hide_and_Unhide_DB(screen);
        hidden.insertApp_Data("/vault/a.mp4", "/sdcard/a.mp4", "video", "Trips");
        // Deleting position 1 runs on thread_delete. Joining that thread and then idling the main
        // looper lets the UI work it posted finish, and the checks after that depend on it. After
        // the delete, progress_delete is null, the folder's hidden rows are gone, and the bin
        // holds the video's original path.
        screen.update_adpter_after_delete_folder(1);
        screen.thread_delete.join();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.folder_list.size());
        assertNull(screen.progress_delete);
        assertTrue(hidden.getAllapps_lock_unlock("video", "Trips").isEmpty());
        assertEquals("/sdcard/a.mp4", new RecyleViewDataBase(screen).getAll("video").get(0).getImage_orignal_path());

        // Position 0 is now the only folder left, so deleting it is refused with a toast and its
        // database row stays.
        screen.update_adpter_after_delete_folder(0);
        assertEquals("can not delete", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FolderNmaeDatabase(screen).get_allfoldername("videofolder").size());
    }
}
