package com.telterio.theam;

import android.graphics.Bitmap;

/**
 * One cell of a theme grid: the preview bitmap (null for the custom colour slot) and its caption.
 */
public class Item {
    Bitmap image;
    String title;

    public Item(Bitmap image, String title) {
        this.image = image;
        this.title = title;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
