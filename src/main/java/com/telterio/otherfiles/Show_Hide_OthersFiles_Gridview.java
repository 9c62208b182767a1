/*
 * Shows and manages the hidden files of one other-files folder. updatelist reloads files from
 * Hide_and_Unhide_DB for the folder key and rebuilds the list, so list positions index into files.
 * It runs at start, after each picker result, and after each unhide or delete. The add button
 * opens the system document picker; onActivityResult passes the chosen Uri to hidefile. A file's
 * dialog opens it through FileProvider, restores it through Image_Video_Copy, or moves its row to
 * RecyleViewDataBase, and the last two also drop its row here.
 */
package com.telterio.otherfiles;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.image.Image_Video_Copy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The files of one other-files folder (extras FOLDERNAME = key, FOLDERORIGNALNAME = display name),
 * listed by their original names. The add button picks a file with the system picker and hides it
 * here; a tap on a file offers to open, unhide or delete it (to the recycle bin).
 */
public class Show_Hide_OthersFiles_Gridview extends AppCompatActivity {

    public static Show_Hide_OthersFiles_Gridview show_Hide_OthersFiles_Gridview;
    /**
     * Folder key from FOLDERNAME, used in every query and insert this screen makes.
     */
    String name;
    ListView listView;
    View nofile;
    /**
     * Same order as the adapter rows; only updatelist replaces it.
     */
    ArrayList<HidendataStore> files;
    Hide_and_Unhide_DB hide_and_Unhide_DB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        show_Hide_OthersFiles_Gridview = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_hide_othersfiles_gridview);
        name = getIntent().getStringExtra("FOLDERNAME");
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(this);
        Show_Hide_image_Gridview.actiobar(this, getIntent().getStringExtra("FOLDERORIGNALNAME"));
        listView = findViewById(R.id.listView);
        nofile = findViewById(R.id.nofile);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into files because the adapter was built from it in
                // order.
                option_dilog(files.get(position));
            }
        });
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, 1);
            }
        });
        updatelist();
    }

    private void updatelist() {
        files = hide_and_Unhide_DB.getAllapps_lock_unlock(OtherFilesUtility.Hiden_path_Type, name);
        ArrayList<String> names = new ArrayList<>();
        for (HidendataStore file : files) {
            names.add(new File(file.getImage_orignal_path()).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        nofile.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data changes nothing and skips the refresh.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                hidefile(data.getData());
            } catch (IOException e) {
                Toast.makeText(this, R.string.file_not_hidden, Toast.LENGTH_SHORT).show();
            }
            // Refreshed whether or not the hide succeeded.
            updatelist();
        }
    }

    /**
     * A file path is moved into the vault. For a content Uri its bytes are copied in, the original
     * is deleted where its provider allows, and unhiding later puts the file into Downloads under
     * its name.
     */
    private void hidefile(Uri uri) throws IOException {
        // A plain file path is handed to Image_Video_Copy.hide with its real path and does not go
        // through the copy below.
        if ("file".equals(uri.getScheme())) {
            Image_Video_Copy.hide(this, uri.getPath(), OtherFilesUtility.Hiden_path_Type, name);
            return;
        }
        // Fallback name if the provider gives no display name. File.getName keeps only the part
        // after the last slash, so a segment a/b/report.pdf gives report.pdf.
        String filename = new File(uri.getLastPathSegment()).getName();
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        // The cursor is closed whenever it was opened, whether or not it had a row.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                filename = cursor.getString(0);
            }
            cursor.close();
        }
        // The millisecond prefix keeps two picks of the same name apart. For example, 12345 and
        // report.pdf give the target 12345_report.pdf.
        File target = new File(Image_Video_Copy.hidefolder(this, OtherFilesUtility.Hiden_path_Type), System.currentTimeMillis() + "_" + filename);
        // try-with-resources closes both streams even if the copy throws. The IOException then
        // reaches onActivityResult, and no row is written.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        File orignal = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
        // The row is written only after the copy has finished.
        hide_and_Unhide_DB.insertApp_Data(target.getAbsolutePath(), orignal.getAbsolutePath(), OtherFilesUtility.Hiden_path_Type, name);
        try {
            // The delete is attempted only after the row is stored. If it fails, the file stays
            // hidden here and also stays at its source.
            DocumentsContract.deleteDocument(getContentResolver(), uri);
        } catch (Exception e) {
            // The provider keeps its copy.
        }
    }

    private void option_dilog(final HidendataStore file) {
        final String filename = new File(file.getImage_orignal_path()).getName();
        String[] options = {getString(R.string.open_file), getString(R.string.unhide), getString(R.string.delete_file)};
        new AlertDialog.Builder(this).setTitle(filename).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which follows the order of options: 0 opens, 1 unhides, 2 deletes to the bin.
                if (which == 0) {
                    openfile(file.getHiden_folder_path(), filename);
                    // Opening leaves both databases untouched, so it returns before the shared
                    // removal below.
                    return;
                }
                if (which == 1) {
                    try {
                        Image_Video_Copy.restore(Show_Hide_OthersFiles_Gridview.this, file.getHiden_folder_path(), file.getImage_orignal_path());
                    } catch (IOException e) {
                        Toast.makeText(Show_Hide_OthersFiles_Gridview.this, R.string.file_not_unhidden, Toast.LENGTH_SHORT).show();
                        // After a failed restore the row is kept, so the file stays listed and
                        // hidden.
                        return;
                    }
                } else {
                    // The hidden file stays where it is. Only its row moves to the bin table,
                    // stored with the type that TabbarActivityMain's third tab reads.
                    new RecyleViewDataBase(Show_Hide_OthersFiles_Gridview.this).insertApp_Data(file.getHiden_folder_path(), OtherFilesUtility.Hiden_path_Type, file.getImage_orignal_path());
                }
                // Reached after a successful unhide or after a delete.
                hide_and_Unhide_DB.remove(file.getHiden_folder_path());
                updatelist();
            }
        }).show();
    }

    /**
     * Hands the hidden file to an app that can show its type, through the app's FileProvider.
     */
    private void openfile(String hidepath, String filename) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filename.substring(filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the app manifest, and the hidden
        // path must lie under one of its configured paths, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.renbeza.applock.provider", new File(hidepath)), mime == null ? "*/*" : mime);
        // The read grant lets the receiving app open the content Uri without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_for_file, Toast.LENGTH_SHORT).show();
        }
    }
}
