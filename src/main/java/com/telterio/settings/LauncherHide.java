/*
 * Settings screen for hiding the app's launcher entry. The switch toggles the enabled state of the
 * LoginScreen component through PackageManager and stores the result with Saveboolean. The try
 * button opens the dialer prefilled with "#*" plus the saved password and sets trylauncherhide.
 * The manage-space button opens system Settings and closes this screen. Help text and image depend
 * on the API level, and screens at most 900 pixels tall (MainActivity.height) get a smaller
 * switch.
 */
package com.telterio.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.renbeza.applock.R;

public class LauncherHide extends AppCompatActivity {
	public Button trybutton;
	SwitchCompat onoff;
	public Button managespacebutton;
	Button textintro;
	ImageView mngspace;
	int width;
	int height;
	/**
	 * Set true when the try button sends the user to the dialer; nothing here resets it.
	 */
	public static boolean trylauncherhide = false;
	public static LauncherHide launcherHide;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcherhide);
		// Static reference so DetectorService.killpreviousactivity can finish this screen when the
		// home app comes to the front.
		launcherHide =this;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Icon Hide");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, with the translucent flag cleared, is what lets
		// setStatusBarColor paint the bar with R.color.status.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
		// check build version and set
		Display display = getWindowManager().getDefaultDisplay();
		mngspace = (ImageView) findViewById(R.id.mngspimage);
		textintro = (Button) findViewById(R.id.mngsbutton);
		TextView upertext = (TextView) findViewById(R.id.upertext);
		// Lollipop and later show the Manage Space wording and image; older versions show the
		// Manage Storage variant and also change the heading.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mngspace.setImageResource(R.drawable.managespace);
			textintro.setText("Go to the app info page (setting>Apps>Applock>Storage) to tap Manage Space button");
		} else {
			mngspace.setImageResource(R.drawable.managespace2);
			textintro.setText("Go to the app info page (setting>Apps>Applock) to tap Manage Storage button");
			upertext.setText("Launch by Manage Storage button");
		}
		width = display.getWidth();
		height = display.getHeight();
		onoff = (SwitchCompat) findViewById(R.id.onoffbutto);
		// Uses MainActivity.height, not this class's height field; there a 45×25 switch replaces
		// the layout size.
		if (MainActivity.height <= 900) {
			onoff.setSwitchMinWidth(45);
			onoff.setWidth(45);
			onoff.setHeight(25);
		}
		// The switch is set before its listener is attached, so this initial setChecked does not
		// toggle the component.
		if (Saveboolean.get_iconhideboolean(getApplicationContext())) {
			onoff.setChecked(true);
		} else {
			onoff.setChecked(false);
		}
		onoff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Ignores isChecked and flips the stored flag instead. Example: stored false, the
				// user switches on, LoginScreen is disabled and true is saved; switching off again
				// enables it and saves false. The else-if re-reads the same flag, which is true
				// whenever it is reached.
				if (!Saveboolean.get_iconhideboolean(getApplicationContext())) {
					Toast.makeText(getApplicationContext(), "Icon Hide", Toast.LENGTH_LONG).show();
					PackageManager packageManager = getApplicationContext().getPackageManager();
					ComponentName componentName = new ComponentName(
							getApplicationContext(),LoginScreen.class);
					// DONT_KILL_APP keeps this app's process running; without it, changing a
					// component's enabled state can stop the app.
					packageManager.setComponentEnabledSetting(componentName,
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
					Saveboolean.saveiconhideboolean(getApplicationContext(), true);
				} else if (Saveboolean.get_iconhideboolean(getApplicationContext())) {
					Toast.makeText(getApplicationContext(), "Icon Unhide", Toast.LENGTH_LONG).show();
					PackageManager packageManager = getApplicationContext().getPackageManager();
					ComponentName componentName = new ComponentName(
							getApplicationContext(),LoginScreen.class);
					packageManager.setComponentEnabledSetting(componentName,
							PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
							PackageManager.DONT_KILL_APP);
					Saveboolean.saveiconhideboolean(getApplicationContext(), false);
				}
			}
		});
		trybutton = (Button) findViewById(R.id.btn_yes);
		trybutton.setOnClickListener(new View.OnClickListener() {
			String try_number = "";

			public void onClick(View v) {
				// Devices with no phone radio get the advice dialog instead of the dialer.
				if (check_phone_functionality()) {
					trylauncherhide = true;
					// The dialed text is "#*" followed by the saved password. With password 1234
					// the URI is tel:%23*1234 ("#" would start the URI fragment).
					try_number = "#*" + SavePasswordand_emailid.getPassword(getApplicationContext());
					// ACTION_DIAL only fills in the dialer and places no call, so it needs no call
					// permission.
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + Uri.encode(try_number)));
					startActivity(intent);
				} else {
					alertdilog_nocalling();
				}
			}
		});
		managespacebutton = (Button) findViewById(R.id.managespacebutton);
		managespacebutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the top-level system Settings as a new task; the user reaches the app's
				// storage page from there, as the help text describes.
				Intent dialogIntent = new Intent(android.provider.Settings.ACTION_SETTINGS);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(dialogIntent);
				finish();
			}
		});
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
				break;
			default:
				break;
		}
		return true;
	}
	/**
	 * Only PHONE_TYPE_NONE counts as no calling; GSM, CDMA and SIP types all return true.
	 */
	private boolean check_phone_functionality() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
			return false;
		} else {
			return true;
		}
	}

	private void alertdilog_nocalling() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setMessage("Calling functionality is not supported on this device, We recommend you to use Manage Space button to hide icon on your device, you can find it just below the Dailer.");
		// The OK button only closes the dialog.
		alertDialogBuilder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

}
