package com.telterio.loginscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the PIN and the recovery e-mail id in the private preferences file "SplashScreen_sportGuru".
 * An empty PIN means none has been chosen yet.
 */
public class SavePasswordand_emailid {

    Context context;

    public SavePasswordand_emailid(Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("PASSWORD", "");
    }

    public static String get_EmailID(Context context) {
        return prefs(context).getString("EMAILID", "");
    }

    public void savePassword(String password) {
        prefs(context).edit().putString("PASSWORD", password).commit();
    }

    public void saveEmail_id(String emailid) {
        prefs(context).edit().putString("EMAILID", emailid).commit();
    }
}
