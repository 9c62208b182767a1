/*
 * Stand-in for Google's CameraView: a camera is a device, so no preview is ever shown. The view is
 * a plain dark area, and start and stop do nothing.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class CameraView extends View {

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
    }

    public void start() {
    }

    public void stop() {
    }
}
