package com.jalrera.com;

/**
 * Ad unit ids and the native ad configuration. Nativeadtype, NativeErrorAdType and Nativeadstime
 * are filled by JsonParsing.jsonparser, which every screen runs before it reads them.
 */
public class AdUtility {
    public static final String FacebookNativeAdLockScreen = "YOUR_FACEBOOK_LOCKSCREEN_PLACEMENT_ID";
    public static final String FacebookNativeAdUnderID = "YOUR_FACEBOOK_HOME_PLACEMENT_ID";
    public static final String hashid = "YOUR_TEST_DEVICE_HASH";
    public static final String AdmobNativeAdId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    public static final String AdmobBiddingLockScreenNativeAdId = "YOUR_ADMOB_BIDDING_LOCKSCREEN_AD_UNIT_ID";
    public static final String AdmobBiddingNativeAdId = "YOUR_ADMOB_BIDDING_NATIVE_AD_UNIT_ID";

    // The ad types the screens tell apart (compared ignoring case; any other value means Facebook).
    public static final String NativeAdsFacebook = "facebook";
    public static final String NativeAdMobAds = "admob";
    public static final String NativeBiddingAds = "bidding";

    /** Network asked first for a native ad. */
    public static String Nativeadtype = "";
    /** Network asked once when the first one fails. */
    public static String NativeErrorAdType = "";
    /** Minimum time in ms a shown native ad is kept before a new one is loaded. */
    public static long Nativeadstime;
}
