/*
 * Reuses FolderDilog's prompt with the "videofolder" type, and after a folder is created it
 * notifies the video folder screen if its instance is alive.
 */
package com.telterio.dilog;

import android.app.Activity;

import com.telterio.Show_h_video.Hide_video_AlbumActivity;

/**
 * Makes a new video folder, as FolderDilog does for images.
 */
public class VideoFolderMakerDilog extends FolderDilog {

    public VideoFolderMakerDilog(Activity activity) {
        super(activity, "videofolder");
    }

    @Override
    protected void added(String name) {
        if (Hide_video_AlbumActivity.hide_video_AlbumActivity != null) {
            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(name, false);
        }
    }
}
