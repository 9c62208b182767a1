/*
 * Drives the other-files album screen under Robolectric from a fresh install through hiding one
 * picked document and unhiding it again. The album activity is built, its one default folder is
 * clicked, and the intent it started is replayed to build the folder grid activity. The grid's add
 * button starts a document picker; its result is faked with a content Uri whose bytes come from an
 * in-memory stream. The test then checks the hidden copy on disk, its database row and the list
 * entry. Last, it checks that unhiding writes beside an existing download under a numbered name
 * and removes the hidden copy and its row.
 */
package com.telterio.otherfiles;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.renbeza.applock.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OthersFiles_AlbumActivityTest {

    @Test
    public void firstRunMakesPrivateFilesWhereAPickedFileIsHiddenAndUnhiddenBesideOneOfItsName() throws Exception {
        OthersFiles_AlbumActivity screen = Robolectric.buildActivity(OthersFiles_AlbumActivity.class).setup().get();
        // A fresh app has exactly one folder; element 0 of each folder_list entry is the name it
        // shows.
        assertEquals(1, screen.folder_list.size());
        assertEquals("Private files", screen.folder_list.get(0)[0]);
        screen.onItemClicked(0);
        // The intent the album screen started is used to build the grid activity, so the grid
        // receives whatever extras the click put into it.
        Show_Hide_OthersFiles_Gridview folder = Robolectric.buildActivity(Show_Hide_OthersFiles_Gridview.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        folder.findViewById(R.id.fab).performClick();
        // The add button must start an activity for result; its intent is kept so receiveResult
        // can answer that same request.
        Intent pick = shadowOf(folder).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri picked = Uri.parse("content://com.example.documents/document/report.pdf");
        // Registering the stream makes the shadow content resolver hand back these bytes when the
        // app opens the picked Uri.
        shadowOf(folder.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("secret".getBytes()));
        shadowOf(folder).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The hidden path is read from the database row rather than built by hand, so the check
        // holds wherever the app puts hidden files.
        HidendataStore file = new Hide_and_Unhide_DB(folder).getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, "Private files").get(0);
        assertEquals("secret", new String(Files.readAllBytes(new File(file.getHiden_folder_path()).toPath())));
        // The list shows the name from the last segment of the picked Uri.
        assertEquals("report.pdf", folder.listView.getAdapter().getItem(0));

        // Another report.pdf stands in Download/ by now; unhiding keeps it.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        Files.write(new File(downloads, "report.pdf").toPath(), "mine".getBytes());
        // Clicking the row opens a list dialog; item 1 of that dialog is the choice the later
        // asserts show to be unhiding.
        folder.listView.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Unhiding completes through posted main-looper work, so the queue is drained before the
        // files are read.
        ShadowLooper.idleMainLooper();
        assertEquals("mine", new String(Files.readAllBytes(new File(downloads, "report.pdf").toPath())));
        // The file already there keeps its bytes, and the restored copy gets " (1)" before its
        // extension.
        assertEquals("secret", new String(Files.readAllBytes(new File(downloads, "report (1).pdf").toPath())));
        assertFalse(new File(file.getHiden_folder_path()).exists());
        assertEquals(0, folder.listView.getAdapter().getCount());
        assertTrue(new Hide_and_Unhide_DB(folder).getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, "Private files").isEmpty());
    }
}
