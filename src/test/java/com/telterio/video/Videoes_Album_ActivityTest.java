/*
 * Robolectric tests for adding videos to the hidden "My Video" folder, either from gallery albums
 * or from the camera. setUp resets the copy dialog's and copy service's static state and clears
 * FileProvider's root cache. It puts the public folders under external storage and registers the
 * Media provider with two clips in one album. It then opens the folder, taps its fab and builds
 * the album screen from the intent the fab started. Tests pass through the album list, the album's
 * pick screen and Copy_in_vid_Service, or through a capture result. They check Hide_and_Unhide_DB
 * rows and the files, and waitFor polls because the copy finishes over time.
 */
package com.telterio.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeza.applock.R;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.dilog.Copydilog;
import com.telterio.image.Copy_in_vid_Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery side of the video vault: MediaStore is a small SQLite provider under the "media"
 * authority, filled with two videos of one album.
 */
@RunWith(RobolectricTestRunner.class)
public class Videoes_Album_ActivityTest {

    /**
     * Column names match the MediaStore video columns read by the album screens; every uri maps to
     * the one table.
     */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;
        final ArrayList<Cursor> cursors = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database that lives as long as the provider instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video(_id INTEGER PRIMARY KEY, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, _data TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Cursor cursor = db.query("video", projection, selection, args, null, null, sort);
            // Every cursor handed out is kept, so a test can later check that the screen closed
            // each one.
            cursors.add(cursor);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("video", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final ArrayList<File> gallery = new ArrayList<>();
    private Media media;
    private Show_Hide_Video_Gridview folder;
    private ActivityController<Videoes_Album_Activity> albumsScreen;
    private Videoes_Album_Activity albums;

    @Before
    public void setUp() throws Exception {
        // Copy state is static, so the back-press flag and the copy count are reset before each
        // test.
        Copydilog.onbackpresshandal = true;
        Copy_in_vid_Service.filecopycount = 0;
        // FileProvider keeps the roots it read, with an earlier test's storage, in a static cache.
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // As on a device, the public folders lie in the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Registering under the "media" authority makes MediaStore uris such as
        // EXTERNAL_CONTENT_URI reach this provider.
        media = Robolectric.setupContentProvider(Media.class, "media");
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        for (int i = 0; i < 2; i++) {
            File video = write(new File(movies, "clip" + i + ".mp4"));
            gallery.add(video);
            ContentValues row = new ContentValues();
            // Both rows share bucket 7 and the name "Movies", so the album list shows a single
            // album.
            row.put("bucket_id", 7);
            row.put("bucket_display_name", "Movies");
            // datetaken is 0 and then 1, which gives the two clips distinct dates.
            row.put("datetaken", i);
            row.put("_data", video.getAbsolutePath());
            media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
        folder = Robolectric.buildActivity(Show_Hide_Video_Gridview.class, new Intent()
                .putExtra("FOLDERNAME", "My Video").putExtra("FOLDERORIGNALNAME", "My Video")).setup().get();
        // The fab starts the album screen, which is then built from that intent so it gets the
        // same extras.
        folder.findViewById(R.id.fab).performClick();
        albumsScreen = Robolectric.buildActivity(Videoes_Album_Activity.class, shadowOf(folder).getNextStartedActivity()).setup();
        albums = albumsScreen.get();
        ShadowLooper.idleMainLooper();
    }

    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(file.getName().getBytes());
        }
        return file;
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each a 10 ms sleep plus 100 ms of looper time; the final assert
        // fails if the condition never came true.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private ArrayList<HidendataStore> hidden() {
        return new Hide_and_Unhide_DB(folder).getAllapps_lock_unlock("video", "My Video");
    }

    private ActivityController<Show_All_Album_Video> openAlbum() {
        click(albums.mRecyclerView, 0);
        // Advancing the looper 200 ms lets posted work from the click run before the started
        // intent is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ActivityController<Show_All_Album_Video> pick = Robolectric.buildActivity(Show_All_Album_Video.class, shadowOf(albums).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return pick;
    }

    @Test
    public void theAlbumListClosesTheMediaCursorsItOpens() {
        // Both clips form one album, and every cursor the provider returned must be closed by
        // then.
        assertEquals(1, albums.mRecyclerView.getAdapter().getItemCount());
        for (Cursor cursor : media.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void pickedVideosOfAnAlbumAreHiddenIntoTheFolderByTheCopyService() throws Exception {
        Show_All_Album_Video pick = openAlbum().get();
        click(pick.mRecyclerView, 0);
        click(pick.mRecyclerView, 1);
        pick.findViewById(R.id.addbuton).performClick();
        // Adding from the pick screen also finishes the album screen behind it.
        assertTrue(albums.isFinishing());

        Intent start = shadowOf(pick).getNextStartedService();
        // The service is started by hand from the intent the pick screen sent, with flags 0 and
        // start id 1.
        Robolectric.buildService(Copy_in_vid_Service.class, start).create().startCommand(0, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> pick.isFinishing());
        // The progress dialog counted both videos, closed, and set the back-press flag back to
        // true.
        assertEquals("2/2", ((TextView) progress.findViewById(R.id.copycount)).getText().toString());
        assertFalse(progress.isShowing());
        assertTrue(Copydilog.onbackpresshandal);
        assertEquals(2, hidden().size());
        for (HidendataStore video : hidden()) {
            assertTrue(new File(video.getHiden_folder_path()).exists());
            // Each original gallery file is gone, and its hidden copy exists at the recorded path.
            assertFalse(new File(video.getImage_orignal_path()).exists());
        }
    }

    @Test
    public void aRecordedVideoIsHiddenIntoTheFolder() throws Exception {
        // The Camera folder is created under the redirected public storage before the capture is
        // started.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera").mkdirs();
        albums.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Content is written to the path the screen chose, which is what the camera would have
        // recorded.
        File recorded = write(albums.mediaFile);
        shadowOf(albums).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The folder's nofile view hides once the folder list receives the hidden video.
        waitFor(() -> folder.findViewById(R.id.nofile).getVisibility() == View.GONE);
        assertEquals(recorded.getAbsolutePath(), hidden().get(0).getImage_orignal_path());
        assertFalse(recorded.exists());
        assertEquals(1, ((RecyclerView) folder.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theCopyShowsNoDialogOnAPickScreenClosedBeforeItStarts() throws Exception {
        ActivityController<Show_All_Album_Video> pick = openAlbum();
        click(pick.get().mRecyclerView, 0);
        pick.get().findViewById(R.id.addbuton).performClick();
        Intent start = shadowOf(pick.get()).getNextStartedService();
        // The pick screen is closed and destroyed before the service starts, so no screen is left
        // to host a progress dialog.
        pick.get().onBackPressed();
        pick.pause().stop().destroy();

        Robolectric.buildService(Copy_in_vid_Service.class, start).create().startCommand(0, 1);
        // A copy count of 1 shows the copy still ran to its end without the screen.
        waitFor(() -> Copy_in_vid_Service.filecopycount == 1);
        assertFalse(ShadowDialog.getLatestDialog() instanceof Copydilog);
    }

    @Test
    public void aVideoRecordedWhileTheScreenWasRecreatedIsHiddenIntoTheFolder() throws Exception {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera").mkdirs();
        albums.findViewById(R.id.camera).performClick();
        File recorded = write(albums.mediaFile);
        // Recreation replaces the instance, so the recorded path must outlive it for the result
        // below to find the file.
        albums = albumsScreen.recreate().get();
        // The capture result is delivered with request code 1 straight to the new instance.
        shadowOf(albums).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        waitFor(() -> folder.findViewById(R.id.nofile).getVisibility() == View.GONE);
        assertEquals(recorded.getAbsolutePath(), hidden().get(0).getImage_orignal_path());
        assertFalse(recorded.exists());
    }
}
