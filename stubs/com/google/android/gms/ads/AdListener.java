/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: ad callbacks, all empty by default. Both the
 * current onAdFailedToLoad(LoadAdError) and the older callbacks of the interstitial API are here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
