package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renbeza.applock.R;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;

/**
 * Makes a new video folder; its key is the name as typed. A name that is empty or that a folder of
 * this type already has is refused. The folder screen then reloads its grid.
 */
public class VideoFolderMakerDilog extends Dialog {

    Activity activity;
    String foldertype;

    public VideoFolderMakerDilog(Activity activity) {
        this(activity, "videofolder");
    }

    protected VideoFolderMakerDilog(Activity activity, String foldertype) {
        super(activity);
        this.activity = activity;
        this.foldertype = foldertype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videofolderdilog);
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
                String name = foldername.getText().toString().trim();
                FolderNmaeDatabase database = new FolderNmaeDatabase(activity);
                int error = name.isEmpty() ? R.string.video_folder_empty : 0;
                for (String[] folder : database.get_allfoldername(foldertype)) {
                    if (folder[0].equalsIgnoreCase(name) || folder[1].equalsIgnoreCase(name)) {
                        error = R.string.video_folder_exists;
                    }
                }
                if (error != 0) {
                    Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                    return;
                }
                database.insertApp_Data(name, name, foldertype);
                dismiss();
                added(name);
            }
        });
    }

    protected void added(String name) {
        if (Hide_video_AlbumActivity.hide_video_AlbumActivity != null) {
            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(name, false);
        }
    }
}
