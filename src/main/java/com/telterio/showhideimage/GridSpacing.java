/*
 * Spreads a fixed gap between grid cells so every gap across a line adds up to spacing, however it
 * is split between the two cells beside it.
 */
package com.telterio.showhideimage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount lines. includeEdge also puts the gap at the
 * outer edges. In a horizontal grid the lines are rows instead of columns.
 */
public class GridSpacing extends RecyclerView.ItemDecoration {

    private final int spanCount, spacing;
    private final boolean includeEdge;

    public GridSpacing(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int line = position % spanCount;
        int start, end, before, after = 0;
        if (includeEdge) {
            start = spacing - line * spacing / spanCount;
            end = (line + 1) * spacing / spanCount;
            before = position < spanCount ? spacing : 0;
            after = spacing;
        } else {
            start = line * spacing / spanCount;
            end = spacing - (line + 1) * spacing / spanCount;
            before = position >= spanCount ? spacing : 0;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this check; any other
        // manager is laid out as vertical.
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.set(before, start, after, end);
        } else {
            outRect.set(start, before, end, after);
        }
    }
}
