/*
 * Shows the saved cover as the checked radio button, then saves each new choice at once. A choice
 * of 1 or 2 also opens FakeCoverActivation; choosing none only saves 0. The button ids and the
 * stored numbers are tied together through the COVERS array and the listener's mapping.
 */
package com.renbeza.fakecover;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Chooses the fake cover the lock screens show over themselves: none, a fake crash message (1) or
 * a fake fingerprint scanner (2). Choosing a cover then shows how to get past it.
 */
public class FakeCoverMain extends AppCompatActivity {

    public static FakeCoverMain fakeCoverMain;
    /**
     * Index is the stored cover number: 0 none, 1 crash, 2 fingerprint.
     */
    private static final int[] COVERS = {R.id.fakecover_none, R.id.fakecover_crash, R.id.fakecover_finger};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fakeCoverMain = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(fakeCoverMain);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fakecovermain);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(fakeCoverMain));
        }
        findViewById(R.id.multiop).setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(fakeCoverMain));

        RadioGroup covers = findViewById(R.id.fakecovergroup);
        int cover = Saveboolean.getFakeCover(this);
        // Any saved value other than 1 or 2, such as 0 or 5, maps to index 0, keeping the array
        // index in range. The check is made before the listener is set, so it neither saves nor
        // opens the activation screen.
        covers.check(COVERS[cover == 1 || cover == 2 ? cover : 0]);
        covers.setOnCheckedChangeListener((group, id) -> {
            // Any id that is not the crash or fingerprint button counts as 0, no cover.
            int chosen = id == R.id.fakecover_crash ? 1 : id == R.id.fakecover_finger ? 2 : 0;
            Saveboolean.saveFakeCover(this, chosen);
            if (chosen != 0) {
                startActivity(new Intent(this, FakeCoverActivation.class));
            }
        });
    }
}
