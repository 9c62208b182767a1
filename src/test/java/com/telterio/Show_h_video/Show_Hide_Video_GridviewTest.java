/*
 * One test walks through the hidden-video grid for "My Video". Two empty files are created in the
 * public Movies directory, hidden with Image_Video_Copy.hide, and the list is refreshed. The test
 * then taps a video to play it, long-presses to select, unhides one video, and sends the other to
 * the recycle bin.
 */
package com.telterio.Show_h_video;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.image.Image_Video_Copy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Show_Hide_Video_GridviewTest {

    @Test
    public void aTapPlaysAVideoAndTheSelectedOnesAreUnhiddenOrBinned() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The files must really exist, because hide works on their paths and the unhide step is
        // checked with first.exists().
        movies.mkdirs();
        File first = new File(movies, "first.mp4"), second = new File(movies, "second.mp4");
        first.createNewFile();
        second.createNewFile();
        Show_Hide_Video_Gridview screen = Robolectric.buildActivity(Show_Hide_Video_Gridview.class,
                new Intent().putExtra("FOLDERNAME", "My Video")).setup().get();
        Image_Video_Copy.hide(screen, first.getAbsolutePath(), "video", "My Video");
        String hiddenSecond = Image_Video_Copy.hide(screen, second.getAbsolutePath(), "video", "My Video");
        // The list is refreshed by hand and the main looper idled so the adapter shows both hidden
        // rows before any clicks.
        screen.updatelist();
        ShadowLooper.idleMainLooper();

        // Position 0 holds the video hidden second, so the grid lists the newer one first. Tapping
        // it starts a player whose VIDEOPATH extra is that video's hidden path.
        screen.onItemClicked(0);
        assertEquals(hiddenSecond, shadowOf(screen).getNextStartedActivity().getStringExtra("VIDEOPATH"));

        // A long press on position 1, the first video, turns on selection mode and shows
        // selectbar. Unhiding then puts first.mp4 back at its original path and leaves one item in
        // the grid.
        screen.onItemLongClicked(1);
        assertEquals(View.VISIBLE, screen.selectbar.getVisibility());
        screen.findViewById(R.id.unhidebutton).performClick();
        assertTrue(first.exists());
        assertEquals(1, screen.adapter.getItemCount());

        // Deleting the last item moves it into the bin, keyed by its hidden path. It also removes
        // the folder's hidden rows and shows the novideo view.
        screen.onItemLongClicked(0);
        screen.findViewById(R.id.deletebutton).performClick();
        assertEquals(hiddenSecond, new RecyleViewDataBase(screen).getAll("video").get(0).getHiden_folder_path());
        assertTrue(new Hide_and_Unhide_DB(screen).getAllapps_lock_unlock("video", "My Video").isEmpty());
        assertEquals(View.VISIBLE, screen.novideo.getVisibility());
    }
}
