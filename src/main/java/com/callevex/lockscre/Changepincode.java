/*
 * Shows a PIN lock screen in front of a locked app. The locked app's package arrives in the
 * PAKAGENAME extra. onCreate first closes any screen still held in the statics, then displayAlert
 * builds the layout. It picks one of two themed layouts and fills in the package's icon and name.
 * It labels the ten keys, optionally shuffled, and hands the keys and the entry field to
 * Buttonclick.allbuttonclick. It then attaches the view either to this activity or as a system
 * overlay through the static WindowManager. Fingerprint unlock, an intruder photo, two fake-cover
 * screens and native ads from two ad networks all work on that same view. The static fields let
 * remove() tear the screen down from callbacks and other classes.
 */
package com.callevex.lockscre;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.FacebookNativeAds;
import com.jalrera.com.FulladdDisplay;
import com.jalrera.com.JsonParsing;
import com.jalrera.com.Startapp_add;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SplashScreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.allarrylist.Firebase;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SavePasswordand_emailid;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.nev.IntruderSelfe.CameraUtility;
import com.nev.IntruderSelfe.Preview;
import com.nev.IntruderSelfe.SaveImageTask;
import com.nev.IntruderSelfe.TakePicture;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.renbeza.serviceslock.Utility_lock;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.io.IOException;
import java.util.Random;

import me.zhanghai.android.patternlock.BasePatternActivity;

import valmevel.androidL.dialog.AndroidLDialog;
import valmevel.androidL.dialog.PoupMenu;
import valmevel.androidL.dialog.WrapWidthListView;

public class Changepincode extends AppCompatActivity {

	/**
	 * Static so that remove() can detach the overlay from any caller. displayAlert sets it, and it
	 * is set back to null once the view is detached or the popup's forgot-password item removes
	 * it.
	 */
	static WindowManager wm;
	static View view;    //Lock screen layout

	/**
	 * The ten key views in layout order. RandomKeyboard writes a digit onto each one, so a view's
	 * label need not match the digit in its id.
	 */
	TextView button0, button1, button2, button3, button4, button5, button6,
			button7, button8, button9;
	ImageView fingerprint, fpass, imageView_design, button_clear, appiconC,
			appiconUper, circleimage_view, addopenbutton, lineimagebottom_l2;
	TextView appnameC, appnameUper, textViewhint;
	FingerprintManager fingerprintManager;
	/**
	 * The most recent instance, set in onCreate. Static helpers such as remove(), and the ad and
	 * fingerprint callbacks, reach the activity through it.
	 */
	public static Changepincode changepincode;
	TextView attemptinfo;
	LinearLayout password_layout, fakecover_layout_One, fakecover_layout_Two;
	public static LinearLayout relativelayout;
	RelativeLayout uparlayout;
	EditText pass;
	/**
	 * Counts fingerprint failures toward the intruder photo. After a photo it is set to -99999, so
	 * the threshold is not crossed again while this screen lives.
	 */
	int incorrectAttempt = 0;
	/**
	 * Lets a failed native ad load try the fallback network at most once per round. callNativeAds
	 * sets it to true, and the first error handler clears it before calling callOnErrorNativeAds.
	 */
	static boolean IscallOneTime = true;

	android.view.WindowManager.LayoutParams params;
	/**
	 * Package of the locked app, read from the PAKAGENAME extra. The value "com.android.incallui"
	 * selects the incoming-call variant. It starts as empty text, so the comparisons in onCreate
	 * and remove() work before the first displayAlert.
	 */
	static String pkgname = "";
	// Font style

	Typeface custom_font;

	Buttonclick buttonclick;
	HomeWatcher mHomeWatcher;

	// Forget password
	TextView forgotpass;
	/**
	 * Broadcast after a fingerprint match, carrying the unlocked package under EXTRA_PACKAGE_NAME.
	 */
	public static final String ACTION_APPLICATION_PASSED =
			"com.dalvanex.designdemo.applicationpassedtest";
	public static final String EXTRA_PACKAGE_NAME =
			"com.inglax.AppzLock.extra.package.name";

	/**
	 * The popup menu under the fpass button. Null means it is closed; fpass and the background tap
	 * use this to toggle and dismiss it.
	 */
	PopupWindow dialog;
	LinearLayout dialog_layout;
	View lineview;

	// Taking Selfie
	FrameLayout frameLayout;

	public SurfaceView surfaceView;

	public Preview preview;

	FingerprintManager.AuthenticationCallback mAuthenticationCallback;
	/**
	 * Static so the home and back handlers can stop fingerprint listening. onResume starts a new
	 * session when it finds this signal cancelled.
	 */
	public static CancellationSignal mCancellationSignal;

	/**
	 * Same order as numbers: img[i] shows the digit numbers[i].
	 */
	TextView[] img;
	int[] upbg = {R.drawable.newrec};

	AndroidLDialog androidLDialog;

	/**
	 * Shared by both fake covers: the runnable swaps the cover out for the PIN layout, and the
	 * handler delays it.
	 */
	Runnable mLongPressed;
	Handler handler;

	// for popup menu
	int Po_forgetpass, Po_switch;

	ImageViewAnsTextView imageViewAnsTextView;

	PagerAdapter adapter;
	int height, width;

	boolean clickbutton = true;
	/**
	 * Digit mapping for the keys, in order 0 to 9 unless the random keyboard setting shuffles it
	 * in place.
	 */
	int[] numbers = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
	/**
	 * Releases of the fake-cover target within the last 300 ms. It lets a tap followed by a hold
	 * be told apart from a single press.
	 */
	int clickcount = 0;

	Animation raysanimation_ud, raysanimation_du;

	// Native add and Banner add


	private LinearLayout adView;


	public Camera.PictureCallback jpegCallback;

	FrameLayout admobadlayout;
	/**
	 * True while an AdMob load is pending. fb_nativeadload does nothing while it is set.
	 */
	public static boolean IsAdmobAds = false;
	private Drawable[] mDrawables = new Drawable[1];
	/**
	 * Last screenshot taken by takeScreenshot. It is recycled before the next one is taken.
	 */
	public static Bitmap bitmap;

	private View startappLayout;
	private com.facebook.ads.NativeAdLayout nativeAdLayout;
	private Animation pullanima;
	/**
	 * True from the start of a Facebook native load until it fails. It is one of the checks that
	 * blocks a fresh AdMob request in LoadNativeAdsAdmob.
	 */
	public static boolean IsFacebook = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A lock screen still held in the statics closes before this one takes them.
		remove();
		// Published before displayAlert, because remove(), settings lookups and the callbacks read
		// this static.
		changepincode = Changepincode.this;
		IsAdmobAds = false;
		IsFacebook = false;
		// Kept false until callNativeAds opens a round, so an error from an earlier screen's ad
		// load cannot start a fallback here.
		IscallOneTime = false;
		BasePatternActivity.remove();
		incorrectAttempt = 0;

