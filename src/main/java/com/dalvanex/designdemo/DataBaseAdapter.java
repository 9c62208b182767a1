/*
 * Stores locked apps in a single SQLite table, one row per app, holding a display name, a package
 * name and an integer status. insertApp calls islockapp first, so it adds a package only when no
 * row with that package exists. update_status and remove find rows by package name. The read
 * methods return every row ordered by app name, as LockedAppData objects, as bare package names or
 * as a count. Each method gets its own handle through getWritableDatabase, and several close the
 * database before returning.
 */
package com.dalvanex.designdemo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telterio.lockedapps.LockedAppData;

import java.util.ArrayList;

public class DataBaseAdapter extends SQLiteOpenHelper {

    // database version
    private static final int DATABASE_VERSION =1 ;

    // database name
    private static final String DATABASE_NAME = "animesh_applock1";
    // table name
    private static final String TABLE_NAME = "applock_scr1";
    // column names
    private static final String APP_ID = "id";
    private static final String APP_NAME = "a_name";
    private static final String PACKAGE_NAME = "p_name";
    private static final String STATUS = "status";


    /**
     * Assigned only in onCreate, to the database that is being created.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Static, so the package last passed to islockapp is shared by every instance.
     */
    public static String pakagename = "";
    public DataBaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not yet exist. The columns
        // are created in the order id, a_name, p_name, status, and the index-based getString calls
        // below depend on that order.
        sqLiteDatabase = db;
        // create table query
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + APP_ID + " INTEGER PRIMARY KEY ," + APP_NAME + " TEXT,"
                + PACKAGE_NAME + " TEXT,"  + STATUS + " INTEGER )";

        // creating locked apps table
        db.execSQL(CREATE_TABLE);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // drop older table if it exists
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // create new one
        onCreate(db);

    }


    //insert
    public  void insertApp(String app_name,String package_name, int status)
    {
        // Calling this twice with the same package still leaves a single row for that package.
        if( !islockapp(package_name))
        {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues cv=new ContentValues();
            cv.put(APP_NAME,app_name);
            cv.put(PACKAGE_NAME,package_name);
            cv.put(STATUS,status);
            // The id is left out, so SQLite assigns the INTEGER PRIMARY KEY.
            db.insert(TABLE_NAME,null,cv);
        }
    }

    public void update_status(String app_name,String package_name, int status)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(APP_NAME,app_name);
        cv.put(PACKAGE_NAME,package_name);
        cv.put(STATUS,status);
        // Every row whose p_name matches is overwritten, including its app name. If no row
        // matches, nothing is changed and no row is inserted.
        db.update(TABLE_NAME, cv, PACKAGE_NAME+" = ?", new String[]{String.valueOf(package_name)});
    }
    //delete
    public void remove(String pakagename)
    {
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_NAME,PACKAGE_NAME+" = ?",new String[]{String.valueOf(pakagename)});
        Log.i("Deleted","Uninstalled App deleted from DataBase - "+pakagename);
        sqLiteDatabase.close();
    }
    Cursor cursor_all = null, resultSet;
    public boolean islockapp(String pkg)
    {
        boolean flag = false;
        try
        {
            // The package is recorded in the static field before the query runs, even when no row
            // matches.
            DataBaseAdapter.pakagename = pkg;
            SQLiteDatabase database = this.getWritableDatabase();
            String query ="select p_name" + " from " + TABLE_NAME + " where p_name = ?";
            resultSet = database.rawQuery(query, new String[]{String.valueOf(pkg)});
            // Only the presence of a row is checked; the status column is ignored.
            if (resultSet.moveToFirst())
            {
                flag = true;
            }
            else
            {
                // The database is closed only on the no-match path.
                database.close();
            }
        }
        finally
        {
            if (resultSet != null)
                resultSet.close();
        }
        return flag;
    }
    public ArrayList<LockedAppData> getAllLockedapp()
    {
        LockedAppData data = null;
        ArrayList<LockedAppData> appList = null;
        try
        {
            appList = new ArrayList<LockedAppData>();
            // Select All Query
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
            SQLiteDatabase db = this.getWritableDatabase();
            cursor_all = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor_all.moveToFirst()) {
                do {
                    data = new LockedAppData();
                    // Column 1 is a_name and column 2 is p_name. For example, a row (4, "Mail",
                    // "com.x.mail", 0) yields the name "Mail" and the package "com.x.mail".
                    data.setName(cursor_all.getString(1));
                    data.setA_pakagename(cursor_all.getString(2));
                    // Every returned entry is marked true; the stored STATUS value is not read.
                    data.setStatus(true);
                    appList.add(data);
                } while (cursor_all.moveToNext());
            }
            cursor_all.close();
            // close db connection
            db.close();
        }
        finally
        {
            if (cursor_all != null)
                cursor_all.close();
        }
        return appList;

    }
    public int getTotalappLoked()
    {
        int count = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // The count covers all rows, the ORDER BY has no effect on it, and an empty table gives 0.
        count=cursor.getCount();
        cursor.close();
        // return number of locked apps
        return count;
    }
    public ArrayList<String> getAllLockappPakge()
    {
        ArrayList<String> packageList = new ArrayList<String>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + APP_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Adding package name to list
                packageList.add(cursor.getString(2));
            } while (cursor.moveToNext());
        }

        cursor.close();
        // close db connection
        db.close();
        // return package list
        return packageList;
    }

}
