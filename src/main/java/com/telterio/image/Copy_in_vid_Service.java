package com.telterio.image;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.dilog.Copydilog;
import com.telterio.video.Show_All_Album_Video;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Hides the files staged in allarrylist.DataBaseUnlockapp into one folder of the vault, one after
 * the other on a worker thread. filecopycount counts the files done, which the copy dialog of
 * Show_All_Album_Video shows. Stopping the service stops the copy after the current file.
 */
public class Copy_in_vid_Service extends Service {

    public static volatile int filecopycount;
    private volatile boolean stopped;

    public Copy_in_vid_Service() {
    }

    /**
     * Starts the service for the staged files; type is the Hide_and_Unhide_DB type, folder the key
     * of the target folder.
     */
    public Copy_in_vid_Service(Activity activity, String type, String folder) {
        activity.startService(new Intent(activity, Copy_in_vid_Service.class)
                .putExtra("TYPE", type).putExtra("FOLDERNAME", folder));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String type = intent.getStringExtra("TYPE");
        final String folder = intent.getStringExtra("FOLDERNAME");
        final ArrayList<String> paths = new DataBaseUnlockapp(this).getAllpath();
        filecopycount = 0;
        Show_All_Album_Video.progress_dilog_Call();
        new Thread() {
            @Override
            public void run() {
                try {
                    for (String path : paths) {
                        if (stopped) {
                            break;
                        }
                        try {
                            Image_Video_Copy.hide(Copy_in_vid_Service.this, path, type, folder);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        filecopycount++;
                    }
                } finally {
                    Copydilog.onbackpresshandal = true;
                    stopSelf();
                }
            }
        }.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
