/*
 * Drives a numeric PIN pad on a lock screen: all_numberclick wires ten digit buttons, backspace
 * and close, and each digit goes to passwordcode, which appends it and compares the entry with the
 * saved password. A match broadcasts ACTION_APPLICATION_PASSED with the locked package, sets
 * Utility_lock.openscreen, runs lock() and finishes the activity. A full-length wrong entry or an
 * overlong one shakes the field, clears it and may count toward an intruder photo. isclick blocks
 * digits during the shake, and passset_offscreen is static, so every instance shares it.
 */
package com.renbeza.thema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrera.com.FulladdDisplay;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.ShakeAnimation;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.settings.Saveboolean;
import com.nev.IntruderSelfe.TakePicture;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.Utility_lock;
import com.callevex.lockscre.Buttonclick;

public class Buttonclick_thema {
    EditText passwordField;
    Activity context;
    /**
     * Extra key that carries DataBaseAdapter.pakagename in the pass broadcast.
     */
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Action of the broadcast sent on a correct entry; setPackage keeps delivery inside this app.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
    public static final String BlockedPackageName = "locked package name";

    public static final String BlockedActivityName = "locked activity name";
   public static String passset = "";

    /**
     * Digits entered so far; it is static, so it outlives instances, and it is cleared in
     * all_numberclick, after a match and when each shake ends.
     */
    public static String passset_offscreen = "";
    String activityName = "";
    TextView hinttextview;

