/* Stand-in for the Google Mobile Ads SDK's MobileAds: initialising does nothing, as no ad is ever served. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
