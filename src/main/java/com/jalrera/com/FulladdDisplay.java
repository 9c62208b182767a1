/*
 * Activity that, once created, loads a single interstitial ad and shows it as soon as it has
 * loaded. onCreate initializes the ads SDK, builds the ad and its request, and starts the load. A
 * listener then handles the rest: onAdLoaded shows the ad, while closing, a load failure and
 * leaving the app each show a short toast.
 */
package com.jalrera.com;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.renbeza.applock.R;

public class FulladdDisplay extends AppCompatActivity {
        public static FulladdDisplay fulladdDisplay;
        InterstitialAd mInterstitialAd ;
          AdRequest adRequest;
          @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each onCreate overwrites this static field, so it refers to the most recently created
        // instance.
        fulladdDisplay = this;
        setContentView(R.layout.fulladddisplay);
              MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
              mInterstitialAd = new InterstitialAd(this);
              mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
              adRequest = new AdRequest.Builder().build();
              mInterstitialAd.loadAd(adRequest);
              // The listener is attached after loadAd is called; its callbacks arrive later, from
              // the SDK.
              mInterstitialAd.setAdListener(new AdListener() {
                  @Override
                  public void onAdLoaded() {
                      // show is called only when the interstitial reports that its ad is loaded.
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                  }
                  @Override
                  public void onAdClosed() {
                      Toast.makeText(getApplicationContext(), "Ad is closed!", Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void onAdFailedToLoad(int errorCode) {
                      // The toast includes the numeric error code that the SDK passes in.
                      Toast.makeText(getApplicationContext(), "Ad failed to load! error code: " + errorCode, Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void onAdLeftApplication() {
                      Toast.makeText(getApplicationContext(), "Ad left application!", Toast.LENGTH_SHORT).show();
                  }

                  @Override
                  public void onAdOpened() {
                      super.onAdOpened();
                  }
              });
    }
}
