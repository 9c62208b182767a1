/*
 * Checks how JsonParsing turns the stored configuration string into ad and update settings. Each
 * test may write the preferences entry, then calls jsonparser and reads the results through its
 * getters and the AdUtility statics. setUp blanks AdUtility's two ad-type statics before each
 * test, so a value left by one test cannot pass another's assertion.
 */
package com.jalrera.com;

import android.app.Activity;
import android.content.Context;

import com.telterio.allarrylist.Firebase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The configuration rules as the lock screens and the home screen read them. */
@RunWith(RobolectricTestRunner.class)
public class JsonParsingTest {
    Activity activity;
    JsonParsing json = new JsonParsing();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtility.Nativeadtype = AdUtility.NativeErrorAdType = "";
    }

    /** Like a lock screen's onCreate and callNativeAds: the stand-in serves nothing, the defaults stand. */
    @Test
    public void nothingServedTriesFacebookThenAdmob() {
        new Firebase(activity).readdatafrom_firebase();
        json.jsonparser(activity);
        // Both checks ignore case, so the parser may keep whatever casing its defaults use.
        assertTrue(JsonParsing.getNativeAddType().equalsIgnoreCase(AdUtility.NativeAdsFacebook));
        assertTrue(json.getErrorNativeAdType().equalsIgnoreCase(AdUtility.NativeAdMobAds));
        assertEquals(AdUtility.NativeAdMobAds, AdUtility.NativeErrorAdType);
        // 30 * 60 * 1000 is 1,800,000 ms, thirty minutes: the time expected when none is served.
        assertEquals(30 * 60 * 1000, AdUtility.Nativeadstime);
    }

    /** Hide_ImageAlbumActivity.UpdateDilogCall's parse of the default: no newer version, not forced. */
    @Test
    public void defaultUpdateStringAsksForNoUpdate() throws Exception {
        json.jsonparser(activity);
        // The update string has the form version/flag. With defaults, b[0] must not exceed this
        // package's versionCode and b[1] must not be F.
        String[] b = json.getUpdateApp().split("/");
        int myappversion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        assertFalse(Integer.parseInt(b[0]) > myappversion);
        assertFalse(b[1].equalsIgnoreCase("F"));
    }

    @Test
    public void storedConfigurationIsReadAndVersionStaysAnInt() {
        // version_code is not a number, so the version part falls back to 0, while update_flag F
        // passes through, giving "0/F".
        store("{\"native_ad_type\":\"bidding\",\"error_native_ad_type\":\"FACEBOOK\",\"native_ads_time\":1000,"
                + "\"version_code\":\"twelve\",\"update_flag\":\"F\"}");
        json.jsonparser(activity);
        // The native type is compared exactly against the constant, but the error type ignoring
        // case.
        assertEquals(AdUtility.NativeBiddingAds, JsonParsing.getNativeAddType());
        assertTrue(json.getErrorNativeAdType().equalsIgnoreCase(AdUtility.NativeAdsFacebook));
        assertEquals(1000, AdUtility.Nativeadstime);
        assertEquals("0/F", json.getUpdateApp());
    }

    @Test
    public void unreadableConfigurationKeepsDefaults() {
        // Text that fails to parse leaves the defaults: the Facebook type and "0/N".
        store("not json");
        json.jsonparser(activity);
        assertEquals(AdUtility.NativeAdsFacebook, JsonParsing.getNativeAddType());
        assertEquals("0/N", json.getUpdateApp());
    }


    private void store(String config) {
        // commit writes synchronously, so jsonparser can read the entry on the very next line.
        activity.getSharedPreferences(JsonParsing.PREFS, Context.MODE_PRIVATE).edit().putString(JsonParsing.KEY, config).commit();
    }
}
