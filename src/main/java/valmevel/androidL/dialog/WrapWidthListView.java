/*
 * Overrides measurement so that, unless the parent fixes the width, the list measures every
 * adapter row and then hands ListView an exact width equal to the widest row plus the horizontal
 * padding.
 */
package valmevel.androidL.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView as wide as its widest row, so a popup sized WRAP_CONTENT fits the menu.
 */
public class WrapWidthListView extends ListView {

    public WrapWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        // With an EXACTLY width the parent has already fixed the size, so the rows are not
        // measured; with no adapter, ListView measures in the usual way.
        if (adapter != null && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView inflates a fresh row for each item on every measure pass, so
                // the cost grows with the number of items.
                View row = adapter.getView(i, null, this);
                row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                width = Math.max(width, row.getMeasuredWidth());
            }
            // Rows of 180, 240 and 200 px with 16 px of padding on each side give exactly 272 px;
            // an empty adapter gives just the padding.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
