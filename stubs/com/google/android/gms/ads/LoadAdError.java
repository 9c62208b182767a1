/* Stand-in for the Google Mobile Ads SDK's LoadAdError: why a load failed (here always no fill). */
package com.google.android.gms.ads;

public class LoadAdError {

    /** The no-fill error code, also passed to the old onAdFailedToLoad(int). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
