/*
 * Stand-in for the CircularReveal library's SupportAnimator: a reveal animation as
 * AnimationHandler drives it. reverse gives a new animator that runs the same reveal backwards.
 */
package io.codetail.animation;

import android.view.animation.Interpolator;

public abstract class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    public abstract void addListener(AnimatorListener listener);

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract void setDuration(int duration);

    public abstract void start();

    public abstract boolean isRunning();

    public abstract SupportAnimator reverse();
}
