/*
 * Lists the intruder photos each time the screen comes back to the front, so a photo saved while
 * it was away shows on return. onCreate sets up theme and bars, clears the saved "SELFE" flag and
 * wires the settings button. onResume reads the folder given by SaveImageTask.folder, sorts it and
 * binds it to the list through an inline ArrayAdapter. A tapped row opens GalleryExample with the
 * file's path as extra "PATH".
 */
package com.nev.IntruderSelfe;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import java.io.File;
import java.util.Arrays;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The intruder photos, newest first, each with the app it was taken on and the time. Opening the
 * list clears the "SELFE" red dot; a photo opens full screen in GalleryExample.
 */
public class PhotoListActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used as the Context for the theme helpers.
     */
    public static PhotoListActivity photoListActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        photoListActivity = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(photoListActivity);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photolist);
        // Clearing the translucent-status flag and drawing the system bar backgrounds is what lets
        // the status bar colour set below show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(photoListActivity));
        }
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(photoListActivity));
        // The flag is cleared as soon as the list opens, whether or not any row is then looked at.
        Saveboolean.savebooleandata(this, "SELFE", false);

        findViewById(R.id.intrudersettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PhotoListActivity.this, IntrudurSettings.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // listFiles gives null when the folder does not exist yet, since SaveImageTask only
        // creates it on the first save; null becomes an empty array.
        File[] files = SaveImageTask.folder(this).listFiles();
        final File[] photos = files == null ? new File[0] : files;
        // Newest first: with times 1000 and 2000 the comparator puts the 2000 file ahead.
        Arrays.sort(photos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        findViewById(R.id.nophoto).setVisibility(photos.length == 0 ? View.VISIBLE : View.GONE);
        ListView list = findViewById(R.id.photolist);
        // A new adapter is built on each resume over the fresh array.
        list.setAdapter(new ArrayAdapter<File>(this, R.layout.photolist_row, photos) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused and only its contents are replaced.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.photolist_row, parent, false);
                }
                File photo = photos[position];
                // Names are "<app>_<millis>.jpg", so the text before the last '_' is the app, even
                // when the app name has '_' in it: "Chat_App_123.jpg" gives "Chat_App". With no
                // '_' the index is -1, clamped to 0, so the name is empty.
                String name = photo.getName();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at 1/8 width and height: a 4000x3000 photo becomes 500x375, 1/64 of the
                // pixels.
                options.inSampleSize = 8;
                ((ImageView) row.findViewById(R.id.photo))
                        .setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), options));
                ((TextView) row.findViewById(R.id.appname)).setText(name.substring(0, Math.max(0, name.lastIndexOf('_'))));
                ((TextView) row.findViewById(R.id.phototime)).setText(DateFormat.format("dd MMM yyyy, HH:mm", photo.lastModified()));
                // The time shown comes from the file's last-modified time, not the number in its
                // name.
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, GalleryExample.class).putExtra("PATH", photos[position].getPath())));
    }
}
