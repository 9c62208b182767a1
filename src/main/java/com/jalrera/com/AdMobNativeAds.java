package com.jalrera.com;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renbeza.applock.R;

/**
 * Binds a loaded AdMob native ad into an inflated admobnative_lockscreen or admobnativeads layout
 * (both have the same ids) and registers its NativeAdView.
 */
public class AdMobNativeAds {

    public static void LockScreenShowNativeAdsAdmob(NativeAd nativeAd, LinearLayout root) {
        ShowNativeAdsAdmob(nativeAd, root);
    }

    /**
     * The headline is always sent; body, call to action and icon are optional assets, and a
     * missing one hides its view.
     */
    public static void ShowNativeAdsAdmob(NativeAd nativeAd, LinearLayout root) {
        NativeAdView adView = root.findViewById(R.id.ad_view);
        TextView headline = root.findViewById(R.id.ad_headline);
        TextView body = root.findViewById(R.id.ad_body);
        Button callToAction = root.findViewById(R.id.ad_call_to_action);
        ImageView icon = root.findViewById(R.id.ad_app_icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setMediaView((MediaView) root.findViewById(R.id.ad_media));

        headline.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }
}
