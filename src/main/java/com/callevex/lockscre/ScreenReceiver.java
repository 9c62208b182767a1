/*
 * Handles screen-off and screen-on broadcasts for the app lock. On screen off it handles the
 * relock timer setting and stops Utility_lock.appChecker unless SAVERMADE is set. On screen on it
 * restarts the checker, clears Utility_lock.openscreen and mPackageName_assi, and brings
 * AfterScreenLock to the front when the keyguard is not up or on API 24 and later.
 */
package com.callevex.lockscre;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telterio.settings.Saveboolean;
import com.renbeza.serviceslock.Utility_lock;

public class ScreenReceiver extends BroadcastReceiver {
    Saveboolean saveboolean;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Runs only while the until-screen-off flag is false.
            if (!Saveboolean.get_untilscreenoff(context)) {
                saveboolean = new Saveboolean();
                int relockTime = saveboolean.get_relocktimer(context);
                // 6 * 24 * 60 * 60 * 1000 = 518,400,000 ms, which is six days. A stored relock
                // time equal to this is reset to 0 and the until-screen-off flag is set true. Any
                // other value writes the flag false.
                if (relockTime == 6 * 24 * 60 * 60 * 1000) {
                    Saveboolean.save_relocktimer(context, 0);
                    Saveboolean.saveuntilscreenoff(context, true);
                } else {
                    Saveboolean.saveuntilscreenoff(context, false);
                }
            }

            if (Utility_lock.appChecker != null) {
                if (!Saveboolean.getbooleandata(context, "SAVERMADE"))
                    Utility_lock.appChecker.stop();
            }


        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {


            if (Utility_lock.appChecker != null) {
                if (!Saveboolean.getbooleandata(context, "SAVERMADE")) {
                    Utility_lock.appChecker.start(context);
                    Utility_lock.mPackageName_assi="";


                }
            }

            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // On API 24 and later the activity starts every time; below that, only when the
            // keyguard is not showing.
            if (!km.inKeyguardRestrictedInputMode() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                Utility_lock.openscreen = false;
                Utility_lock.mPackageName_assi="";
                // NEW_TASK is needed to start an activity from a receiver's context.
                // REORDER_TO_FRONT brings an existing AfterScreenLock forward instead of stacking
                // a new one.
                Intent foreground = new Intent(context, AfterScreenLock.class);
                foreground.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                foreground.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                foreground.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(foreground);

            }
        }
    }

}
