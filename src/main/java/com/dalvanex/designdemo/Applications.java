/*
 * Holds one row of the app list: an icon, a display name, a package name and a status number, each
 * stored as given with no checks.
 */
package com.dalvanex.designdemo;

import android.graphics.drawable.Drawable;

public class Applications {
    private Drawable icon;
    private String a_name;
    private String a_pakagename;
    private int status;
    public Applications() {
        super();
    }
    public Applications(Drawable icon, String name,String pakage,int status) {
        super();
        this.icon = icon;
        this.a_name = name;
        this.a_pakagename=pakage;
        this.status=status;
    }
    /**
     * The adapter compares this name ignoring case to pick special rows such as Incoming Call and
     * the zzz separator.
     */
    public String getName() {
        return a_name;
    }
    public void setName(String a_name) {
        this.a_name = a_name;
    }
    public String getA_pakagename() {
        return a_pakagename;
    }
    public void setA_pakagename(String a_pakagename) {
        this.a_pakagename = a_pakagename;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }



}
