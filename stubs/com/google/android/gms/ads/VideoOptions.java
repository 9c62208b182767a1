/* Stand-in for the Google Mobile Ads SDK's VideoOptions: no video ad is ever shown, so the options are not kept. */
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
