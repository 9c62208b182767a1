/*
 * Stand-in for EasyAndroidAnimations' Animation: the base of the view animations, holding the view,
 * the duration and the listener told at the end. Subclasses run on platform ObjectAnimators.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class Animation {

    protected final View view;
    protected long duration = 500;
    protected AnimationListener listener;

    protected Animation(View view) {
        this.view = view;
    }

    public abstract void animate();

    /** Starts the animator with this duration; at its end runs atEnd (if any), then tells the listener. */
    protected void start(Animator animator, final Runnable atEnd) {
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (atEnd != null) {
                    atEnd.run();
                }
                if (listener != null) {
                    listener.onAnimationEnd(Animation.this);
                }
            }
        });
        animator.start();
    }
}
