/*
 * Shows the recycle bin one kind at a time and restores or permanently deletes the checked
 * entries. The current tab index picks both the hidden-file type and the folder type from two
 * parallel arrays, so both arrays must keep the order in which onCreate adds the tabs. updatelist
 * reloads binlist from RecyleViewDataBase and builds a new adapter from it. restore_or_delete
 * treats the checked list positions as indexes into that same binlist, and rebuilds the list when
 * it finishes so positions and rows line up again.
 */
package com.telterio.image;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The recycle bin: the hidden files of deleted folders, a tab for each kind (images, videos, other
 * files); extra ACTIVITYNAME picks the first tab shown. Selected files are restored into the first
 * vault folder of their kind, still hidden, or deleted for good.
 */
public class TabbarActivityMain extends AppCompatActivity {
    /**
     * Set before super.onCreate and used as the dialog context inside the delete button's
     * listener, where this would be the listener.
     */
    public static TabbarActivityMain tabbarActivityMain;
    // Per tab: the hidden-file type and the folder type of FolderNmaeDatabase
    static final String[] types = {"image", "video", OtherFilesUtility.Hiden_path_Type};
    static final String[] foldertypes = {"imagefolder", "videofolder", OtherFilesUtility.Other_Album_type};
    /**
     * Index 0 to 2 into types and foldertypes; it changes only when a tab is selected.
     */
    int tab;
    /**
     * Row i of the list view is binlist.get(i); only updatelist replaces it.
     */
    ArrayList<HidendataStore> binlist;
    RecyleViewDataBase recyleViewDataBase;
    ListView listView;
    TextView emptytext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        tabbarActivityMain = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycle_bin);
        Show_Hide_image_Gridview.actiobar(this, getString(R.string.Recycle_Bin));
        recyleViewDataBase = new RecyleViewDataBase(this);
        listView = findViewById(R.id.listview);
        // Multiple choice mode is what lets getCheckedItemPositions report several rows at once.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        emptytext = findViewById(R.id.emptytext);
        // Example: extra "video" gives indexOf 1 and so tab 1. A missing or unknown extra gives
        // -1, and Math.max turns that into tab 0.
        tab = Math.max(0, Arrays.asList(types).indexOf(getIntent().getStringExtra("ACTIVITYNAME")));
        TabLayout tabs = findViewById(R.id.tabs);
        // Only the tab that matches the starting index is added as selected. The listener is
        // attached afterwards, so that first selection does not trigger updatelist.
        tabs.addTab(tabs.newTab().setText(R.string.Images_I), tab == 0);
        tabs.addTab(tabs.newTab().setText(R.string.video_V), tab == 1);
        tabs.addTab(tabs.newTab().setText(R.string.Files_I), tab == 2);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                tab = selected.getPosition();
                updatelist();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
        // Loads the starting tab, because the tab listener never fired for it.
        updatelist();
        findViewById(R.id.restorebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (has_selection()) {
                    restore_or_delete(true);
                }
            }
        });
        findViewById(R.id.deletebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (has_selection()) {
                    // Only the yes button deletes; the null listener on the no button just closes
                    // the dialog.
                    new AlertDialog.Builder(tabbarActivityMain).setMessage(R.string.Delete_for_good_I)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    restore_or_delete(false);
                                }
                            }).setNegativeButton(R.string.NO, null).show();
                }
            }
        });
    }

    /**
     * The files of the current tab, newest first, by their original names.
     */
    private void updatelist() {
        binlist = recyleViewDataBase.getAll(types[tab]);
        ArrayList<String> names = new ArrayList<>();
        for (HidendataStore file : binlist) {
            // Rows show only the last segment of the original path, so two files with the same
            // name look identical.
            names.add(new File(file.getImage_orignal_path()).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        emptytext.setVisibility(binlist.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean has_selection() {
        if (listView.getCheckedItemCount() == 0) {
            Toast.makeText(this, R.string.Please_select_at_least_one_file_I, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * A restored file keeps its hidden path and gets a row in the kind's first folder again (one
     * always exists: the last folder cannot be deleted).
     */
    private void restore_or_delete(boolean restore) {
        // Positions are valid indexes into binlist because the adapter was built from binlist in
        // the same order.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        Hide_and_Unhide_DB hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        // The folder is looked up once, so every restored file goes to the same folder. It stays
        // null when deleting and is not used.
        String folder = restore ? new FolderNmaeDatabase(this).get_allfoldername(foldertypes[tab]).get(0)[1] : null;
        for (int i = 0; i < binlist.size(); i++) {
            if (checked.get(i)) {
                HidendataStore file = binlist.get(i);
                if (restore) {
                    // The file is not moved; its existing hidden path is registered again under
                    // the tab's type.
                    hide_and_Unhide_DB.insertApp_Data(file.getHiden_folder_path(), file.getImage_orignal_path(), types[tab], folder);
                } else {
                    // The result of delete() is ignored, so the bin row below is removed even if
                    // the file could not be deleted.
                    new File(file.getHiden_folder_path()).delete();
                }
                // Both branches drop the bin row, keyed by the hidden path.
                recyleViewDataBase.remove(file.getHiden_folder_path());
            }
        }
        // Setting a new adapter also clears the checked states, so no stale selection survives the
        // change.
        updatelist();
    }
}
