/*
 * Lists the user's hidden-video folders as a grid and handles opening, creating and deleting them.
 * Folder rows come from the folder-name database filtered by "videofolder", and "My Video" is
 * seeded when none exist. Every list change rebuilds the adapter through setGridRecyclerView from
 * the shared folder_list, and the static hide_video_AlbumActivity reference lets dialogs call back
 * into the refresh methods. Deleting a folder moves its entries into the recycle-bin database on a
 * worker thread, then a Handler updates the grid once that work ends.
 */
package com.telterio.Show_h_video;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.VideoFolderMakerDilog;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.recyleview.Show_RecyleView_Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.AppThemeUtility;
import valmevel.androidL.dialog.CustomScrollView;

/**
 * Receives tap and long-press callbacks from the album adapter, which is handed this activity as
 * its listener.
 */
public class Hide_video_AlbumActivity extends AppCompatActivity implements  Hide_videoalbum_Adpter.ViewHolder.ClickListener {
    FloatingActionButton fab;
    /**
     * Each element is one folder row; index 0 and index 1 are sent as separate extras when a
     * folder opens.
     */
    ArrayList<String[]> folder_list;
    private Hide_videoalbum_Adpter hide_album_Adpter;
    FolderNmaeDatabase folderNmaeDatabase;
    RecyclerView mRecyclerView;
    /**
     * Public and static, so it is shared by every instance and readable from other classes.
     */
    public static int chakelayout = 1;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> hideimagepath;
    private Handler mHandler;
    /**
     * Static handle to the running instance, used to build dialogs and adapters and to post UI
     * work from other threads.
     */
    public static Hide_video_AlbumActivity hide_video_AlbumActivity;
    ProgressDialog progress_delete;
    RecyleViewDataBase recyleViewDataBase;
    public FolderOption folderOption;
    /**
     * The worker moving a folder's videos to the recycle bin; the completion handler interrupts it
     * if it is still alive.
     */
    Thread thread_delete = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the theme call and again after setContentView, so the static handle is
        // set from the start of setup.
        hide_video_AlbumActivity=this;
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagealbumgride);
        hide_video_AlbumActivity=this;
        KillAllActivity.kill_activity(this);

        folder_list=new ArrayList<>();
        folderNmaeDatabase=new FolderNmaeDatabase(hide_video_AlbumActivity);
        folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
        // With an empty table the list is reloaded after seeding, so folder_list always holds at
        // least the default folder here.
        if (folder_list.size()==0){
            folderNmaeDatabase.insertApp_Data("My Video","My Video","videofolder");
            folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
        }
        Display display = hide_video_AlbumActivity.getWindowManager().getDefaultDisplay();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        int spanCount = TabClass.Rowandcolum();
        // Grid spacing is 1.5% of the display height; for example, a 1920 px tall display gives
        // 1920 * 1.5 / 100 = 28.8, truncated to 28 px.
        int spacing=(int)(display.getHeight()*1.5 / 100.0);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        mRecyclerView.setHasFixedSize(true);
        recyleViewDataBase =new RecyleViewDataBase(getApplicationContext());
        // Any scroll clears item animations, so entry animations do not keep running on recycled
        // views.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                remove_animation_onRecyleview();
            }
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                remove_animation_onRecyleview();
            }
        });
        ImageView recyleviewbutton=findViewById(R.id.recyleview);
        recyleviewbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recycle-bin screen filtered to videos through the "video" extra.
                Intent intent=new Intent(Hide_video_AlbumActivity.this, Show_RecyleView_Image.class);
                intent.putExtra("ACTIVITYNAME","video");
                startActivity(intent);
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        // A dialog for position 0 is built up front so folderOption is never null; a long press
        // replaces it with one for the pressed folder.
        folderOption = new FolderOption(hide_video_AlbumActivity, "VIDEO", folder_list, 0);
        // The grid must be built before the FAB and toolbar setup, which do not touch the list.
        setGridRecyclerView();
        floatingbutton_possition();
        actiobar();
    }

    /**
     * The button starts hidden; floating_button_animation reveals it 200 ms later with an
     * animation.
     */
    private void floatingbutton_possition() {
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.hide();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldermaker_dilog_Call();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id =item.getItemId();
        if (id==android.R.id.home){
            onBackPressed();
        }
        return true;
    }
    public void  setLinearRecyclerView(){
        hide_album_Adpter = new Hide_videoalbum_Adpter(hide_video_AlbumActivity, folder_list, false,mRecyclerView,true,this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(hide_video_AlbumActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
    public void  setGridRecyclerView(){
         // A new adapter over the current folder_list is created each time, so callers replace
         // folder_list first and then call this to show it. The column count matches the one used
         // for the spacing decoration.
         hide_album_Adpter = new Hide_videoalbum_Adpter(hide_video_AlbumActivity, folder_list, true,mRecyclerView,true,this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        RecyclerView.LayoutManager mLayoutManager =
                new GridLayoutManager(hide_video_AlbumActivity, TabClass.Rowandcolum());
        mRecyclerView.setLayoutManager(mLayoutManager);
    }
    /**
     * Shows the create-folder dialog without a title, on a transparent background and with the
     * custom animation. It can only be closed from inside, not by an outside touch.
     */
    private void foldermaker_dilog_Call() {
        VideoFolderMakerDilog addfolderDilog=new VideoFolderMakerDilog(hide_video_AlbumActivity);
        addfolderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        addfolderDilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        addfolderDilog.show();
        addfolderDilog.setCanceledOnTouchOutside(false);
        addfolderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    @Override
    public void onItemClicked(final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] folder = folder_list.get(position);
                Intent intent = new Intent(hide_video_AlbumActivity, Show_Hide_Video_Gridview.class);
                // NEW_TASK is set because the intent is built from the static activity reference
                // inside a delayed runnable.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", folder[1]);
                intent.putExtra("FOLDERORIGNALNAME", folder[0]);
                startActivity(intent);
                hide_video_AlbumActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        }, 200);
    }
    /**
     * Walks every folder position; findViewByPosition gives null for rows not on screen, and those
     * are skipped.
     */
    private void remove_animation_onRecyleview(){
        for (int i = 0; i < folder_list.size(); i++) {
            RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
            View view = lm.findViewByPosition(i);
            if(view!=null) {
                view.clearAnimation();
            }
        }
    }
    @Override
    public boolean onItemLongClicked(int position) {
        Vibrator vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        remove_animation_onRecyleview();
        option_dilog_Call(position);
        return false;
    }
    public void option_dilog_Call(final int position){
        try {
            // Replaces the default dialog from onCreate so its actions target the pressed
            // position.
            folderOption = new FolderOption(hide_video_AlbumActivity, "VIDEO", folder_list,position);
            folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            folderOption.show();
            folderOption.setCanceledOnTouchOutside(false);
            folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        }catch (IndexOutOfBoundsException e){
            if (hide_album_Adpter!=null) {
                hide_album_Adpter.notifyDataSetChanged();
            }
        }catch (NullPointerException e){
        }
    }
    /**
     * Refuses to remove the last remaining folder and shows a toast instead. For example, with
     * three folders, position 1 starts deletion of the folder whose name sits at index 1 of that
     * row.
     */
    public void update_adpter_after_delete_folder(int position) {

        try {
            String[] strings = folder_list.get(position);
            if (folder_list.size()!=1){
                if (position!=-1) {
                    AsyncTask_DeleteVideo(strings[1], position);
                }
            }else {
                Toast.makeText(getApplicationContext(),"can not delete",Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){

        }
    }
    /**
     * Works in three stages: a progress dialog on the UI thread, a worker that moves the videos,
     * and a Handler that removes the folder once the worker ends.
     */
    public void AsyncTask_DeleteVideo(final String foldername, final int position){
        hide_video_AlbumActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog is only created when none is showing, so a second request while one
                // runs does not stack dialogs.
                if (progress_delete==null){
                    progress_delete = new ProgressDialog(hide_video_AlbumActivity);
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
            }
        });

        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        // Reads the folder's hidden-video entries on the calling thread before the worker starts,
        // so the worker only iterates this snapshot.
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video", foldername);

        // Created with no Looper argument, so it handles messages on the thread that called this
        // method and therefore touches views there.
        final Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The database row goes first, then the list entry, then the adapter is told of
                // the removal, so list and adapter stay in step.
                folderNmaeDatabase.Delete_folder(foldername);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                // When one folder remains, the list is reloaded from the database and the grid is
                // rebuilt instead of relying on the single removal notice.
                if (folder_list.size()==1) {
                    folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
                    setGridRecyclerView();
                }
                if(progress_delete!=null) {
                    progress_delete.dismiss();
                    // Cleared to null so the next deletion creates a fresh dialog under the null
                    // check above.
                    progress_delete=null;
                }
                if (thread_delete!=null){
                    if (thread_delete.isAlive()){
                        thread_delete.interrupt();
                    }
                }
            }
        };
        // Moves every video of the folder into the recycle-bin database before the folder is removed
        thread_delete=new Thread(){
            @Override
            public void run() {
                super.run();

                try {
                    // Each entry is recorded in the recycle-bin database with its hidden path, the
                    // "video" type and its original path, then removed from the hide database.
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(),
                                "video", hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());


                    }

                }catch (Exception e){

                }finally {
                    // Sent in finally, so the folder is removed and the dialog dismissed even if
                    // copying an entry throws partway.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();

    }
    /**
     * Reloads the full folder list from the database and rebuilds the grid after a folder is
     * added.
     */
    public  void update_adpter_after_Add_folder(String foldername,boolean  issucess){
        try {
            folder_list = new ArrayList<>();
            folder_list = folderNmaeDatabase.get_allfoldername("videofolder");
            setGridRecyclerView();

        }catch (Exception e){

        }
    }
    /**
     * Only rebinds the existing adapter; folder_list is not reloaded here.
     */
    public void update_after_movefolderimage() {
        hide_album_Adpter.notifyDataSetChanged();
    }

    /**
     * Waits 400 ms, then reloads the folders and builds a grid adapter whose fifth argument is
     * false instead of true.
     */
    private void refreshadapter(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                folder_list=new ArrayList<>();
                folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                hide_album_Adpter = new Hide_videoalbum_Adpter(hide_video_AlbumActivity, folder_list, true,mRecyclerView,false,hide_video_AlbumActivity);
                mRecyclerView.setAdapter(hide_album_Adpter);
                RecyclerView.LayoutManager mLayoutManager =
                        new GridLayoutManager(hide_video_AlbumActivity, TabClass.Rowandcolum());
                mRecyclerView.setLayoutManager(mLayoutManager);
            }
        }, 400);

    }
    @Override
    public void onResume() {
        if (hide_album_Adpter!=null) {
            hide_album_Adpter.notifyDataSetChanged();
        }
        setGridRecyclerView();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallerguide();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hidden on pause, so the reveal animation replays each time onResume runs.
        if (fab!=null) {
            fab.hide();
        }
        super.onPause();
    }
    private void floating_button_animation(boolean istrue){
        // Each call makes a new Handler; after 200 ms the button animates in, becomes visible and
        // accepts taps.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(hide_video_AlbumActivity, R.anim.floationbuttonanimation);
                fab.startAnimation(anim);
                fab.show();
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * Deletes the folder's hidden files from storage and their database rows on a background task.
     */
    private  void deletefolderImage(String foldername){
        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(hide_video_AlbumActivity);
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("video", foldername);
        new AsyncTask_Deleteimage().execute("");
    }
    class AsyncTask_Deleteimage extends AsyncTask<String, String, String> {
        ProgressDialog progress;
        @Override
        protected String doInBackground(String... strings) {
            // Works on the hideimagepath list loaded just before execute, in order, one file and
            // one database row per entry.
            for (int i = 0; i < hideimagepath.size(); i++) {
                new File(hideimagepath.get(i).getHiden_folder_path()).delete();
                hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
            }
            // Always "ok", so onPostExecute always dismisses the dialog.
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("ok")) {
                progress.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            // The dialog is created in onPreExecute on the UI thread before background work
            // starts, so it exists when onPostExecute dismisses it.
            progress = new ProgressDialog(hide_video_AlbumActivity);
            progress.setMessage("Deleting Folder....");
            progress.show();
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 23: on grant, the folder database is opened again and seeded as in
            // onCreate before the grid is rebuilt.
            case 23:
                // An empty result array is treated like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    folderNmaeDatabase=new FolderNmaeDatabase(hide_video_AlbumActivity);
                    folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                    if (folder_list.size()==0){
                        folderNmaeDatabase.insertApp_Data("My Video","My Video","videofolder");
                        folder_list=folderNmaeDatabase.get_allfoldername("videofolder");
                    }
                    setGridRecyclerView();
                } else {
                    Toast.makeText(hide_video_AlbumActivity, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                break;

        }
    }
    /**
     * Shows a banner only when the "VIDEOALERT" flag is set and at least one video is hidden.
     * Whenever that flag is set, the horizontal scroll view's scrolling is turned off.
     */
    private void uninstallerguide() {
        try {
            RelativeLayout uperlayout_alart = findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbuttonlayout = findViewById(R.id.cutbuttonlayout);
            if (Saveboolean.getbooleandata(hide_video_AlbumActivity, "VIDEOALERT")) {
                TextView textView=findViewById(R.id.uninstall_unstraction);
                hide_and_Unhide_DB=new Hide_and_Unhide_DB(hide_video_AlbumActivity);
                int size=hide_and_Unhide_DB.get_hide_image_size("video");
                CustomScrollView horizontalScrollView=((CustomScrollView)findViewById(R.id.horizontalScrollView));
                horizontalScrollView.setEnableScrolling(false);
                if (Saveboolean.getbooleandata(hide_video_AlbumActivity, "VIDEOALERT") && size > 0) {
                    textView.startAnimation(AnimationUtils.loadAnimation(hide_video_AlbumActivity, R.anim.textmoveanimatiom));
                    uperlayout_alart.setVisibility(View.VISIBLE);
                    cutbuttonlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The close area hides the banner only for now; it comes back on the
                            // next resume while both conditions hold.
                            uperlayout_alart.setVisibility(View.GONE);
                        }
                    });

                } else {
                    uperlayout_alart.setVisibility(View.GONE);
                }
            } else {
                uperlayout_alart.setVisibility(View.GONE);
            }
            uperlayout_alart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the banner opens the guide screen after a 200 ms delay.
                    final Timer timer = new Timer();
                    // TimerTask runs on the timer's background thread, so starting the activity is
                    // posted back through runOnUiThread. The timer ends once its one task ran.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            hide_video_AlbumActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(hide_video_AlbumActivity, MustReadActivity.class);
                                    // CLEAR_TOP ends activities above an existing guide instance
                                    // in the task, so repeated taps do not stack copies.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    hide_video_AlbumActivity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });

                        }
                    }, 200);
                }
            });
        } catch (NullPointerException e) {
        }
    }

    private  void actiobar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.video_V));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The status bar colour is only changed above KITKAT. Translucent status is cleared first
        // so the theme colour from AppThemeUtility can be drawn.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(this));
        }
    }
}
