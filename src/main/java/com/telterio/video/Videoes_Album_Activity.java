/*
 * Lists the device's video albums and records new videos into the user's folder. Each bucket from
 * MediaStore's external video table becomes one VideoAlbum, with its per-bucket count, shown in a
 * RecyclerView grid. Tapping an album opens Show_All_Album_Video for that bucket after a short
 * delay. Tapping the camera icon, app bar or toolbar starts a video capture into a new DCIM/Camera
 * file whose path is kept in mediaFile. A successful capture runs AsyncTaskRunner, which passes
 * that file and the folder name to Image_Video_Copy.Hide_video behind a dialog, while a CameraView
 * preview is started on resume and stopped on pause.
 */
package com.telterio.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.google.android.cameraview.CameraView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.Takevideo_Hide_Dilog;
import com.telterio.image.Image_Video_Copy;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.applock.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The adapter receives this activity as its ViewHolder.ClickListener, so album taps arrive in
 * onItemClicked and onItemLongClicked.
 */
public class Videoes_Album_Activity extends AppCompatActivity implements VideoAlbumAdapter.ViewHolder.ClickListener {
    /**
     * Set to the current instance in onCreate; the dialog, the toast and the hiding call use it as
     * their Context, and Startcamera posts to its UI thread.
     */
    public static Videoes_Album_Activity videoes_Album_Activity;
    /**
     * The only type value for which getOutputMediaFile builds a file.
     */
    public static final int MEDIA_TYPE_VIDEO = 2;
    RecyclerView mRecyclerView;
    /**
     * Reused by every videoCountByAlbum query and closed before each normal return.
     */
    private Cursor mVideoCursor = null;
    AppBarLayout mAppBarLayout;
    CameraView camera;
    /**
     * Written by the app bar offset listener: false only while the bar is fully collapsed.
     */
    private boolean isExpanded = true;
    private VideoAlbumAdapter videoAlbumAdapter;
    private ArrayList<VideoAlbum> arrayListAlbums;
    Takevideo_Hide_Dilog takevideo_Hide_Dilog;
    /**
     * Path of the latest capture target. createVideoFile and getOutputMediaFile assign it,
     * onSaveInstanceState keeps it across recreation, and AsyncTaskRunner reads it.
     */
    File mediaFile;
    String name = "";
    /**
     * Guards against opening a second progress dialog; onPreExecute clears it and onPostExecute
     * sets it again.
     */
    boolean show_dilog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        videoes_Album_Activity = this;
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        AppThemeUtility.settheme(videoes_Album_Activity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumgridview);
        KillAllActivity.kill_activity(videoes_Album_Activity);
        arrayListAlbums = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        camera = findViewById(R.id.cameraview);
        // Spacing is 1.5% of the display height, truncated to int: a 1920 px tall display gives
        // 1920 * 1.5 / 100 = 28.8, so 28 px.
        int px = (int) (videoes_Album_Activity.getWindowManager().getDefaultDisplay().getHeight() * 1.5 / 100);
        // The span count here must match the one given to GridLayoutManager in
        // setGridRecyclerView, or the spacing will not line up with the columns.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(TabClass.Rowandcolum(),
                px, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both callbacks clear running item animations so that views being scrolled do not
                // keep animating.
                remove_animation_onRecyleview();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                remove_animation_onRecyleview();
            }
        });
        // name stays "" when there are no extras. When extras exist but lack FOLDERNAME,
        // Bundle.getString makes it null. name is passed on to Hide_video.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            name = extras.getString("FOLDERNAME");
        }
        // A capture started before the screen was recreated still returns to its file.
        if (savedInstanceState != null) {
            mediaFile = (File) savedInstanceState.getSerializable("MEDIAFILE");
        }
        // The order matters. getVideoList fills arrayListAlbums before NoImageIconshow checks its
        // size. actiobar assigns mAppBarLayout, which NoImageIconshow uses.
        getVideoList();
        actiobar();
        NoImageIconshow();
    }

    private void getVideoList() {
        String[] projection = {MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATA};
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // No selection or sort order is given, so every external video row is read in the
        // provider's default order.
        Cursor cursor = this.getContentResolver().
                query(videos, projection, null, null, null);
        Log.v("ListingImages", " query count=" + cursor.getCount());
        if (cursor.moveToFirst()) {
            String bucket;
            String date;
            String data;
            long bucketid;
            int bucketColumn = cursor.
                    getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dateColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketidColumn = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID);
            // Rows are grouped by bucket. The first row seen for a bucket supplies its date and
            // data path, and later rows of the same bucket are skipped by isNewBucketId.
            do {
                bucket = cursor.getString(bucketColumn);
                date = cursor.getString(dateColumn);
                data = cursor.getString(dataColumn);
                // The bucket id is read as an int and widened to long before it is stored and
                // compared.
                bucketid = cursor.getInt(bucketidColumn);
                // Rows whose bucket display name is null or empty never produce an album.
                if (isNewBucketId(bucketid) && bucket != null && bucket.length() > 0) {
                    VideoAlbum videoAlbum = new VideoAlbum();
                    videoAlbum.setBucketId(bucketid);
                    videoAlbum.setBucketName(bucket);
                    videoAlbum.setDateTaken(date);
                    videoAlbum.setData(data);
                    // Each new bucket costs one more content query to count its videos.
                    videoAlbum.setTotalCount(videoCountByAlbum(bucketid));
                    arrayListAlbums.add(videoAlbum);
                    Log.v("ListingImages", " bucket=" + bucket + "  date_taken=" + date + "  _data=" + data + " bucket_id=" + bucketid);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        // The adapter is built only after the list is complete, so the first layout already shows
        // every album.
        setGridRecyclerView();

    }

    /**
     * Returns the number of video rows whose bucket_id equals bucketId, or 0 when there are none.
     * A failing query, including a null cursor that throws on getCount, is caught and also gives
     * 0.
     */
    private int videoCountByAlbum(long bucketId) {
        try {
            // For bucketId 12345 the selection reads "bucket_id =12345"; the DESC sort has no
            // effect on the count.
            String selection = MediaStore.Video.Media.BUCKET_ID + " =" + bucketId;
            mVideoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    null, selection, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mVideoCursor.getCount() > 0) {
                int count = mVideoCursor.getCount();
                mVideoCursor.close();
                return count;
            }
            mVideoCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setLinearRecyclerView() {
        // The same list object is handed to the adapter, so later changes to arrayListAlbums are
        // seen by it.
        videoAlbumAdapter = new VideoAlbumAdapter(this, arrayListAlbums, false, mRecyclerView, this);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        videoAlbumAdapter = new VideoAlbumAdapter(this, arrayListAlbums, false, mRecyclerView, this);
        mRecyclerView.setAdapter(videoAlbumAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(Videoes_Album_Activity.this, TabClass.Rowandcolum()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; only the toolbar's home item is handled, in
        // onOptionsItemSelected.
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void actiobar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        final RelativeLayout backButtonLayout = (RelativeLayout) findViewById(R.id.backbutton);
        // Status bar colouring needs an API level above KitKat; older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(videoes_Album_Activity));
        }
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbarlayout);
        final CollapsingToolbarLayout mCollapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        final ImageView cameraimageview = findViewById(R.id.camera);
        final ImageView arrowimageview = findViewById(R.id.arrow);
        cameraimageview.setImageResource(R.drawable.video_f_g);
        arrowimageview.setVisibility(View.GONE);
        cameraimageview.setVisibility(View.VISIBLE);
        // Fully collapsed means offset == -(collapsing height - toolbar height). With a 600 px
        // collapsing layout and a 150 px toolbar, that is -450. Only that exact offset swaps the
        // camera icon for the arrow; any other offset counts as expanded.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int toolbarHeight = mCollapsingToolbar.getHeight();
                if (offset == -toolbarHeight + toolbar.getHeight()) {
                    cameraimageview.setVisibility(View.INVISIBLE);
                    arrowimageview.setVisibility(View.VISIBLE);
                    isExpanded = false;
                } else {
                    cameraimageview.setVisibility(View.VISIBLE);
                    arrowimageview.setVisibility(View.INVISIBLE);
                    isExpanded = true;
                }
            }
        });
        // The camera icon, the app bar and the toolbar each start the same capture with request
        // code 1, which onActivityResult checks. If createVideoFile throws IOException, no capture
        // is started and nothing is shown.
        cameraimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
                    // createVideoFile assigns mediaFile before the capture starts, and
                    // AsyncTaskRunner later reads that path. The authority must match the
                    // FileProvider declared for the app. EXTRA_VIDEO_QUALITY 1 requests high
                    // quality.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Videoes_Album_Activity.this, "com.renbeza.applock.provider", createVideoFile()));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 1);
                } catch (IOException e) {

                }
            }
        });
        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RelativeLayout cidlayout = (RelativeLayout) findViewById(R.id.cid);
        mAppBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Videoes_Album_Activity.this, "com.renbeza.applock.provider", createVideoFile()));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 1);
                } catch (IOException e) {

                }
            }
        });
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(Videoes_Album_Activity.this, "com.renbeza.applock.provider", createVideoFile()));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(intent, 1);
                } catch (IOException e) {

                }
            }
        });
        TextView textView = (TextView) findViewById(R.id.titlename);
        textView.setText(getResources().getString(R.string.Add_Video_V));
    }

    private Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    /**
     * Returns null for any type other than MEDIA_TYPE_VIDEO. For video it also overwrites
     * mediaFile with a name built from the current time in milliseconds.
     */
    private File getOutputMediaFile(int type) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/video/");
        if (type == MEDIA_TYPE_VIDEO) {
            mediaFile =
                    new File(mediaStorageDir.getPath() + System.currentTimeMillis() + ".mp4");
            return mediaFile;
        } else {
            return null;
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    /**
     * Only shows the empty-state icon and text when no album was found, and then expands the app
     * bar without animation; it never hides them.
     */
    private void NoImageIconshow() {
        ImageView noimageicon = (ImageView) findViewById(R.id.noim_novideo_icon);
        TextView notext = (TextView) findViewById(R.id.no_im_v_text);
        if (arrayListAlbums.size() == 0) {
            noimageicon.setImageResource(R.drawable.noimageicon);
            noimageicon.setVisibility(View.VISIBLE);
            notext.setVisibility(View.VISIBLE);
            notext.setText(getResources().getString(R.string.No_Video_in_gallery_V));
            mAppBarLayout.setExpanded(true, false);
        }
    }

    private void remove_animation_onRecyleview() {
        // findViewByPosition returns null for positions that are not laid out, so only attached
        // item views have their animation cleared.
        for (int i = 0; i < arrayListAlbums.size(); i++) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(i);
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    @Override
    public void onItemClicked(final int position) {
        // The Handler is created on the UI thread, so the delayed Runnable runs there 200 ms
        // later. It reads arrayListAlbums at that moment, using the captured position.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Videoes_Album_Activity.this, Show_All_Album_Video.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", arrayListAlbums.get(position).getBucketName());
                // FOLDERID is put as a long extra, matching VideoAlbum's bucket id.
                intent.putExtra("FOLDERID", arrayListAlbums.get(position).getBucketId());
                startActivity(intent);
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        }, 200);
    }

    private void Take_video_dilog() {
        takevideo_Hide_Dilog = new Takevideo_Hide_Dilog(videoes_Album_Activity);
        // requestFeature has to come before show(), because Android rejects window features once
        // content has been added.
        takevideo_Hide_Dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        takevideo_Hide_Dilog.show();
        takevideo_Hide_Dilog.setCanceledOnTouchOutside(false);
        takevideo_Hide_Dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mediaFile may be null here if no capture was ever started; onCreate then restores null.
        outState.putSerializable("MEDIAFILE", mediaFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            new AsyncTaskRunner().execute("");
        }
    }

    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        /**
         * This always returns "ok", even after an IOException, so onPostExecute always refreshes
         * the list and dismisses the dialog; an IOException is first told to the user.
         */
        @Override
        protected String doInBackground(String... params) {
            Image_Video_Copy image_video_copy = new Image_Video_Copy();
            try {
                // Runs on a worker thread and needs mediaFile to be non-null. The file comes from
                // createVideoFile or from the saved instance state, and name may be "" or null, as
                // noted in onCreate.
                image_video_copy.Hide_video(mediaFile.getAbsolutePath(), videoes_Album_Activity, name);
            } catch (IOException e) {
                e.printStackTrace();
                publishProgress(getString(R.string.file_not_hidden));
            }
            return "ok";
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Runs on the UI thread with the message published from doInBackground; only the first
            // value is shown.
            Toast.makeText(videoes_Album_Activity, values[0], Toast.LENGTH_SHORT).show();
        }

        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("ok")) {
                // A folder screen lost with the process rereads its list when it resumes.
                if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {
                    Show_Hide_Video_Gridview.show_Hide_Video_Gridview.updatelist();
                }
                show_dilog = true;
                // Dismisses the dialog field that was set when onPreExecute last opened one.
                takevideo_Hide_Dilog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            // A second runner started while show_dilog is false opens no new dialog and dismisses
            // the dialog already in the field.
            if (show_dilog) {
                show_dilog = false;
                Take_video_dilog();
            }
        }
    }

    /**
     * The file name starts with the yyyyMMdd_HHmmss timestamp plus "_", and createTempFile adds
     * random digits and ".mp4". The DCIM/Camera directory is made when it does not exist yet.
     */
    private File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = timeStamp + "_";
        File albumDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");
        // The result of mkdirs is ignored; if the directory is still missing, createTempFile
        // throws IOException to the caller.
        albumDir.mkdirs();
        // The created file is stored in mediaFile as well as returned, because the capture result
        // handler reads it from the field.
        mediaFile = File.createTempFile(videoFileName, ".mp4", albumDir);
        return mediaFile;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a 50 ms delay, Startcamera posts camera.start() onto the UI thread; the timer
        // then ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer is cancelled from inside its own task, so its background thread ends
                // after this single run.
                timer.cancel();
                new Startcamera(getApplicationContext()).execute("");
            }
        }, 50);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the preview on pause releases the camera for the capture app launched from this
        // screen. A RuntimeException from stop is ignored.
        try {
            if (camera != null) {
                camera.stop();
            }
        } catch (RuntimeException e) {

        }
    }

    /**
     * doInBackground does no background work: it only posts camera.start() to the activity's UI
     * thread and returns. A RuntimeException from start is ignored, so the preview simply stays
     * off.
     */
    class Startcamera extends AsyncTask<String, Void, String> {
        private final Context context;

        public Startcamera(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(final String... params) {
            videoes_Album_Activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (camera != null) {
                            camera.start();
                        }
                    } catch (RuntimeException e) {

                    }
                }
            });
            return "ok";
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

    // True when no album with this bucket id has been added yet
    private boolean isNewBucketId(long bucketid) {
        // A linear scan over the albums found so far. With three albums each cursor row costs up
        // to three bucket id comparisons.
        for (int i = 0; i < arrayListAlbums.size(); i++) {
            if (arrayListAlbums.get(i).getBucketId() == bucketid) {
                return false;
            }
        }
        return true;
    }
}
