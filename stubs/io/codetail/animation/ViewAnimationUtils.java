/*
 * Stand-in for the CircularReveal library's ViewAnimationUtils: circular reveals made by the
 * platform's android.view.ViewAnimationUtils (API 21+), wrapped as SupportAnimators.
 */
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new RevealAnimator(view, centerX, centerY, startRadius, endRadius);
    }

    private static class RevealAnimator extends SupportAnimator {
        private final View view;
        private final int centerX, centerY;
        private final float startRadius, endRadius;
        private final Animator animator;

        RevealAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
            this.view = view;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            // The platform reveal is always used, so this stub needs API 21 or later, where the
            // library falls back to its own reveal on older versions.
            animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
        }

        @Override
        public void addListener(final AnimatorListener listener) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat();
                }
            });
        }

        @Override
        public void setInterpolator(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
        }

        @Override
        public void setDuration(int duration) {
            animator.setDuration(duration);
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public boolean isRunning() {
            return animator.isRunning();
        }

        @Override
        public SupportAnimator reverse() {
            return new RevealAnimator(view, centerX, centerY, endRadius, startRadius);
        }
    }
}
