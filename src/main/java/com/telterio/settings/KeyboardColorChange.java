/*
 * Lets the user pick the text and icon colour of the PIN keypad from ten fixed colours on a
 * segmented slider, previewing the choice on a keypad drawn over the current lock background.
 * onCreate picks the layout from the THEMETYPE extra, binds the views and paints the background,
 * tints the keys from the stored keyboard colour, attaches the slider listener, then fills the
 * slider segments and restores its saved position. Each slider move writes the picked colour and
 * its index through Saveboolean and retints the keys at once. The slider position and the
 * colorname array share one index from 0 to 9.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalrera.com.KillAllActivity;
import com.telterio.loginscreen.LoginScreen;
import com.renbeza.applock.R;
import com.pip.chiralcode.colorpicker.CustomSeekBar;
import com.pip.chiralcode.colorpicker.ProgressItem;

import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

public class KeyboardColorChange extends AppCompatActivity{
    /**
     * Holds the latest created instance until it is destroyed. onCreate and actiobar pass it to
     * AppThemeUtility.
     */
    public static KeyboardColorChange keyboardColorChange;

    /**
     * Root view whose background get_allButtonId sets from the saved theme picture, theme drawable
     * or colour.
     */
    LinearLayout backgroundlayout;
    /**
     * The ten digit keys, which changebuttoncolor tints through their text colour.
     */
    TextView   textView1,button0, button1, button2, button3, button4,
            button5, button6, button7, button8, button9;
    /**
     * Clear and OK keys are images, so they are tinted with a colour filter rather than a text
     * colour.
     */
    ImageView button_ok,button_clear;
    ImageView iconim;
    /**
     * Sized only in the non-t1 branch of setimageview.
     */
    ImageView circleimage_view;


    /**
     * Segment widths c1 to c10 are shares of totalSpan: each 100 out of 1000 gives a 10 percent
     * segment, so the ten segments fill the whole bar.
     */
    private float totalSpan = 1000;
    private float darkGreySpan;
    private float c1 = 100f;
    private float c2 = 100f;
    private float c3 = 100f;
    private float c4 = 100f;
    private float c5 = 100f;
    private float c6 = 100f;
    private float c7 = 100f;
    private float c8 = 100f;
    private float c9 = 100f;
    private float c10 = 100f;

    private CustomSeekBar seekbar;
    private ProgressItem mProgressItem;
    private ArrayList<ProgressItem> progressItemList;
     /**
      * Slider palette, where progress value n selects colorname[n]; it is separate from
      * LoginScreen.colorname, which colours the background.
      */
     String[] colorname = {"#ffffff", "#000000", "#00B2ED", "#ED9900", "#EDC800", "#F4F400", "#005A00", "#1B82E6", "#0000E6", "#730073"};
    /**
     * Default that onCreate replaces with the intent extra.
     */
    String themetype="t1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before settheme and actiobar, which both receive this static field.
        keyboardColorChange=this;
        KillAllActivity.kill_activity(KeyboardColorChange.this);
        // Applied before super.onCreate and setContentView so the inflated views use the theme.
        AppThemeUtility.settheme(keyboardColorChange);
        super.onCreate(savedInstanceState);

        // "t2" picks the classic-theme layout and any other value picks the colour layout.
        // get_allButtonId and setimageview also read themetype, so it has to be set first.
        themetype=getIntent().getStringExtra("THEMETYPE");
        if(themetype.equalsIgnoreCase("t2")){
            setContentView(R.layout.kkeyboardcolorchange);
        }else{
            setContentView(R.layout.keyboardcolo2);
        }


        actiobar();

        // Must run before changebuttoncolor, which uses the key views bound here.
        get_allButtonId();
        changebuttoncolor();
        // Assigns seekbar, so it has to precede initDataToSeekbar and seekbar_color_and_position,
        // which both use that field.
        sliderchange();

        initDataToSeekbar();
        seekbar_color_and_position();
    }


    /**
     * Binds the keypad views, sizes the icon and paints the background by theme: for t2 a custom
     * or numbered picture, otherwise a saved colour or a palette entry.
     */
    private void get_allButtonId(){


        backgroundlayout=(LinearLayout)findViewById(R.id.multiop);

        button0 = (TextView ) findViewById(R.id.pin_btn0);
        button1 = (TextView ) findViewById(R.id.pin_btn1);
        button2 = (TextView) findViewById(R.id.pin_btn2);
        button3 = (TextView ) findViewById(R.id.pin_btn3);
        button4 = (TextView ) findViewById(R.id.pin_btn4);
        button5 = (TextView ) findViewById(R.id.pin_btn5);
        button6 = (TextView ) findViewById(R.id.pin_btn6);
        button7 = (TextView ) findViewById(R.id.pin_btn7);
        button8 = (TextView ) findViewById(R.id.pin_btn8);
        button9 = (TextView ) findViewById(R.id.pin_btn9);

        button_clear=(ImageView) findViewById(R.id.number_button_clear);
        button_ok=(ImageView) findViewById(R.id.number_button_ok);
        iconim=(ImageView)findViewById(R.id.appiconset);
        // Has to be bound before setimageview, whose non-t1 branch sizes it.
        circleimage_view=(ImageView) findViewById(R.id.circleimage);
        setimageview(iconim);
        if(themetype.equalsIgnoreCase("t2")){
            // Theme numbers above 3 mean a user picture, decoded from the Base64 text in
            // preferences. Lower numbers index LoginScreen.theamdrawable.
            if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
                // The decoded drawable is kept in the static LoginScreen.custom_image_drawable and reused.
                // The picture is decoded only while that field is null.
                if (LoginScreen.custom_image_drawable == null) {
                    LoginScreen.custom_image_drawable = new BitmapDrawable(getResources(),StringToBitMap(getImage(this)));
                }
                backgroundlayout.setBackground(LoginScreen.custom_image_drawable);
            }else{
                // Uses the stored number directly as an index into theamdrawable, so on this
                // branch it is expected to be 0 to 3.
                backgroundlayout.setBackgroundResource(LoginScreen.theamdrawable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
            }
        }else{
            // A stored colour of 0 counts as unset and falls back to the palette entry for the
            // saved theme number.
            if(Saveboolean.getcolor(getApplicationContext()) != 0){
                backgroundlayout.setBackgroundColor(Saveboolean.getcolor(getApplicationContext()));
            }else{
                try {
                    // An out-of-range theme number or an unparsable palette entry lands in the
                    // catch, which uses palette entry 0.
                    backgroundlayout.setBackgroundColor(Color.parseColor(LoginScreen.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
                }
                catch (Exception e){
                    backgroundlayout.setBackgroundColor(Color.parseColor(LoginScreen.colorname[0]));
                }
            }
        }


    }


    /**
     * Sizes the icon to 17 percent of the screen width, dividing by 100 first in integers: width
     * 1080 gives 10*17 = 170, and so does 1090. For t1 it also places it, x = 1080/2.05 - 85 ≈
     * 441.8 and, with height 1920, y = 1920/8.7 - (85 + 42) ≈ 93.7. Other themes size the circle
     * image to 29 percent, 290 at width 1080.
     */
    public void setimageview(ImageView icon_im) {

        // A view or layout params absent from the chosen layout raise NullPointerException, which
        // the catch swallows so the screen still opens with any sizing done so far kept.
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            icon_im.setImageResource(R.drawable.icon);
            if(themetype.equalsIgnoreCase("t1")){
                int wh = width/100 *17;
                icon_im.getLayoutParams().height = wh;
                icon_im.getLayoutParams().width = wh;
                icon_im.setX((float) (width/2.05) -(float) (wh/2));
                icon_im.setY((float) (height/8.7) -(float) (wh/2 +wh/4));
                icon_im.setImageResource(R.drawable.icon);
            }else  {
                int wh = width/100 *17;
                icon_im.getLayoutParams().height = wh;
                icon_im.getLayoutParams().width = wh;
                int whh = width/100 *29;
                circleimage_view.getLayoutParams().height = whh;
                circleimage_view.getLayoutParams().width = whh;
                icon_im.setImageResource(R.drawable.icon);
            }
        }catch (NullPointerException e){

        }

    }


    /**
     * Reads the Base64 picture text stored under key Image in the private PROJECT_NAME
     * preferences, giving the empty default when nothing is saved.
     */
    public String getImage(Activity context) {
        SharedPreferences prefs = context.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
        return prefs.getString("Image", "");
    }

    /**
     * Returns null when the text is not valid Base64. BitmapFactory also yields null for bytes
     * that are not an image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    /**
     * Only the toolbar up arrow is handled, by acting as the back key; the method returns false
     * for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return false;
    }




    /**
     * Reads the colour back from Saveboolean.getcolorkeyboard instead of taking a parameter, so
     * after the slider saves a colour this shows whatever that getter returns. Digit keys get it
     * as text colour, the clear and OK images as a colour filter.
     */
    private void changebuttoncolor(){
        int color=Saveboolean.getcolorkeyboard(getApplicationContext());
        button0.setTextColor(color);
        button1.setTextColor(color);
        button2.setTextColor(color);
        button3.setTextColor(color);
        button4.setTextColor(color);
        button5.setTextColor(color);
        button6.setTextColor(color);
        button7.setTextColor(color);
        button8.setTextColor(color);
        button9.setTextColor(color);

        button_clear.setColorFilter(color);
        button_ok.setColorFilter(color);

    }



    /**
     * Builds ten segments in the order c1 to c10, each drawn with the matching R.color resource
     * and sized ci / totalSpan * 100 percent, for example 100 / 1000 * 100 = 10.
     */
    private void initDataToSeekbar() {

        progressItemList = new ArrayList<ProgressItem>();
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = ((c1 / totalSpan) * 100);
        mProgressItem.color =  R.color.c1;
        progressItemList.add(mProgressItem);
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c2 / totalSpan * 100);
        mProgressItem.color =R.color.c2;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c3 / totalSpan * 100);
        mProgressItem.color = R.color.c3;
        progressItemList.add(mProgressItem);
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c4 / totalSpan * 100);
        mProgressItem.color =  R.color.c4;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c5 / totalSpan * 100);
        mProgressItem.color =  R.color.c5;
        progressItemList.add(mProgressItem);
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c6 / totalSpan * 100);
        mProgressItem.color =  R.color.c6;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c7 / totalSpan * 100);
        mProgressItem.color =  R.color.c7;
        progressItemList.add(mProgressItem);
        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c8 / totalSpan * 100);
        mProgressItem.color =  R.color.c8;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c9 / totalSpan * 100);
        mProgressItem.color = R.color.c9;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        mProgressItem.progressItemPercentage = (c10 / totalSpan * 100);
        mProgressItem.color = R.color.c10;
        progressItemList.add(mProgressItem);

        // invalidate makes the bar redraw so the new segments show at once.
        seekbar.initData(progressItemList);
        seekbar.invalidate();
    }



    /**
     * Binds seekbar and attaches a listener that ignores fromUser, so it saves and applies a
     * colour whether the position changes by touch or by setProgress.
     */
    private void sliderchange(){

        seekbar = (CustomSeekBar) findViewById(R.id.seekBar0);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // All ten branches do the same with index progress: parse colorname[progress],
                // save it as the keyboard colour, retint the keys, tint the thumb and save the
                // index. For progress 2 the parsed "#00B2ED" is saved with index 2. Values outside
                // 0 to 9 change nothing.
                if(progress == 0){
                    int color = Color.parseColor(colorname[0]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    // MULTIPLY multiplies each thumb pixel by the colour channel by channel, so
                    // white thumb pixels take the colour exactly and darker ones stay darker.
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    // The index is saved as well because seekbar_color_and_position restores the
                    // slider from it, not from the colour.
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 1){
                    int color = Color.parseColor(colorname[1]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 2){
                    int color = Color.parseColor(colorname[2]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 3){
                    int color = Color.parseColor(colorname[3]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 4){
                    int color = Color.parseColor(colorname[4]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 5){
                    int color = Color.parseColor(colorname[5]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 6){
                    int color = Color.parseColor(colorname[6]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 7){
                    int color = Color.parseColor(colorname[7]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 8){
                    int color = Color.parseColor(colorname[8]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }else if(progress == 9){
                    int color = Color.parseColor(colorname[9]);
                    Saveboolean.savekeyboardcolor(getApplicationContext(),color);
                    changebuttoncolor();
                    seekBar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    Saveboolean.savecolorprogress(getApplicationContext(),progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * The saved index must be 0 to 9 because it indexes colorname. With the listener already
     * attached, setProgress to a new value reruns onProgressChanged, which saves the same colour
     * and index again.
     */
    private void seekbar_color_and_position(){
        int progress=Saveboolean.getcolorprogress(getApplicationContext());
        int color=Color.parseColor(colorname[progress]);
        seekbar.setProgress(progress);
        // The thumb is tinted here too because setProgress to the value the bar already holds does
        // not call the listener.
        seekbar.getThumb().setColorFilter(color, PorterDuff.Mode.MULTIPLY);



    }

    /**
     * Passes the static keyboardColorChange to getstatuscolor, so onCreate must set that field
     * before calling this.
     */
    private void actiobar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getResources().getString(R.string.keyboardcolor));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The status-bar colour only shows once translucent status is cleared and the window draws
        // the system bar backgrounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(keyboardColorChange));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points to this instance, so a newer screen opened before
        // this one is destroyed keeps its reference.
        if (keyboardColorChange == this) {
            keyboardColorChange = null;
        }
    }






}
