/*
 * Screen that asks whether to uninstall the app. Yes opens the system uninstall prompt for this
 * package, and No calls MainActivity.full_add and goes back. It also shows one of two promoted
 * apps chosen at random; tapping the image opens its Play Store page and closes this screen,
 * unless the close image was tapped first.
 */
package com.telterio.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;

import java.util.Random;

public class Uninstallfragement extends AppCompatActivity {
	public Button yes;
	public Button no;
	ImageView cutimage;
	ImageView addbutton;
	/**
	 * moreapps and moreappsimages are indexed together, so entry i of each must describe the same
	 * app.
	 */
	String[] moreapps = { "com.callblocker.android.games2play",
			"com.automaticcallrecorder.android.games2play"};
    public static int moreappsimages[] = {R.drawable.cb,R.drawable.cr};
	public static  Uninstallfragement uninstallfragement;
	/**
	 * Cleared by tapping the close image; after that, image taps do nothing for the life of this
	 * screen.
	 */
	boolean isaddclick = true;
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.uninstalllfr);
		uninstallfragement = this ;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Uninstaller");
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.status));
		}
		yes = (Button) findViewById(R.id.btn_yes);
		no = (Button) findViewById(R.id.btn_no);
		cutimage = (ImageView)findViewById(R.id.cutbutton);
		addbutton = (ImageView) findViewById(R.id.addimage);
		// randam(0, 2) yields 0 or 1, a valid index into both arrays. It is final so the click
		// listener opens the store page of the same app whose image is shown.
		final int setimageandurl = randam(0, 2);
		addbutton.setImageResource(moreappsimages[setimageandurl]);
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DELETE with a package: URI for this app's own name asks the system to
				// uninstall it; the user still confirms.
				Uri packageURI = Uri.fromParts("package","" + getPackageName() , null);
				Intent it = new Intent(Intent.ACTION_DELETE, packageURI);
				startActivity(it);
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.full_add(getApplicationContext());
				onBackPressed();
			}
		});
		cutimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isaddclick = false;
				cutimage.setVisibility(View.INVISIBLE);
			}
		});

		addbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isaddclick) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					// The market: scheme opens the store app on the promoted package's page.
					intent.setData(Uri.parse("market://details?id="+ moreapps[setimageandurl]));
					startActivity(intent);
					finish();
				}
			}
		});
	}

	/**
	 * Returns st + |nextInt()| % (end - st), a value from st to end - 1. Example: randam(0, 2)
	 * with nextInt() = 7 gives 0 + 7 % 2 = 1. It needs end greater than st; equal values divide by
	 * zero.
	 */
	public static int randam(int st, int end) {
		int Start = st; // starting value
		int Range = end; // ending value

		Random random = new Random();

		int no = Math.abs(random.nextInt());
		return Start + no % (Range - Start);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home case falls through to default, so the up arrow acts as back and every item
		// returns true.
		switch (item.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
			default:
				return true;
		}
	}
}
