package com.telterio.settings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.renbeza.applock.R;
import com.callevex.lockscre.CustomTextWatcher;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Screen that replaces the saved password once the old one matches and the new one is typed twice
 * alike.
 */
public class Changepassword extends AppCompatActivity{

  private EditText oldpassword,newpassword,confirmpass;
  AppCompatButton savebutton;
  public static Changepassword changepassword;
  SavePasswordand_emailid savePasswordand_emailid;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before the theme and colour calls, which take this reference as their context.
    changepassword=this;
    KillAllActivity.kill_activity(this);
    // The theme must be set before super.onCreate and setContentView for the inflated views to use
    // it.
    AppThemeUtility.settheme(changepassword); // call function from AppThemeUtility
  super.onCreate(savedInstanceState);
    setContentView(R.layout.change_password);
    // get reference for the statusbar and apply the colour
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
      Window window = this.getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(AppThemeUtility.getstatuscolor(changepassword));// set status bar colour from the theme
    }
    LinearLayout setinstolout = (LinearLayout) findViewById(R.id.multiop);
    setinstolout.setBackgroundColor(AppThemeUtility.getupbarlayoutcolor(changepassword)); // call function from AppThemeUtility

    // create the store for the saved password and e-mail id
    savePasswordand_emailid= new SavePasswordand_emailid(this);
    //get the references of the text fields
    oldpassword = findViewById(R.id.enterpass);
    newpassword = findViewById(R.id.reenterpass);
    confirmpass = findViewById(R.id.enteremailid);



    // generate the instance for the buttons
    savebutton = (AppCompatButton) findViewById(R.id.savebutton);
    savebutton.setTextColor(AppThemeUtility.getupbarlayoutcolor(changepassword));

    // All three fields display their text through CustomTextWatcher rather than as typed.
    oldpassword.setTransformationMethod(new CustomTextWatcher());
    newpassword.setTransformationMethod(new CustomTextWatcher());
    confirmpass.setTransformationMethod(new CustomTextWatcher());


    // One typeface is loaded from the assets and shared by the three fields; createFromAsset
    // throws if the font file is not in the assets.
    final Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/naz.otf");
    oldpassword.setTypeface(typeface);
    newpassword.setTypeface(typeface);
    confirmpass.setTypeface(typeface);



    // set on-click listener to the button to perform further action
    savebutton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {


        // get the entered password into a string variable
        String oldPassString = oldpassword.getText().toString();
        String newPassString = newpassword.getText().toString();
        String confirmPassString = confirmpass.getText().toString();


       // The prompt to enter a PIN appears when any of the three fields is empty.
       if (oldPassString.equalsIgnoreCase("") || newPassString.equalsIgnoreCase("") || confirmPassString.equalsIgnoreCase("") ){

         Toast.makeText(getApplicationContext(), getResources().getString(R.string.Enter_PIN_TOST), Toast.LENGTH_SHORT).show();

       } else if(oldPassString.equalsIgnoreCase(savePasswordand_emailid.getPassword(getApplicationContext()))) {

         // The new and confirm entries are compared ignoring case, so "Ab1" and "aB1" count as a
         // match.
         if(newPassString.equalsIgnoreCase(confirmPassString)){


            // show an ad and save the user's new password
           MainActivity.full_add_1(getApplicationContext());
          // Written only after both the old-password check and the confirm check have passed.
          savePasswordand_emailid.savePassword(newPassString);


          // create an intent to take the user to the main screen
          Intent intent=new Intent(Changepassword.this,MainActivity.class);

            // start the new intent
          startActivity(intent);

          // kill the current activity
          finish();
        }
          else {

           Toast.makeText(getApplicationContext(),getResources().getString(R.string.PINs_dontmatch_TOST), Toast.LENGTH_SHORT).show();

          }

      }
        else {

         Toast.makeText(getApplicationContext(), getResources().getString(R.string.oldpasswordnothmath_TOST), Toast.LENGTH_SHORT).show();
        }


      }});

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
  protected void onDestroy() {
    super.onDestroy();
    if (changepassword == this) {
      changepassword = null;
    }
  }
}
