/*
 * Reuses the video folder grid adapter for the other-files folders. It passes
 * OtherFilesUtility.Hiden_path_Type up as the file type and routes both folder-menu hooks to the
 * OthersFiles_AlbumActivity instance held in its static field.
 */
package com.telterio.otherfiles;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telterio.Show_h_video.Hide_videoalbum_Adpter;

import java.util.ArrayList;

/**
 * The grid of the other-files folders: the video folder grid over the files of
 * OtherFilesUtility.Hiden_path_Type, with the folder menu of OthersFiles_AlbumActivity.
 */
public class Otherfilesalbum_Adpter extends Hide_videoalbum_Adpter {

    public Otherfilesalbum_Adpter(Context context, ArrayList<String[]> data, boolean apply_l, RecyclerView mrecyclerView, boolean animate, ViewHolder.ClickListener clickListener) {
        super(context, data, apply_l, mrecyclerView, animate, clickListener, OtherFilesUtility.Hiden_path_Type);
    }

    @Override
    protected void option_dilog_Call(int position) {
        // Does nothing if the activity's static instance has been cleared, for example after that
        // screen has gone.
        if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null) {
            OthersFiles_AlbumActivity.othersFiles_AlbumActivity.option_dilog_Call(position);
        }
    }

    @Override
    protected boolean option_dilog_showing() {
        return OthersFiles_AlbumActivity.othersFiles_AlbumActivity.folderOption.isShowing();
    }
}
