package com.image_video.utils;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * One item per row of a MediaStore cursor, in the cursor's order. Pictures and videos both keep
     * the file path in the DATA column, so the type changes nothing here.
     */
    public static List<MediaItem> extractMediaList(Cursor cursor, MediaType type) {
        List<MediaItem> list = new ArrayList<>();
        int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        while (cursor.moveToNext()) {
            list.add(new MediaItem(cursor.getString(data)));
        }
        return list;
    }
}
