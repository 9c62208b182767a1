package com.jalrera.com;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the ad and update configuration that com.telterio.allarrylist.Firebase stores as JSON in
 * the private preferences file "AdConfig" under "json". Every value missing from it keeps its
 * default: Facebook first, AdMob after a failure, 30 minutes between native loads, no update.
 */
public class JsonParsing {
    public static final String PREFS = "AdConfig", KEY = "json";

    /** "versionCode/flag"; flag "F" asks for a forced update. */
    String updateApp = "0/N";

    public void jsonparser(Activity activity) {
        JSONObject json;
        try {
            json = new JSONObject(activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "{}"));
        } catch (JSONException e) {
            json = new JSONObject();
        }
        AdUtility.Nativeadtype = json.optString("native_ad_type", AdUtility.NativeAdsFacebook);
        AdUtility.NativeErrorAdType = json.optString("error_native_ad_type", AdUtility.NativeAdMobAds);
        AdUtility.Nativeadstime = json.optLong("native_ads_time", 30 * 60 * 1000);
        // Built from its parts, so the callers' split("/") always finds an int and a flag.
        updateApp = json.optInt("version_code", 0) + "/" + json.optString("update_flag", "N");
    }

    public static String getNativeAddType() {
        return AdUtility.Nativeadtype;
    }

    public String getErrorNativeAdType() {
        return AdUtility.NativeErrorAdType;
    }

    public String getUpdateApp() {
        return updateApp;
    }
}