    /**
     * Stores the field and activity for later calls, resets the attempt counter and the entered
     * digits, then attaches listeners. Each digit button's tag holds its digit: the handler writes
     * the tag into the field only to read it back, and passwordcode then replaces the field text
     * with the whole entry.
     */
    public void all_numberclick(final ImageView zerobuttonclick, ImageView onebuttonclick, ImageView twobuttonclick, ImageView threebuttonclick, ImageView fourbuttonclick, ImageView fivebuttonclick, ImageView sixbuttonclick, ImageView sevenbuttonclick, ImageView eightbuttonclick, ImageView ninebuttonclick, ImageView backclose, ImageView backbutton, final EditText passwordInputText, final Activity ac, String activityName, TextView Hinttextview) {


        passwordField = passwordInputText;
        context = ac;


       incorrectAttempt = 0;
        passset_offscreen = "";
        this.activityName = activityName;

        hinttextview = Hinttextview;
        Typeface myfont;
        // The font is loaded from assets on every call; createFromAsset throws if naz.otf is
        // absent.
        myfont = Typeface.createFromAsset(ac.getAssets(), "fonts/naz.otf");

        passwordInputText.setTypeface(myfont);

        zerobuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the wrong-entry shake runs, isclick is false and digit taps are dropped.
                if (isclick) {


                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(zerobuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        onebuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    passwordField.setText(onebuttonclick.getTag().toString());
                    passwordField.setVisibility(View.VISIBLE);
                    String password = passwordInputText.getText().toString();
                    vibration();
                    passwordcode(password, ac);

                    hinttext_visible(hinttextview, false);
                }


            }
        });
        twobuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(twobuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        threebuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(threebuttonclick.getTag().toString());
                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        fourbuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(fourbuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        fivebuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(fivebuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();
                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });

        sixbuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(sixbuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);

                }
            }
        });

        sevenbuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {

                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(sevenbuttonclick.getTag().toString());
                    String password = passwordInputText.getText().toString();
                    vibration();
                    passwordcode(password, ac);

                    hinttext_visible(hinttextview, false);
                }

            }
        });
        eightbuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(eightbuttonclick.getTag().toString());

                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });
        ninebuttonclick.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isclick) {
                    passwordField.setVisibility(View.VISIBLE);
                    passwordField.setText(ninebuttonclick.getTag().toString());
                    String password = passwordInputText.getText().toString();
                    vibration();

                    passwordcode(password, ac);
                    hinttext_visible(hinttextview, false);
                }
            }
        });


        // Backspace is not gated by isclick. It deletes the last character from the field and
        // copies the field back into passset_offscreen; on an empty field nothing changes.
        backbutton.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setVisibility(View.VISIBLE);
                vibration();

                if (passwordField.length() > 0) {
                    passwordField.getText().delete(passwordField.length() - 1, passwordField.length());
                    passset_offscreen = passwordField.getText().toString();
                }
                hinttext_visible(hinttextview, false);
            }

        });

        // Gives up without checking: Pin_Theam is removed and the launcher is started through an
        // ACTION_MAIN plus CATEGORY_HOME intent, while this activity itself is not finished here.
        backclose.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordField.setVisibility(View.VISIBLE);

                vibration();
                Pin_Theam.remove();

                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ac.startActivity(i);
            }
        });

    }


    /**
     * Appends the digit, then decides by length. With saved 1234: after 1, 2 and 3 the entry 123
     * is shorter and unequal, so the method waits; 1234 matches and unlocks; 1235 has equal
     * length, so it fails. An entry longer than the saved password, such as any digit when the
     * saved one is empty, takes the outer else.
     */
    public void passwordcode(String password, Activity ac) {


        // The saved password is read on every digit, so a changed password applies at once.
        String realpass = SavePasswordand_emailid.getPassword(ac);

        passset_offscreen = passset_offscreen + password;

        passwordField.setText(passset_offscreen);


        if (passset_offscreen.length() <= realpass.length()) {

            if (passset_offscreen.equalsIgnoreCase(realpass)) {


                Intent intent = new Intent().setAction(ACTION_APPLICATION_PASSED);
                intent.setPackage(ac.getPackageName());
                intent.putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename);

                ac.sendBroadcast(intent);

                passwordField.setText("");
                passset_offscreen = "";
                // openscreen stops AppCheckServices from locking again until an app that is not
                // locked reaches the foreground.
                Utility_lock.openscreen = true;
                if (FulladdDisplay.fulladdDisplay != null) {
                    FulladdDisplay.fulladdDisplay.finish();
                }
                // lock() may open another screen, depending on which package was locked.
                lock();

                ac.finish();

                Pin_Theam.remove();


            } else {


                // Only a wrong entry of full length fails; shorter ones wait for more digits.
                if (passset_offscreen.length() == realpass.length()) {
                    // Set false before the shake, so digits are dropped until onAnimationEnd
                    // clears the entry and shows the wrong-password hint.
                    isclick = false;
                    passwordField.setText(passset_offscreen);
                    ShakeAnimation anim;

                    anim = new ShakeAnimation(passwordField);
                    anim.setNumOfShakes(1);
                    anim.setDuration(150);

                    anim.setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isclick = true;
                            passset_offscreen = "";
                            passwordField.setText("");

                            hinttext_visible(hinttextview, true);
                        }
                    });
                    anim.animate();

                    // Counts toward a photo only when INTRUDERSELFE is on.
                    takeselfefromcamera();

                }

            }

        } else {

            // Same failure handling as a wrong full-length entry: the shake, the cleared entry,
            // the hint and the attempt count.
            isclick = false;
            passwordField.setText(passset_offscreen);
            ShakeAnimation anim;

            anim = new ShakeAnimation(passwordField);
            anim.setNumOfShakes(1);
            anim.setDuration(150);

            anim.setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    isclick = true;
                    passset_offscreen = "";
                    passwordField.setText("");
                    hinttext_visible(hinttextview, true);
                }
            });
            anim.animate();
            takeselfefromcamera();

        }


    }


    /**
     * Reads PAKAGENAME from the launching intent. If it is this app, SplashScreen starts with
     * CLEAR_TOP; if it is com.android.systemui, Buttonclick.openRecentApps runs; any other package
     * starts nothing. The activity must have been launched with extras holding PAKAGENAME,
     * otherwise bundle or the string is null and this throws.
     */
    private void lock() {

        Bundle bundle = null;
        bundle = context.getIntent().getExtras();
        String pakagenamelock = bundle.getString("PAKAGENAME");

        if (pakagenamelock.equalsIgnoreCase(context.getPackageName())) {
            Intent i = new Intent(context, SplashScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } else if (pakagenamelock.equalsIgnoreCase("com.android.systemui")) {
            Buttonclick.openRecentApps(context);
        }

    }


    /**
     * Vibrates for 40 ms per key only when VIBRATION_ON_OFF is saved true.
     */
    private void vibration() {

        if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(40);
        }
    }

    /**
     * Gate for digit taps; false only while the wrong-entry shake runs.
     */
    boolean isclick = true;

    /**
     * The hint is visible only while nothing is entered; iswrong switches its text to the
     * wrong-password message, and otherwise the text is left unchanged.
     */
    private void hinttext_visible(TextView hinttextview2, Boolean iswrong) {
        if (passset_offscreen.length() > 0) {

            hinttextview2.setVisibility(View.INVISIBLE);
        } else {
            hinttextview2.setVisibility(View.VISIBLE);

            if (iswrong)

                hinttextview2.setText(context.getResources().getString(R.string.Wrongpassword_lockscreen));

        }
    }

    /**
     * Wrong attempts since all_numberclick last ran, compared with Saveboolean.get_incorrectpass.
     */
    int incorrectAttempt = 0;

    /**
     * With INTRUDERSELFE on, each wrong entry counts. Once the count exceeds the saved limit, as
     * when a limit of 2 meets a third wrong entry and 3 > 2, a TakePicture is created with
     * Pin_Theam's jpegCallback, so Pin_Theam.pin_Theam must be set. The counter then drops well
     * below zero and must climb past the limit again before the next picture.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {
            incorrectAttempt++;
            if (incorrectAttempt > Saveboolean.get_incorrectpass(context)) {
                incorrectAttempt = -99999;
                TakePicture takePicture = new TakePicture(Pin_Theam.pin_Theam.jpegCallback, context);
            }

        }
    }
}
