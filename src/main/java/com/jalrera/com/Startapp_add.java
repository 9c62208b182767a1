/*
 * Two helpers: a connectivity test and a stored timestamp. The timestamp lives in the ChatFullAdd
 * preferences under the key lastTime, and both accessors also copy it into the static lastTime
 * field.
 */
package com.jalrera.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Startapp_add {



    public static long lastTime = 0;

    /**
     * A connected mobile network returns true first; otherwise the Wi-Fi state decides, and a
     * missing Wi-Fi entry gives false. Any exception, such as a null ConnectivityManager, gives
     * true.
     */
    public static boolean isNetworkAvaliable(Context ctx) {
        try {
            ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                    && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                return true;

            }
            if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
                if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                    return true;

                } else {
                    return false;

                }
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }
    public static int fulladstime=5400000;

    /**
     * Returns 0 when nothing has been saved yet.
     */
    public static long getLastFullAdsTime(Context a){
        SharedPreferences prefs=a.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
        lastTime=prefs.getLong("lastTime", 0);
        return lastTime;
    }

    public static void saveLastFullAdsTime(Context a,long lasttime){
        SharedPreferences prefs=a.getSharedPreferences("ChatFullAdd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=prefs.edit();
        editor.putLong("lastTime", lasttime );
        // commit() writes synchronously, so reading back right after leaves lastTime equal to the
        // stored value.
        editor.commit();
        getLastFullAdsTime(a);
    }
}
