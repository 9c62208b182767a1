/*
 * Reuses FolderDilog's name prompt and check under the other-files album type. After a folder is
 * created, the other-files screen is notified if its instance is alive.
 */
package com.telterio.dilog;

import android.app.Activity;

import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;

/**
 * Makes a new other-files folder, as FolderDilog does for images.
 */
public class OtherFilesFolderDialog extends FolderDilog {

    public OtherFilesFolderDialog(Activity activity) {
        super(activity, OtherFilesUtility.Other_Album_type);
    }

    @Override
    protected void added(String name) {
        // This is null when the other-files screen is not running, and then no screen is told.
        if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null) {
            OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_Add_folder(name, false);
        }
    }
}
