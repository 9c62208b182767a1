/*
 * Holds a list of staged file paths in one SQLite table. insertApp_Data appends a path, getAllpath
 * returns every path ordered by its auto-assigned id, and clear_allpath empties the table; nothing
 * removes a single row, so a batch stays until it is cleared.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The paths of the videos picked in Show_All_Album_Video, staged here for Copy_in_vid_Service.
 * (Not the table of lockable apps, which is com.telterio.unlockedapp.DataBaseUnlockapp.)
 */
public class DataBaseUnlockapp extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "staged_path_db";
    private static final String TABLE_NAME = "staged_table";
    private static final String ID = "id";
    private static final String PATH = "path";

    public DataBaseUnlockapp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes the id the rowid, so each insert gets a larger id than the
        // rows present and sorting by it gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY," + PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on upgrade discards any staged paths.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void clear_allpath() {
        getWritableDatabase().delete(TABLE_NAME, null, null);
    }

    public void insertApp_Data(String path) {
        ContentValues cv = new ContentValues();
        cv.put(PATH, path);
        // Duplicates are not rejected: staging the same path twice returns it twice from
        // getAllpath.
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    /**
     * The staged paths in the order they were picked.
     */
    public ArrayList<String> getAllpath() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{PATH}, null, null, null, null, ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
