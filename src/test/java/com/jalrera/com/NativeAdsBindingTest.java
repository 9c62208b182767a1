/*
 * Feeds hand-built ad objects to FacebookNativeAds and AdMobNativeAds and checks the inflated
 * layouts afterwards. Each ad is an anonymous subclass whose asset getters return fixed values, so
 * no ad is loaded over the network. The binders are called as the screens call them, and then each
 * view is found by id and its text or visibility is compared.
 */
package com.jalrera.com;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a loaded ad into the real inflated layouts, the way the screens call the helpers. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdsBindingTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The lock screens pass a null adView; the layout they added to the container is bound. */
    @Test
    public void facebookAdIsBoundThroughTheContainer() {
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        // With attachToRoot false, inflate returns the LinearLayout itself, so it can be cast and
        // kept in the static before addView puts it in the container.
        AppCheckServices.adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.lockscreen_native_add_layout, nativeAdLayout, false);
        nativeAdLayout.addView(AppCheckServices.adView);
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd(activity, AdUtility.FacebookNativeAdLockScreen) {
            public String getAdvertiserName() { return "Advertiser"; }
            public String getAdBodyText() { return "Body"; }
            public boolean hasCallToAction() { return true; }
            public String getAdCallToAction() { return "Install"; }
        };
        // adView is null, so the assertions read through nativeAdLayout and pass only if the
        // binder found the views inside the container.
        FacebookNativeAds.SetNativeAds(activity, null, nativeAdLayout, ad, true);
        assertEquals("Advertiser", text(nativeAdLayout, R.id.native_ad_title));
        assertEquals("Body", text(nativeAdLayout, R.id.native_ad_body));
        assertEquals("Install", text(nativeAdLayout, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, nativeAdLayout.findViewById(R.id.native_ad_call_to_action).getVisibility());
        // The binder must put an AdOptionsView as the first child of ad_choices_container.
        assertTrue(((LinearLayout) nativeAdLayout.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
    }

    /** Missing optional assets hide their views, in the lock-screen and the home-screen layout. */
    @Test
    public void admobAdWithoutOptionalAssets() {
        NativeAd ad = new NativeAd() {
            public String getHeadline() { return "Headline"; }
            // A null body and a null icon drive the branches for missing assets.
            public String getBody() { return null; }
            public String getCallToAction() { return "Open"; }
            public Image getIcon() { return null; }
        };
        // Both layouts use the same view ids, so one set of assertions covers the lock-screen
        // binder and the home-screen binder.
        for (int layout : new int[]{R.layout.admobnative_lockscreen, R.layout.admobnativeads}) {
            LinearLayout root = (LinearLayout) activity.getLayoutInflater().inflate(layout, null);
            if (layout == R.layout.admobnative_lockscreen) {
                AdMobNativeAds.LockScreenShowNativeAdsAdmob(ad, root);
            } else {
                AdMobNativeAds.ShowNativeAdsAdmob(ad, root);
            }
            assertEquals("Headline", text(root, R.id.ad_headline));
            // A missing body is INVISIBLE and keeps its space, while a missing icon is GONE.
            assertEquals(View.INVISIBLE, root.findViewById(R.id.ad_body).getVisibility());
            assertEquals("Open", text(root, R.id.ad_call_to_action));
            assertEquals(View.GONE, root.findViewById(R.id.ad_app_icon).getVisibility());
        }
    }

    private static String text(View root, int id) {
        // Casts to TextView, so the id must name a TextView or a subclass such as a Button.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
