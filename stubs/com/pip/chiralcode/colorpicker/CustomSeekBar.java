/*
 * Stand-in for the colour picker module's CustomSeekBar: a SeekBar whose track is painted as
 * coloured segments, left to right, each as wide as its ProgressItem's percentage.
 */
package com.pip.chiralcode.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;

public class CustomSeekBar extends SeekBar {

    private final Paint paint = new Paint();
    private ArrayList<ProgressItem> items;

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initData(ArrayList<ProgressItem> items) {
        this.items = items;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (items != null) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            float top = getHeight() / 3f;
            float x = getPaddingLeft();
            for (ProgressItem item : items) {
                float segment = width * item.progressItemPercentage / 100;
                paint.setColor(getResources().getColor(item.color));
                canvas.drawRect(x, top, x + segment, getHeight() - top, paint);
                x += segment;
            }
        }
        // the thumb is drawn over the segments
        super.onDraw(canvas);
    }
}
