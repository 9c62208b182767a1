/*
 * Lets the user replace the saved e-mail id after entering the current one. onCreate applies the
 * theme, colours the status bar, top bar and save button, hides the ad views and wires the save
 * button. The click handler compares the old value with the id stored through
 * SavePasswordand_emailid, checks the new value with chakeid, and only then saves it and returns
 * to MainActivity. The static change_Emial_id points at the live instance and is cleared in
 * onDestroy.
 */
package com.telterio.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

public class Change_Emial_id extends AppCompatActivity {


    private EditText old_Emialid;
    private EditText new_Email_id;
    AppCompatButton savebutton;
   public static Change_Emial_id change_Emial_id;
    SavePasswordand_emailid savePasswordand_emailid;
    private LinearLayout adView;
    private RelativeLayout nativeBannerAdContainer;
    RelativeLayout nativeaddlayout;
    ImageView LodingImage;
    View startappLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        change_Emial_id = this;
        KillAllActivity.kill_activity(this);
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        AppThemeUtility.settheme(change_Emial_id); // call function from AppThemeUtility
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emailidchange);
        savePasswordand_emailid = new SavePasswordand_emailid(this);
        // create the store for the saved password and e-mail id
        old_Emialid = (EditText)findViewById(R.id.oldgmail);
        new_Email_id = (EditText)findViewById(R.id.newgmail);
        // get reference for the statusbar and apply the colour
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(change_Emial_id));// set status bar colour from the theme
        }

        LinearLayout setinstolout = (LinearLayout) findViewById(R.id.multiop);
        setinstolout.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(change_Emial_id)); // call function from AppThemeUtility

        savebutton = (AppCompatButton)findViewById(R.id.savebutton);
        // The button text uses the same colour as the top bar background set just above.
        savebutton.setTextColor(AppThemeUtility.getupbarlayoutcolor(change_Emial_id));
        savebutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String oldemailid = old_Emialid.getText().toString();
                String newemailid = new_Email_id.getText().toString();

                // The error shows only when both fields are empty. If just one is empty, the code
                // goes on to the old-id comparison, and a blank new id is then rejected by
                // chakeid.
                if (oldemailid.equalsIgnoreCase("") && newemailid.equalsIgnoreCase("")){
                    Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();

                }else if (oldemailid.equalsIgnoreCase(SavePasswordand_emailid.get_EmailID(change_Emial_id))) {

                    if (chakeid(newemailid)) {
                        MainActivity.full_add_1(getApplicationContext());
                        Toast.makeText(getApplicationContext(), "Gmail id successfully  changed", Toast.LENGTH_SHORT).show();
                        // The new id is written only after it passes the pattern check, so a
                        // malformed value is never stored.
                        savePasswordand_emailid.saveEmail_id(newemailid);
                        Intent intent = new Intent(Change_Emial_id.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so pressing back from MainActivity does not
                        // return here.
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.Email_address_format_error_Tost, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), R.string.Old_ID_DO_notmatch_Tost, Toast.LENGTH_SHORT).show();
                }
            }
        });

//hide native ad views
        nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        // These ad views are part of the layout and are hidden for the whole life of this screen.
        nativeBannerAdContainer.setVisibility(View.GONE);
        nativeaddlayout = (RelativeLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.GONE);
        startappLayout=findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);



    }


    protected boolean chakeid(String email) {
        String emailpattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        if (email.matches(emailpattern)) {
            return true;
        } else {
            return false;
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only while it still points at this instance, so a newer instance
        // that has already replaced it is not wiped.
        if (change_Emial_id == this) {
            change_Emial_id = null;
        }
    }

}
