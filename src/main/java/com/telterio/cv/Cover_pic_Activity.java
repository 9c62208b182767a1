/*
 * Lists one image folder's hidden images newest first from Hide_and_Unhide_DB in a grid built by
 * Hide_ImageAdapter. The adapter and the click handler share one list, so a grid position picks
 * the matching image. A tap saves that image's hidden path as the folder's cover under type
 * "image" and closes the screen; long presses do nothing.
 */
package com.telterio.cv;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.showhideimage.Hide_ImageAdapter;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Picks the cover of an image folder (extra FOLDERNAME): a tap on one of its hidden images stores
 * it in CoverPhoto_DataBase, which the home screen's folder grid shows.
 */
public class Cover_pic_Activity extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    public static Cover_pic_Activity cover_pic_Activity;
    String foldername;
    ArrayList<HidendataStore> hideimagepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cover_pic_Activity = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_grid);
        Show_Hide_image_Gridview.actiobar(this, getString(R.string.Choose_cover_I));
        foldername = getIntent().getStringExtra("FOLDERNAME");
        // Read once in onCreate: images hidden while this screen is open appear only after it is
        // created again.
        hideimagepath = new Hide_and_Unhide_DB(this).getAllapps_lock_unlock("image", foldername);
        TextView emptytext = findViewById(R.id.emptytext);
        emptytext.setText(R.string.No_Image_in_folder_I);
        // With no images the grid stays empty and only the text shows.
        emptytext.setVisibility(hideimagepath.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.folderRowandcolum()));
        mRecyclerView.setAdapter(new Hide_ImageAdapter(this, hideimagepath, true, mRecyclerView, this));
    }

    @Override
    public void onItemClicked(int position) {
        // save_coverpic replaces any earlier cover of this folder, so the latest tap wins.
        new CoverPhoto_DataBase(this).save_coverpic("image", foldername, hideimagepath.get(position).getHiden_folder_path());
        finish();
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Returns false to report the long press as not handled.
        return false;
    }
}
