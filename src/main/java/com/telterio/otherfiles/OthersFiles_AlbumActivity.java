/*
 * Shows the album folders for hidden "other files" as a grid. Folder rows are read from
 * FolderNmaeDatabase for OtherFilesUtility.Other_Album_type, and a "Private files" folder is
 * seeded whenever none exist. A tap opens Show_Hide_OthersFiles_Gridview for that folder, a long
 * press opens a FolderOption dialog, and the floating button opens OtherFilesFolderDialog.
 * Deleting a folder works in three steps: a worker thread moves each hidden entry of the folder
 * from Hide_and_Unhide_DB into RecyleViewDataBase, then a Handler deletes the folder record and
 * removes the row from folder_list and the adapter. The adapter is rebuilt on every resume, and a
 * popup menu opens from the toolbar's more button.
 */
package com.telterio.otherfiles;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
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
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.cleanwiz.applock.ui.widget.actionview.ActionView;
import com.cleanwiz.applock.ui.widget.actionview.CloseAction;
import com.cleanwiz.applock.ui.widget.actionview.MoreAction;
import com.cleanwiz.applock.ui.widget.actionview.PopListener;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.OtherFilesFolderDialog;
import com.telterio.image.TabbarActivityMain;
import com.telterio.settings.MustReadActivity;
import com.telterio.showhideimage.GridSpacingItemDecoration;
import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.AppThemeUtility;
import valmevel.androidL.dialog.CustomScrollView;

