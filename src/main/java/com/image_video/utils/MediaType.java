package com.image_video.utils;

/**
 * The kind of the media rows a cursor holds.
 */
public enum MediaType {
    PHOTO, VIDEO
}
