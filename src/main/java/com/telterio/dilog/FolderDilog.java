/*
 * Prompts for a folder name and validates it with FolderOption.checkname against folders of
 * foldertype. When the name is accepted, it is stored as both display name and key, the dialog
 * closes, and the overridable added hook notifies a screen. The video and other-files subclasses
 * change only the type passed in and the hook.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renbeza.applock.R;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;

/**
 * Makes a new image folder; its key is the name as typed. The home screen then reloads its grid.
 * The video and other-files folder dialogs differ only by folder type and the screen they reload.
 */
public class FolderDilog extends Dialog {

    Activity activity;
    String foldertype;

    public FolderDilog(Activity activity) {
        this(activity, "imagefolder");
    }

    /**
     * For subclasses, which choose the folder type that both the name check and the insert use.
     */
    protected FolderDilog(Activity activity, String foldertype) {
        super(activity);
        this.activity = activity;
        this.foldertype = foldertype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderdilog);
        final EditText foldername = findViewById(R.id.foldername);
        findViewById(R.id.folder_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.folder_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  Trips " into "Trips" before the check, and a name of only
                // spaces becomes empty, which checkname rejects.
                String name = foldername.getText().toString().trim();
                FolderNmaeDatabase database = new FolderNmaeDatabase(activity);
                // On rejection checkname has already shown the message, and the dialog stays open
                // so the name can be edited.
                if (FolderOption.checkname(activity, database, foldertype, name)) {
                    // The row is written before added runs, so whatever the notified screen reads
                    // already includes the new folder.
                    database.insertApp_Data(name, name, foldertype);
                    dismiss();
                    added(name);
                }
            }
        });
    }

    protected void added(String name) {
        // The static instance is null when the image screen is not alive, and then no screen is
        // told.
        if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(name, false);
        }
    }
}
