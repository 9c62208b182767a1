/* Stand-in for the Facebook Audience Network SDK's Ad: the type listeners receive; no ad is ever delivered. */
package com.facebook.ads;

public interface Ad {
}
