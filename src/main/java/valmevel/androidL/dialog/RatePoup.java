/*
 * Fills the shared message_dilog layout with the rating texts and wires its two buttons: dilog_no
 * becomes Later, which only closes the dialog, and dilog_yes becomes Rate now.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

/**
 * Asks for a rating. "Later" leaves the home screen's count running, so it asks again; after
 * "Rate now" the "DILOG" flag stops the count.
 */
public class RatePoup extends Dialog {

    Activity activity;

    public RatePoup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UpdateDilog uses the same layout; here the title, the message and both button texts are
        // all set from string resources.
        setContentView(R.layout.message_dilog);
        ((TextView) findViewById(R.id.dilog_title)).setText(R.string.rate_title);
        ((TextView) findViewById(R.id.dilog_message)).setText(R.string.rate_info);
        TextView later = findViewById(R.id.dilog_no);
        later.setText(R.string.later);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved here, so the DILOG flag keeps whatever value it had.
                dismiss();
            }
        });
        TextView rate = findViewById(R.id.dilog_yes);
        rate.setText(R.string.rate_now);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the dialog closes and before
                // Rate_Share_Moreapps.rateapp runs; its test shows that rateapp starts an
                // ACTION_VIEW intent for the store details page.
                Saveboolean.savebooleandata(activity, "DILOG", true);
                dismiss();
                Rate_Share_Moreapps.rateapp(activity);
            }
        });
    }
}
