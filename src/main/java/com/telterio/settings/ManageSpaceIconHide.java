/*
 * Acts as a relay: it reads the LOCKTYPE flag, sets shared static flags on LoginScreen and
 * Settings, and launches MainActivity followed by the chosen unlock screen, all from the
 * application context.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

/**
 * Has no layout of its own and closes at once. It starts MainActivity and then this app's unlock
 * screen: the pattern screen when LOCKTYPE is true, otherwise the PIN screen.
 */
public class ManageSpaceIconHide extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pakageName = getPackageName();
        Context context = getApplicationContext();
        // Launching happens before finish, so this activity leaves nothing on screen.
        blockActivity(pakageName, context);
        finish();
    }
    private void blockActivity(final String pakageName, final Context context) {

        // Both branches set LoginScreen.isforgotopen before starting the unlock screen; only the
        // pattern branch also resets Settings.ischangepattern.
        if (Saveboolean.getbooleandata(context, "LOCKTYPE")) {
            openapp(context);
            Settings.ischangepattern=false;
            LoginScreen.isforgotopen = true;
            Intent intent = new Intent(context, SampleConfirmPatternActivity.class);
            // NEW_TASK is needed because the intent is started from the application context;
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Carries this app's own package name, taken in onCreate.
            intent.putExtra("PAKAGENAME",pakageName);
            context.startActivity(intent);
        } else {
            LoginScreen.isforgotopen = true;
            openapp(context);
            Intent intent = new Intent(context, Changepincode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("PAKAGENAME",pakageName);
            context.startActivity(intent);
        }
    }



    private void openapp(Context ctx) {
        Intent i = new Intent(ctx, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }
}
