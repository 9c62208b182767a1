/*
 * Settings screen for the intruder selfie: a switch stored under "INTRUDERSELFE" and a radio group
 * whose choice is stored with Saveboolean.save_incorrectpass. Both controls are first set from the
 * stored values, and then their listeners write each change back at once. Turning the switch on
 * also asks for the camera permission when it is not granted.
 */
package com.nev.IntruderSelfe;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Turns the intruder selfie ("INTRUDERSELFE") on or off and sets at which wrong attempt the photo
 * is taken. Each choice carries in its tag the number of wrong attempts let pass first.
 */
public class IntrudurSettings extends AppCompatActivity {

    public static IntrudurSettings intrudurSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        intrudurSettings = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(intrudurSettings);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intrudursettings);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(intrudurSettings));
        }
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(intrudurSettings));

        SwitchCompat onoff = findViewById(R.id.intruderswitch);
        // The switch is set before its listener is attached, so restoring the stored state neither
        // writes it back nor requests the permission.
        onoff.setChecked(Saveboolean.getbooleandata(this, "INTRUDERSELFE"));
        onoff.setOnCheckedChangeListener((button, checked) -> {
            Saveboolean.savebooleandata(this, "INTRUDERSELFE", checked);
            // The setting is saved before this check, so it stays on even if the user then refuses
            // the permission.
            if (checked && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        });

        RadioGroup attempts = findViewById(R.id.attemptgroup);
        // The tags are strings, so the stored number is compared as text; a stored 2, for example,
        // checks only the button tagged "2". If no tag matches, no button is checked.
        String saved = String.valueOf(Saveboolean.get_incorrectpass(this));
        for (int i = 0; i < attempts.getChildCount(); i++) {
            RadioButton choice = (RadioButton) attempts.getChildAt(i);
            choice.setChecked(saved.equals(choice.getTag()));
        }
        // This listener is attached after the loop, so restoring the checks saves nothing. The tag
        // is parsed as an int, so a tag of "3" stores 3. Every child must be a RadioButton with an
        // integer tag, or the cast or the parse throws.
        attempts.setOnCheckedChangeListener((group, id) -> Saveboolean.save_incorrectpass(this,
                Integer.parseInt((String) findViewById(id).getTag())));
    }
}
