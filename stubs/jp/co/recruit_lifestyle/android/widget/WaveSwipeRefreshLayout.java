/*
 * Stand-in for WaveSwipeRefreshLayout: a pull-to-refresh container for one scrolling child. A
 * downward drag while the child is at its top pulls a spinner (on a disc of the wave colour) into
 * view; releasing it far enough shows it spinning and calls onRefresh until setRefreshing(false).
 */
package jp.co.recruit_lifestyle.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WaveSwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ProgressBar spinner;
    /**
     * The wave colour only fills this disc behind the spinner; the library's layout draws a wave
     * across the top of the view as it is pulled.
     */
    private final GradientDrawable disc = new GradientDrawable();
    private final int touchSlop;
    private final float trigger;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public WaveSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 72 * density;
        int size = (int) (40 * density);
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(0xFF808080);
        spinner = new ProgressBar(context);
        spinner.setBackground(disc);
        spinner.setPadding(size / 8, size / 8, size / 8, size / 8);
        spinner.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        spinner.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // added after the XML child, so it is drawn above it
        addView(spinner);
    }

    public void setColorSchemeColors(int... colors) {
        spinner.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
    }

    public void setWaveColor(int color) {
        disc.setColor(color);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setTranslationY(refreshing ? trigger / 3 : 0);
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** The first child, the scrolling content. */
    private boolean canChildScrollUp() {
        View target = getChildAt(0);
        return target != spinner && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        float pull = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull > 0 && !canChildScrollUp()) {
                    spinner.setVisibility(VISIBLE);
                    spinner.setTranslationY(Math.min(pull, trigger) - spinner.getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull >= trigger && !canChildScrollUp()) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                setRefreshing(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setRefreshing(false);
                return true;
        }
        return true;
    }
}
