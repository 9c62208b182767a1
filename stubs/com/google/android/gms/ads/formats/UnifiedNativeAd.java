/* Stand-in for the old Google Mobile Ads UnifiedNativeAd type: never instantiated, as no ad is ever delivered. */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
