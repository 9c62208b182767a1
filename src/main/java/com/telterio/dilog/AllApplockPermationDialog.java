package com.telterio.dilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.callevex.lockscre.Finger_Utility;
import com.dalvanex.designdemo.Installapplication;
import com.renbeza.applock.R;
import com.telterio.allarrylist.AndroidEightUtility;

import valmevel.androidL.dialog.AssibilityServicsDilog;

/**
 * The newer form of AssibilityServicsDilog: one row each for usage access, drawing over other apps
 * and the battery-optimisation exemption. A row's button opens its settings page; the screen that
 * shows the dialog redraws the rows on resume and dismisses it once all three are granted.
 */
public class AllApplockPermationDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    TextView one, two, three;

    public AllApplockPermationDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allapplockpermationdialog);
        one = findViewById(R.id.permation_one);
        two = findViewById(R.id.permation_two);
        three = findViewById(R.id.permation_three);
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        permatio_one_layout();
        permatio_Two_layout();
        permatio_Three_layout();
    }

    public void permatio_one_layout() {
        showrow(one, AssibilityServicsDilog.hasUsageStatsPermission(activity));
    }

    public void permatio_Two_layout() {
        showrow(two, Finger_Utility.check_overlay(activity));
    }

    public void permatio_Three_layout() {
        showrow(three, AndroidEightUtility.checkIfBatteryOptimizationIgnored(activity));
    }

    private void showrow(TextView button, boolean granted) {
        button.setText(granted ? R.string.permation_allowed : R.string.permation_allow);
        button.setEnabled(!granted);
        button.setAlpha(granted ? 0.5f : 1f);
    }

    @Override
    public void onClick(View v) {
        // As in AssibilityServicsDilog, set before the settings screens are opened.
        Installapplication.settinglock_unlock = true;
        if (v == one) {
            AssibilityServicsDilog.requestUsageStatsPermission(activity);
        } else if (v == two) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }
}
