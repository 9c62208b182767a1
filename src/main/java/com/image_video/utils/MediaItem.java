package com.image_video.utils;

/**
 * One picture or video of the device's gallery.
 */
public class MediaItem {

    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
