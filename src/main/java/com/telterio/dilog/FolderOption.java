/*
 * Builds a menu for one row of a shared folder list, where each row is a String[] with the shown
 * name at [0] and the key at [1]. The constructor maps kind to a FolderNmaeDatabase folder type
 * and a Hide_and_Unhide_DB hide type, and any kind other than IMAGE or VIDEO counts as other
 * files. All buttons route through one onClick: rename reveals an inline editor, OK renames by
 * key, move opens a picker of the other folders, and delete hands the position on. Each finished
 * action then calls the matching screen's static instance.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renbeza.applock.R;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.otherfiles.OtherFilesUtility;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;

import java.util.ArrayList;

/**
 * The menu of one folder of the "IMAGE", "VIDEO" or "OTHERFILES" screen: rename it (its key
 * stays), move its files into another folder, or delete it. The screen of that kind does the
 * delete and redraws its grid.
 */
public class FolderOption extends Dialog implements View.OnClickListener {

    Activity activity;
    String kind, foldertype, hidetype;
    ArrayList<String[]> folders;
    /**
     * This is the row's index in folders at construction time, and the delete hands it on
     * unchanged.
     */
    int position;
    String[] folder;
    View renamelayout;
    EditText foldername;

    public FolderOption(Activity activity, String kind, ArrayList<String[]> folders, int position) {
        super(activity);
        this.activity = activity;
        this.kind = kind;
        this.folders = folders;
        this.position = position;
        // A position the list no longer has throws IndexOutOfBoundsException; the screens catch it.
        folder = folders.get(position);
        if (kind.equals("IMAGE")) {
            foldertype = "imagefolder";
            hidetype = "image";
        } else if (kind.equals("VIDEO")) {
            foldertype = "videofolder";
            hidetype = "video";
        } else {
            foldertype = OtherFilesUtility.Other_Album_type;
            hidetype = OtherFilesUtility.Hiden_path_Type;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folderoption);
        ((TextView) findViewById(R.id.option_title)).setText(folder[0]);
        findViewById(R.id.option_rename).setOnClickListener(this);
        findViewById(R.id.option_move).setOnClickListener(this);
        // With a single folder, the move picker would have no entries, so the button is hidden.
        findViewById(R.id.option_move).setVisibility(folders.size() > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.option_delete).setOnClickListener(this);
        renamelayout = findViewById(R.id.option_renamelayout);
        ((TextView) renamelayout.findViewById(R.id.folder_title)).setText(R.string.rename);
        foldername = renamelayout.findViewById(R.id.foldername);
        // The editor is prefilled with the current name. checkname also matches this folder's own
        // row, so confirming the unchanged name reports that it exists.
        foldername.setText(folder[0]);
        renamelayout.findViewById(R.id.folder_cancel).setOnClickListener(this);
        renamelayout.findViewById(R.id.folder_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.option_rename) {
            renamelayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.folder_ok) {
            String name = foldername.getText().toString().trim();
            FolderNmaeDatabase database = new FolderNmaeDatabase(activity);
            if (checkname(activity, database, foldertype, name)) {
                database.rename_folder(folder[1], name);
                dismiss();
                renamed(name);
            }
        } else if (id == R.id.option_move) {
            dismiss();
            movefiles();
        } else if (id == R.id.option_delete) {
            dismiss();
            deleted();
        } else {
            dismiss();
        }
    }

    /**
     * False, with a message, for an empty name or one that a folder of this type already has as
     * its name or key.
     */
    static boolean checkname(Context context, FolderNmaeDatabase database, String type, String name) {
        // Zero means no error. A later match overwrites an earlier one, so a duplicate takes
        // precedence in the message.
        int error = 0;
        if (name.isEmpty()) {
            error = R.string.folder_name_empty;
        }
        for (String[] existing : database.get_allfoldername(type)) {
            // The comparison ignores case, so with an existing row "Trips"/"Trips" the input
            // "trips" is rejected as existing.
            if (existing[0].equalsIgnoreCase(name) || existing[1].equalsIgnoreCase(name)) {
                error = R.string.folder_exists;
            }
        }
        if (error != 0) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
        return error == 0;
    }

    private void movefiles() {
        // The list is copied so the caller's shared list keeps this row. remove then drops this
        // exact array, because arrays compare by identity.
        final ArrayList<String[]> others = new ArrayList<>(folders);
        others.remove(folder);
        // names follows the order of others, so the picked index which selects both the label and
        // the target key.
        String[] names = new String[others.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = others.get(i)[0];
        }
        new AlertDialog.Builder(activity).setTitle(R.string.move_all).setItems(names, (dialog, which) -> {
            // Moves every hidden entry of this hide type from this folder's key to the chosen
            // folder's key, then asks that kind's screen to update.
            new Hide_and_Unhide_DB(activity).move_folder(hidetype, folder[1], others.get(which)[1]);
            if (kind.equals("IMAGE")) {
                Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_after_movefolderimage();
            } else if (kind.equals("VIDEO")) {
                Hide_video_AlbumActivity.hide_video_AlbumActivity.update_after_movefolderimage();
            } else {
                OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_after_movefolderimage();
            }
        }).show();
    }

    /**
     * Rename and creation share one screen callback, and here it is called with true.
     */
    private void renamed(String name) {
        if (kind.equals("IMAGE")) {
            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_Add_folder(name, true);
        } else if (kind.equals("VIDEO")) {
            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_Add_folder(name, true);
        } else {
            OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_Add_folder(name, true);
        }
    }

    /**
     * The index passed on is the one captured when the menu was built.
     */
    private void deleted() {
        if (kind.equals("IMAGE")) {
            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.update_adpter_after_delete_folder(position);
        } else if (kind.equals("VIDEO")) {
            Hide_video_AlbumActivity.hide_video_AlbumActivity.update_adpter_after_delete_folder(position);
        } else {
            OthersFiles_AlbumActivity.othersFiles_AlbumActivity.update_adpter_after_delete_folder(position);
        }
    }
}
