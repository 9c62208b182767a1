package com.sm.mallowpattnerlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.settings.Settings;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

/**
 * The pattern lock screen. BasePatternActivity builds and shows the screen for the locked package
 * (extra "PAKAGENAME"); this class checks the drawn pattern against the stored one.
 */
public class SampleConfirmPatternActivity extends ConfirmPatternActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the lock screen is left with Back or Home, not with Cancel / Forgot buttons
        mButtonContainer.setVisibility(View.GONE);
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return PatternUtils.patternToSha1String(pattern)
                .equals(SampleSetPatternActivity.getPassword(this));
    }

    @Override
    protected void onConfirmed() {
        if (Settings.ischangepattern) {
            // the old pattern was asked for before a new one is set
            Settings.ischangepattern = false;
            startActivity(new Intent(this, SampleSetPatternActivity.class));
        } else {
            sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED)
                    .putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
            lock();
        }
        remove();
    }

    @Override
    protected void onWrongPattern() {
        super.onWrongPattern();
        takeselfefromcamera();
    }
}
