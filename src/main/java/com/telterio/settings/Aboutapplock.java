package com.telterio.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen.
 * Only its static self-field is used, by KillAllActivity's sweep.
 */
public class Aboutapplock extends AppCompatActivity {
    public static Aboutapplock aboutapplock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        aboutapplock = this;
        super.onCreate(savedInstanceState);
    }
}
