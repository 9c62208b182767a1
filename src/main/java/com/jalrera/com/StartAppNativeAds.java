/*
 * Loads one native ad from the StartApp SDK and fills a layout supplied by the caller with the
 * ad's title, images and call-to-action label. The constructor stores the activity and the layout.
 * Each of three entry methods then creates a fresh StartAppNativeAd and starts a load with its own
 * listener, and each listener binds a different set of views. The listeners share the nativeAd
 * field and the view fields, so whichever load answers last decides their contents. Only the lock
 * screen variant reports its outcome, through the StartAppAdLoad callback stored by its entry
 * method.
 */
package com.jalrera.com;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbeza.applock.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAds {
    Activity mActivity;
    StartAppNativeAd startAppNativeAd;


    TextView discprectionTextview, tittle;
    ImageView mainImageView, addicon;
    Button installbutton;

    View startappLayout;


    /**
     * Callback for the lock screen load. It receives true once an ad has been bound to the layout,
     * and false when no ad is available or the load fails.
     */
    public interface StartAppAdLoad {
        void OnStartAppAdLoad(boolean isanyAdsfound);
    }

    public StartAppNativeAds(Activity mActivity, View mlayout) {
        this.mActivity = mActivity;
        this.startappLayout = mlayout;
    }

    /**
     * Shared by all three listeners and replaced only when a load returns a non-empty list, so
     * after a later empty result it still holds the earlier ad.
     */
    NativeAdDetails nativeAd = null;
    StartAppAdLoad mstartAppAdLoad;
    AdEventListener nativeAdListener = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            // Only the first ad is used, which matches the setAdsNumber(1) used in every load
            // request.
            if (nativeAds.size() > 0) {
                nativeAd = nativeAds.get(0);
            }
            if (nativeAd == null) {
                return;
            }

            // Views are looked up each time an ad arrives rather than in the constructor, so the
            // layout must contain all these ids by then.
            mainImageView = (ImageView)startappLayout.findViewById(R.id.ad_image);
            discprectionTextview = (TextView)startappLayout. findViewById(R.id.native_ad_social_context);
            tittle = (TextView)startappLayout. findViewById(android.support.v4.R.id.title);
            addicon = (ImageView)startappLayout.findViewById(R.id.adicon);
            installbutton = (Button)startappLayout.findViewById(R.id.native_ad_call_to_action);

            // This variant reveals the layout here, while the lock screen listener leaves its
            // visibility unchanged.
            startappLayout.setVisibility(View.VISIBLE);
            tittle.setText(nativeAd.getTitle());
            discprectionTextview.setText(nativeAd.getDescription());
            Glide.with(mActivity).load(nativeAd.getImageUrl()).placeholder(R.drawable.nativeadsloding).into(mainImageView);
            Glide.with(mActivity).load(nativeAd.getSecondaryImageUrl()).placeholder(R.drawable.imageloding).into(addicon);
            // App ads get the InstallNow label, and any other ad gets the go label.
            if (nativeAd.isApp()) {
                installbutton.setText(mActivity.getResources().getString(R.string.InstallNow));
            } else
                installbutton.setText(mActivity.getResources().getString(R.string.go));

            // Both the whole layout and the button are handed to the ad for interaction.
            nativeAd.registerViewForInteraction(startappLayout);
            nativeAd.registerViewForInteraction(installbutton);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            System.out.println("kkkkk===" + ad.getErrorMessage());
        }
    };
    AdEventListener nativeAdListener_lockscreen = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            if (nativeAds.size() > 0) {
                nativeAd = nativeAds.get(0);
            }
            // With no ad, the caller is told false and no views are touched.
            if (nativeAd == null) {
                if (mstartAppAdLoad != null)
                    mstartAppAdLoad.OnStartAppAdLoad(false);
                return;
            }


            // The lock screen layout gets no description; only the image, title, icon and button
            // are bound.
            mainImageView = (ImageView)startappLayout.findViewById(R.id.ad_image);
            tittle = (TextView)startappLayout. findViewById(android.support.v4.R.id.title);
            addicon = (ImageView)startappLayout.findViewById(R.id.adicon);
            installbutton = (Button)startappLayout.findViewById(R.id.native_ad_call_to_action);

            tittle.setText(nativeAd.getTitle());
            Glide.with(mActivity).load(nativeAd.getImageUrl()).placeholder(R.drawable.nativeadsloding).into(mainImageView);
            Glide.with(mActivity).load(nativeAd.getSecondaryImageUrl()).placeholder(R.drawable.imageloding).into(addicon);
            if (nativeAd.isApp()) {
                installbutton.setText(mActivity.getResources().getString(R.string.InstallNow));
            } else
                installbutton.setText(mActivity.getResources().getString(R.string.go));

            nativeAd.registerViewForInteraction(startappLayout);
            nativeAd.registerViewForInteraction(installbutton);
            // true is reported only after every view has been filled and registered.
            if (mstartAppAdLoad != null)
                mstartAppAdLoad.OnStartAppAdLoad(true);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // A failed load reports false, the same as an empty result.
            if (mstartAppAdLoad != null)
                mstartAppAdLoad.OnStartAppAdLoad(false);
        }
    };

    /**
     * Banner variant: binds only the title, icon and button, and skips the main image and the
     * description.
     */
    AdEventListener startappBaner = new AdEventListener() {
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAds = startAppNativeAd.getNativeAds();
            if (nativeAds.size() > 0) {
                nativeAd = nativeAds.get(0);
            }
            if (nativeAd == null) {
                return;
            }
            tittle = (TextView)startappLayout. findViewById(android.support.v4.R.id.title);
            addicon = (ImageView)startappLayout.findViewById(R.id.adicon);
            installbutton = (Button)startappLayout.findViewById(R.id.native_ad_call_to_action);
            startappLayout.setVisibility(View.VISIBLE);
            tittle.setText(nativeAd.getTitle());
            // Any exception from starting the icon load is swallowed, so the button label and the
            // interaction registration below still run.
            try {
                Glide.with(mActivity).load(nativeAd.getSecondaryImageUrl()).placeholder(R.drawable.imageloding).into(addicon);
            }catch (Exception e){}

            if (nativeAd.isApp()) {
                installbutton.setText(mActivity.getResources().getString(R.string.InstallNow));
            } else
                installbutton.setText(mActivity.getResources().getString(R.string.go));

            nativeAd.registerViewForInteraction(startappLayout);
            nativeAd.registerViewForInteraction(installbutton);
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
        }
    };

    /**
     * Each entry method builds a new StartAppNativeAd, replacing the one the listeners read from.
     * It requests one ad with bitmaps auto-downloaded and a primary image size of 4.
     */
    public void InsaliseStartAppNativeAd() {
        startAppNativeAd = new StartAppNativeAd(mActivity);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4), this.nativeAdListener);
    }

    /**
     * Same request as InsaliseStartAppNativeAd, but it reports the result through the given
     * callback.
     */
    public void InsaliseStartAppNativeAdLockscreen(StartAppAdLoad mstartAppAdLoad) {
        startAppNativeAd = new StartAppNativeAd(mActivity);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4), this.nativeAdListener_lockscreen);
        // The callback is stored after loadAd has started; the lock screen listener reads it only
        // when the SDK responds, and it skips the call while the field is null.
        this.mstartAppAdLoad = mstartAppAdLoad;
    }


    /**
     * Same request again, handled by the banner listener, which reports nothing on failure.
     */
    public void StartAppBanerAd() {
        startAppNativeAd = new StartAppNativeAd(mActivity);
        startAppNativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(4), this.startappBaner);
    }
}
