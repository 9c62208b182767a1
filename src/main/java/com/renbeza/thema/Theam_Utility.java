/*
 * Places and styles lock-screen views in proportion to the display size, using the stored theme
 * number to pick sizes, offsets and text colour. The constructor keeps the Activity and loads the
 * bold font. Each instance method first rereads the display metrics into width and height.
 * theam_pakage maps theme numbers to theme package names. imagename lists the drawable names that
 * TheamInstallerinfi loads from that package, and setimageview uses entry 13.
 */
package com.renbeza.thema;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;
import com.callevex.lockscre.ImageViewAnsTextView;

public class Theam_Utility {

	/**
	 * Each index is a stored theme number; 40 entries cover numbers 0 to 39.
	 */
	public static String[] theam_pakage = {

	"com.renbeza.applock.theme1",

		"com.renbeza.applock.theme2",

		"com.renbeza.applock.theme3",

		"com.renbeza.applock.theme4",

		"com.renbeza.applock.theme5",

		"com.renbeza.applock.theme6",

		"com.renbeza.applock.theme7",

		"com.renbeza.applock.theme8",

		"com.renbeza.applock.theme9",

		"com.renbeza.applock.theme10",

		"com.renbeza.applock.theme11",

		"com.renbeza.applock.theme12",

		"com.renbeza.applock.theme13",

		"com.renbeza.applock.theme14",

		"com.renbeza.applock.theme15",

		"com.renbeza.applock.theme16",

		"com.renbeza.applock.theme17",

		"com.renbeza.applock.theme18",

		"com.renbeza.applock.theme19",

		"com.renbeza.applock.theme20",

		"com.renbeza.applock.theme21",

		"com.renbeza.applock.theme22",

		"com.renbeza.applock.theme23",

		"com.renbeza.applock.theme24",

		"com.renbeza.applock.theme25",

		"com.renbeza.applock.theme26",

		"com.renbeza.applock.theme27",

		"com.renbeza.applock.theme28",

		"com.renbeza.applock.theme29",

		"com.renbeza.applock.theme30",

		"com.renbeza.applock.theme31",

		"com.renbeza.applock.theme32",

		"com.renbeza.applock.theme33",

		"com.renbeza.applock.theme34",

		"com.renbeza.applock.theme35",

		"com.renbeza.applock.theme36",

		"com.renbeza.applock.theme37",

		"com.renbeza.applock.theme38",

		"com.renbeza.applock.theme39",

		"com.renbeza.applock.theme40",


		 };


	/**
	 * Order matters, since the loaded drawables are cached and read back by index, for example 13
	 * in setimageview.
	 */
	public static String[] imagename = { "image0", "image1", "image2",
			"image3", "image4", "image5", "image6", "image7", "image8",
			"image9", "imageback", "imagecut","bgtheam","circel","newtup" };


	

	int width;
	int height;
	Typeface custom_font;

	Activity ac;