		imageViewAnsTextView = new ImageViewAnsTextView(changepincode);

		// displayAlert sizes the overlay to these pixel dimensions, so they must be read before it
		// runs.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		Firebase firebase = new Firebase(changepincode);
		firebase.readdatafrom_firebase();

		try {
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				getActionBar().hide();
		} catch (Exception e) {
		}

		// On API levels above 19 the status bar is painted solid black behind the lock screen.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();

			// clear FLAG_TRANSLUCENT_STATUS flag:
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

			// finally change the color
			window.setStatusBarColor(Color.parseColor("#000000"));
		}


		try {
			Utility_lock.mPackageName_assi = Utility_lock.runningApp;

			// handlelayout looks up the ad containers inside the view that displayAlert inflates,
			// so the two calls must stay in this order.
			displayAlert(getApplicationContext());
			handlelayout();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (IOException c) {
			c.printStackTrace();
		}

		// A home press cancels fingerprint listening. onResume then sees the cancelled signal and
		// listens again when the screen returns.
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {
			@Override
			public void onHomePressed() {
				if (mCancellationSignal != null) {
					mCancellationSignal.cancel();
				}
			}

			@Override
			public void onHomeLongPressed() {

				if (mCancellationSignal != null) {
					mCancellationSignal.cancel();
				}
			}
		});
		mHomeWatcher.startWatch();

		// Native ads load only when ads are not turned off, a network is available and the lock is
		// not covering an incoming call. A null pointer during this check is ignored.
		try {
			if (!Saveboolean.get_IsAds(getApplicationContext())
					&& Rate_Share_Moreapps.isNetworkAvaliable(getApplicationContext())
					&& !pkgname.equalsIgnoreCase("com.android.incallui")) {
				callNativeAds();
			}
		} catch (NullPointerException n) {

		}


	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		return super.dispatchKeyEvent(event);
	}


	@Override
	public void onBackPressed() {
		// JELLY_BEAN_MR2 is API 18. On that level and below, back is ignored unless the
		// forgot-password flow is open. Otherwise the fingerprint session is cancelled, the screen
		// is detached, the home screen is launched and this activity finishes.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 || LoginScreen.isforgotopen) {

			super.onBackPressed();
			if (Changepincode.mCancellationSignal != null)
				Changepincode.mCancellationSignal.cancel();
			remove();
			Intent startMain = new Intent();
			startMain.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(startMain);
			finish();

		}
	}


	private void forgetpass() {
		// The saved email appears in the dialog text. OK sends the PIN to it through open() and
		// finishes both this activity and MainActivity; Cancel only finishes them. The dialog is
		// not cancelable, so one of the two buttons must be chosen.
		final String gmail = SavePasswordand_emailid.get_EmailID(this);
		String messagename = "You'r current email id is " + " " + gmail + ".Your password will be send on this " + " " + gmail + " ID";
		androidLDialog =
				new AndroidLDialog
						.Builder(this).Title("Forgot Password")
						.Message("" + messagename)
						.setPositiveButton("Ok", new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								open(gmail);
								androidLDialog.hide();
								finish();
								if (com.dalvanex.designdemo.MainActivity.mainActivity != null)
									com.dalvanex.designdemo.MainActivity.mainActivity.finish();

							}
						}).setNegativeButton("Cancel", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
						if (com.dalvanex.designdemo.MainActivity.mainActivity != null)
							com.dalvanex.designdemo.MainActivity.mainActivity.finish();

						androidLDialog.hide();
					}
				}).show();
		androidLDialog.setCancelable(false);
	}

	public void open(String email) {

		final String to_email = email;

		// Created on the calling thread, the UI thread here, so the result toast from the worker
		// thread is shown there. what 0 means sent; any other value means not sent.
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				Toast t = Toast.makeText(
						Changepincode.this.getApplicationContext(),
						msg.what == 0 ? "Password Send Successfully" : getString(R.string.Password_not_sent),
						Toast.LENGTH_SHORT);
				t.setGravity(Gravity.CENTER, 0, 0);
				t.show();
			}
		};

		new Thread() {
			@Override
			public void run() {
				super.run();

				// Stays 1 unless sendMail returns normally. The finally block reports the result
				// even when creating the sender throws.
				int failed = 1;
				try {
					GMailSender sender = new GMailSender(
							GMailSender.mailuser, GMailSender.mailpassword);
					try {
						String finalemail = SavePasswordand_emailid.getPassword(getApplicationContext());
						sender.sendMail("App Lock Password",
								"Your Current App Lock password is " + finalemail,
								GMailSender.mailuser, "" + to_email);
						failed = 0;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
				} finally {
					handler.sendEmptyMessage(failed);
				}

			}
		}.start();

	}


	private void showFilterPopup(View v) {
		String switchpp_ = getResources().getString(R.string.Switch_to_Pattern_lock);
		String forget = getResources().getString(R.string.Forgot_Password);
		String title_popu[] = {forget, switchpp_};
		int img_popu[] = {R.drawable.fnew, R.drawable.spp};
		String title_populr[] = {forget};
		int img_popur[] = {R.drawable.fnew};

		PoupMenu popupmenu = new PoupMenu(getApplicationContext());
		dialog_layout =
				(LinearLayout) getLayoutInflater().inflate(R.layout.poup_list_menu, null);
		WrapWidthListView listview =
				(WrapWidthListView) dialog_layout.findViewById(R.id.listview);
		listview.setDividerHeight(8);

		// With no saved pattern, the menu offers only forgot password, since there is no pattern
		// lock to switch to.
		if (SampleSetPatternActivity.getPassword(changepincode).equalsIgnoreCase("")) {
			listview.setAdapter(popupmenu.settingMenu(title_populr, img_popur));
			Po_forgetpass = 0;
		} else {
			listview.setAdapter(popupmenu.settingMenu(title_popu, img_popu));
			Po_forgetpass = 0;
			Po_switch = 1;
		}
		dialog = new PopupWindow(dialog_layout);
		dialog.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setOutsideTouchable(false);
		dialog.setAnimationStyle(R.style.Animation);
		dialog.showAsDropDown(v);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View itemView, int position, long l) {

				if (position == Po_forgetpass) {

					// The overlay is detached and wm cleared before ForgotPassword starts. The
					// camera preview is released after this activity finishes.
					try {
						if (wm != null) {
							wm.removeViewImmediate(view);
							wm = null;
						}
					} catch (Exception a) {
					}
					Intent i = new Intent(Changepincode.this,
							ForgotPassword.class);
					startActivity(i);
					finish();
					Preview.releasecamera();
				} else if (position == Po_switch) {
					// Switching goes through blockActivity with this app's own package name.
					blockActivity(getPackageName(),"");
				}
			}
		});
	}


	private void blockActivity(String pakagename, String fromwhere) {


		// A pattern saved under PATTERNLOCK opens the pattern confirmation screen for the given
		// package, and this activity finishes. With none saved, only a toast is shown.
		if (!getPassword(getApplicationContext()).equalsIgnoreCase("")) {
			Preview.releasecamera();
			Settings.ischangepattern = false;
			Intent intent = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("PAKAGENAME", pakagename);
			startActivity(intent);
			finish();
		} else
			Toast.makeText(getApplicationContext(),"Please set pattern under setting for first time." ,Toast.LENGTH_SHORT).show();
	}


	public String getPassword(Context context) {
		// Returns the saved pattern, or empty text when none is stored.
		SharedPreferences settings =
				context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		return settings.getString("PATTERNLOCK", "");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


	@Override
	protected void onDestroy() {
		// The camera is kept while Utility_lock.ispoupshow is true. stopWatch pairs with the
		// startWatch in onCreate.
		if(Utility_lock.ispoupshow == false) {
			Preview.releasecamera();
		}
		mHomeWatcher.stopWatch();
		super.onDestroy();

	}

	@Override
	protected void onResume() {

		// Restarts fingerprint listening only after a cancel, for example from home or back. The
		// first session is started in displayAlert.
		if (mCancellationSignal != null) {
			if (mCancellationSignal.isCanceled()) {
				fingerprint_check();
			}
		}

		super.onResume();


	}


	@SuppressLint("NewApi")
	public void displayAlert(Context context) throws PackageManager.NameNotFoundException, IOException {

		// Any screen still attached is detached first, so two lock views never share the static
		// view and wm.
		remove();

		wm = (WindowManager) context.getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		pkgname = getIntent().getExtras().getString("PAKAGENAME");
		if (pkgname.equalsIgnoreCase("com.android.incallui")) {
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				LAYOUT_FLAG=WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
			}
			params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
							| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSPARENT);
			params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			params.width = width;
			params.height = height;
			params.format = PixelFormat.TRANSLUCENT;
			params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		} else {
			int LAYOUT_FLAG;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
			} else {
				LAYOUT_FLAG=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
			}

			params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT, LAYOUT_FLAG,
					WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
							| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSPARENT);
			params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			params.width = width;
			params.height = height;
			params.format = PixelFormat.TRANSLUCENT;

			params.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
		}
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());

		// Theme "TWO" uses the second layout, the only one with the circle behind the icon.
		// circleimage_view stays null otherwise.
		if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
			view = inflater.inflate(R.layout.lockscreen2, null);
			circleimage_view = (ImageView) view.findViewById(R.id.circleimage);
		} else {
			view = inflater.inflate(R.layout.lockscreen, null);
		}


		password_layout = (LinearLayout) view.findViewById(R.id.mainlayout);
		fakecover_layout_One =
				(LinearLayout) view.findViewById(R.id.fakecoverlayout);
		fakecover_layout_Two =
				(LinearLayout) view.findViewById(R.id.fakecoverlayout_Two);

		relativelayout = (LinearLayout) view.findViewById(R.id.multiop);
		uparlayout = (RelativeLayout) view.findViewById(R.id.uperlayout);
		custom_font = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");

		imageView_design = (ImageView) view.findViewById(R.id.imageView2);
		addopenbutton = (ImageView) view.findViewById(R.id.addclickbutton);
		buttonclick =
				new Buttonclick();


		// Pin buttons
		button0 = (TextView) view.findViewById(R.id.pin_btn0);
		button1 = (TextView) view.findViewById(R.id.pin_btn1);
		button2 = (TextView) view.findViewById(R.id.pin_btn2);
		button3 = (TextView) view.findViewById(R.id.pin_btn3);
		button4 = (TextView) view.findViewById(R.id.pin_btn4);
		button5 = (TextView) view.findViewById(R.id.pin_btn5);
		button6 = (TextView) view.findViewById(R.id.pin_btn6);
		button7 = (TextView) view.findViewById(R.id.pin_btn7);
		button8 = (TextView) view.findViewById(R.id.pin_btn8);
		button9 = (TextView) view.findViewById(R.id.pin_btn9);
		lineimagebottom_l2 = (ImageView) view.findViewById(R.id.imageView3);
		lineview = view.findViewById(R.id.button2);
		button_clear = (ImageView) view.findViewById(R.id.number_button_clear);

		pass = (EditText) view.findViewById(R.id.passcode);
		attemptinfo = (TextView) view.findViewById(R.id.attempt);
		forgotpass = (TextView) view.findViewById(R.id.forgetpassword);
		fingerprint = (ImageView) view.findViewById(R.id.fingerprint);
		textViewhint = (TextView) view.findViewById(R.id.textViewhint);


		// HIDING THE KEYBOARD
		pass.setTransformationMethod(new CustomTextWatcher());


		// Application icon and name
		appiconC = (ImageView) view.findViewById(R.id.appiconset);
		appnameC = (TextView) view.findViewById(R.id.appname);
		appiconUper = (ImageView) view.findViewById(R.id.appiconuper);
		appnameUper = (TextView) view.findViewById(R.id.appnameuper);

		// Both the centre slot and the upper slot are filled now. The upper slot stays hidden
		// until an ad appears and hide_unhide_option swaps the two.
		setimageview(appiconC, false);
		settextview(appnameC, pkgname, false);
		setimageview(appiconUper, true);
		settextview(appnameUper, pkgname, true);

		appiconC.setVisibility(View.VISIBLE);
		appiconUper.setVisibility(View.GONE);
		appnameUper.setVisibility(View.GONE);


		img = new TextView[]{button0, button1, button2, button3, button4, button5, button6,
				button7, button8, button9};
		// Runs after img is built, because it labels the views through that array.
		RandomKeyboard();

		buttonclick.allbuttonclick(button0, button1, button2, button3, button4, button5,
				button6, button7, button8, button9, button_clear, pass,
				Changepincode.this, "Changepincode", attemptinfo,
                textViewhint);

		// The text link stays hidden. fpass is the menu button, and it is shown only while
		// LoginScreen.isforgotopen is set.
		forgotpass.setVisibility(View.INVISIBLE);
		forgotpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				forgetpass();
			}
		});

		fpass = (ImageView) view.findViewById(R.id.forgtpass480);
		fpass.setVisibility(View.GONE);

		if (LoginScreen.isforgotopen) {
			fpass.setVisibility(View.VISIBLE);
		}

		// Classic theme entry 0 of the second layout tints both icons light blue. Other themes
		// keep the icons' own colours.
		if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
			if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
				fpass.setColorFilter(Color.parseColor("#AAEBFD"));
				fingerprint.setColorFilter(Color.parseColor("#AAEBFD"));
			}
		}


		// Toggles the popup menu
		fpass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog == null) {
					showFilterPopup(v);
				} else {
					dialog.dismiss();
					dialog = null;
				}

			}
		});


		if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
			try {
				// Theme entries above 3 mean a custom image. It is decoded from Base64 text in
				// prefs once and cached in LoginScreen.custom_image_drawable. Lower entries index
				// LoginScreen.theamdrawable. Any exception falls back to entry 0.
				if (Saveboolean.get_classic_no_theam(getApplicationContext()) > 3) {
					if (LoginScreen.custom_image_drawable == null) {
						LoginScreen.custom_image_drawable =
								new BitmapDrawable(getResources(), StringToBitMap(getImage(changepincode)));
					}

					relativelayout.setBackground(LoginScreen.custom_image_drawable);
				} else {
					relativelayout.setBackgroundResource(
							LoginScreen.theamdrawable[Saveboolean.get_classic_no_theam(getApplicationContext())]);
				}

				imageView_design.setImageResource(R.drawable.rect2);

			} catch (Exception e) {
				relativelayout.setBackgroundResource(LoginScreen.theamdrawable[0]);
				imageView_design.setImageResource(R.drawable.rect2);
			}

		} else {


			// A saved colour other than 0 wins. Otherwise the colour comes from
			// LoginScreen.colorname at the saved index, falling back to entry 0 when that lookup
			// throws.
			if (Saveboolean.getcolor(getApplicationContext()) != 0) {
				relativelayout.setBackgroundColor(Saveboolean.getcolor(getApplicationContext()));
				uparlayout.setBackgroundResource(upbg[0]);

			} else {

				try {
					relativelayout.setBackgroundColor(Color.parseColor(LoginScreen.colorname[Saveboolean.get_color_no_theam(getApplicationContext())]));
					uparlayout.setBackgroundResource(upbg[0]);

				} catch (Exception e) {
					relativelayout.setBackgroundColor(Color.parseColor(LoginScreen.colorname[0]));
					uparlayout.setBackgroundResource(upbg[0]);
				}
			}
		}

		if (Saveboolean.get_IsAds(getApplicationContext())) {
		} else {
			// A zero saved time only records the current time. A later screen opens FulladdDisplay
			// when more than Startapp_add.fulladstime milliseconds have passed and a network is
			// up, then starts the interval again from now.
			if (Startapp_add.getLastFullAdsTime(getApplicationContext()) == 0) {
				Startapp_add.saveLastFullAdsTime(Changepincode.this,
						System.currentTimeMillis());
			} else {
				if (System.currentTimeMillis() - Startapp_add
						.getLastFullAdsTime(getApplicationContext()) > Startapp_add.fulladstime) {
					if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
						startActivity(new Intent(this, FulladdDisplay.class));
						Startapp_add.saveLastFullAdsTime(Changepincode.this,
								System.currentTimeMillis());
					}

				}

			}
		}


		// Fingerprint unlock runs only when it is enabled and on API 23 or higher, where
		// FingerprintManager exists.
		if (Saveboolean.getbooleandata(changepincode, "FINGERPRINT")) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				fingerprint_check();
			}
		}

		// The ad-open button is hidden when the lock covers this app itself.
		if (pkgname.equalsIgnoreCase(getPackageName())) {
			addopenbutton.setVisibility(View.GONE);
		} else
			addopenbutton.setVisibility(View.VISIBLE);

		// The camera preview for intruder photos is added before the view is attached.
		if (Saveboolean.getbooleandata(changepincode, "INTRUDERSELFE")) {
			GetcameraAll_ID();
			CameraUtility.setCamera(this, preview);
		}

		changebuttoncolor();


		// Where the view goes depends on three things. Without overlay permission, or when locking
		// this app, it becomes activity content. On devices that ISOtherPhone accepts, it goes
		// through wm only on API 23 or higher. All other devices use wm. remove() repeats this
		// test to decide whether to call removeViewImmediate.
		if (Finger_Utility.check_overlay(changepincode)) {

			if (pkgname.equalsIgnoreCase(Changepincode.this.getPackageName())) {
				addContentView(view, params);
			} else if (AndroidEightUtility
					.ISOtherPhone(Changepincode.this)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					wm.addView(view, params);
				} else {
					addContentView(view, params);
				}
			} else
				wm.addView(view, params);


		} else {
			addContentView(view, params);
		}
		if (relativelayout != null) {
			relativelayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
				}
			});

			// Fake cover 1 shows a fake crash message and 2 shows a fingerprint scanner. Any other
			// value shows the PIN layout directly.
			if(Saveboolean.getFakeCover(getApplicationContext()) == 1)
			   FakeCover_One();
			else if(Saveboolean.getFakeCover(getApplicationContext()) == 2)
				fakeCoverTwo();
			else{
				password_layout.setVisibility(View.VISIBLE);
				fakecover_layout_One.setVisibility(View.GONE);
				fakecover_layout_Two.setVisibility(View.GONE);
			}

		}
	}



	/**
	 * Returns a value from a up to b excluding b, so b must be greater than a. For example, a=2
	 * and b=5 gives p % 3 in 0..2, plus 2, which is 2..4.
	 */
	public static int randam(int a, int b) {
		Random random = new Random();
		int p = Math.abs(random.nextInt());
		p = (p % (b - a)) + a;
		return p;
	}



	public static void remove() {

		// Exceptions are swallowed, so this can be called when no screen was shown or
		// changepincode is still null. On devices that ISOtherPhone accepts, the camera is
		// released first.
		try {
			if (AndroidEightUtility.ISOtherPhone(changepincode)) {
				Preview.releasecamera();
			}
			try {
				if (wm != null) {
					// Same test as the add in displayAlert: only an overlay went through wm.
					if (Finger_Utility.check_overlay(changepincode) && !pkgname
							.equalsIgnoreCase(changepincode.getPackageName()) && !(AndroidEightUtility
							.ISOtherPhone(changepincode) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
						wm.removeViewImmediate(view);
					}
					// wm is cleared and the activity finishes even when the view was activity
					// content, so a second call does nothing more.
					wm = null;
					changepincode.finish();
				}
			} catch (Exception e) {
			}
		} catch (NullPointerException n) {

		}
	}


	public void setimageview(ImageView view, boolean upperimage) {
		// A null pointer, for example from circleimage_view on the first layout, is swallowed and
		// leaves the icon as set so far.
		try {
			if (!upperimage) {
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				height = metrics.heightPixels;
				width = metrics.widthPixels;
				view.setImageResource(R.drawable.ic_launcher);
				// Integer division first: a width of 1080 gives 10 * 17 = 170 px. On the first
				// layout the icon then goes to x = 1080 / 2.05 - 85, about 442. With a height of
				// 1920, y = 1920 / 8.7 - (170 / 3.3 + 42), about 127.
				int iconsize = (width / 100) * 17;
				view.getLayoutParams().height = iconsize;
				view.getLayoutParams().width = iconsize;
				if (!Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
					view.setX(((float) (width / 2.05)) - (iconsize / 2));
					view.setY((float) ((float) (height / 8.7) - (iconsize / 3.3 + iconsize / 4)));

					if (pkgname.equalsIgnoreCase("com.android.incallui")) {
						view.setImageDrawable(changepincode.getResources()
								.getDrawable(R.drawable.incomingcall));
					} else {
						view.setImageDrawable(
								imageViewAnsTextView.geticonfrompakagename(pkgname));
					}
				} else {
					// Same steps: 1080 px wide gives 10 * 29 = 290 px for the circle. The icon
					// keeps its layout position.
					int circlesize = (width / 100) * 29;
					circleimage_view.getLayoutParams().height = circlesize;
					circleimage_view.getLayoutParams().width = circlesize;
					if (pkgname.equalsIgnoreCase("com.android.incallui")) {
						view.setImageDrawable(changepincode.getResources()
								.getDrawable(R.drawable.incomingcall));
					} else {
						view.setImageDrawable(
								imageViewAnsTextView.geticonfrompakagename(pkgname));
					}
				}
			} else {
				// The upper slot gets only the icon, with no resizing or moving.
				if (pkgname.equalsIgnoreCase("com.android.incallui")) {
					view.setImageDrawable(changepincode.getResources()
							.getDrawable(R.drawable.incomingcall));
				} else {
					view.setImageDrawable(
							imageViewAnsTextView.geticonfrompakagename(pkgname));
				}
			}
		} catch (NullPointerException n) {

		}
	}


	public void settextview(TextView view, String pkgname, boolean upper) throws
			PackageManager.NameNotFoundException {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		height = metrics.heightPixels;
		width = metrics.widthPixels;
		custom_font =
				Typeface.createFromAsset(changepincode.getAssets(), "fonts/bold-font.ttf");
		final PackageManager pm = getPackageManager();
		String applicationname;
		if (pkgname.equalsIgnoreCase("com.android.incallui")) {
			applicationname = "Incoming Call";
		} else {
			applicationname = pm.getApplicationLabel(
					pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA)).toString();
		}


		// Labels longer than 10 characters keep their first 8 plus "..". For example, "Photo
		// Gallery" (13) becomes "Photo Ga..".
		if (applicationname.length() > 10) {
			view.setText(applicationname.subSequence(0, 8) + "..");
		} else
			view.setText(applicationname);


		view.setTextColor(Color.parseColor("#ffffff"));
		view.setMaxLines(1);
		// Screens up to 480 px wide get 17 sp text, wider ones 20 sp.
		if (width <= 480) {
			view.setTextSize(17);
		} else {
			view.setTextSize(20);
		}
		view.setTypeface(custom_font);
		view.getWidth();

		// The centre name is placed at (width / 8, height / 7), for example (135, 274) on 1080 x
		// 1920. The upper name keeps its layout position.
		if (!upper) {
			view.setX((width / 8));
			view.setY(height / 7);
		}
	}


	public static Bitmap takeScreenshot() throws IOException {
		// The earlier bitmap is recycled and a fresh copy of relativelayout's drawing cache is
		// taken. relativelayout must already be set by displayAlert.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (bitmap == null) {
			relativelayout.setDrawingCacheEnabled(true);
			bitmap = Bitmap.createBitmap(relativelayout.getDrawingCache());
		}

		return bitmap;
	}


	public String getImage(Activity activity) {
		// Returns the custom background as Base64 text, or empty text when none is saved.
		SharedPreferences settings = activity.getSharedPreferences(
				"PROJECT_NAME", Context.MODE_PRIVATE);
		return settings.getString("Image", "");
	}


	public Bitmap StringToBitMap(String encodedString) {
		try {
			// Returns null when decoding throws. The caller then wraps the result in a
			// BitmapDrawable.
			byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
		} catch (Exception e) {
			e.getMessage();
			return null;
		}
	}


	private void fingerprint_check() {

		try {

			fingerprintManager =
					(FingerprintManager) getApplicationContext()
							.getSystemService(
									FINGERPRINT_SERVICE);
			Finger_Utility finger_utility = new Finger_Utility();
			finger_utility.icon_visibleinvisible(fingerprintManager, fingerprint,
					Changepincode.this);
			// A new signal is created for every session, so a cancelled one is never reused and
			// onResume can test isCanceled on the latest one.
			mCancellationSignal = new CancellationSignal();


			mAuthenticationCallback = new FingerprintManager.AuthenticationCallback() {
				@Override
				public void onAuthenticationError(int errMsgId, CharSequence errString) {

					// Lockout and missing hardware turn the icon red and replace the PIN field and
					// hint with the message. Other error codes change nothing.
					if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
						int color = Color.parseColor("#FF1000");
						fingerprint.setColorFilter(color);
						attemptinfo.setText(getResources().getString(R.string.To_many_Attempt));
						attemptinfo.setVisibility(View.VISIBLE);
						pass.setVisibility(View.INVISIBLE);
						textViewhint.setVisibility(View.INVISIBLE);
					} else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE) {
						// 1 // Hardware not present or unavailable.
						int color = Color.parseColor("#FF1000");
						fingerprint.setColorFilter(color);
						attemptinfo.setText(getResources().getString(R.string.Fingerprint_hardware_not_available));
						attemptinfo.setVisibility(View.VISIBLE);
						pass.setVisibility(View.INVISIBLE);
						textViewhint.setVisibility(View.INVISIBLE);
					}

					super.onAuthenticationError(errMsgId, errString);
				}

				@Override
				public void onAuthenticationFailed() {
					// Each failure counts toward the intruder photo. The icon stays red for 500
					// ms, then the tint, message and PIN field are restored.
					takeselfefromcamera();

					int color = Color.parseColor("#FF1000");
					fingerprint.setColorFilter(color);

					attemptinfo.setText(getResources().getString(R.string.Fingerprint_not_recognized));
					attemptinfo.setVisibility(View.VISIBLE);
					pass.setVisibility(View.INVISIBLE);
					textViewhint.setVisibility(View.INVISIBLE);

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {

							int color = Color.parseColor("#ffffff");
							if (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
								if (Saveboolean.get_classic_no_theam(getApplicationContext()) == 0) {
									color = Color.parseColor("#AAEBFD");
								}
							}
							fingerprint.setColorFilter(color);
							attemptinfo.setText("Wrong Finger");
							attemptinfo.setVisibility(View.INVISIBLE);
							pass.setVisibility(View.VISIBLE);
							textViewhint.setVisibility(View.VISIBLE);
						}
					}, 500);

					super.onAuthenticationFailed();
				}

				@Override
				public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
					super.onAuthenticationHelp(helpMsgId, helpString);
				}

				@Override
				public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {

					int color = Color.parseColor("#3BBC00");
					fingerprint.setColorFilter(color);

					// The broadcast names DataBaseAdapter.pakagename as the unlocked package.
					// After 600 ms of green, lock() chooses where to go and remove() closes the
					// screen.
					sendBroadcast(new Intent()
							.setAction(ACTION_APPLICATION_PASSED).putExtra(EXTRA_PACKAGE_NAME,
									DataBaseAdapter.pakagename));

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {

							lock();
							remove();
						}
					}, 600);

					super.onAuthenticationSucceeded(result);
				}
			};
			// Listens with no crypto object and flags 0. Results arrive on the callbacks until
			// mCancellationSignal is cancelled.
			fingerprintManager.authenticate(null, mCancellationSignal, 0, mAuthenticationCallback, null);
		} catch (Exception e) {
			System.out.println("");

		}
	}

	private void lock() {
		// Unlocking this app itself opens SplashScreen, and unlocking the system UI opens recent
		// apps. For any other package nothing starts, and the remove() that follows uncovers it.
		String pakagename = getIntent().getExtras().getString("PAKAGENAME");
		if (pakagename.equalsIgnoreCase(getApplicationContext().getPackageName())) {
			Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} else if (pakagename.equalsIgnoreCase("com.android.systemui")) {
			Buttonclick.openRecentApps(this);

		}

	}

	static void shuffleArray(int[] ar) {
		// Fisher-Yates shuffle in place. For length 10, i runs from 9 down to 1, and each element
		// swaps with a random index from 0 to i.
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			int a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;

		}
	}

	private void RandomKeyboard() {

		if (Saveboolean.getbooleandata(getApplicationContext(),
				"RANDOM_KEYBOARD")) {
			shuffleArray(numbers);
		}
		// Labels key i with numbers[i]. After a shuffle to {3, 7, ...}, button0 shows "3" and
		// button1 shows "7".
		for (int i = 0; i < numbers.length; i++) {
			System.out.print(numbers[i] + " ");
			if (numbers[i] == 0) {
				img[i].setText("0");
			} else if (numbers[i] == 1) {
				img[i].setText("1");
			} else if (numbers[i] == 2) {
				img[i].setText("2");
			} else if (numbers[i] == 3) {
				img[i].setText("3");
			} else if (numbers[i] == 4) {
				img[i].setText("4");
			} else if (numbers[i] == 5) {
				img[i].setText("5");
			} else if (numbers[i] == 6) {
				img[i].setText("6");
			} else if (numbers[i] == 7) {
				img[i].setText("7");
			} else if (numbers[i] == 8) {
				img[i].setText("8");
			} else if (numbers[i] == 9) {
				img[i].setText("9");
			}
		}

	}


	@SuppressWarnings("deprecation")
	private void GetcameraAll_ID() {
		// The preview lives inside the view's frame layout. Every photo from jpegCallback goes to
		// SaveImageTask under the locked app's shortened name.
		surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
		preview = new Preview(Changepincode.this, surfaceView);
		preview.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT));

		frameLayout = (FrameLayout) view.findViewById(R.id.layout);
		frameLayout.addView(preview);
		preview.setKeepScreenOn(true);

		jpegCallback = new Camera.PictureCallback() {
			@Override
			public void onPictureTaken(byte[] data, Camera camera) {

				new SaveImageTask(data, getApplicationContext(), getAppname());

			}
		};

	}

	public String getAppname() {
		// Same shortening as settextview. An unknown package gives empty text.
		String name = "";
		try {
			final PackageManager pm = getPackageManager();
			String applicationname =
					pm.getApplicationLabel(
							pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA)).toString();

			if (applicationname.length() > 10) {
				name = applicationname.subSequence(0, 8) + "..";
			} else {
				name = applicationname;
			}

		} catch (final PackageManager.NameNotFoundException e) {
		}
		return name;
	}


	private void takeselfefromcamera() {
		// With a limit of 2 from get_incorrectpass, the third failure makes the count 3, which is
		// greater than 2, so the photo is taken. The count then drops to -99999.
		if (Saveboolean.getbooleandata(getApplicationContext(), "INTRUDERSELFE")) {
			incorrectAttempt++;
			if (incorrectAttempt > Saveboolean.get_incorrectpass(getApplicationContext())) {
				incorrectAttempt = -99999;
				new TakePicture(jpegCallback, changepincode);
			}
		}
	}

	private void changebuttoncolor() {
		int color = Saveboolean.getcolorkeyboard(getApplicationContext());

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
		// Only one of the two layouts has each of these views, so both are checked for null.
		if (lineview != null)
			lineview.setBackgroundColor(color);
		if (lineimagebottom_l2 != null)
			lineimagebottom_l2.setColorFilter(color);
		button_clear.setColorFilter(color);
	}


	public void hide_unhide_option() {
		// Moves the locked app's icon and name to the upper slot while an ad occupies the screen,
		// and hides the decoration behind the centre icon.
		appiconC.setVisibility(View.GONE);
		appnameC.setVisibility(View.GONE);
		appiconUper.setVisibility(View.VISIBLE);
		appnameUper.setVisibility(View.VISIBLE);
		if (imageView_design != null)
			imageView_design.setVisibility(View.INVISIBLE);
		if (circleimage_view != null)
			circleimage_view.setVisibility(View.INVISIBLE);
	}

	// Fake cover one
	private void FakeCover_One() throws PackageManager.NameNotFoundException {
		// The fake crash text is the "unfortunately" string with "***" replaced by the app name.
		// It throws when the package is not installed.
		final PackageManager pm = getPackageManager();
		String applicationname;

		if (pkgname.equalsIgnoreCase("com.android.incallui")) {
			applicationname = "Incoming Call";
		} else {
			applicationname = pm.getApplicationLabel(pm.getApplicationInfo(pkgname, PackageManager.GET_META_DATA)).toString();
		}


		password_layout.setVisibility(View.GONE);
		fakecover_layout_Two.setVisibility(View.GONE);
		fakecover_layout_One.setVisibility(View.VISIBLE);
		String textfake = getResources().getString(R.string.unfortunately).replace("***",applicationname);
		TextView faketext = (TextView)view.findViewById(R.id.faketext);
		TextView okbutton = (TextView) view.findViewById(R.id.okbutton);

		faketext.setText(textfake);
		handler = new Handler();
		mLongPressed = new Runnable() {
			public void run() {
				password_layout.setVisibility(View.VISIBLE);
				fakecover_layout_One.setVisibility(View.GONE);
				fakecover_layout_Two.setVisibility(View.GONE);

			}
		};


		// A tap followed by a long press reveals the pin layout
		okbutton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN: // Touch screen pressed
						if (clickcount > 0)
							handler.postDelayed(mLongPressed, 600);
						break;
					case MotionEvent.ACTION_UP:
						handler.removeCallbacks(mLongPressed);
						clickcount++;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								clickcount = 0;
							}
						}, 300);
						break;
				}
				return true;
			}
		});
	}

	private void fakeCoverTwo() {

		password_layout.setVisibility(View.GONE);
		fakecover_layout_One.setVisibility(View.GONE);
		fakecover_layout_Two.setVisibility(View.VISIBLE);

		ImageView image = view.findViewById(R.id.fingerfrint);
		ImageView rayline = view.findViewById(R.id.rayline);

		raysanimation_ud = AnimationUtils.loadAnimation(this, R.anim.rayanimation_up_to_down);
		raysanimation_du = AnimationUtils.loadAnimation(this, R.anim.rayanimation_down_to_up);

		// The two ray animations restart each other when they end, so the line sweeps down and up
		// until the view goes away.
		rayline.startAnimation(raysanimation_ud);
		rayline.setImageResource(R.drawable.rayline);

		raysanimation_ud.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
			@Override
			public void onAnimationStart(android.view.animation.Animation animation) {

			}

			@Override
			public void onAnimationEnd(android.view.animation.Animation animation) {
				rayline.clearAnimation();
				rayline.startAnimation(raysanimation_du);

			}

			@Override
			public void onAnimationRepeat(android.view.animation.Animation animation) {

			}
		});

		raysanimation_du.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
			@Override
			public void onAnimationStart(android.view.animation.Animation animation) {

			}

			@Override
			public void onAnimationEnd(android.view.animation.Animation animation) {

				rayline.clearAnimation();
				rayline.startAnimation(raysanimation_ud);

			}

			@Override
			public void onAnimationRepeat(android.view.animation.Animation animation) {

			}
		});

		handler = new Handler();
		mLongPressed = new Runnable() {
			public void run() {
				password_layout.setVisibility(View.VISIBLE);
				fakecover_layout_One.setVisibility(View.GONE);
				fakecover_layout_Two.setVisibility(View.GONE);

			}
		};


		// Same tap-then-hold gesture as the first fake cover, here on the fingerprint image.
		image.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_DOWN: // Touch screen pressed
						if (clickcount > 0)
							handler.postDelayed(mLongPressed, 600);

						break;
					case MotionEvent.ACTION_UP:
						handler.removeCallbacks(mLongPressed);
						clickcount++;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								clickcount = 0;
							}
						}, 300);
						break;
				}
				return true;
			}
		});
	}


	private void handlelayout() {
		// All three ad containers start hidden. Each one is shown only after its network delivers
		// an ad.
		startappLayout = view.findViewById(R.id.startapp_Ad_layout);
		startappLayout.setVisibility(View.GONE);
		admobadlayout = (FrameLayout) view.findViewById(R.id.fl_adplaceholder);
		admobadlayout.setVisibility(View.GONE);
		nativeAdLayout = (NativeAdLayout)view.findViewById(R.id.native_ad_container);
		nativeAdLayout.setVisibility(View.GONE);
	}

	private void facebooknativeadscall() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// The ad view is shared through AppCheckServices and reused. It is taken out of any
		// earlier parent, because a view that still has a parent cannot be added to another.
		if(AppCheckServices.adView == null) {
			AppCheckServices.adView = (LinearLayout) inflater.inflate(R.layout.lockscreen_native_add_layout, nativeAdLayout, false);
		}
		if(AppCheckServices.adView.getParent()!=null) {
			((ViewGroup) AppCheckServices.adView.getParent()).removeView(AppCheckServices.adView);
		}
		nativeAdLayout.addView(AppCheckServices.adView);

		pullanima =
				AnimationUtils.loadAnimation(Changepincode.this, R.anim.anim_down);
		System.out.println("click"+AppCheckServices.nativeAd);
		// A loaded Facebook ad is shown again without a new request. A missing or unloaded one
		// starts a fresh load.
		if (AppCheckServices.nativeAd == null) {
			fb_nativeadload();
		} else if (AppCheckServices.nativeAd.isAdLoaded()) {
			System.out.println("test_1==fb loaded already");
			AppCheckServices.nativeAd.unregisterView();
			hide_unhide_option();
			AdSettings.addTestDevice("4f58f8f2-6a51-4cab-a66d-9a4c791454de");
			AppCheckServices.nativeAd.downloadMedia();
			inflateAd(AppCheckServices.nativeAd);

		}
		else{
			fb_nativeadload();
		}
	}

	private void fb_nativeadload() {

		// Skips the load while an AdMob request is pending.
		if (IsAdmobAds) {

		} else {
			IsFacebook=true;
			AppCheckServices.nativeAd = new NativeAd(changepincode,
					AdUtility.FacebookNativeAdLockScreen);

			NativeAdListener nativeAdListener = new NativeAdListener() {
				@Override
				public void onMediaDownloaded(Ad ad) {

				}

				@Override
				public void onError(Ad ad, AdError adError) {
					// On failure the shared ad state is cleared. The fallback network is tried
					// only if this round has not used its one try.
					AppCheckServices.nativeAd = null;
					AppCheckServices.adView = null;
					AppCheckServices.adView2 = null;
					IsFacebook=false;
					// Native ad failed to load
					if(IscallOneTime) {
						IscallOneTime=false;
						callOnErrorNativeAds();
					}
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Native ad is loaded and ready to be displayed
					if (AppCheckServices.nativeAd == null || AppCheckServices.nativeAd != ad) {
						return;
					}
					// Unregister last ad
					AppCheckServices.nativeAd.unregisterView();

					hide_unhide_option();

					inflateAd(AppCheckServices.nativeAd);
					Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());

				}

				@Override
				public void onAdClicked(Ad ad) {
					System.out.println("click222");
					AppCheckServices.nativeAd = null;
					AppCheckServices.adView = null;
					AppCheckServices.adView2 = null;
					callNativeAds();
					remove();


				}

				@Override
				public void onLoggingImpression(Ad ad) {

				}
			};

			AdSettings.addTestDevice(AdUtility.hashid);
			AppCheckServices.nativeAd.loadAd(
					AppCheckServices.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

		}
	}


	public void inflateAd(com.facebook.ads.NativeAd nativeAd) {

		// The ad takes the centre area, so the app's icon and name move to the upper slot. Then
		// the Facebook container slides in and the AdMob container is hidden.
		appiconC.setVisibility(View.GONE);
		appnameC.setVisibility(View.GONE);
		appiconUper.setVisibility(View.VISIBLE);
		appnameUper.setVisibility(View.VISIBLE);

		// Add the Ad view into the ad container.
		new FacebookNativeAds();
		FacebookNativeAds.SetNativeAds(this, adView, nativeAdLayout, nativeAd, true);

		pullanima =
				AnimationUtils.loadAnimation(Changepincode.this, R.anim.anim_down);
		this.nativeAdLayout.startAnimation(pullanima);
		this.nativeAdLayout.setVisibility(View.VISIBLE);
		admobadlayout.setVisibility(View.GONE);
	}


