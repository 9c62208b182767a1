package com.telterio.allarrylist;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The folders of the vaults. A folder has a display name, a key that the hidden files refer to and
 * a type: "imagefolder", "videofolder" or OtherFilesUtility.Other_Album_type.
 */
public class FolderNmaeDatabase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "folder_name_db";
    private static final String TABLE_NAME = "folder_table";
    private static final String ID = "id";
    private static final String NAME = "f_name";
    private static final String KEY = "f_key";
    private static final String TYPE = "f_type";
    /**
     * The type get_allfoldername last listed. Keys are folder names, which folders of two types can
     * share, so rename_folder and Delete_folder touch this type's folder alone.
     */
    private String type;

    public FolderNmaeDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + ID + " INTEGER PRIMARY KEY," + NAME + " TEXT,"
                + KEY + " TEXT," + TYPE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * The folders of one type in the order they were made; [0] the display name, [1] the key.
     */
    public ArrayList<String[]> get_allfoldername(String type) {
        this.type = type;
        ArrayList<String[]> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, new String[]{NAME, KEY}, TYPE + " = ?",
                new String[]{type}, null, null, ID);
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }

    public void insertApp_Data(String name, String key, String type) {
        ContentValues cv = new ContentValues();
        cv.put(NAME, name);
        cv.put(KEY, key);
        cv.put(TYPE, type);
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    /**
     * A renamed folder keeps its key, so its hidden files stay in it.
     */
    public void rename_folder(String key, String name) {
        ContentValues cv = new ContentValues();
        cv.put(NAME, name);
        getWritableDatabase().update(TABLE_NAME, cv, KEY + " = ? AND " + TYPE + " = ?", new String[]{key, type});
    }

    public void Delete_folder(String key) {
        getWritableDatabase().delete(TABLE_NAME, KEY + " = ? AND " + TYPE + " = ?", new String[]{key, type});
    }
}
