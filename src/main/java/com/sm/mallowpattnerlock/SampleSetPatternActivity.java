package com.sm.mallowpattnerlock;

import android.content.Context;
import android.os.Bundle;

import com.telterio.settings.Saveboolean;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

/**
 * Draw a new pattern twice to set it. It is kept (as its SHA-1) under "PATTERNLOCK" and turns the
 * lock type to pattern ("LOCKTYPE").
 */
public class SampleSetPatternActivity extends SetPatternActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the screen is always shown for this app
        getIntent().putExtra("PAKAGENAME", getPackageName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).edit()
                .putString("PATTERNLOCK", PatternUtils.patternToSha1String(pattern)).commit();
        Saveboolean.savebooleandata(this, "LOCKTYPE", true);
    }

    // close through remove(), which also clears the window state the next lock screen checks
    @Override
    protected void onConfirmed() {
        remove();
    }

    @Override
    protected void onCanceled() {
        remove();
    }

    public static String getPassword(Context context) {
        return context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE).getString("PATTERNLOCK", "");
    }
}
