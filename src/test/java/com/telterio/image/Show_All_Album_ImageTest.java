/*
 * Tests adding images from a device album into the hidden "My Image" folder. setUp fills
 * Robolectric's MediaStore provider with four images in two buckets and creates an empty file for
 * each. openCameraAlbum goes from the folder's add button through the album list into the Camera
 * album. Chosen images must be moved: their originals disappear, hidden copies exist, and rows
 * appear in Hide_and_Unhide_DB.
 */
package com.telterio.image;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Show_All_Album_ImageTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainActivity.width = 1080;
        // This static is reset so a value left by an earlier test cannot change how the grid
        // behaves.
        Show_Hide_image_Gridview.iseditmode = false;
        // AsyncTasks run at once on the calling thread, so album and image loading is done when
        // the click that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Robolectric's own MediaStore provider: a row per image, and its file
        String[] names = {"Camera/a.jpg", "Camera/b.jpg", "Camera/c.jpg", "Screenshots/d.png"};
        // Each name has the form "Bucket/file". The bucket becomes both the RELATIVE_PATH folder
        // under DCIM and, through hashCode, the BUCKET_ID, so the three Camera images share one
        // bucket and d.png has its own.
        for (int i = 0; i < names.length; i++) {
            String[] part = names[i].split("/");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, part[1]);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + part[0] + "/");
            values.put(MediaStore.Images.Media.BUCKET_ID, part[0].hashCode());
            // DATE_TAKEN is -i, so a.jpg gets 0 and d.png gets -3, which gives the four images
            // different dates in insertion order.
            values.put(MediaStore.Images.Media.DATE_TAKEN, -i);
            // insert returns the new row's URI. Querying its DATA column gives the file path the
            // provider assigned, and an empty file is then created there so the move has something
            // to act on.
            Cursor row = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            row.moveToFirst();
            File file = new File(row.getString(0));
            row.close();
            file.getParentFile().mkdirs();
            file.createNewFile();
            // paths follows insertion order: 0 is a.jpg, 1 is b.jpg, 2 is c.jpg and 3 is d.png.
            paths.add(file.getPath());
        }
    }

    private ActivityController<Show_Hide_image_Gridview> openFolder() {
        return Robolectric.buildActivity(Show_Hide_image_Gridview.class, new Intent(app, Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "My Image").putExtra("FOLDERORIGNALNAME", "My Image")).setup();
    }

    /** From the folder screen's add button through the album list into the Camera album. */
    private Show_All_Album_Image openCameraAlbum(Show_Hide_image_Gridview screen) {
        screen.findViewById(R.id.fab).performClick();
        All_Album_Image albums = Robolectric.buildActivity(All_Album_Image.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = albums.findViewById(R.id.recyclerView);
        // Two buckets give two albums. The test expects child 0 to be Camera, as the three-item
        // check in the caller confirms.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Show_All_Album_Image album = Robolectric.buildActivity(Show_All_Album_Image.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return album;
    }

    @Test
    public void addingFromAnAlbumHidesTheChosenImagesIntoTheFolder() {
        ActivityController<Show_Hide_image_Gridview> folder = openFolder();
        Show_All_Album_Image album = openCameraAlbum(folder.get());
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Children 0 and 2 are chosen. The checks after adding show that paths 0 and 2 were moved
        // and b.jpg stayed.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        album.findViewById(R.id.addbuton).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(album.isFinishing());
        // The album list, reached through its static instance, must close along with the album, so
        // both picker screens go away after adding.
        assertTrue(All_Album_Image.all_Album_Image.isFinishing());
        assertFalse(new File(paths.get(0)).exists());
        assertTrue(new File(paths.get(1)).exists());
        assertFalse(new File(paths.get(2)).exists());
        ArrayList<HidendataStore> hidden = new Hide_and_Unhide_DB(app).getAllapps_lock_unlock("image", "My Image");
        assertEquals(2, hidden.size());
        // Two rows are stored, and the first row returned belongs to c.jpg; its hidden file must
        // exist on disk.
        assertEquals(paths.get(2), hidden.get(0).getImage_orignal_path());
        assertTrue(new File(hidden.get(0).getHiden_folder_path()).exists());

        // The folder screen is paused and resumed, and after that its grid must show both new
        // images.
        folder.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) folder.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void addingNothingIsRefused() {
        // With nothing selected, the add button shows a toast and the album stays open.
        Show_All_Album_Image album = openCameraAlbum(openFolder().get());
        album.findViewById(R.id.addbuton).performClick();
        assertEquals(album.getString(R.string.Please_select_at_least_one_Image_I), ShadowToast.getTextOfLatestToast());
        assertFalse(album.isFinishing());
    }
}
