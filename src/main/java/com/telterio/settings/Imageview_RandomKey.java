/*
 * Lays out two ten-key number pads and a group of images, sizing and placing everything as
 * percentages of the display. It then animates each key of the lower pad onto a randomly chosen
 * key slot of the upper pad. The constructor captures the screen width and a usable height, and
 * picks a percentage set by width. set_circle_mobile then positions the views in a fixed order,
 * each relative to ones already placed, snapshots the upper keys' coordinates, and after 700 ms
 * starts keyboard_animation on the UI thread. That animation pairs a background thread that paces
 * the steps with UI-thread runnables that move the views; both share a step counter, and a hint
 * text appears when the last move ends.
 */
package com.telterio.settings;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbeza.applock.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Imageview_RandomKey {
	Activity activity;
	/**
	 * Display size in pixels, captured once by the constructor. height has the value of
	 * getStatusBarHeight removed, and every placement below derives from these two numbers.
	 */
	public float width;
	public float height;
	/**
	 * Passed to setTextSize, which takes scaled-pixel units.
	 */
	float texviewSize;
	/**
	 * Widths that set_circle_mobile reads to centre and space views; this class only reads them.
	 */
	float circle_image_W, fb_screen_W, fb_icon_W,
			fb_BG_icon_W;
	ImageView mobilecircle_IM;
	/**
	 * Upper-pad key coordinates filled by fill_x_y_array; index i holds the key showing digit i.
	 */
	float[] Number_X_Top, Number_Y_Top;
	/**
	 * Percentages of the screen width chosen by the constructor; wider screens get the smaller
	 * set.
	 */
	public float _per_circle_mobile ;
	public float _per_fbScreen ;
	public float _per_fbIcon ;
	public float _per_fb_BG_Icon ;

	public Imageview_RandomKey(Activity activity) {
		this.activity = activity;
		Display display = activity.getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

			height = display.getHeight() - getStatusBarHeight();
		}else{
			height = display.getHeight()- getStatusBarHeight();
			
		}

		// Widths above 1300 px use the smaller set: at width 1440 the circle becomes
		// 1440/100*60.81 = 875.664 px, while a 1080-px screen uses 75.81% for 818.748 px.
		if (width > 1300) {

			_per_circle_mobile = 60.81f;
			 _per_fbScreen = 39.81f;
			texviewSize = 25f;
			_per_fbIcon = 6;
			_per_fb_BG_Icon = 12.0f;


		} else {
			_per_circle_mobile = 75.81f;
			 _per_fbScreen = 49.81f;
			texviewSize = 20f;
			_per_fbIcon = 8;
			_per_fb_BG_Icon = 15.0f;

		}

	}

	/**
	 * Grows the view on both axes by perc percent of the screen width, adding to its current
	 * layout size rather than replacing it, so two calls grow it twice. Width 1080 with perc 8
	 * adds 86.4, and the sum is truncated to int. The increment is returned even when img is null.
	 */
	public float ResizeImageView(float perc, ImageView img) {

		float increment = width / 100 * perc;

		if (img != null) {
			img.getLayoutParams().height = (int) (increment + img
					.getLayoutParams().height);

			img.getLayoutParams().width = (int) (increment + img
					.getLayoutParams().width);

		}
		return increment;
	}

	/**
	 * Digits in upper-pad order; keyboard_animation shuffles a copy and leaves this order as it
	 * is.
	 */
	int number[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 };
	/**
	 * Step counter shared by the pacing thread, which reads it, and the UI-thread runnables, which
	 * increment it. This class never resets it, so once it passes 10, a later keyboard_animation
	 * call's loop ends at once.
	 */
	int count_number_shuffling = 0;

	/**
	 * Returns the system status bar height plus the theme's action bar height in pixels. When the
	 * platform has no status_bar_height dimension it returns 0, and the action bar is not counted
	 * either.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = activity.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId)
					+ getactionBarHeight();
		}
		return result;
	}

	/**
	 * Resolves the theme's actionBarSize and converts it to pixels with the display metrics; a
	 * theme without the attribute gives 0.
	 */
	public int getactionBarHeight() {
		int result = 0;
		TypedValue tv = new TypedValue();
		if (activity.getTheme().resolveAttribute(
				android.R.attr.actionBarSize, tv, true)) {
			result = TypedValue.complexToDimensionPixelSize(tv.data, activity
					.getResources().getDisplayMetrics());
		}
		return result;
	}

	public void set_circle_mobile(ImageView mobilecircle_IM, ImageView fb_IM,
			ImageView fb_Icon_I,

			final TextView num1, final TextView num2, final TextView num3,
			final TextView num4, final TextView num5, final TextView num6,
			final TextView num7, final TextView num8, final TextView num9,
			final TextView num0, final TextView num1_b, final TextView num2_b,
			final TextView num3_b, final TextView num4_b, final TextView num5_b,
			final TextView num6_b, final TextView num7_b, final TextView num8_b,
			final TextView num9_b, final TextView num0_b ,
			Button btn_more,final ImageView fb_BG_icon_ ,final TextView randomkeytext
	) {

		// Width 1080 at 75.81% gives 818.748 px. The circle is then placed so its right edge sits
		// width/20 (54 px) from the screen's right edge, at x = 1080 - 872.748 = 207.252.
		float mobile_circle_W = ((width / 100) * _per_circle_mobile);

	
		this.mobilecircle_IM = mobilecircle_IM;
		mobilecircle_IM.setX(width - (mobile_circle_W + width / 20));
		// High enough that the lower keypad under the circle ends above the button.
         mobilecircle_IM.setY(height /16);
		
		// An inset of one sixth of the circle's width, which puts fb_IM that far right of and
		// below the circle's top-left corner.
		float offset = mobile_circle_W / 6;
		
		fb_IM.setX(mobilecircle_IM.getX() + offset );
		fb_IM.setY(mobilecircle_IM.getY()+offset);
		// facebook_back_icon

		
		
		float total_h = fb_IM.getY();
		// Centres the background icon horizontally within fb_IM's width, then drops it
		// fb_BG_icon_W/3.5 below fb_IM's top.
		fb_BG_icon_.setX(fb_IM.getX()
				+ (fb_screen_W / 2 - fb_BG_icon_W / 2));
		fb_BG_icon_.setY((float) (total_h + (fb_BG_icon_W/3.5)));
		fb_BG_icon_.setImageResource(R.drawable.rkfbicon);

		fb_Icon_I.setX(fb_IM.getX()
				+ (fb_screen_W / 2 - fb_icon_W / 2));
		// The icon sits half its own width below the top of its background icon.
		fb_Icon_I.setY(fb_BG_icon_.getY()+ fb_icon_W / 2);
		fb_Icon_I.setImageResource(R.drawable.icon_facebook);
		// number

		float _x = circle_image_W / 7;

		

		// Measures the glyph "2" with num2's paint before setTextSize below, so wh reflects the
		// text size the view had on entry. The lower pad reuses wh for centring.
		int[] wh  = gettextview_w_h(num2, "2");
		num2.setX(fb_Icon_I.getX() + (fb_icon_W / 2 - wh[0]));
		// The first upper row sits one and a half icon widths plus _x/7 below the icon's top.
		// num2's left edge is one glyph width left of the icon's centre, and num1 and num3 sit _x
		// to either side.
		num2.setY(fb_Icon_I.getY() + fb_icon_W +  fb_icon_W / 2 + (_x/7));
		num2.setTextSize(texviewSize);
		
		
		
		num1.setX(num2.getX() - _x);
		num1.setY(fb_Icon_I.getY() + fb_icon_W + fb_icon_W / 2 + (_x/7));
		num1.setTextSize(texviewSize);

		num3.setX(num2.getX() + _x);
		num3.setY(fb_Icon_I.getY() + fb_icon_W + fb_icon_W /2  + (_x/7));
		num3.setTextSize(texviewSize);

		num5.setX(num2.getX());
		// Each later row steps down 1.2 icon widths from the row above, and num0 goes under the
		// middle column.
		num5.setY(num2.getY() + fb_icon_W + fb_icon_W / 5 );
		num5.setTextSize(texviewSize);

		num4.setX(num5.getX() - _x);
		num4.setY(num2.getY() + fb_icon_W + fb_icon_W / 5);
		num4.setTextSize(texviewSize);
		
		
		
		num6.setX(num5.getX() + _x);
		num6.setY(num2.getY() + fb_icon_W + fb_icon_W / 5);
		num6.setTextSize(texviewSize);

		
		
		

		num8.setX(num5.getX());
		num8.setY(num5.getY() + fb_icon_W + fb_icon_W / 5);
		num8.setTextSize(texviewSize);

		num7.setX(num8.getX() - _x);
		num7.setY(num5.getY() + fb_icon_W + fb_icon_W / 5);
		num7.setTextSize(texviewSize);

		num9.setX(num8.getX() + _x);
		num9.setY(num5.getY() + fb_icon_W + fb_icon_W / 5);
		num9.setTextSize(texviewSize);
		
		
		

		num0.setX(num8.getX() );
		num0.setY(num8.getY() + fb_icon_W + fb_icon_W / 5);
		num0.setTextSize(texviewSize);
		
		
		
		// The lower keypad is centred on the screen with columns _x1 apart. Its 0 sits under the
		// middle column.
		float _x1 = (float) (circle_image_W / 4.5);
		// Subtracting _x1 puts the middle column at width/2 - wh[0]/2, which centres a glyph on
		// the screen. Rows start 16/15 of circle_image_W below the circle's top and step down by
		// 1.5 icon widths.
		float _left = width / 2 - _x1 - wh[0] / 2;
		num1_b.setX(_left);
		num1_b.setY(mobilecircle_IM.getY() + (circle_image_W + circle_image_W
				/ 15));
		num1_b.setTextSize(texviewSize);

		num2_b.setX(num1_b.getX() + _x1);
		num2_b.setY(mobilecircle_IM.getY() + (circle_image_W + circle_image_W
				/ 15));
		num2_b.setTextSize(texviewSize);

		num3_b.setX(num2_b.getX() + _x1);
		num3_b.setY(mobilecircle_IM.getY() + (circle_image_W + circle_image_W
				/ 15));
		num3_b.setTextSize(texviewSize);

		num4_b.setX(_left);
		num4_b.setY(num1_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num4_b.setTextSize(texviewSize);

		num5_b.setX(num4_b.getX() + _x1);
		num5_b.setY(num1_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num5_b.setTextSize(texviewSize);

		num6_b.setX(num5_b.getX() + _x1);
		num6_b.setY(num1_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num6_b.setTextSize(texviewSize);

		num7_b.setX(_left);
		num7_b.setY(num4_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num7_b.setTextSize(texviewSize);

		num8_b.setX(num7_b.getX() + _x1);
		num8_b.setY(num4_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num8_b.setTextSize(texviewSize);

		num9_b.setX(num8_b.getX() + _x1);
		num9_b.setY(num4_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num9_b.setTextSize(texviewSize);

		num0_b.setX(_left + _x1);
		num0_b.setY(num9_b.getY() + (fb_icon_W + fb_icon_W / 2));
		num0_b.setTextSize(texviewSize);
		
		
		// The hint text's Y matches the second lower row, num4_b's row. It stays hidden until the
		// final key move ends.
		randomkeytext.setY( (float) (num1_b.getY() + (fb_icon_W   *1.5)));
		randomkeytext.setGravity(Gravity.CENTER);
		randomkeytext.setVisibility(View.GONE);
		// Must follow the placement above, because it snapshots the upper keys' current
		// coordinates as animation targets.
		fill_x_y_array(num1, num2, num3, num4, num5, num6,
				num7, num8, num9, num0);
		
		
		
		// Waits 700 ms before starting the animation. The task cancels its own timer so the
		// Timer's thread ends, and it hands off to the UI thread because the animation touches
		// views.
		Timer timer= new  Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				timer.cancel();
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						keyboard_animation(num1, num1_b, num2, num2_b, num3, num3_b,
								num4, num4_b, num5, num5_b, num6, num6_b, num7, num7_b,
								num8, num8_b, num9, num9_b, num0, num0_b  ,randomkeytext
								 
								);
					}
				});
			}
		}, 700);
	}
	/**
	 * Returns {width, height} in pixels of the tight bounds of txt drawn with the view's paint;
	 * this is not the view's own size.
	 */
	private int[] gettextview_w_h(TextView textView, String txt) {
		Rect bounds = new Rect();
		Paint textPaint = textView.getPaint();
		textPaint.getTextBounds(txt, 0, txt.length(), bounds);

		int height = bounds.height();
		int width = bounds.width();
		
		int value[] = new int[2];
		value[0] = width;
		value[1] = height;
		
		return value;
	}
	/**
	 * Adds 74.07% of the screen width and 7.07% of the usable height to the button's current
	 * layout size. A height of 1920 gives 135.744, and only this height increment is returned,
	 * even when btn_more is null.
	 */
	public float buttonresize(Button btn_more) {

		float increment_w = (float) (width / 100 * 74.07);
         float increment_h = (float) (height / 100 * 7.07);
		if (btn_more != null) {
			btn_more.getLayoutParams().height = (int) (increment_h + btn_more
					.getLayoutParams().height);

			btn_more.getLayoutParams().width = (int) (increment_w + btn_more
					.getLayoutParams().width);

		}
		return increment_h;
	}

	private void keyboard_animation(final TextView num1, final TextView _num1_b,
			final TextView num2, final TextView _num2_b,
			final TextView num3, final TextView _num3_b,
			final TextView num4, final TextView _num4_b,
			final TextView num5, final TextView _num5_b,
			final TextView num6, final TextView _num6_b,
			final TextView num7, final TextView _num7_b,
			final TextView num8, final TextView _num8_b,
			final TextView num9, final TextView _num9_b,
			final TextView num0, final TextView _num0_b, final TextView randomkeytext 
			) {
		 // A shuffled copy of the digits 0 to 9. Step k, from 1 to 9, moves the lower key for
		 // digit k to the upper slot at index shufflingnumber[k], so each slot is used once. If
		 // shufflingnumber[3] is 7, the lower 3 flies onto the upper 7's position.
		 final int[] shufflingnumber = Randomize(number);
		 final float[] number_X = Number_X_Top;
		 final float[] number_Y = Number_Y_Top;
		 
		 
		
		Thread t = new Thread() {

			@Override
			public void run() {
				try {
					// Posts one step every 300 ms. The check can read the counter before queued
					// runnables have raised it, so a few extra runnables may be posted; those see
					// a value above 10 and match no branch. An interrupt ends the loop silently.
					while (count_number_shuffling <= 10) {
						Thread.sleep(300);
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								
								// Runnables run in posting order on the UI thread, so successive
								// runnables see 1, 2, up to 10.
								count_number_shuffling++;
								if (count_number_shuffling == 1) {
									_num1_b.animate().x(     number_X[shufflingnumber[count_number_shuffling]] ).y( number_Y[shufflingnumber[count_number_shuffling]])
									.setDuration(300);
								} else if (count_number_shuffling == 2) {
									_num2_b.animate().x( number_X[shufflingnumber[count_number_shuffling]])
									.y( number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 3) {
									_num3_b.animate().x(number_X[shufflingnumber[count_number_shuffling]])
									.y( number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 4) {
									_num4_b.animate().x(number_X[shufflingnumber[count_number_shuffling]])
									.y(number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 5) {
									_num5_b.animate().x( number_X[shufflingnumber[count_number_shuffling]])
									.y( number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								}
								else if (count_number_shuffling == 6) {
									_num6_b.animate().x( number_X[shufflingnumber[count_number_shuffling]])
									.y( number_Y[shufflingnumber[count_number_shuffling]]) .setDuration(300);
								}
								else if (count_number_shuffling == 7) {
									_num7_b.animate().x(number_X[	
									                             	 shufflingnumber[count_number_shuffling]]).y(
											
									                             
									                             number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 8) {
									_num8_b.animate().x( number_X[shufflingnumber[count_number_shuffling]] )
									.y( number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 9) {
									_num9_b.animate().x( number_X[shufflingnumber[count_number_shuffling]])
									.y( number_Y[shufflingnumber[count_number_shuffling]]).setDuration(300);
								} else if (count_number_shuffling == 10) {
									// the last key takes the slot of index 0
									_num0_b.animate().x(number_X [shufflingnumber[0] ])
									.y( number_Y[shufflingnumber[0]]).setDuration(300)
									.setListener(new Animator.AnimatorListener() {
										
										@Override
										public void onAnimationStart(Animator arg0) {
											
										}
										
										@Override
										public void onAnimationRepeat(Animator arg0) {
											
										}
										
										// Only this last move carries a listener, so the hint
										// appears once, after the tenth move finishes.
										@Override
										public void onAnimationEnd(Animator arg0) {
											randomkeytext.setVisibility(View.VISIBLE);
										}
										
										@Override
										public void onAnimationCancel(Animator arg0) {
											
										}
									});
								}
							}
						});
					}
				} catch (InterruptedException e) {
				}
			}
		};

		t.start();
		
	}

	/**
	 * Returns a permutation of a copy, leaving the input array unchanged. Slot i swaps with a slot
	 * drawn from 0 to i, so every order is equally likely.
	 */
	public static int[] Randomize(int[] array) {
		int[] randomArray = new int[array.length];
		System.arraycopy(array,0 ,randomArray , 0 ,array.length);
		Random r = new Random();
		for (int i = 0; i < randomArray.length; i++) {
			int rr = r.nextInt(i + 1);
			int tmp = randomArray[i];
			randomArray[i] = randomArray[rr];
			randomArray[rr] = tmp;
		}

		return randomArray;
	}

	/**
	 * Copies each upper key's current X and Y into arrays indexed by the digit it shows, so index
	 * 0 is num0 and index 1 is num1. keyboard_animation reads these as its targets.
	 */
	private void fill_x_y_array(final TextView num1, final TextView num2, final TextView num3, final TextView num4, final TextView num5, final TextView num6, final TextView num7, final TextView num8, final TextView num9, final TextView num0) {
		Number_Y_Top = new float[10];
		Number_X_Top = new float[10];
		Number_Y_Top[0] = num0.getY();
		Number_Y_Top[1] = num1.getY();
		Number_Y_Top[2] = num2.getY();
		Number_Y_Top[3] = num3.getY();
		Number_Y_Top[4] = num4.getY();
		Number_Y_Top[5] = num5.getY();
		Number_Y_Top[6] = num6.getY();
		Number_Y_Top[7] = num7.getY();
		Number_Y_Top[8] = num8.getY();
		Number_Y_Top[9] = num9.getY();

		Number_X_Top[0] = num0.getX();
		Number_X_Top[1] = num1.getX();
		Number_X_Top[2] = num2.getX();
		Number_X_Top[3] = num3.getX();
		Number_X_Top[4] = num4.getX();
		Number_X_Top[5] = num5.getX();
		Number_X_Top[6] = num6.getX();
		Number_X_Top[7] = num7.getX();
		Number_X_Top[8] = num8.getX();
		Number_X_Top[9] = num9.getX();

	}
	/**
	 * Scales dp by densityDpi/160, where 160 is the baseline density; at 480 dpi, 10 dp gives 30
	 * px.
	 */
	public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }
}
