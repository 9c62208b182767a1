package com.telterio.Show_h_video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.image_video.utils.MediaItem;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.image.Image_Video_Copy;
import com.telterio.video.VideoAdapter;
import com.telterio.video.Videoes_Album_Activity;

import java.io.IOException;
import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The videos of one hidden-video folder (extras FOLDERNAME = key, FOLDERORIGNALNAME = display
 * name). A tap plays a video; a long press starts selecting, and the bar below then unhides the
 * selected videos or sends them to the recycle bin. The add button picks or records more videos
 * into this folder.
 */
public class Show_Hide_Video_Gridview extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener {

    public static Show_Hide_Video_Gridview show_Hide_Video_Gridview;
    /**
     * Key of the open folder: Show_All_Album_Video and Videoes_Album_Activity hide into it.
     */
    public static String name;
    RecyclerView mRecyclerView;
    VideoAdapter adapter;
    ArrayList<HidendataStore> videos;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    View selectbar, novideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        show_Hide_Video_Gridview = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_hide_video_gridview);
        name = getIntent().getStringExtra("FOLDERNAME");
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        Show_Hide_image_Gridview.actiobar(this, getIntent().getStringExtra("FOLDERORIGNALNAME"));
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.folderRowandcolum()));
        selectbar = findViewById(R.id.selectbar);
        novideo = findViewById(R.id.nofile);
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Show_Hide_Video_Gridview.this, Videoes_Album_Activity.class);
                intent.putExtra("FOLDERNAME", name);
                startActivity(intent);
            }
        });
        findViewById(R.id.unhidebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unhide_or_delete(true);
            }
        });
        findViewById(R.id.deletebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unhide_or_delete(false);
            }
        });
    }

    /**
     * Runs on every resume, so videos hidden from the screens opened here show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatelist();
    }

    public void updatelist() {
        videos = hide_and_Unhide_DB.getAllapps_lock_unlock("video", name);
        ArrayList<MediaItem> items = new ArrayList<>();
        for (HidendataStore video : videos) {
            items.add(new MediaItem(video.getHiden_folder_path()));
        }
        adapter = new VideoAdapter(this, items, true, mRecyclerView, this);
        mRecyclerView.setAdapter(adapter);
        selectbar.setVisibility(View.GONE);
        novideo.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(int position) {
        if (adapter.getSelectedItemCount() > 0) {
            onItemLongClicked(position);
        } else {
            Intent intent = new Intent(this, Videoplayer_Activity.class);
            intent.putExtra("VIDEOPATH", videos.get(position).getHiden_folder_path());
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClicked(int position) {
        adapter.toggleSelection(position);
        selectbar.setVisibility(adapter.getSelectedItemCount() > 0 ? View.VISIBLE : View.GONE);
        return true;
    }

    /**
     * Unhide moves the selected videos back to where they were hidden from (a video that cannot be
     * moved stays hidden); delete sends them to the recycle bin.
     */
    private void unhide_or_delete(boolean unhide) {
        RecyleViewDataBase recyleViewDataBase = new RecyleViewDataBase(this);
        for (int position : adapter.getSelectedItems()) {
            HidendataStore video = videos.get(position);
            if (unhide) {
                try {
                    Image_Video_Copy.restore(this, video.getHiden_folder_path(), video.getImage_orignal_path());
                } catch (IOException e) {
                    continue;
                }
            } else {
                recyleViewDataBase.insertApp_Data(video.getHiden_folder_path(), "video", video.getImage_orignal_path());
            }
            hide_and_Unhide_DB.remove(video.getHiden_folder_path());
        }
        updatelist();
    }
}
