package com.telterio.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen about the recovery e-mail id.
 * Only its static self-field is used, by KillAllActivity's sweep.
 */
public class GmailId_Info extends AppCompatActivity {
    public static GmailId_Info gmailId_Info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gmailId_Info = this;
        super.onCreate(savedInstanceState);
    }
}
