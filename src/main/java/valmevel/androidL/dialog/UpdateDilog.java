/*
 * Reuses the message_dilog layout with the what's-new strings and a single OK button that only
 * closes the dialog.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renbeza.applock.R;

/**
 * Shown once after the app was updated to a new version.
 */
public class UpdateDilog extends Dialog {

    public UpdateDilog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dilog);
        ((TextView) findViewById(R.id.dilog_title)).setText(R.string.whatsnew_title);
        ((TextView) findViewById(R.id.dilog_message)).setText(R.string.whatsnew_info);
        // GONE rather than INVISIBLE, so the hidden button takes up no space beside OK.
        findViewById(R.id.dilog_no).setVisibility(View.GONE);
        TextView ok = findViewById(R.id.dilog_yes);
        ok.setText(R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
