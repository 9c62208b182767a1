/*
 * The remote part of this class is a stand-in: the server that serves the app's ad and update
 * configuration can't be had, so it serves nothing new, nothing is stored, and the configuration
 * that JsonParsing reads keeps its stored values (its defaults while nothing was ever stored).
 */
package com.telterio.allarrylist;

import android.app.Activity;
import android.content.Context;

import com.jalrera.com.JsonParsing;

/**
 * Fetches the ad and update configuration and keeps it, as JSON, where JsonParsing reads it.
 */
public class Firebase {
    Activity activity;

    public Firebase(Activity activity) {
        this.activity = activity;
    }

    public void readdatafrom_firebase() {
        String json = fetchConfiguration();
        if (json != null) {
            activity.getSharedPreferences(JsonParsing.PREFS, Context.MODE_PRIVATE).edit().putString(JsonParsing.KEY, json).apply();
        }
    }

    /** Stand-in for the server request: no answer ever comes. */
    private String fetchConfiguration() {
        return null;
    }
}
