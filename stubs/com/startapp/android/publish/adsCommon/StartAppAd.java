/* Stand-in for the StartApp SDK's StartAppAd (an interstitial): no ad is ever shown; showAd reports that none was. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /** Returns whether an ad was shown: never. */
    public boolean showAd() {
        return false;
    }

    public void close() {
    }
}
