/* Stand-in for EasyAndroidAnimations' ShakeAnimation: moves the view left and right numOfShakes times within the duration. */
package com.easyandroidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public class ShakeAnimation extends Animation {

    private int numOfShakes = 2;

    public ShakeAnimation(View view) {
        super(view);
    }

    public ShakeAnimation setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void animate() {
        float distance = 10 * view.getResources().getDisplayMetrics().density;
        // left, right per shake; the last offset stays 0, so the view ends where it started
        float[] offsets = new float[numOfShakes * 2 + 1];
        for (int i = 0; i < numOfShakes; i++) {
            offsets[i * 2] = -distance;
            offsets[i * 2 + 1] = distance;
        }
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, offsets), null);
    }
}
