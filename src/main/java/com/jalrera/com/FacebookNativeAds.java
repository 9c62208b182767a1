package com.jalrera.com;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.renbeza.applock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a loaded Facebook native ad into the lock-screen layout lockscreen_native_add_layout that
 * the screen has already added to nativeAdLayout.
 */
public class FacebookNativeAds {

    /**
     * The lock screens pass their own adView field, which they never assign; the layout they
     * inflated (AppCheckServices.adView) is then the view they put into nativeAdLayout. Every
     * caller passes true for isLockScreen, the only layout this binds.
     */
    public static void SetNativeAds(Activity activity, LinearLayout adView, NativeAdLayout nativeAdLayout, NativeAd nativeAd, boolean isLockScreen) {
        if (adView == null) {
            adView = (LinearLayout) nativeAdLayout.getChildAt(0);
        }
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // Only the icon and the call-to-action button take clicks, as on the home screen.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
