/*
 * Stand-in for the ActionView module's Action: an icon made of three line segments in a unit
 * square, as x1, y1, x2, y2 each. A segment whose ends meet is drawn as a dot. All actions have
 * the same number of segments, so ActionView can morph one into another.
 */
package com.cleanwiz.applock.ui.widget.actionview;

public abstract class Action {

    final float[] lines;

    protected Action(float[] lines) {
        this.lines = lines;
    }
}
