/*
 * Runs a numeric PIN keypad for a lock screen activity. allbuttonclick wires ten digit views and a
 * delete key to one EditText. Each digit tap feeds passwordcode, which builds the entered code in
 * the static passset_offscreen and compares it with the stored password. On a match it broadcasts
 * ACTION_APPLICATION_PASSED with the locked package name, routes onward through lock() and
 * finishes the activity. A wrong full-length code, or a longer one, shakes the field, ignores
 * digit taps until the shake ends, and may take an intruder picture. allbuttonclick must run
 * before any tap, because it sets the field, the static context activity and the hint view that
 * the other methods read.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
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

import java.lang.reflect.Method;

public class Buttonclick {
    /**
     * Action of the broadcast sent once the entered code matches. It is limited to this app's own
     * package, and EXTRA_PACKAGE_NAME carries DataBaseAdapter.pakagename.
     */
    public static final String ACTION_APPLICATION_PASSED = "com.dalvanex.designdemo.applicationpassedtest";
    public static final String EXTRA_PACKAGE_NAME = "com.inglax.AppzLock.extra.package.name";
    /**
     * Static, so every instance shares the activity from the most recent allbuttonclick call.
     * vibration, lock, hinttext_visible and takeselfefromcamera read it.
     */
    static Activity context;

    public static String passset = "";
    /**
     * Digits typed so far. passwordcode appends to it and the delete key trims it. It goes back to
     * "" when a keypad is wired, after a match or a wrong attempt.
     */
    public static String passset_offscreen = "";
    public static final String BlockedPackageName = "locked package name";
    public static final String BlockedActivityName = "locked activity name";
    String activityName = "";
    /**
     * Gate for the digit keys. It is false from a wrong entry until that entry's shake animation
     * ends, so digit taps during the shake are ignored. The delete key does not check it.
     */
    boolean isclick = true;
    TextView hinttextview;
    /**
     * Wrong codes counted since the last allbuttonclick. It only changes while the intruder
     * picture setting is on.
     */
    int incorrectAttempt = 0;


    EditText passwordField;


    /**
     * Call this once per keypad setup; it resets the typed digits and the attempt counter, then
     * attaches the listeners. Every digit handler follows the same order: hide attemptinfo,
     * vibrate, show the field, put the key's label into the field, pass that label to
     * passwordcode, then refresh the hint for the new length.
     */
    public void allbuttonclick(final TextView button0, final TextView button1, final TextView button2, final TextView button3,
                               final TextView button4, final TextView button5, final TextView button6,
                               final TextView button7, final TextView button8, final TextView button9, ImageView delete,
                               final EditText pass, final Activity activity, String activityName, final TextView attemptinfo,
                               TextView hinttextview) {
        passwordField = pass;
        passset_offscreen = "";
        incorrectAttempt = 0;
        context = activity;
        this.activityName = activityName;
        this.hinttextview = hinttextview;

        // The asset font is applied to the password field only, not to the key views.
        Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/naz.otf");
        pass.setTypeface(myTypeface);


        button0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    // Of the digit keys, only 0 also clears the field's compound drawables.
                    passwordField.setCompoundDrawables(null, null, null, null);
                    passwordField.setVisibility(View.VISIBLE);
                    // For a moment the field shows only the tapped digit. passwordcode then
                    // replaces it with the whole code typed so far, and the label read back here
                    // is the single digit passed on.
                    pass.setText(button0.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button1.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    attemptinfo.setVisibility(View.INVISIBLE);
                    vibration();
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button2.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button3.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button4.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button5.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button6.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }

        });

        button7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button7.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button8.getText().toString());
                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }

        });

        button9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isclick) {
                    vibration();
                    attemptinfo.setVisibility(View.INVISIBLE);
                    passwordField.setVisibility(View.VISIBLE);
                    pass.setText(button9.getText().toString());

                    String passset = pass.getText().toString();
                    passwordcode(passset, activity);
                    hinttext_visible(Buttonclick.this.hinttextview, false);
                }
            }
        });


        // Removes the last character from the field and copies the remaining text back into
        // passset_offscreen, so the next digit appends to the shortened code. On an empty field it
        // only vibrates, hides attemptinfo and refreshes the hint. It ignores isclick, so it still
        // works during a shake.
        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                passwordField.setVisibility(View.VISIBLE);
                vibration();
                attemptinfo.setVisibility(View.INVISIBLE);

                if (passwordField.length() > 0) {
                    passwordField.getText().delete(passwordField.length() - 1, passwordField.length());
                    passset_offscreen = passwordField.getText().toString();
                }
                hinttext_visible(Buttonclick.this.hinttextview, false);
            }
        });


    }

    /**
     * Appends enteredKey to passset_offscreen and then picks one of three cases by length and
     * content. Example with stored password "1234": after 1, 2, 3 the code is "123", which is
     * shorter and unequal, so nothing more happens. A fourth tap of 5 gives "1235", the same
     * length but different, which counts as a wrong attempt. A fourth tap of 4 gives "1234", a
     * match.
     */
    public void passwordcode(String enteredKey, Activity activity) {
        // Read from storage on every key press, so a changed password applies from the next digit.
        String savedPassword = SavePasswordand_emailid.getPassword(activity);


        passset_offscreen = passset_offscreen + enteredKey;
        passwordField.setText(passset_offscreen);
        // A code longer than the stored one is handled the same way as a wrong code of full
        // length.
        if (passset_offscreen.length() > savedPassword.length()) {
            // Blocks digit taps until onAnimationEnd below clears the code and sets isclick back
            // to true.
            isclick = false;
            passwordField.setText(passset_offscreen);
            final ShakeAnimation shakeAnimation = new com.easyandroidanimations.library.ShakeAnimation(passwordField);
            shakeAnimation.setNumOfShakes(1).setDuration(150).setListener(new AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    isclick = true;
                    passwordField.clearAnimation();
                    passset_offscreen = "";
                    passwordField.setText("");

                    // passset_offscreen is empty at this point, so the hint becomes visible with
                    // the wrong-password text.
                    hinttext_visible(hinttextview, true);
                }
            }).animate();
            takeselfefromcamera();
        } else {
            // Case is ignored in the comparison. For input made only of digit labels, this gives
            // the same result as plain equality.
            if (passset_offscreen.equalsIgnoreCase(savedPassword)) {

                activity.sendBroadcast(new Intent().setAction(ACTION_APPLICATION_PASSED).setPackage(activity.getPackageName()).putExtra(EXTRA_PACKAGE_NAME, DataBaseAdapter.pakagename));
                passwordField.setText("");
                passset_offscreen = "";
                // openscreen is set true on success. ScreenReceiver sets it back to false when the
                // screen turns on.
                Utility_lock.openscreen = true;
                // Finishes the activity held in FulladdDisplay's static field, if one is set.
                if (FulladdDisplay.fulladdDisplay != null) {
                    FulladdDisplay.fulladdDisplay.finish();
                }
                Intent intent = activity.getIntent();
                Bundle extras = intent.getExtras();
                extras.getString("PAKAGENAME");
                // lock() runs before finish() and reads the PAKAGENAME extra from the static
                // context's intent to decide where to go next.
                lock();
                activity.finish();

                Changepincode.remove();
                hinttext_visible(hinttextview, false);

            } else if (passset_offscreen.length() == savedPassword.length()) {
                isclick = false;
                passwordField.setText(passset_offscreen);
                final ShakeAnimation shakeAnimation = new com.easyandroidanimations.library.ShakeAnimation(passwordField);
                shakeAnimation.setNumOfShakes(1).setDuration(150).setListener(new AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isclick = true;
                        passwordField.clearAnimation();
                        passset_offscreen = "";
                        passwordField.setText("");

                        hinttext_visible(hinttextview, true);
                    }
                }).animate();
                takeselfefromcamera();
            }
        }

    }

    /**
     * Chooses where to go after a correct code, using the PAKAGENAME extra of the lock activity's
     * intent. If it is this app's own package, SplashScreen restarts in a new task with CLEAR_TOP.
     * If it is the system UI package, the recent apps panel is toggled. For any other package
     * nothing starts here, so finishing the lock screen uncovers that app.
     */
    private void lock() {
        Intent intent = context.getIntent();
        Bundle extras = intent.getExtras();
        String packageName = extras.getString("PAKAGENAME");
        if (packageName.equalsIgnoreCase(context.getPackageName())) {
            Intent mainIntent = new Intent(context, SplashScreen.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } else if (packageName.equalsIgnoreCase("com.android.systemui")) {

            Buttonclick.openRecentApps(context);

        }

    }

    /**
     * Vibrates for 40 ms per key press, only while the VIBRATION_ON_OFF setting is true.
     */
    private void vibration() {
        if (Saveboolean.getbooleandata(context, "VIBRATION_ON_OFF")) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(40);
        }
    }

    /**
     * Hides the hint while any digit is typed. With the code empty, it shows the hint; it changes
     * the text to the wrong-password string only when wrongpassword is true, and otherwise keeps
     * the current text.
     */
    private void hinttext_visible(TextView hinttextview, Boolean wrongpassword) {
        if (passset_offscreen.length() > 0) {
            hinttextview.setVisibility(View.INVISIBLE);
        } else {
            hinttextview.setVisibility(View.VISIBLE);
            if (wrongpassword) {
                hinttextview.setText(context.getResources().getString(R.string.Wrongpassword_lockscreen));
            }
        }
    }


    /**
     * Counts wrong attempts only while INTRUDERSELFE is on. Once the count exceeds the stored
     * limit, it creates TakePicture with the jpegCallback from Changepincode.changepincode. With a
     * limit of 2, wrong codes 1 and 2 pass and the third triggers the picture.
     */
    private void takeselfefromcamera() {
        if (Saveboolean.getbooleandata(context, "INTRUDERSELFE")) {
            ++incorrectAttempt;
            if (incorrectAttempt > Saveboolean.get_incorrectpass(context)) {
                // take only one picture until the counter is reset
                incorrectAttempt = -99999;
                TakePicture takePicture = new TakePicture(Changepincode.changepincode.jpegCallback, context);
            }
        }
    }

    /**
     * Gets the status bar service by reflection through
     * android.os.ServiceManager.getService("statusbar"). It turns the returned binder into a proxy
     * object and invokes toggleRecentApps on it. Any exception along the way, such as a class or
     * method that cannot be found, is caught and only logged, and then nothing is toggled.
     */
    public static void openRecentApps(Activity activity) {
        try {
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");

            String str = "getService";
            Class[] arrayOfClass = new Class[1];
            arrayOfClass[0] = String.class;

            Method getServiceMethod = serviceManagerClass.getMethod(str, arrayOfClass);

            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = "statusbar";

            IBinder retbinder = (IBinder) getServiceMethod.invoke(serviceManagerClass, arrayOfObject);

            // the binder's interface descriptor names the status bar service interface
            Class<?> statusbarServiceClass = Class.forName(retbinder.getInterfaceDescriptor());

            // Takes the first public member class of the interface and calls its static
            // asInterface on the binder to get an object that implements the interface.
            Object statusbarService = statusbarServiceClass.getClasses()[0].getMethod("asInterface", IBinder.class).invoke(null, retbinder);

            Method toggleRecentAppsMethod = statusbarServiceClass.getMethod("toggleRecentApps");
            // Makes toggleRecentApps accessible before invoking it on the proxy.
            toggleRecentAppsMethod.setAccessible(true);
            toggleRecentAppsMethod.invoke(statusbarService);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the same reflective lookup as openRecentApps but never invokes toggleRecentApps. It
     * returns true only when every step succeeds, including finding that method, and returns false
     * after logging any exception.
     */
    public static boolean isRecentApps(Activity activity) {
        try {
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");

            Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);

            IBinder retbinder = (IBinder) getServiceMethod.invoke(serviceManagerClass, "statusbar");

            Class<?> statusbarServiceClass = Class.forName(retbinder.getInterfaceDescriptor());
            statusbarServiceClass.getClasses()[0].getMethod("asInterface", IBinder.class).invoke(null, retbinder);

            statusbarServiceClass.getMethod("toggleRecentApps");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
