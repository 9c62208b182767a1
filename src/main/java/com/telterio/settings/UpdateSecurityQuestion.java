package com.telterio.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for the security question.
 * Only its static self-field is used, by KillAllActivity's sweep.
 */
public class UpdateSecurityQuestion extends AppCompatActivity {
    public static UpdateSecurityQuestion updateSecurityQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        updateSecurityQuestion = this;
        super.onCreate(savedInstanceState);
    }
}
