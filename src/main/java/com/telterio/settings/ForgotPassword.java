/*
 * Shows the saved recovery e-mail id and, when the send button is pressed, mails the stored PIN to
 * it using the sender account held in GMailSender's static fields. onCreate finishes MainActivity
 * if it is still alive. sendpassword does the network work on a worker thread and posts the
 * outcome back to the main thread. The static forgotPassword points at the live screen and is
 * cleared in onDestroy.
 */
package com.telterio.settings;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.callevex.lockscre.GMailSender;
import com.dalvanex.designdemo.MainActivity;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.loginscreen.SavePasswordand_emailid;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Reached from the lock screen's menu: mails the PIN to the saved recovery e-mail id. The app
 * behind the lock screen is closed, as the PIN was not entered.
 */
public class ForgotPassword extends AppCompatActivity {

    /**
     * Set first in onCreate and set to null again in onDestroy.
     */
    public static ForgotPassword forgotPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        forgotPassword = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(forgotPassword);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(forgotPassword));
        }
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(forgotPassword));
        // MainActivity may not be running, hence the null check before finishing it.
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.finish();
        }

        // Read once when the screen is created. It is final so the click listener can capture it.
        final String email = SavePasswordand_emailid.get_EmailID(this);
        ((TextView) findViewById(R.id.emailinfo)).setText(getString(R.string.forgot_mail_info, email));
        AppCompatButton sendbutton = (AppCompatButton) findViewById(R.id.sendbutton);
        sendbutton.setTextColor(AppThemeUtility.getupbarlayoutcolor(forgotPassword));
        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendpassword(email);
            }
        });
    }

    /**
     * Sends on a worker thread; the result is told on the main thread, and the screen closes once
     * the mail is sent.
     */
    private void sendpassword(final String email) {
        // The PIN is read on the main thread before the worker starts.
        final String pin = SavePasswordand_emailid.getPassword(this);
        // Bound to the main looper, because the Toast and finish() below must run on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                boolean sent = true;
                try {
                    // The send blocks until it is done or fails, which is why it runs off the main
                    // thread. The sender account is also used as the From address.
                    new GMailSender(GMailSender.mailuser, GMailSender.mailpassword).sendMail("App Lock Password",
                            "Your Current App Lock password is " + pin, GMailSender.mailuser, email);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception counts as not sent. The screen then stays open so the user can
                    // try again.
                    sent = false;
                }
                // A final copy is needed because the anonymous Runnable can only capture
                // effectively final locals.
                final boolean done = sent;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), done ? R.string.Password_sent
                                : R.string.Password_not_sent, Toast.LENGTH_SHORT).show();
                        if (done) {
                            finish();
                        }
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep a destroyed activity alive.
        forgotPassword = null;
    }
}
