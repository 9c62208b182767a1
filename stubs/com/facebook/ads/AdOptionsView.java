/* Stand-in for the Facebook Audience Network SDK's AdOptionsView: an empty view where the AdChoices icon would go. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }

    public void setIconColor(int color) {
        // no icon is drawn
    }
}
