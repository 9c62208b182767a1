/* Stand-in for the colour picker module's ProgressItem: one segment of a CustomSeekBar, its share of the bar in percent and its colour resource id. */
package com.pip.chiralcode.colorpicker;

public class ProgressItem {

    public float progressItemPercentage;
    /** A colour resource id (R.color.*), not a colour value. */
    public int color;
}
