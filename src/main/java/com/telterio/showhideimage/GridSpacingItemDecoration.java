package com.telterio.showhideimage;

/**
 * GridSpacing under the name the video and file screens use.
 */
public class GridSpacingItemDecoration extends GridSpacing {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
