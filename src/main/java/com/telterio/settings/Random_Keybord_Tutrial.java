/*
 * Explains the random keyboard and lets the user switch it on. onCreate applies the saved theme,
 * colours the toolbar and status bar, then hands the scene's image views, the button and
 * twenty-one text views to an Imageview_RandomKey, which places them. The button stores
 * RANDOM_KEYBOARD as true through Saveboolean, the key the Settings screen shows on its random
 * keyboard switch, then closes this screen.
 */
package com.telterio.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Shows how the random keyboard works, played by Imageview_RandomKey, and turns it on.
 */
public class Random_Keybord_Tutrial extends AppCompatActivity {
    /**
     * Set first thing in onCreate, so the theme, colour and preference calls below can use it as
     * their Context.
     */
    public static Random_Keybord_Tutrial random_Keybord_Tutrial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        random_Keybord_Tutrial = this;
        KillAllActivity.kill_activity(this);
        // The theme is applied before super.onCreate and setContentView, so the views inflate with
        // the saved theme and not the manifest one.
        AppThemeUtility.settheme(random_Keybord_Tutrial);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_keybord_tutrial);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Random Keyboard");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(random_Keybord_Tutrial));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The status bar is coloured only above KitKat; the translucent flag is cleared and the
        // bar-background flag added first, since the window ignores the colour without them.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(random_Keybord_Tutrial));
        }

        // The image sizes are set here, before set_circle_mobile places the scene from them.
        Imageview_RandomKey randomKey = new Imageview_RandomKey(this);
        ImageView mobilecircle = (ImageView) findViewById(R.id.mobilecircle);
        ImageView fbscreen = (ImageView) findViewById(R.id.fbscreen);
        ImageView fbicon = (ImageView) findViewById(R.id.fbicon);
        ImageView fbbgicon = (ImageView) findViewById(R.id.fbbgicon);
        // Each ResizeImageView result is stored back into the helper, with that image's percentage
        // field as the input.
        randomKey.circle_image_W = randomKey.ResizeImageView(randomKey._per_circle_mobile, mobilecircle);
        randomKey.fb_screen_W = randomKey.ResizeImageView(randomKey._per_fbScreen, fbscreen);
        randomKey.fb_icon_W = randomKey.ResizeImageView(randomKey._per_fbIcon, fbicon);
        randomKey.fb_BG_icon_W = randomKey.ResizeImageView(randomKey._per_fb_BG_Icon, fbbgicon);
        Button btn_more = (Button) findViewById(R.id.btn_more);
        // The button is sized by the same helper and then passed into the scene with the images.
        randomKey.buttonresize(btn_more);
        // The arguments are positional: the three images, ten num views, ten _b views, then the
        // button, fbbgicon and randomkeytext.
        randomKey.set_circle_mobile(mobilecircle, fbscreen, fbicon,
                key(R.id.num1), key(R.id.num2), key(R.id.num3), key(R.id.num4), key(R.id.num5),
                key(R.id.num6), key(R.id.num7), key(R.id.num8), key(R.id.num9), key(R.id.num0),
                key(R.id.num1_b), key(R.id.num2_b), key(R.id.num3_b), key(R.id.num4_b), key(R.id.num5_b),
                key(R.id.num6_b), key(R.id.num7_b), key(R.id.num8_b), key(R.id.num9_b), key(R.id.num0_b),
                btn_more, fbbgicon, key(R.id.randomkeytext));

        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings reads this key into its random keyboard switch the next time that
                // screen is created.
                Saveboolean.savebooleandata(random_Keybord_Tutrial, "RANDOM_KEYBOARD", true);
                Toast.makeText(getApplicationContext(), "Random keyboard is on", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Casts the found view to TextView; an id missing from the layout gives null, which is passed
     * on as is.
     */
    private TextView key(int id) {
        return (TextView) findViewById(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // True is returned for every item, so no menu event reaches the superclass; only Home
        // acts.
        return true;
    }
}
