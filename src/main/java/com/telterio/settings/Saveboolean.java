/*
 * Static getters and setters over one private SharedPreferences file, one pair per key. Every
 * write goes through commit, which stores the value on the calling thread before returning, so a
 * value saved just before finish() is already written. A getter returns its default for a key that
 * was never written.
 */
package com.telterio.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every setting of the app, kept in the private preferences file "SplashScreen_sportGuru". Each
 * getter returns the default the lock screens expect when nothing has been saved yet.
 */
public class Saveboolean {

    /**
     * Looked up on every call; the framework returns the same instance for the same file name
     * within a process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /**
     * Only for keys written as booleans; SharedPreferences throws ClassCastException when the key
     * holds another type, such as one of the int keys below. RANDOM_KEYBOARD, LOCKTYPE,
     * VIBRATION_ON_OFF and FINGERPRINT are read through here.
     */
    public static boolean getbooleandata(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Also backs saveuntilscreenoff and saveiconhideboolean, so UNTILSCREENOFF and ICONHIDE can be
     * read with getbooleandata as well.
     */
    public static void savebooleandata(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /**
     * "ONE" colour theme, "TWO" classic theme, "DIY" an installed theme package.
     */
    public static String get_theamtype(Context context) {
        return prefs(context).getString("THEAMTYPE", "ONE");
    }

    public static void savetheamtype(Context context, String type) {
        prefs(context).edit().putString("THEAMTYPE", type).commit();
    }

    /**
     * 0 to 3 picks LoginScreen.theamdrawable, above 3 the user's own image, 1000 none.
     */
    public static int get_classic_no_theam(Context context) {
        return prefs(context).getInt("CLASSIC_NO", 1000);
    }

    public static void saveclassic_no_theam(Context context, int no) {
        putInt(context, "CLASSIC_NO", no);
    }

    /**
     * Index into LoginScreen.colorname, 1000 none.
     */
    public static int get_color_no_theam(Context context) {
        // Unlike the other index getters, this one defaults to 0, the first colour, not 1000.
        return prefs(context).getInt("COLOR_NO", 0);
    }

    public static void savecolor_no_theam(Context context, int no) {
        putInt(context, "COLOR_NO", no);
    }

    /**
     * The user's own colour, 0 when none was picked.
     */
    public static int getcolor(Context context) {
        return prefs(context).getInt("COLOR", 0);
    }

    public static void savecolor(Context context, int color) {
        putInt(context, "COLOR", color);
    }

    /**
     * Index into Theam_Utility.theam_pakage, 1000 none.
     */
    public static int get_diy_no_of_thema(Context context) {
        return prefs(context).getInt("DIY_NO", 1000);
    }

    public static void save_Diy_no_theam(Context context, int no) {
        putInt(context, "DIY_NO", no);
    }

    public static int getcolorkeyboard(Context context) {
        // Defaults to 0xFFFFFFFF, opaque white as an ARGB int.
        return prefs(context).getInt("KEYBOARDCOLOR", 0xFFFFFFFF);
    }

    public static void savekeyboardcolor(Context context, int color) {
        putInt(context, "KEYBOARDCOLOR", color);
    }

    public static int getcolorprogress(Context context) {
        return prefs(context).getInt("KEYBOARDPROGRESS", 0);
    }

    public static void savecolorprogress(Context context, int progress) {
        putInt(context, "KEYBOARDPROGRESS", progress);
    }

    /**
     * True once the ads are removed.
     */
    public static boolean get_IsAds(Context context) {
        return prefs(context).getBoolean("ISADS", false);
    }

    /**
     * 1 fake crash dialog, 2 fake fingerprint, anything else no fake cover.
     */
    public static int getFakeCover(Context context) {
        return prefs(context).getInt("FAKECOVER", 0);
    }

    public static void saveFakeCover(Context context, int cover) {
        putInt(context, "FAKECOVER", cover);
    }

    /**
     * Wrong entries allowed before the intruder picture.
     */
    public static int get_incorrectpass(Context context) {
        return prefs(context).getInt("INCORRECTPASS", 2);
    }

    public static void save_incorrectpass(Context context, int count) {
        putInt(context, "INCORRECTPASS", count);
    }

    /**
     * Stored as a long, unlike the int keys, so it is read with getLong and written with putLong
     * by save_nativeadd.
     */
    public static long getnative_add(Context context) {
        return prefs(context).getLong("NATIVEADD", 0);
    }

    public static void save_nativeadd(Context context, long time) {
        prefs(context).edit().putLong("NATIVEADD", time).commit();
    }

    /**
     * Relock delay in ms, 0 off.
     */
    public static int get_relocktimer(Context context) {
        // An int is wide enough: the longest entry of Settings.relocktimes, 6 days, is 518,400,000
        // ms, below the int limit of 2,147,483,647.
        return prefs(context).getInt("RELOCKTIMER", 0);
    }

    public static void save_relocktimer(Context context, int time) {
        putInt(context, "RELOCKTIMER", time);
    }

    /**
     * Settings.getrelockno shows true as the last relock choice, whatever RELOCKTIMER holds.
     */
    public static boolean get_untilscreenoff(Context context) {
        return prefs(context).getBoolean("UNTILSCREENOFF", false);
    }

    public static void saveuntilscreenoff(Context context, boolean value) {
        savebooleandata(context, "UNTILSCREENOFF", value);
    }

    /**
     * 1 to 16, see AppThemeUtility; 11 is the base AppTheme.
     */
    public static int get_apptheme(Context context) {
        return prefs(context).getInt("APPTHEME", 11);
    }

    public static void save_apptheme(Context context, int theme) {
        putInt(context, "APPTHEME", theme);
    }

    /**
     * A counter starting at 0; callers save the new total, not a step.
     */
    public static int get_rate_count(Context context) {
        return prefs(context).getInt("RATECOUNT", 0);
    }

    public static void Save_rate_Count(Context context, int count) {
        putInt(context, "RATECOUNT", count);
    }

    public static int get_update_count(Context context) {
        return prefs(context).getInt("UPDATECOUNT", 0);
    }

    public static void saveUpdateCount(Context context, int count) {
        putInt(context, "UPDATECOUNT", count);
    }

    public static boolean get_iconhideboolean(Context context) {
        return prefs(context).getBoolean("ICONHIDE", false);
    }

    public static void saveiconhideboolean(Context context, boolean value) {
        savebooleandata(context, "ICONHIDE", value);
    }

    /**
     * App language code (LanguageList), "" for the phone's language.
     */
    public static String get_language(Context context) {
        return prefs(context).getString("LANGUAGE", "");
    }

    public static void save_language(Context context, String language) {
        prefs(context).edit().putString("LANGUAGE", language).commit();
    }
}
