package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.renbeza.applock.R;

/**
 * "Hiding the video" wait while Videoes_Album_Activity moves a recorded video into the vault.
 */
public class Takevideo_Hide_Dilog extends Dialog {

    public Takevideo_Hide_Dilog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copydilog);
        ((ProgressBar) findViewById(R.id.copyprogress)).setIndeterminate(true);
        setCancelable(false);
    }
}