	public Theam_Utility(Activity activity) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;
		ac = activity;
		custom_font = Typeface.createFromAsset(activity.getAssets(),
				"fonts/bold-font.ttf");

	}

	public void set_EditText_x_y(TextView edittextview)
			throws PackageManager.NameNotFoundException {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		// -width / 20.8 is a double division, so a 1080 px width gives an x of about -51.92; a
		// 1920 px height gives a y of about 304.76.
		edittextview.setX((float) (-width / 20.8));
		edittextview.setY((float) (height / 6.3));

	}

	public void settextview(TextView textView, String packageName)
			throws PackageManager.NameNotFoundException {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		custom_font = Typeface.createFromAsset(ac.getAssets(),
				"fonts/bold-font.ttf");

		PackageManager pm = ac.getPackageManager();
		ApplicationInfo ai;
		String applicationname = "";
		// The in-call UI gets a fixed label; any other package is looked up, and an unknown one
		// throws NameNotFoundException to the caller.
		if (packageName.equalsIgnoreCase("com.android.incallui")) {
			applicationname = "Incoming Call";
		} else {

			ai = pm.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			applicationname = pm.getApplicationLabel(ai).toString();
		}

		// Names longer than 10 characters keep their first 8 plus "..", so "Calculator Pro" shows
		// as "Calculat.."; names of 9 or 10 characters appear whole.
		if (applicationname.length() > 10) {

			textView.setText(applicationname.subSequence(0, 8) + "..");

		} else {
			textView.setText(applicationname);
		}

		textView.setTextColor(Color
				.parseColor(getcolortext_for_theam(ac)));
		textView.setMaxLines(1);

		// setTextSize takes sp, so displays up to 480 px wide get 19 sp and wider ones 22 sp.
		if (width <= 480) {
			textView.setTextSize(19);
		} else {
			textView.setTextSize(22);
		}

		textView.setTypeface(custom_font);
		textView.setX((float) (-width / 20.8));
		// height / 6 is integer division, so 1920 gives 320.
		textView.setY(height / 6);
	}

	public void setimageview(ImageView imageview, boolean isAppIcon,
			String pakage_name) {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		ImageViewAnsTextView imageViewAnsTextView = new ImageViewAnsTextView(
				ac);

		if (isAppIcon == true) {

			int get_diy_no_of_thema = Saveboolean.get_diy_no_of_thema(ac);
			// Defaults for the app icon. Themes 0, 1 and any number from 4 up only shrink it on
			// displays wider than 1500 px, while themes 2 and 3 also use their own offsets.
			double size_percent = 17, x_divisor = 3.6, y_divisor = 8;
			if (get_diy_no_of_thema == 0) {
				if (width > 1500) {
					size_percent = 15;
				}
			} else if (get_diy_no_of_thema == 1) {

				if (width > 1500) {
					size_percent = 15;
				}
			} else if (get_diy_no_of_thema == 2) {
				size_percent = 15;
				x_divisor = 3.9;
				y_divisor = 8.5;
				if (width > 1500) {
					size_percent = 12;
				}
			} else if (get_diy_no_of_thema == 3) {
				size_percent = 15;
				x_divisor = 3.4;
				y_divisor = 7.6;
				if (width > 1500) {
					size_percent = 12;
				}
			} else {
				if (width > 1500) {
					size_percent = 15;
				}
			}

			// width / 100 truncates first: 1080 gives 10 * 17 = 170, and 1440 gives 14 * 17 = 238.
			int size = (int) ((width / 100) * size_percent);

			imageview.getLayoutParams().height = size;
			imageview.getLayoutParams().width = size;
			// Centres the icon on width / x_divisor: with width 1080 and size 170, 300 - 85 = 215.
			imageview.setX((float) (width / x_divisor - (float) (size / 2)));
			// The incoming-call icon sits half its size below height / y_divisor.
			imageview.setY((float) (height / y_divisor + (float) (size / 2)));

			// The in-call UI uses a bundled icon; other packages supply their own launcher icon.
			if (pakage_name.equalsIgnoreCase("com.android.incallui")) {
				imageview.setImageDrawable(ac.getResources().getDrawable(
						R.drawable.incomingcall));
			} else {
				imageview.setImageDrawable(imageViewAnsTextView
						.geticonfrompakagename(pakage_name));
			}

		} else {
			// Defaults for the theme image, which is larger than the app icon.
			double size_percent = 30, x_divisor = 3.6, y_divisor = 7.4;
			int get_diy_no_of_thema = Saveboolean.get_diy_no_of_thema(ac);
			if (get_diy_no_of_thema == 0) {
				if (width > 1500) {
					size_percent = 25;
				}
			} else if (get_diy_no_of_thema == 1) {

				if (width > 1500) {
					size_percent = 25;
				}
			} else if (get_diy_no_of_thema == 2) {
				x_divisor = 3.9;
				size_percent = 45;
				y_divisor = 11;
				if (width > 1500) {
					size_percent = 35;
				}
			} else if (get_diy_no_of_thema == 3) {
				x_divisor = 3.9;
				size_percent = 41;
				y_divisor = 11;
				if (width > 1500) {
					size_percent = 30;
				}
			} else {
				if (width > 1500) {
					size_percent = 25;
				}
			}

			// For theme 2 at width 1080, this gives 10 * 45 = 450 px.
			int size = (int) ((width / 100) * size_percent);

			imageview.getLayoutParams().height = size;
			imageview.getLayoutParams().width = size;
			imageview.setX((float) (width / x_divisor - (float) (size / 2)));
			// Unlike the icon, no half-size offset is added, so the top edge sits at height /
			// y_divisor.
			imageview.setY((float) (height / y_divisor));
			// Uses image 13 of the theme package, which may be null if loading failed.
			imageview.setImageDrawable(TheamInstallerinfi.imageset_anotherpakage(ac,
					13));

		}

	}
	
	/**
	 * Applies the theme text colour to both views; it refreshes width and height but positions
	 * neither view.
	 */
	public void set_EditText_x_y_edittext(EditText edittextview, TextView textView)
			throws PackageManager.NameNotFoundException {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		edittextview.setTextColor(Color
				.parseColor(getcolortext_for_theam(ac)));
		
		textView
		.setTextColor(Color.parseColor(getcolortext_for_theam(ac)));
	}

	/**
	 * Themes 0 to 3 each have their own colour; any other number, including negatives, gets white.
	 */
	public static String getcolortext_for_theam(Activity ctx) {
		int get_diy_no_of_thema = Saveboolean.get_diy_no_of_thema(ctx);
		String txt = "#ffffff";
		if (get_diy_no_of_thema == 0) {
			txt = "#D08C0B";
		} else if (get_diy_no_of_thema == 1) {
			txt = "#08406B";
		} else if (get_diy_no_of_thema == 2) {
			txt = "#56A60A";
		} else if (get_diy_no_of_thema == 3) {
			txt = "#EBDEBE";
		} else {
			txt = "#ffffff";
		}
		return txt;
	}

}