public class OthersFiles_AlbumActivity extends AppCompatActivity
        implements Otherfilesalbum_Adpter.ViewHolder.ClickListener {

    /**
     * Assigned first in onCreate, so it points at the most recently created instance. Runnables,
     * dialogs and the delete path use it as their context.
     */
    public static OthersFiles_AlbumActivity othersFiles_AlbumActivity;
    private Otherfilesalbum_Adpter hide_album_Adpter;
    RecyclerView mRecyclerView;
    RecyleViewDataBase recyleViewDataBase;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    ArrayList<HidendataStore> hideimagepath;
    Thread thread_delete = null;
    ProgressDialog progress_delete;
    /**
     * Each row is a folder. Index 0 is passed as the original name and index 1 as the stored name,
     * and also identifies the folder for deletion. Adapter positions index straight into this
     * list, so the two must stay in step.
     */
    ArrayList<String[]> folder_list;
    FolderNmaeDatabase folderNmaeDatabase;
    private Handler mHandler;
    long duration = 300;
    /**
     * Duration in milliseconds of both popup scale animations built in set_uperoptionMenu.
     */
    long durationS = 160;
    float alpha = 0.3f;
    /**
     * Reset to 0 in onCreate and incremented on every folder tap.
     */
    public static int adcount;
    public static int chakelayout = 1;
    public ActionView actionView;
    private View pop_background;
    private View popView;
    private ScaleAnimation pop_out;
    private ScaleAnimation pop_in;

    ImageView fab, fab2;
    FolderOption folderOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so AppThemeUtility.settheme gets this instance. The theme is
        // applied before setContentView so the inflated views use it.
        othersFiles_AlbumActivity = this;
        super.onCreate(savedInstanceState);
        AppThemeUtility.settheme(othersFiles_AlbumActivity);
        setContentView(R.layout.hide_video_album_layout);
        adcount = 0;
        KillAllActivity.kill_activity(othersFiles_AlbumActivity);

        folder_list = new ArrayList<String[]>();
        recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());

        folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
        // With no folders of this type, a default one is inserted under the same name for both
        // columns and the list is read again, so the grid does not start empty.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

        }

        Display display = othersFiles_AlbumActivity.getWindowManager().getDefaultDisplay();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        int spancount = TabClass.Rowandcolum();
        // Grid spacing is 1.5% of the display height, truncated by the int cast. For example, a
        // height of 1920 gives 28.8, which becomes 28 px.
        int spacing = (int) (((display.getHeight()) * 1.5) / 100);
        boolean includeEdge = false;
        // Added only once here. Adapters and layout managers are replaced many times later, but
        // item decorations accumulate on a RecyclerView, so adding one per rebuild would stack the
        // spacing.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spancount, spacing, includeEdge));
        mRecyclerView.setHasFixedSize(true);
        actiobar();
        setGridRecyclerView();

        floatingbutton_possition();

        poupmenuclick();
        // Both scroll callbacks stop the running item animations on every visible folder.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                remove_animation_onRecyleview();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                remove_animation_onRecyleview();

            }
        });

        // Built over position 0 so the field is set before any long press, which replaces it with
        // a dialog for the pressed position.
        folderOption = new FolderOption(othersFiles_AlbumActivity, "OTHERFILES", folder_list, 0);
    }

    private void remove_animation_onRecyleview() {
        // Only positions with a laid-out view return non-null from findViewByPosition. Off-screen
        // rows are skipped by the null check.
        for (int i = 0; i < folder_list.size(); i++) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(i);
            if (view!=null)
                view.clearAnimation();

        }


    }

    /**
     * Runs in onCreate and again on every onResume. The buttons stay invisible until
     * floating_button_animation reveals them.
     */
    private void floatingbutton_possition() {
        fab = (ImageView) findViewById(R.id.fab);
        fab2 = (ImageView) findViewById(R.id.fab2);
        fab.setVisibility(View.INVISIBLE);
        fab2.setVisibility(View.INVISIBLE);


         fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foldermaker_dilog_Call();
            }
        });



    }

    private void actiobar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.privateFiles));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // True from API 21 upward. The translucent flag is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, because the status bar color set below only
        // takes effect with both flags in that state.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(AppThemeUtility.getstatuscolor(this));
            }

        }
    }

    /**
     * Builds a fresh adapter over the list object that folder_list holds right now. It differs
     * from the grid variant only by passing false where that one passes true, and by using a
     * vertical linear layout.
     */
    public void setLinearRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getApplicationContext(), folder_list, false, mRecyclerView, true, OthersFiles_AlbumActivity.this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Called after folder_list is reassigned, so the new adapter is built over the new list
     * object. The column count matches the one used for the spacing decoration.
     */
    public void setGridRecyclerView() {
        hide_album_Adpter = new Otherfilesalbum_Adpter(getApplicationContext(), folder_list, true, mRecyclerView, true, OthersFiles_AlbumActivity.this);
        mRecyclerView.setAdapter(hide_album_Adpter);
        int spancount = TabClass.Rowandcolum();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, spancount);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just finishes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void foldermaker_dilog_Call() {
        OtherFilesFolderDialog folderdilog = new OtherFilesFolderDialog(this);
        // A window feature must be requested before the dialog shows its content, so this comes
        // before show().
        folderdilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderdilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        folderdilog.show();
        folderdilog.setCanceledOnTouchOutside(false);
        folderdilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    /**
     * A stale position (list changed since the bind) throws, and the catch swallows it, so the tap
     * is ignored. adcount counts folder opens since onCreate reset it to 0.
     */
    @Override
    public void onItemClicked(int position) {
        try {


            adcount++;

            String[] folder = folder_list.get(position);
            Intent intent = new Intent(this, Show_Hide_OthersFiles_Gridview.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The stored name (index 1) travels as FOLDERNAME and the original name (index 0) as
            // FOLDERORIGNALNAME.
            intent.putExtra("FOLDERNAME", folder[1]);
            intent.putExtra("FOLDERORIGNALNAME", folder[0]);
            startActivity(intent);
        } catch (IndexOutOfBoundsException | NullPointerException e) {


        }

    }

    /**
     * Gives a 70 ms vibration, stops the item animations, then opens the options dialog for the
     * row. It returns false.
     */
    @Override
    public boolean onItemLongClicked(int position) {

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        remove_animation_onRecyleview();

        option_dilog_Call(position);
        return false;
    }

    public void option_dilog_Call(int position) {

        try {
            // The row is read only so that a stale position throws before a dialog is built. The
            // IndexOutOfBoundsException handler then refreshes the adapter so its positions match
            // the list again.
            String[] folder = folder_list.get(position);


            folderOption = new FolderOption(othersFiles_AlbumActivity, "OTHERFILES", folder_list, position);
            folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            folderOption.show();
            folderOption.setCanceledOnTouchOutside(false);
            folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (IndexOutOfBoundsException e) {
            if (hide_album_Adpter != null)
                hide_album_Adpter.notifyDataSetChanged();

        } catch (NullPointerException e) {

        }


    }


    /**
     * Deletion runs only while more than one folder exists, so the last folder can never be
     * removed. With 2 folders the delete goes ahead. With 1, only the "can not delete" toast
     * appears. Any exception is swallowed.
     */
    public void update_adpter_after_delete_folder(int position) {
        try {


            String[] folder = folder_list.get(position);
            if (folder_list.size() != 1) {
                if (position != -1)
                    AsyncTask_DeleteFiles(folder[1], position);
            } else
                Toast.makeText(getApplicationContext(), "can not delete", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * The list is re-read from the database instead of adding name locally. The grid is rebuilt
     * over the new list object, so the new folder shows up in its stored order.
     */
    public void update_adpter_after_Add_folder(String name, boolean status) {

        try {


            folder_list = new ArrayList<String[]>();
            folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
            setGridRecyclerView();
        } catch (Exception e) {

        }


    }

    /**
     * Only rebinds the existing rows. folder_list itself is not re-read here.
     */
    public void update_after_movefolderimage() {
        hide_album_Adpter.notifyDataSetChanged();


    }

    @Override
    protected void onResume() {

        // The current adapter is notified, but setGridRecyclerView then replaces it with a new one
        // anyway. The buttons are found again, and they reappear 200 ms later with their
        // animation.
        if (hide_album_Adpter != null)
            hide_album_Adpter.notifyDataSetChanged();
        setGridRecyclerView();
        floatingbutton_possition();
        floating_button_animation(true);
        uninstallerguide();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Hidden on pause so they can re-enter with their animation after the next onResume.
        if (fab != null)
            fab.setVisibility(View.INVISIBLE);
        if (fab2 != null)
            fab2.setVisibility(View.INVISIBLE);
        super.onPause();
    }

    private void floating_button_animation(boolean response) {

        // Created on the thread that runs onResume, the main thread, so the runnable can touch
        // views. Both buttons share one loaded Animation instance.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(othersFiles_AlbumActivity, R.anim.floationbuttonanimation);
                fab.startAnimation(animation);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);
                fab2.startAnimation(animation);
                fab2.setClickable(true);
                fab2.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * Call order: the progress dialog is posted to the UI thread, the folder's hidden entries are
     * loaded on the calling thread, and the worker thread moves them. The worker's finally block
     * then messages the Handler, which updates the database, list and adapter. The null check on
     * progress_delete keeps a second call from stacking another dialog.
     */
    public void AsyncTask_DeleteFiles(final String foldername, final int position) {
        othersFiles_AlbumActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(othersFiles_AlbumActivity);
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
            }
        });
        // Loaded before the worker starts, so the worker iterates a fixed snapshot of the folder's
        // entries.
        hideimagepath = new ArrayList<HidendataStore>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, foldername);

        // handleMessage runs on the looper of the thread that creates this Handler. It removes the
        // row at the captured position, which assumes that index still refers to the same folder
        // when the message arrives.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                folderNmaeDatabase.Delete_folder(foldername);
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);

                // Once exactly one folder remains, the list is reloaded and the grid rebuilt. With
                // 3 folders, deleting one leaves 2 and skips this step. With 2, deleting one
                // leaves 1 and triggers it.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);
                    setGridRecyclerView();
                }
                if (progress_delete != null) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
                // The message is sent from the worker's finally block, so the worker may still be
                // alive here. It is interrupted in that case.
                if (thread_delete != null)
                    if (thread_delete.isAlive())
                        thread_delete.interrupt();
            }
        };

        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Each entry is inserted into RecyleViewDataBase with its hidden path, the
                    // type and its original path, and only then removed from Hide_and_Unhide_DB.
                    // If an insert throws, the catch ends the loop before that entry's remove, so
                    // the entry stays in the hide database.
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type, hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }


                } catch (Exception e) {

                } finally {
                    // dismiss the progressdialog
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Only request code 23 is handled, and only the first grant result is checked. On a grant
        // the folder list is reloaded, seeded if empty, and the grid rebuilt, the same as in
        // onCreate.
        switch (requestCode) {
            case 23: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    folderNmaeDatabase = new FolderNmaeDatabase(getApplicationContext());
                    folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

                    if (folder_list.size() == 0) {
                        folderNmaeDatabase.insertApp_Data("Private files", "Private files", OtherFilesUtility.Other_Album_type);
                        folder_list = folderNmaeDatabase.get_allfoldername(OtherFilesUtility.Other_Album_type);

                    }
                    setGridRecyclerView();

                } else {
                    // permission denied
                    Toast.makeText(getApplicationContext(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * Runs on every onResume. The banner shows only while at least one entry of
     * OtherFilesUtility.Hiden_path_Type is stored. The cut button hides it only until the next
     * resume. A missing view makes the NullPointerException handler skip the rest.
     */
    private void uninstallerguide() {
        try {
            final RelativeLayout uperlayout_alart = (RelativeLayout) findViewById(R.id.uperlayout_alart);

            RelativeLayout cutbuttonlayout = (RelativeLayout) findViewById(R.id.cutbuttonlayout);
            TextView uninstall_unstraction = (TextView) findViewById(R.id.uninstall_unstraction);


            uninstall_unstraction.setTextColor(Color.parseColor("#808080"));

            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getApplicationContext());
            int size = hide_and_Unhide_DB.get_hide_image_size(OtherFilesUtility.Hiden_path_Type);
            CustomScrollView horizontalScrollView = (CustomScrollView) findViewById(R.id.horizontalScrollView);
            // Scrolling is switched off, so the text moves only through the animation started
            // below.
            horizontalScrollView.setEnableScrolling(false);

            if (size > 0) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.textmoveanimatiom);
                uninstall_unstraction.startAnimation(animation);
                uperlayout_alart.setVisibility(View.VISIBLE);

                cutbuttonlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uperlayout_alart.setVisibility(View.GONE);
                    }
                });
            } else {
                uperlayout_alart.setVisibility(View.GONE);
            }

            // Attached whether or not the banner is visible. A tap on the banner opens
            // MustReadActivity after the timer delay.
            uperlayout_alart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Timer runs its task on its own thread, so the activity start is posted
                    // back to the UI thread. The 200 ms delay lets the tap register before
                    // MustReadActivity opens. The timer ends once its one task ran.
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            othersFiles_AlbumActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(othersFiles_AlbumActivity, MustReadActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    timer.schedule(task, 200);


                }
            });
        } catch (NullPointerException e) {

        }

    }

    /**
     * The popup views and animations must exist before the more button can toggle them, so
     * set_uperoptionMenu runs first.
     */
    private void poupmenuclick() {
        set_uperoptionMenu();
        actionView = (ActionView) findViewById(R.id.btn_more);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClickMore();
            }
        });
    }

    public void set_uperoptionMenu() {
        View poupmenulayout = findViewById(R.id.poupmenulayout);
        popView = poupmenulayout.findViewById(R.id.layout_pop);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // Both animations pivot at the popup's top-right corner (x 1f, y 0f relative to itself).
        // pop_out scales from 1 to 0 and pop_in from 0 to 1.
        pop_out = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        pop_in = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);

        pop_out.setDuration(durationS);
        pop_out.setInterpolator(interpolator);
        pop_out.setAnimationListener(new PopListener(popView, 1));

        pop_in.setDuration(durationS);
        pop_in.setInterpolator(interpolator);
        pop_in.setAnimationListener(new PopListener(popView, 0));

        pop_background = poupmenulayout.findViewById(R.id.pop_background);
        pop_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopView();
            }
        });
        // Starts hidden. It is shown only while the popup is open, so any tap outside the popup
        // closes it.
        pop_background.setVisibility(View.INVISIBLE);

        RelativeLayout sharely = (RelativeLayout) poupmenulayout.findViewById(R.id.sharely);
        RelativeLayout rately = (RelativeLayout) poupmenulayout.findViewById(R.id.rately);

        RelativeLayout likelay = (RelativeLayout) poupmenulayout.findViewById(R.id.likelay);
        RelativeLayout contusly = (RelativeLayout) poupmenulayout.findViewById(R.id.contusly);

        TextView textView = (TextView) poupmenulayout.findViewById(R.id.textView1);
        ImageView imageView = (ImageView) poupmenulayout.findViewById(R.id.imageView1);
        // The first menu row is relabeled Recycle_Bin with a back-arrow icon. Its sharely click
        // opens TabbarActivityMain.
        textView.setText(getString(R.string.Recycle_Bin));
        imageView.setImageResource(R.drawable.ic_arrow_back);

        sharely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OthersFiles_AlbumActivity.this, TabbarActivityMain.class);
                startActivity(intent);
                closePopView();
            }
        });
        rately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.rateapp(othersFiles_AlbumActivity);
                closePopView();
            }
        });
        likelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.fblike(othersFiles_AlbumActivity);
                closePopView();
            }
        });
        contusly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rate_Share_Moreapps.feedback(othersFiles_AlbumActivity);
                closePopView();
            }
        });
    }

    /**
     * Acts only when the popup is visible. It swaps the button back to MoreAction and plays
     * pop_out. Any running popup animation is cleared first so pop_out starts from the current
     * state.
     */
    public void closePopView() {
        if (popView.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_out);
            pop_background.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Toggles the popup. When it is open, this closes it. Otherwise the button switches to
     * CloseAction, pop_in plays, and the tap-catching background appears.
     */
    public void btnClickMore() {


        if (popView.getVisibility() == View.VISIBLE) {
            closePopView();
        } else {


            actionView.setAction(new CloseAction(), 1);
            popView.clearAnimation();
            popView.startAnimation(pop_in);
            pop_background.setVisibility(View.VISIBLE);
        }


    }
}
