/*
 * Stand-in for the ActionView module's ActionView: a button icon drawing its current Action.
 * setAction morphs the segments into the new action's while the icon turns half a turn per
 * unit of rotateDirection (1 clockwise, -1 counter-clockwise, 0 none). It starts as MoreAction.
 */
package com.cleanwiz.applock.ui.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ActionView extends View {

    private static final long DURATION = 250;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] from = new MoreAction().lines;
    private float[] to = from;
    private float fraction = 1f;
    private int rotateDirection;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setAction(Action action, int rotateDirection) {
        from = current();
        to = action.lines;
        this.rotateDirection = rotateDirection;
        ValueAnimator morph = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        morph.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        fraction = 0f;
        morph.start();
    }

    /** The segments as drawn now, part way between the old and the new action. */
    private float[] current() {
        float[] lines = new float[to.length];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = from[i] + (to[i] - from[i]) * fraction;
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        paint.setStrokeWidth(size / 10);
        canvas.save();
        canvas.translate(getPaddingLeft() + (w - size) / 2, getPaddingTop() + (h - size) / 2);
        canvas.rotate(180 * rotateDirection * (fraction - 1), size / 2, size / 2);
        float[] lines = current();
        for (int i = 0; i < lines.length; i++) {
            lines[i] *= size;
        }
        canvas.drawLines(lines, paint);
        canvas.restore();
    }
}
