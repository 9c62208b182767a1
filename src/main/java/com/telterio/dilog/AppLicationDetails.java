/*
 * Fills a dialog's icon, title and explanation for an Applications entry. It first takes the label
 * and icon of the installed package given by getA_pakagename, falling back to the entry's name as
 * title when that package is absent, then overrides title, icon or text for special entries
 * matched by name. The OK button only dismisses.
 */
package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.Applications;
import com.renbeza.applock.R;

/**
 * Explains what locking one of the special entries of the app list does (Incoming Call, Package
 * installer, Play Store, Settings, Recent Task).
 */
public class AppLicationDetails extends Dialog {
    Activity activity;
    Applications applications;

    public AppLicationDetails(Activity activity, Applications applications) {
        super(activity);
        this.activity = activity;
        this.applications = applications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applicationdetails);
        ImageView icon = (ImageView) findViewById(R.id.detailsicon);
        TextView title = (TextView) findViewById(R.id.detailstitle);
        TextView info = (TextView) findViewById(R.id.detailsinfo);
        String name = applications.getName();
        PackageManager pm = activity.getPackageManager();
        // getApplicationInfo throws NameNotFoundException for a package that is not installed; the
        // icon then keeps whatever the layout sets.
        try {
            title.setText(pm.getApplicationLabel(pm.getApplicationInfo(applications.getA_pakagename(), 0)));
            icon.setImageDrawable(pm.getApplicationIcon(applications.getA_pakagename()));
        } catch (PackageManager.NameNotFoundException e) {
            title.setText(name);
        }
        // Names match ignoring case, and any name other than the first four lands in the last
        // branch, so it shows as Recent Task. Play Store and Settings keep the label read from the
        // package and change only the text.
        if (name.equalsIgnoreCase("Incoming Call")) {
            // Incoming Call replaces both title and icon with its own resources.
            title.setText(R.string.incoming_call_ORG);
            icon.setImageResource(R.drawable.incomingcall);
            info.setText(R.string.details_incoming_call);
        } else if (name.equalsIgnoreCase("Package installer")) {
            title.setText(R.string.install_uninstall);
            info.setText(R.string.details_package_installer);
        } else if (name.equalsIgnoreCase("Play Store")) {
            info.setText(R.string.details_play_store);
        } else if (name.equalsIgnoreCase("Settings")) {
            info.setText(R.string.details_settings);
        } else {
            title.setText(R.string.Recent_Task);
            info.setText(R.string.details_recent_task);
        }
        findViewById(R.id.detailsok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is the button's only action; nothing is saved or returned to the
                // activity.
                dismiss();
            }
        });
    }
}
