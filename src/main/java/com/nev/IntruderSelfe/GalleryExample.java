/*
 * Shows one intruder photo full screen, decoded at full size from the file path given in the
 * "PATH" extra.
 */
package com.nev.IntruderSelfe;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * One intruder photo full screen (extra "PATH").
 */
public class GalleryExample extends AppCompatActivity {

    public static GalleryExample galleryExample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        galleryExample = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(galleryExample);
        super.onCreate(savedInstanceState);
        // The fullphoto view then gets the decoded bitmap; if the file cannot be decoded,
        // decodeFile returns null and the view stays empty.
        setContentView(R.layout.intruderphoto);
        ((ImageView) findViewById(R.id.fullphoto))
                .setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("PATH")));
    }
}
