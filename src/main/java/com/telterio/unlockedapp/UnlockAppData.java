package com.telterio.unlockedapp;

/**
 * One row of the lockable-app table: name, package and status (1 unlocked, 2 locked).
 */
public class UnlockAppData {
    private String a_name;
    private String a_pakagename;
    private int status;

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