public void LoadNativeAdsAdmob(Activity activity, String Ad_ID) {
		// A cached AdMob ad older than AdUtility.Nativeadstime is dropped when a network is up, so
		// a new one is requested.
		if (System.currentTimeMillis()-Saveboolean.getnative_add(getApplicationContext())>AdUtility.Nativeadstime) {
			if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
				AppCheckServices.unifiedNativeAdPass_download = null;
			}
		}

        pullanima =
                AnimationUtils.loadAnimation(Changepincode.this, R.anim.anim_down);

		// && binds tighter than ||. A new request is made when nothing is cached, no Facebook load
		// is running and LoginScreen.nativeAd is null, or when LoginScreen.nativeAd is loaded.
		// Otherwise any cached ad is shown again.
		if (AppCheckServices.unifiedNativeAdPass_download == null && !IsFacebook
				&& LoginScreen.nativeAd == null ||  LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {

			IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, Ad_ID);
            // On delivery the ad is cached in AppCheckServices, bound into a new
            // admobnative_lockscreen view and slid in. The display time is saved for the expiry
            // check.
            builder.forNativeAd(unifiedNativeAd -> {
				hide_unhide_option();
                IsAdmobAds = false;
                // OnUnifiedNativeAdLoadedListener implementation.
                AppCheckServices.unifiedNativeAdPass_download = unifiedNativeAd;
                LinearLayout unifiedNativeAdView =
                        (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);

                AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPass_download, unifiedNativeAdView);
                admobadlayout.removeAllViews();
                admobadlayout.addView(unifiedNativeAdView);
                nativeAdLayout.setVisibility(View.GONE);
                admobadlayout.setVisibility(View.VISIBLE);
                admobadlayout.startAnimation(pullanima);
                Saveboolean.save_nativeadd(getApplicationContext(), System.currentTimeMillis());
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                	// A failed request clears the pending flag and the cache, then tries the
                	// fallback network once per round.
                	IsAdmobAds=false;
					AppCheckServices.unifiedNativeAdPass_download = null;
					if(IscallOneTime) {
						IscallOneTime=false;
						callOnErrorNativeAds();
					}
				}

				@Override
				public void onAdClicked() {
					super.onAdClicked();
					// A click drops the cached ad, closes the lock screen and requests a
					// replacement.
					AppCheckServices.unifiedNativeAdPass_download = null;
					remove();
					callNativeAds();
				}
			}).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        } else if (AppCheckServices.unifiedNativeAdPass_download != null) {
			hide_unhide_option();
            LinearLayout unifiedNativeAdView =
                    (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnative_lockscreen, null);
            AdMobNativeAds.LockScreenShowNativeAdsAdmob(AppCheckServices.unifiedNativeAdPass_download, unifiedNativeAdView);
            admobadlayout.removeAllViews();
            admobadlayout.addView(unifiedNativeAdView);
            nativeAdLayout.setVisibility(View.GONE);
            admobadlayout.setVisibility(View.VISIBLE);
            admobadlayout.startAnimation(pullanima);
        }
    }

	private void callNativeAds() {
		// The network comes from the parsed remote settings. An unknown type falls back to
		// Facebook. Expired cached ads from both networks are dropped before the choice.
		JsonParsing json = new JsonParsing();
		json.jsonparser(changepincode);
		String typenativead =json.getNativeAddType();
		if (System.currentTimeMillis()-Saveboolean.getnative_add(getApplicationContext())>AdUtility.Nativeadstime) {
			if (Startapp_add.isNetworkAvaliable(getApplicationContext())) {
				AppCheckServices.unifiedNativeAdPass_download = null;
				AppCheckServices.nativeAd = null;
			}
		}
		if (Rate_Share_Moreapps.isNetworkAvaliable(changepincode) && !Saveboolean.get_IsAds(changepincode)) {
			// Opens a round that allows one fallback on error.
			IscallOneTime = true;
			if (typenativead.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
				facebooknativeadscall();
			}
			else if(typenativead.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
				LoadNativeAdsAdmob(changepincode, AdUtility.AdmobNativeAdId);
			}else if(typenativead.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
				LoadNativeAdsAdmob(changepincode, AdUtility.AdmobBiddingLockScreenNativeAdId);
			}else{
				facebooknativeadscall();
			}
		}
	}
	private void callOnErrorNativeAds() {
		// Uses the separate error ad type and leaves IscallOneTime cleared, so a second failure
		// starts no further fallback.
		JsonParsing json = new JsonParsing();
		json.jsonparser(changepincode);
		String typenativead =json.getErrorNativeAdType();
		if (Rate_Share_Moreapps.isNetworkAvaliable(changepincode) && !Saveboolean.get_IsAds(changepincode)) {
			if (typenativead.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
				facebooknativeadscall();
			}
			else if(typenativead.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
				LoadNativeAdsAdmob(changepincode, AdUtility.AdmobNativeAdId);
			}else if(typenativead.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
				LoadNativeAdsAdmob(changepincode, AdUtility.AdmobBiddingLockScreenNativeAdId);
			}else{
				facebooknativeadscall();
			}
		}
	}
}
