/*
 * Holds mutable static state shared by AppCheckServices, its AppChecker callback and the lock
 * screens. Values last for the process and change only by assignment, for example openscreen on a
 * correct entry.
 */
package com.renbeza.serviceslock;

import android.content.Context;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.callevex.lockscre.ActivityStartingListener;

public class Utility_lock {

    public static final String TAG = AppCheckServices.class.getSimpleName ();




    public static  Context context;

    public static boolean openscreen = false;
    public static String mPackageName_assi;
    public static ActivityStartingListener mListener;

    public static DataBaseAdapter dp;

    public static boolean IsservicesRunning = false;

    public static AppChecker appChecker;


    public static String runningApp = "";

    public static boolean ispoupshow = false;




}
