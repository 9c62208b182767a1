package com.telterio.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.callevex.lockscre.Finger_Utility;
import com.jalrera.com.KillAllActivity;
import com.nev.IntruderSelfe.IntrudurSettings;
import com.renbeza.applock.R;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Settings menu: opens the PIN, pattern, e-mail id, intruder and privacy screens, and
 * keeps the lock type, the switches and the relock time the lock screens read.
 */
public class Settings extends AppCompatActivity {
    public static Settings setting;
    // True while the pattern screen is confirming the old pattern before a new one is set; the
    // lock screens set it back to false.
    public static boolean ischangepattern;
    // Relock delays in ms, in the order of R.array.relocktime; the last one means "until screen off".
    static final int[] relocktimes = {0, 60 * 1000, 5 * 60 * 1000, 6 * 24 * 60 * 60 * 1000};
    TextView relocktimetext;
    String[] locktypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setting = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(setting);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.intruder_settings);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(setting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(setting));
        }

        // rows that only open their screen
        int[] rows = {R.id.changepin, R.id.changeemail, R.id.intruder, R.id.privacypolicy};
        final Class<?>[] screens = {Changepassword.class, Change_Emial_id.class, IntrudurSettings.class, PrivacyPolicy.class};
        for (int i = 0; i < rows.length; i++) {
            final Class<?> screen = screens[i];
            findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.this, screen));
                }
            });
        }

        // A saved pattern must be drawn again before a new one is set.
        findViewById(R.id.changepattern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SampleSetPatternActivity.getPassword(setting).equalsIgnoreCase("")) {
                    startActivity(new Intent(Settings.this, SampleSetPatternActivity.class));
                } else {
                    ischangepattern = true;
                    Intent intent = new Intent(Settings.this, SampleConfirmPatternActivity.class);
                    intent.putExtra("PAKAGENAME", getPackageName());
                    startActivity(intent);
                }
            }
        });

        // Pattern only while a pattern is saved; choosing it with none saved goes to setting one,
        // which turns it on.
        locktypes = getResources().getStringArray(R.array.locktype);
        findViewById(R.id.locktype).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(setting).setTitle(R.string.locktype_title)
                        .setSingleChoiceItems(locktypes, Saveboolean.getbooleandata(setting, "LOCKTYPE") ? 1 : 0,
                                new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 1 && SampleSetPatternActivity.getPassword(setting).equalsIgnoreCase("")) {
                                    startActivity(new Intent(Settings.this, SampleSetPatternActivity.class));
                                } else {
                                    Saveboolean.savebooleandata(setting, "LOCKTYPE", which == 1);
                                }
                                showlocktype();
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        setswitch(R.id.vibration, "VIBRATION_ON_OFF");
        setswitch(R.id.randomkeyboard, "RANDOM_KEYBOARD");
        setswitch(R.id.fingerprint, "FINGERPRINT");

        final String[] relocknames = getResources().getStringArray(R.array.relocktime);
        relocktimetext = (TextView) findViewById(R.id.relocktimetext);
        relocktimetext.setText(relocknames[getrelockno()]);
        findViewById(R.id.relocktime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(setting).setTitle(R.string.relock_time)
                        .setSingleChoiceItems(relocknames, getrelockno(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A flag left by an earlier "until screen off" would make
                                // ActivityStartingHandler put that choice back.
                                Saveboolean.save_relocktimer(setting, relocktimes[which]);
                                Saveboolean.saveuntilscreenoff(setting, false);
                                relocktimetext.setText(relocknames[which]);
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    // again on return, since setting a pattern turns the pattern lock on
    @Override
    protected void onResume() {
        super.onResume();
        showlocktype();
    }

    private void showlocktype() {
        ((TextView) findViewById(R.id.locktypetext)).setText(locktypes[Saveboolean.getbooleandata(this, "LOCKTYPE") ? 1 : 0]);
    }

    /**
     * While the screen is off after "until screen off" the stored time is 0 and the flag is set.
     */
    private int getrelockno() {
        int time = Saveboolean.get_untilscreenoff(this) ? relocktimes[3] : Saveboolean.get_relocktimer(this);
        for (int i = 0; i < relocktimes.length; i++) {
            if (relocktimes[i] == time) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fingerprint is turned on only when Finger_Utility finds a reader with an enrolled finger; it
     * tells the user otherwise.
     */
    private void setswitch(int id, final String key) {
        final SwitchCompat onoff = (SwitchCompat) findViewById(id);
        onoff.setChecked(Saveboolean.getbooleandata(this, key));
        onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && key.equals("FINGERPRINT")) {
                    Finger_Utility.isfingerprintready = false;
                    new Finger_Utility().fingerprint_notification(setting, true);
                    if (!Finger_Utility.isfingerprintready) {
                        onoff.setChecked(false);
                        return;
                    }
                }
                Saveboolean.savebooleandata(setting, key, isChecked);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
