package com.telterio.dilog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.renbeza.applock.R;

/**
 * Tells owners of phones with their own permission manager (AndroidEightUtility.ISOtherPhone) to
 * allow autostart and pop-up windows, and opens the app's details page for it.
 */
public class OtherPhoneAppLockPermation {

    public static void OtherPhoneAppLockPermation_Dilog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.otherphone_title)
                .setMessage(R.string.otherphone_info)
                .setPositiveButton(R.string.go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.NO, null)
                .show();
    }
}
