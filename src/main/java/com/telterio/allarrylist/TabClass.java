package com.telterio.allarrylist;

/**
 * Grid sizes shared by the folder and picture screens.
 */
public class TabClass {

    /**
     * With true, the folder count from which the home screen's folder grid gets a second row; with
     * false, how many rows fit across the screen width (row height = width / this).
     */
    public static int first_screen_row(boolean foldercount) {
        return foldercount ? 4 : 3;
    }

    /** Columns of the video and file album grids. */
    public static int Rowandcolum() {
        return 3;
    }

    /** Columns of the picture and video grids inside a folder. */
    public static int folderRowandcolum() {
        return 4;
    }
}
