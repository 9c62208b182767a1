/* Stand-in for the Facebook Audience Network SDK's NativeAdBase: the common type of native ads (AdOptionsView takes it). */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public abstract boolean isAdLoaded();
}
