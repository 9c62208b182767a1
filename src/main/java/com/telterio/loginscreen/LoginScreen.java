/*
 * Chooses at launch between first-run setup and opening the app. When a PIN is stored, onCreate
 * calls openapp and finishes before any layout is set. Otherwise the setup form is shown. Its save
 * button checks, in order, that a PIN was entered, that it matches the confirmation and that the
 * e-mail id has a valid format, then stores both and moves on to SplashScreen. Public static
 * fields hold app-wide state such as isforgotopen, which openapp sets before the lock screen
 * starts.
 */
package com.telterio.loginscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.callevex.lockscre.Changepincode;
import com.facebook.ads.NativeAd;
import com.renbeza.language.LanguageList;
import com.renbeza.applock.R;
import com.renbeza.thema.Pin_Theam;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The launcher screen. On the first run it asks for a PIN, typed twice, and a recovery e-mail id.
 * Once a PIN is saved it opens the app behind this app's own lock screen.
 */
public class LoginScreen extends AppCompatActivity {

    /**
     * Assigned first in onCreate, so the theme calls can use it before super.onCreate.
     */
    public static LoginScreen loginScreen;
    /**
     * True while the lock screen guards this app itself; the lock screens then offer the menu with
     * Forgot Password.
     */
    public static boolean isforgotopen = false;
    public static Drawable custom_image_drawable;
    public static Drawable[] buttondrawable;
    public static int[] theamdrawable = {R.drawable.sct1, R.drawable.sct2, R.drawable.sct3, R.drawable.sct4};
    public static String[] colorname = {"#43B64F", "#67CBB7", "#2196F3", "#5C5C5C", "#43B64F"};
    /**
     * The native ads of the main screen, kept while the app runs.
     */
    public static NativeAd nativeAd;
    public static com.google.android.gms.ads.nativead.NativeAd unifiedNativeAdMenuscreen;

    private EditText password, confirmpass, emailid;
    SavePasswordand_emailid savePasswordand_emailid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        loginScreen = this;
        // Language and theme are applied before super.onCreate so the views inflated afterwards
        // use them.
        LanguageList.setlanguage(getApplicationContext());
        AppThemeUtility.settheme(loginScreen);
        super.onCreate(savedInstanceState);
        // A stored non-empty PIN skips setup. The return after finish() keeps the setup layout
        // from being set at all.
        if (!SavePasswordand_emailid.getPassword(this).equalsIgnoreCase("")) {
            openapp();
            finish();
            return;
        }
        setContentView(R.layout.loginscreen);
        // The translucent-status flag is cleared and the draws-system-bar-backgrounds flag is
        // added because setStatusBarColor has no effect without them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(loginScreen));
        }
        LinearLayout layout = (LinearLayout) findViewById(R.id.multiop);
        layout.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(loginScreen));

        savePasswordand_emailid = new SavePasswordand_emailid(this);
        password = findViewById(R.id.enterpass);
        confirmpass = findViewById(R.id.reenterpass);
        emailid = findViewById(R.id.enteremailid);
        AppCompatButton savebutton = (AppCompatButton) findViewById(R.id.savebutton);
        savebutton.setTextColor(AppThemeUtility.getupbarlayoutcolor(loginScreen));
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String passString = password.getText().toString();
                String confirmString = confirmpass.getText().toString();
                // Only the e-mail id is trimmed. The PIN is compared exactly as typed, spaces
                // included.
                String emailString = emailid.getText().toString().trim();
                // The empty check comes first, so two empty fields, which would match each other,
                // are still refused.
                if (passString.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), R.string.Enter_PIN_TOST, Toast.LENGTH_SHORT).show();
                } else if (!passString.equals(confirmString)) {
                    Toast.makeText(getApplicationContext(), R.string.PINs_dontmatch_TOST, Toast.LENGTH_SHORT).show();
                } else if (!chakeid(emailString)) {
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                } else {
                    // commit() writes synchronously. The next launch then reads a non-empty PIN
                    // and takes the openapp path.
                    savePasswordand_emailid.savePassword(passString);
                    savePasswordand_emailid.saveEmail_id(emailString);
                    startActivity(new Intent(LoginScreen.this, SplashScreen.class));
                    // Finished so that Back from the next screen does not return to setup.
                    finish();
                }
            }
        });
    }

    /**
     * Opens MainActivity with this app's own lock screen on top of it, chosen as
     * ActivityStartingHandler does, and with the menu that offers Forgot Password.
     */
    private void openapp() {
        // MainActivity starts first. The lock screen starts after it with REORDER_TO_FRONT, so the
        // lock ends up on top.
        startActivity(new Intent(this, MainActivity.class));
        isforgotopen = true;
        Class<?> lock = Changepincode.class;
        // Selection order: the LOCKTYPE flag picks the pattern screen. Otherwise a theme type of
        // "DIY", in any case, picks Pin_Theam. Anything else keeps Changepincode.
        if (Saveboolean.getbooleandata(this, "LOCKTYPE")) {
            Settings.ischangepattern = false;
            lock = SampleConfirmPatternActivity.class;
        } else if (Saveboolean.get_theamtype(this).equalsIgnoreCase("DIY")) {
            lock = Pin_Theam.class;
        }
        Intent intent = new Intent(this, lock);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // This app's own package name is passed as the package the lock screen guards.
        intent.putExtra("PAKAGENAME", getPackageName());
        startActivity(intent);
    }

    /**
     * The local part is letter, digit, underscore or hyphen runs joined by dots. Domain labels
     * allow only letters and digits, with no hyphen. The address must end in a dot and two or more
     * letters, so a domain without a dot, or an empty string, fails.
     */
    protected boolean chakeid(String email) {
        String emailpattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        return email.matches(emailpattern);
    }

    /**
     * The package of the default home app, or "" when none resolves.
     */
    public static String get_home_pkg(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        // Either a null ResolveInfo or a null activityInfo yields the empty string instead of an
        // exception.
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            return "";
        }
        return resolveInfo.activityInfo.packageName;
    }
}
