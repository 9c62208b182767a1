package com.telterio.theam;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own cropped lock-screen pictures, as PNG bytes, each under its save time as name.
 */
public class DataBaseImage extends SQLiteOpenHelper {

    private static final String TABLE = "theamimage";

    /**
     * Names in the order of the last getAllImages, so index i names picture i.
     */
    public List<String> imagename = new ArrayList<>();

    public DataBaseImage(Context context) {
        super(context, "theamimage.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addImage(byte[] image, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("image", image);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * All pictures in the order they were saved; refills imagename in the same order.
     */
    public List<byte[]> getAllImages() {
        List<byte[]> images = new ArrayList<>();
        imagename.clear();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name", "image"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            imagename.add(cursor.getString(0));
            images.add(cursor.getBlob(1));
        }
        cursor.close();
        return images;
    }

    public void deleteImage(String name) {
        getWritableDatabase().delete(TABLE, "name = ?", new String[]{name});
    }
}
