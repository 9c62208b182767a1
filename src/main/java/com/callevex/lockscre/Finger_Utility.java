/*
 * Checks fingerprint support for the lock screen. icon_visibleinvisible shows the fingerprint icon
 * only when the device has a reader, at least one fingerprint is enrolled and the FINGERPRINT
 * setting is on. fingerprint_notification records readiness in the static isfingerprintready and
 * can show an alert explaining why fingerprints are unavailable. check_overlay reports whether the
 * app may draw over other apps.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

/**
 * Fingerprint checks for the lock screen. The static isfingerprintready keeps the result of the
 * last fingerprint_notification call and is shared by all callers.
 */
public class Finger_Utility {
    public static boolean isfingerprintready;

    /**
     * Hides the icon unless all three checks pass. The manager is called directly, so it must not
     * be null.
     */
    public void icon_visibleinvisible(FingerprintManager fingerPrintManager, ImageView finger_image, Context context) {
        if (!fingerPrintManager.isHardwareDetected()) {
            finger_image.setVisibility(View.INVISIBLE);
        } else {
            if (!fingerPrintManager.hasEnrolledFingerprints()) {
                finger_image.setVisibility(View.INVISIBLE);
            } else {
                if (Saveboolean.getbooleandata(context, "FINGERPRINT")) {
                    finger_image.setVisibility(View.VISIBLE);
                } else
                    finger_image.setVisibility(View.INVISIBLE);

            }

        }
    }

    /**
     * With dialog false, the alert is built but never shown, so only isfingerprintready changes. A
     * null manager or a pre-API-23 device leaves isfingerprintready untouched.
     */
    public void fingerprint_notification(Activity activity, boolean dialog) {

        String ok = activity.getResources().getString(R.string.ok);

        // SDK_INT above LOLLIPOP_MR1 means API 23 or later, the first level where
        // FingerprintManager exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            FingerprintManager mFManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
            if (mFManager != null) {
                // Holds the alert's message. It stays empty only in the ready case, where no alert
                // is built.
                String Result = "";
                if (!mFManager.isHardwareDetected()) {
                    Result = activity.getResources().getString(R.string.No_fingerprint_reader);
                    isfingerprintready = false;
                } else if (!mFManager.hasEnrolledFingerprints()) {
                    Result = activity.getResources().getString(R.string.fingerprint_not_added);
                    isfingerprintready = false;
                } else // Everything is ready for fingerprint authentication
                {
                    isfingerprintready = true;
                }


                if (!isfingerprintready) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // setCancelable(false) means Back and taps outside do not close the alert;
                    // only the OK button does.
                    builder.setMessage("" + Result)
                            .setCancelable(false)
                            .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog ex = builder.create();
                    if (dialog)
                        ex.show();

                }


            }

        }
        // below 6.0 there is no fingerprint reader support
        else {
            // Uses the same no-reader message as a device without a reader on API 23 or later.
            String Result = activity.getResources().getString(R.string.No_fingerprint_reader);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("" + Result)
                    .setCancelable(false)
                    .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog ex = builder.create();
            if (dialog)
                ex.show();
        }

    }

    /**
     * Returns true below API 23, where there is no runtime overlay check. From API 23 on,
     * Settings.canDrawOverlays gives the answer.
     */
    public static boolean check_overlay(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return true;
        } else
            return false;
    }

}
