/*
 * Shows an update prompt on a shared message layout, and isForce chooses the message text, whether
 * Later is shown and whether the dialog can be cancelled. Update closes the dialog and passes the
 * activity to Rate_Share_Moreapps.rateapp.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.renbeza.applock.R;

/**
 * Asks to update to the newer version the configuration names. A forced update has no "Later"
 * and cannot be cancelled; the home screen shows it again on every resume.
 */
public class ForseUdateDialog extends Dialog {

    Activity activity;
    boolean isForce;

    public ForseUdateDialog(Activity activity, boolean isForce) {
        super(activity);
        this.activity = activity;
        this.isForce = isForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dilog);
        // With isForce true, Back and taps outside do nothing, so a forced prompt closes only
        // through Update.
        setCancelable(!isForce);
        ((TextView) findViewById(R.id.dilog_title)).setText(R.string.update_title);
        ((TextView) findViewById(R.id.dilog_message)).setText(isForce ? R.string.forceupdate_info : R.string.update_info);
        TextView later = findViewById(R.id.dilog_no);
        later.setText(R.string.later);
        // Hiding Later together with the cancel block leaves Update as the single button of a
        // forced prompt.
        later.setVisibility(isForce ? View.GONE : View.VISIBLE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView update = findViewById(R.id.dilog_yes);
        update.setText(R.string.update_now);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then rateapp is handed the activity.
                dismiss();
                Rate_Share_Moreapps.rateapp(activity);
            }
        });
    }
}
