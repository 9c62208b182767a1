/*
 * Plays the file named by the VIDEOPATH extra in a VideoView with a MediaController attached,
 * after tinting the status bar with the theme's colour on API levels above KitKat. Everything
 * happens in onCreate; nothing is released or resumed by hand.
 */
package com.telterio.Show_h_video;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Plays one hidden video (extra VIDEOPATH) from the vault, with the standard playback controls.
 */
public class Videoplayer_Activity extends AppCompatActivity {

    public static Videoplayer_Activity videoplayer_Activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        videoplayer_Activity = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // setStatusBarColor takes effect only when the translucent-status flag is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags change before the colour is
            // applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(this));
        }
        VideoView videoView = findViewById(R.id.videoview);
        MediaController controller = new MediaController(this);
        // Anchoring places the controller's bar over the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setVideoPath(getIntent().getStringExtra("VIDEOPATH"));
        // Playback is requested before the video is prepared; VideoView holds the request and
        // starts once preparation finishes.
        videoView.start();
    }
}
