/*
 * Shows copy progress as a bar plus "copied/total" text by polling a static counter every 100 ms
 * on the main thread. It cannot be cancelled, and the dialog closes only when the counter reaches
 * total.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renbeza.applock.R;
import com.telterio.image.Copy_in_vid_Service;

/**
 * Progress of Copy_in_vid_Service: follows its filecopycount up to the number of picked files, then
 * closes itself and the picking screen.
 */
public class Copydilog extends Dialog {

    /**
     * False while a copy runs; Show_All_Album_Video ignores Back until the copy ends.
     */
    public static volatile boolean onbackpresshandal = true;
    Activity activity;
    int copied, total;
    ProgressBar progressBar;
    TextView count;
    /**
     * Bound to the main looper, so each poll runs on the UI thread and can touch the views
     * directly.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public Copydilog(Activity activity, int copied, int total, String from) {
        super(activity);
        this.activity = activity;
        // This value lasts only until the first poll, which overwrites it with the service
        // counter.
        this.copied = copied;
        this.total = total;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        setCancelable(false);
        progressBar = findViewById(R.id.copyprogress);
        progressBar.setMax(total);
        count = findViewById(R.id.copycount);
        // The first poll is posted from here and not from the constructor, because it needs
        // progressBar and count, which exist only after setContentView.
        handler.post(update);
    }

    Runnable update = new Runnable() {
        @Override
        public void run() {
            // Once the host screen is destroyed, polling stops without rescheduling, so no view is
            // updated and finish is not called on a dead screen.
            if (activity.isDestroyed()) {
                return;
            }
            copied = Copy_in_vid_Service.filecopycount;
            progressBar.setProgress(copied);
            count.setText(copied + "/" + total);
            // With total 5, a counter of 3 reschedules in 100 ms and a counter of 5 closes
            // everything. With total 0, the first poll already closes it.
            if (copied < total) {
                handler.postDelayed(this, 100);
            } else {
                dismiss();
                activity.finish();
            }
        }
    };
}
