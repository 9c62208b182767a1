package com.telterio.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.loginscreen.SavePasswordand_emailid;

/**
 * The way back in once the icon is hidden: a call to "#*" and the saved PIN, as LauncherHide dials
 * it, is cancelled and the app opens as from Manage Space. Any other number goes through.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (("#*" + SavePasswordand_emailid.getPassword(context)).equals(intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER))) {
            setResultData(null);
            LauncherHide.trylauncherhide = false;
            context.startActivity(new Intent(context, ManageSpaceIconHide.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
