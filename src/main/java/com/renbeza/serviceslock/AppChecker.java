package com.renbeza.serviceslock;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Polls which app is in the front (from the usage-stats events, which need usage access) every
 * timeout ms and tells the listener on the main thread. The package is null until an app has been
 * seen coming to the front.
 */
public class AppChecker {

    public interface Listener {
        void onForeground(String packageName);
    }

    private Listener listener;
    private int timeout = 1000;
    private Handler handler;
    private Runnable poll;
    private String foreground;

    public AppChecker whenAny(Listener listener) {
        this.listener = listener;
        return this;
    }

    public AppChecker timeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public void start(Context context) {
        stop();
        final UsageStatsManager usage = (UsageStatsManager) context.getApplicationContext()
                .getSystemService(Context.USAGE_STATS_SERVICE);
        handler = new Handler(Looper.getMainLooper());
        poll = new Runnable() {
            @Override
            public void run() {
                listener.onForeground(getForegroundApp(usage));
                handler.postDelayed(this, timeout);
            }
        };
        handler.post(poll);
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(poll);
            handler = null;
        }
    }

    /**
     * The last app moved to the front within the past minute, else the one seen before.
     */
    private String getForegroundApp(UsageStatsManager usage) {
        long now = System.currentTimeMillis();
        UsageEvents events = usage.queryEvents(now - 60 * 1000, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
        }
        return foreground;
    }
}
