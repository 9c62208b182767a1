/*
 * Stores the chosen cover path for each pair of type and folder in one SQLite table. save_coverpic
 * deletes any row for the pair before inserting, so it keeps one row per pair; get_coverpic reads
 * that row back, and callers treat an empty list as no cover chosen.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The cover the user chose for a folder; a folder without one shows its newest file.
 */
public class CoverPhoto_DataBase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "cover_photo_db";
    private static final String TABLE_NAME = "cover_table";
    private static final String TYPE = "c_type";
    private static final String FOLDER = "c_folder";
    private static final String COVER_PATH = "c_path";

    public CoverPhoto_DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + TYPE + " TEXT," + FOLDER + " TEXT," + COVER_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on upgrade loses every chosen cover, so each folder falls back to its
        // newest file.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * [0] the folder key, [1] the cover's hidden path; empty when no cover was chosen.
     */
    public ArrayList<String[]> get_coverpic(String type, String folder) {
        ArrayList<String[]> list = new ArrayList<>();
        // Type and folder are bound as selection arguments, so folder names containing quotes
        // cannot break the query.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{FOLDER, COVER_PATH},
                TYPE + " = ? AND " + FOLDER + " = ?", new String[]{type, folder}, null, null, null);
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }

    public void save_coverpic(String type, String folder, String coverPath) {
        SQLiteDatabase db = getWritableDatabase();
        // The table has no key, so without this delete a second choice would add a second row and
        // get_coverpic would return both; the delete and insert are not in one transaction.
        db.delete(TABLE_NAME, TYPE + " = ? AND " + FOLDER + " = ?", new String[]{type, folder});
        ContentValues cv = new ContentValues();
        cv.put(TYPE, type);
        cv.put(FOLDER, folder);
        cv.put(COVER_PATH, coverPath);
        db.insert(TABLE_NAME, null, cv);
    }
}
