/*
 * The grid keeps hideimagepath, read from Hide_and_Unhide_DB, and a Hide_ImageAdapter built over
 * it, whose selected positions index straight into that list. onResume rebuilds both through
 * updatelist, which also ends edit mode. Edit mode swaps the add button for the edit bar and shows
 * the selection count as the title. The edit bar buttons build a Selected_Task that copies the
 * selected entries on the UI thread, changes the databases in the background, then calls
 * updatelist again.
 */
package com.telterio.showhideimage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Image_Video_Copy;

import java.io.IOException;
import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * One folder of the photo vault: a grid of its hidden images. A tap shows the image full screen,
 * a long press starts edit mode, in which the selected images can be unhidden, deleted into the
 * recycle bin or moved to another folder. The add button picks more images from the gallery.
 */
public class Show_Hide_image_Gridview extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Set in onCreate; the add button and the task's progress dialog use it as their Context.
     */
    public static Show_Hide_image_Gridview show_Hide_image_Gridview;
    public static boolean iseditmode;
    /**
     * The folder Show_All_Album_Image hides the picked images into; set when the add button starts
     * the gallery.
     */
    public static String name;
    /**
     * The folder key from the FOLDERNAME extra, used in every database query; the title comes from
     * FOLDERORIGNALNAME instead.
     */
    String foldername;
    /**
     * Replaced together with hide_ImageAdapter by updatelist, so a selected position is only valid
     * against the list from the same call.
     */
    ArrayList<HidendataStore> hideimagepath;
    Hide_ImageAdapter hide_ImageAdapter;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    RecyclerView mRecyclerView;
    FloatingActionButton fab;
    View editbar;
    TextView emptytext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        show_Hide_image_Gridview = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_grid);
        foldername = getIntent().getStringExtra("FOLDERNAME");
        actiobar(this, getIntent().getStringExtra("FOLDERORIGNALNAME"));
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.folderRowandcolum()));
        emptytext = findViewById(R.id.emptytext);
        emptytext.setText(R.string.No_Image_in_folder_I);
        editbar = findViewById(R.id.editbar);
        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = foldername;
                startActivity(new Intent(show_Hide_image_Gridview, All_Album_Image.class));
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        findViewById(R.id.unhidebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each edit bar button checks the selection first; with nothing selected it only
                // shows a toast.
                if (has_selection()) {
                    new Selected_Task("UNHIDE").execute("");
                }
            }
        });
        findViewById(R.id.deletebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (has_selection()) {
                    new Selected_Task("DELETE").execute("");
                }
            }
        });
        findViewById(R.id.movebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (has_selection()) {
                    move_dilog();
                }
            }
        });
    }

    /**
     * The toolbar with a back arrow and the themed status bar of the photo vault screens.
     */
    public static void actiobar(final AppCompatActivity activity, String title) {
        // Needs R.id.toolbar in the activity's layout. The arrow calls the activity's
        // onBackPressed, so on this screen it leaves edit mode before it leaves the screen.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // The status bar steps match the settings screens: translucency is cleared and the window
        // draws the bar before its colour is set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(activity));
        }
    }

    /**
     * Runs on every resume, so images added from the gallery or changed elsewhere show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatelist();
    }

    /**
     * Rereads the folder's images, newest first, and leaves edit mode.
     */
    public void updatelist() {
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        // A new adapter is built each time, so any earlier selection goes with the old one;
        // set_editmode(false) then clears the new selection and resets the title.
        hide_ImageAdapter = new Hide_ImageAdapter(this, hideimagepath, true, mRecyclerView, this);
        mRecyclerView.setAdapter(hide_ImageAdapter);
        emptytext.setVisibility(hideimagepath.isEmpty() ? View.VISIBLE : View.GONE);
        set_editmode(false);
    }

    /**
     * Needs hide_ImageAdapter, which onResume creates before any click or back press can arrive.
     */
    private void set_editmode(boolean edit) {
        iseditmode = edit;
        if (!edit) {
            hide_ImageAdapter.clear_all_Selection();
        }
        editbar.setVisibility(edit ? View.VISIBLE : View.GONE);
        fab.setVisibility(edit ? View.GONE : View.VISIBLE);
        set_title();
    }

    private void set_title() {
        // In edit mode the title is selected_I filled with the count, for example 3 for three
        // ticked images; otherwise it is the folder's display name.
        getSupportActionBar().setTitle(iseditmode
                ? getString(R.string.selected_I, hide_ImageAdapter.getSelectedItemCount())
                : getIntent().getStringExtra("FOLDERORIGNALNAME"));
    }

    private boolean has_selection() {
        if (hide_ImageAdapter.getSelectedItemCount() == 0) {
            Toast.makeText(this, R.string.Please_select_at_least_one_Image_I, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onItemClicked(int position) {
        // In edit mode a tap only toggles the item and refreshes the count; otherwise it opens
        // GalleryExample at that position in this folder.
        if (iseditmode) {
            hide_ImageAdapter.toggleSelection(position);
            set_title();
        } else {
            Intent intent = new Intent(this, GalleryExample.class);
            intent.putExtra("FOLDERNAME", foldername);
            intent.putExtra("POSITION", position);
            startActivity(intent);
        }
    }

    /**
     * The first long press starts edit mode (every item then shows its circle) and selects the item.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        if (!iseditmode) {
            set_editmode(true);
            hide_ImageAdapter.notifyDataSetChanged();
        }
        // iseditmode is true by now, so onItemClicked toggles the pressed item instead of opening
        // it; a long press made in edit mode acts like a tap.
        onItemClicked(position);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and clears the selection; only a second press closes the
        // screen.
        if (iseditmode) {
            set_editmode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.Set_cover_I);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 is the item added in onCreateOptionsMenu; edit mode ends before the cover picker
        // opens.
        if (item.getItemId() == 1) {
            set_editmode(false);
            Intent intent = new Intent(this, Cover_pic_Activity.class);
            intent.putExtra("FOLDERNAME", foldername);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the other image folders by name.
     */
    private void move_dilog() {
        // Each row from get_allfoldername is [display name, key]: index 1 is compared with
        // foldername and passed on, index 0 is shown. With rows {"Trips","a"} and {"Home","b"} in
        // folder "b", the dialog lists only Trips, and picking it runs Selected_Task("a").
        final ArrayList<String[]> folders = new ArrayList<>();
        for (String[] folder : new FolderNmaeDatabase(this).get_allfoldername("imagefolder")) {
            if (!folder[1].equals(foldername)) {
                folders.add(folder);
            }
        }
        // With no other image folder there is nowhere to move to, so only a toast is shown.
        if (folders.isEmpty()) {
            Toast.makeText(this, R.string.No_other_folder_I, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i)[0];
        }
        new AlertDialog.Builder(this).setTitle(R.string.Move_to_folder_I).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Selected_Task(folders.get(which)[1]).execute("");
            }
        }).show();
    }

    /**
     * Works through the selected images off the UI thread. "UNHIDE" puts each file back at its
     * original path, "DELETE" sends it to the recycle bin (as deleting a folder does), any other
     * action is the key of the folder to move it into. A chosen cover that leaves the folder is
     * dropped, so the folder shows its newest image again.
     */
    class Selected_Task extends AsyncTask<String, String, String> {
        /**
         * UNHIDE, DELETE, or a folder key from move_dilog.
         */
        final String action;
        final ArrayList<HidendataStore> selected = new ArrayList<>();
        ProgressDialog progress;

        Selected_Task(String action) {
            this.action = action;
            // Copied here, on the UI thread and before anything changes, because the positions
            // index hideimagepath as it stood when the selection was made; updatelist replaces
            // that list afterwards.
            for (int position : hide_ImageAdapter.getSelectedItems()) {
                selected.add(hideimagepath.get(position));
            }
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(show_Hide_image_Gridview);
            progress.setMessage(getString(R.string.Please_wait_I));
            // The dialog cannot be cancelled, so the grid cannot be touched while the databases
            // change under it.
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(getApplicationContext());
            CoverPhoto_DataBase coverPhoto_DataBase = new CoverPhoto_DataBase(getApplicationContext());
            // The cover is read once, before the loop; each image is compared with the path column
            // of its first row.
            ArrayList<String[]> cover = coverPhoto_DataBase.get_coverpic("image", foldername);
            for (HidendataStore image : selected) {
                String hidePath = image.getHiden_folder_path();
                try {
                    if (action.equals("UNHIDE")) {
                        // restore runs before remove, so a restore that throws skips the remove
                        // and the cover check for that image, and the loop goes on with the next
                        // one.
                        Image_Video_Copy.restore(getApplicationContext(), hidePath, image.getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hidePath);
                    } else if (action.equals("DELETE")) {
                        // Only the records change: the file stays at hidePath and is now listed by
                        // the recycle bin together with its original path.
                        recyleViewDataBase.insertApp_Data(hidePath, "image", image.getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hidePath);
                    } else {
                        // A move rewrites the row under the new folder key; the file itself is not
                        // touched.
                        hide_and_Unhide_DB.remove(hidePath);
                        hide_and_Unhide_DB.insertApp_Data(hidePath, image.getImage_orignal_path(), "image", action);
                    }
                    // The literal string "null" is stored, not a Java null.
                    if (!cover.isEmpty() && hidePath.equals(cover.get(0)[1])) {
                        coverPhoto_DataBase.save_coverpic("image", foldername, "null");
                    }
                } catch (IOException e) {
                    // The file could not be moved back; it stays in the folder.
                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            progress.dismiss();
            // updatelist rebuilds from the database and ends edit mode, which resets the title and
            // brings back the add button.
            updatelist();
        }
    }
}
