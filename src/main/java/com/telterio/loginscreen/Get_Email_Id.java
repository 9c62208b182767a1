package com.telterio.loginscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that asks for the recovery e-mail id.
 * Only its static self-field is used, by KillAllActivity's sweep.
 */
public class Get_Email_Id extends AppCompatActivity {
    public static Get_Email_Id get_Email_Id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        get_Email_Id = this;
        super.onCreate(savedInstanceState);
    }
}
