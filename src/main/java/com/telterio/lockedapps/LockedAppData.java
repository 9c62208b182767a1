package com.telterio.lockedapps;

/**
 * One locked app as read from DataBaseAdapter: name, package and the locked flag.
 */
public class LockedAppData {
    private String a_name;
    private String a_pakagename;
    private boolean status;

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

    public void setStatus(boolean status) {
        this.status = status;
    }
}
