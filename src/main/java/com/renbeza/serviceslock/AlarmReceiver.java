/*
 * Each broadcast, unless SAVERMADE is set, checks the running services for AppCheckServices and
 * calls AssibilityServicsDilog.startservices if it is missing. It then re-arms itself five seconds
 * ahead, so the check repeats as a loop.
 */
package com.renbeza.serviceslock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telterio.settings.Saveboolean;

import valmevel.androidL.dialog.AssibilityServicsDilog;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (!Saveboolean.getbooleandata(context,"SAVERMADE")) {
            if (!isMyServiceRunning(AppCheckServices.class, context)) {
                AssibilityServicsDilog.startservices(context);
            }
        }

        // Request code 1545 and this receiver as target match the alarms set in AppCheckServices,
        // so each call replaces one shared alarm instead of adding another.
        try {
            AlarmManager mgrAlarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent2 = new Intent(context, AlarmReceiver.class);
            int intId = 1545;
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, intId, intent2, 0);
            long startTime = System.currentTimeMillis() + 5000; // 5 sec
            // An RTC alarm does not wake the device; while it sleeps, the alarm waits.
            mgrAlarm.set(AlarmManager.RTC, startTime, pendingIntent);


        } catch (Exception e) {

        }

    }
                        /* Used to determine if the service is already running */
    private boolean isMyServiceRunning(Class<?> serviceClass,Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name across the whole running-services list.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
