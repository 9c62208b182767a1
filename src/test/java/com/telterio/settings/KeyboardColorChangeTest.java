/*
 * Checks that moving the keyboard colour seek bar saves the chosen colour and the bar position
 * through Saveboolean and repaints the preview keys. The screen is built with the THEMETYPE extra
 * set to t1.
 */
package com.telterio.settings;

import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renbeza.applock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyboardColorChangeTest {

    @Test
    public void seekBarSavesKeyboardColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyboardColorChange.class)
                .putExtra("THEMETYPE", "t1");
        KeyboardColorChange screen = Robolectric.buildActivity(KeyboardColorChange.class, intent).setup().get();
        ((SeekBar) screen.findViewById(R.id.seekBar0)).setProgress(2);
        assertEquals(Color.parseColor("#00B2ED"), Saveboolean.getcolorkeyboard(screen));
        assertEquals(2, Saveboolean.getcolorprogress(screen));
        // pin_btn5 stands for the preview keys, whose text colour must follow the saved value at
        // once.
        assertEquals(Color.parseColor("#00B2ED"), ((TextView) screen.findViewById(R.id.pin_btn5)).getCurrentTextColor());
    }
}
