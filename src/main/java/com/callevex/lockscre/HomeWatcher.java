/*
 * Turns the system's close-system-dialogs broadcast into Home and recent-apps callbacks on one
 * listener. startWatch registers a receiver on the given context, and stopWatch unregisters the
 * receiver that the last startWatch stored, so the two calls go in pairs.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the Home key (and a long press, the recent apps key) through the system's
 * close-system-dialogs broadcast, from startWatch until stopWatch.
 */
public class HomeWatcher {

    private Context mContext;
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts sent before a listener is set, or without a reason extra, are
                // dropped.
                if (mListener == null || reason == null) {
                    return;
                }
                // Only these two reasons reach the listener; "recentapps" is reported as a long
                // press of Home, and any other reason is ignored.
                if (reason.equals("homekey")) {
                    mListener.onHomePressed();
                } else if (reason.equals("recentapps")) {
                    mListener.onHomeLongPressed();
                }
            }
        }, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        mContext.unregisterReceiver(mReceiver);
    }
}
