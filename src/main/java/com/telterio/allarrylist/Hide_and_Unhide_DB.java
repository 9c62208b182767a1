/*
 * Keeps the record of hidden files in one SQLite table whose rows get an auto-assigned id.
 * insertApp_Data adds a file, getAllapps_lock_unlock lists one folder of one type newest first,
 * move_folder changes a folder key, and remove deletes by hidden path. getcoverpic reuses the
 * folder listing and, as a side effect, leaves that folder's file count in the static
 * image_number_in_folder, so the count holds only for the folder of the most recent getcoverpic
 * call.
 */
package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The hidden files: one row per file with its hidden path, original path, type ("image", "video"
 * or OtherFilesUtility.Hiden_path_Type) and the key of its folder.
 */
public class Hide_and_Unhide_DB extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "hide_unhide_db";
    private static final String TABLE_NAME = "hide_table";
    private static final String ID = "id";
    private static final String HIDE_PATH = "hide_path";
    private static final String ORIGNAL_PATH = "orignal_path";
    private static final String TYPE = "h_type";
    private static final String FOLDER = "h_folder";

    /**
     * Files in the folder of the last getcoverpic call.
     */
    public static int image_number_in_folder = 0;

    public Hide_and_Unhide_DB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Nothing makes hide_path unique, so inserting one hidden path twice leaves two rows, and
        // remove then deletes both.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY," + HIDE_PATH + " TEXT,"
                + ORIGNAL_PATH + " TEXT," + TYPE + " TEXT," + FOLDER + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table on upgrade loses the whole record of which files are hidden and where
        // they came from.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertApp_Data(String hidePath, String orignalPath, String type, String folder) {
        ContentValues cv = new ContentValues();
        cv.put(HIDE_PATH, hidePath);
        cv.put(ORIGNAL_PATH, orignalPath);
        cv.put(TYPE, type);
        cv.put(FOLDER, folder);
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    /**
     * The files of one folder, newest first.
     */
    public ArrayList<HidendataStore> getAllapps_lock_unlock(String type, String folder) {
        ArrayList<HidendataStore> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{HIDE_PATH, ORIGNAL_PATH},
                TYPE + " = ? AND " + FOLDER + " = ?", new String[]{type, folder}, null, null, ID + " DESC");
        while (cursor.moveToNext()) {
            list.add(new HidendataStore(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return list;
    }

    public void remove(String hidePath) {
        // The match is on the hidden path alone, across every type and folder.
        getWritableDatabase().delete(TABLE_NAME, HIDE_PATH + " = ?", new String[]{hidePath});
    }

    /**
     * Moves every file of one folder into another folder of the same type.
     */
    public void move_folder(String type, String fromFolder, String toFolder) {
        ContentValues cv = new ContentValues();
        cv.put(FOLDER, toFolder);
        // Only the folder key changes; hidden and original paths stay. When fromFolder equals
        // toFolder, nothing changes.
        getWritableDatabase().update(TABLE_NAME, cv, TYPE + " = ? AND " + FOLDER + " = ?",
                new String[]{type, fromFolder});
    }

    public int get_hide_image_size(String type) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{ID}, TYPE + " = ?",
                new String[]{type}, null, null, null);
        // getCount loads the matching ids to count them, rather than asking SQLite for a COUNT.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The newest file of a folder as its cover, "" for an empty folder; also counts the folder's
     * files into image_number_in_folder.
     */
    public String getcoverpic(String type, String folder) {
        ArrayList<HidendataStore> list = getAllapps_lock_unlock(type, folder);
        image_number_in_folder = list.size();
        // Index 0 is the newest row because of the ID DESC order; an empty folder returns "" and
        // sets the count to 0.
        return list.isEmpty() ? "" : list.get(0).getHiden_folder_path();
    }

    public String get_image_orignal(String type, String hidePath) {
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{ORIGNAL_PATH},
                TYPE + " = ? AND " + HIDE_PATH + " = ?", new String[]{type, hidePath}, null, null, null);
        // Returns "" when no row matches the type and hidden path, so callers cannot tell a
        // missing row from a stored empty original.
        String orignal = cursor.moveToFirst() ? cursor.getString(0) : "";
        cursor.close();
        return orignal;
    }
}
