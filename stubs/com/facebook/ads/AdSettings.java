/* Stand-in for the Facebook Audience Network SDK's AdSettings: test devices are accepted and ignored, as no ad is ever requested. */
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
