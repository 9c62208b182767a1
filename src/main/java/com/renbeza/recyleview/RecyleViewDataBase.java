/*
 * Keeps one SQLite table with a row per file put in the bin: its hidden path, its type and its
 * original path. insertApp_Data adds a row, getAll reads the rows of one type newest first, and
 * remove deletes by hidden path. The helper opens the database on each call through
 * getWritableDatabase or getReadableDatabase.
 */
package com.renbeza.recyleview;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telterio.allarrylist.HidendataStore;

import java.util.ArrayList;

/**
 * The recycle bin: hidden files whose folder was deleted. They stay hidden until they are restored
 * or deleted for good.
 */
public class RecyleViewDataBase extends SQLiteOpenHelper {

    /**
     * Raising this runs onUpgrade, which drops the table and every row in it.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "recyle_view_db";
    private static final String TABLE_NAME = "recyle_table";
    private static final String ID = "id";
    private static final String HIDE_PATH = "hide_path";
    private static final String TYPE = "r_type";
    private static final String ORIGNAL_PATH = "orignal_path";

    public RecyleViewDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY id is given a new, higher value on each insert, which getAll uses
        // as the order of arrival.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY," + HIDE_PATH + " TEXT,"
                + TYPE + " TEXT," + ORIGNAL_PATH + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No rows are carried over: the table is rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String hidePath, String type, String orignalPath) {
        ContentValues cv = new ContentValues();
        cv.put(HIDE_PATH, hidePath);
        cv.put(TYPE, type);
        cv.put(ORIGNAL_PATH, orignalPath);
        // Nothing checks for an existing row with the same hidden path, so one path can be added
        // twice.
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    /**
     * The files of one type in the bin, newest first.
     */
    public ArrayList<HidendataStore> getAll(String type) {
        ArrayList<HidendataStore> list = new ArrayList<>();
        // Column order matters: index 0 is the hidden path and 1 the original path, passed to
        // HidendataStore in that order.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{HIDE_PATH, ORIGNAL_PATH},
                TYPE + " = ?", new String[]{type}, null, null, ID + " DESC");
        while (cursor.moveToNext()) {
            list.add(new HidendataStore(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public void remove(String hidePath) {
        // Deletes every row with this hidden path, duplicates and any type included.
        getWritableDatabase().delete(TABLE_NAME, HIDE_PATH + " = ?", new String[]{hidePath});
    }
}
