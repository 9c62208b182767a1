/*
 * Lays out and animates a break-in alert picture on an Activity. The constructor measures the
 * screen, subtracts the status and action bar heights, and picks one of two percentage sets
 * depending on whether the width exceeds 1300 px. ResizeImageView and buttonresize grow views by a
 * share of the screen, and set_circle_mobile places every view relative to circle_mobile.
 * set_circle_mobile also stores the dot, camera, hand and thief views in fields and starts a
 * thread that steps a tap indicator through five points; each step calls dot_visible, which moves
 * the hand and reveals a dot. After step 6 the dots are tinted and fade, and set_capture_image
 * runs the timed camera and small-thief animations.
 */
package com.telterio.settings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.renbeza.applock.R;

import java.util.Timer;
import java.util.TimerTask;

public class Imageview_Brak_in_Alert {
	/**
	 * Usable height in px: the display height minus whatever getStatusBarHeight returns, which
	 * includes the action bar when the status bar resource exists.
	 */
	public float height;
	public float width;

	/**
	 * Percentages of width, set once in the constructor and turned into pixels as width / 100 *
	 * value.
	 */
	public float _per_circle_mobile;
	public float _per_fbScreen;
	public float _per_fbIcon;
	/**
	 * Pixel sizes that the layout and animation code read as they stand; this class never assigns
	 * them.
	 */
	float fb_icon_W;
	float fb_screen_W;
	public float _per_fb_BG_Icon;
	float fb_BG_icon_W;
	float texviewSize;
	float circle_image_W;
	public float _per_thiefbody;
	float thiefbody_W;
	public float _perthiefhand;
	float thiefhand_w;
	public float _pertabimage;
	float tabimage_w;
	public float _per_dot;
	float dot_im_w;
	public float _percameraimage;
	float camera_im_w;
	public float _persmallthief;
	float smallthief_w;
	Activity activity;
	/**
	 * Tap-animation step, raised only on the UI thread. It is never reset, so the loop in a later
	 * settabbuttonposition call sees a value above 6 and ends at once.
	 */
	int tabcount = 0;
	ImageView p1, p2, p3, p4, p5, cameraimage, smallthief_im, handimageview,
			thiefbody;
	float movex, movey;

	public Imageview_Brak_in_Alert(Activity activity) {
		this.activity = activity;
		Display display = activity.getWindowManager().getDefaultDisplay();
		this.width = display.getWidth();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			// Example: a 1920 px display with a 63 px status bar and a 147 px action bar gives
			// height 1710.
			this.height = display.getHeight() - getStatusBarHeight();
		} else {
			this.height = display.getHeight() - getStatusBarHeight();
		}

		// Wider screens get smaller percentages. At 1440 px, scal in set_circle_mobile is 14.4 ×
		// 60.81 ≈ 875.7 px; at 1080 px it is 10.8 × 75.81 ≈ 818.7 px.
		if (width > 1300) {
			// chang the this value work with width.
			_per_circle_mobile = 60.81f;
			_per_fbScreen = 39.81f;
			texviewSize = 25;
			_per_fbIcon = 6f;
			_per_thiefbody = 55f;
			_perthiefhand = 28f;
			_pertabimage = 6f;//tablet
			_per_dot = 1.5f;
			_percameraimage = 12f;
			_persmallthief = 22f;
			_per_fb_BG_Icon = 12f;
		} else {
			_per_circle_mobile = 75.81f;
			_per_fbScreen = 49.81f;
			texviewSize = 15;
			_per_fbIcon = 8f;
			_per_thiefbody = 70f;
			_perthiefhand = 35f;
			_pertabimage = 8f;//phone
			_per_dot = 2f;
			_percameraimage = 15f;
			_persmallthief = 27f;
			_per_fb_BG_Icon = 15f;
		}
	}

	/**
	 * Adds per percent of the screen width to both layout dimensions and returns that amount. At
	 * width 1080 and per 8, scal is 86.4, so a 100 px height becomes (int) 186.4 = 186. A null
	 * view only skips the resize.
	 */
	public float ResizeImageView(float per, ImageView imageView) {
		float scal = (this.width / 100) * per;

		if (imageView != null) {
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.height = (int) (params.height + scal);
			ViewGroup.LayoutParams params1 = imageView.getLayoutParams();
			params1.width = (int) (params1.width + scal);

		}

		return scal;
	}

	/**
	 * Returns 0 when the system has no status_bar_height resource; then the action bar height is
	 * not added either.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = activity.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = activity.getResources().getDimensionPixelSize(resourceId) + getactionBarHeight();
		}
		return result;
	}

	public int getactionBarHeight() {
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		// When the theme has no actionBarSize attribute, the height stays 0.
		if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize,
				tv, true))
			actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,
					activity.getResources().getDisplayMetrics());
		return actionBarHeight;
	}

	public void set_circle_mobile(ImageView circle_mobile,
			ImageView fb_circle, ImageView fb_icon, TextView text2, TextView text1,
			TextView text6, TextView text3, TextView text4, TextView text5, TextView text7,
			TextView text8, TextView text9, TextView text10, Button okbutton, ImageView thiefbody,
			ImageView handimageview, ImageView tabbutton, ImageView p1,
			ImageView p2, ImageView p3, ImageView p4, ImageView p5,
			ImageView cameraimage, ImageView smallthief_im, TextView text,
			ImageView fb_BG_Icon) {
		this.p1 = p1;
		this.p2 = p2;
		this.p3 = p3;
		this.p4 = p4;
		this.p5 = p5;
		this.cameraimage = cameraimage;
		this.smallthief_im = smallthief_im;
		this.handimageview = handimageview;
		this.thiefbody = thiefbody;
		// Diameter-like size of circle_mobile. The circle's right edge sits width/20 from the
		// screen edge: at 1080 px, x = 1080 − (818.7 + 54) ≈ 207.3.
		float scal = (this.width / 100) * _per_circle_mobile;
		circle_mobile.setX(width - (scal + (this.width / 20)));
		// With height 1710, y ≈ 1710 / 8.46 ≈ 202.1.
		circle_mobile.setY((float) (height / 8.46));

		// Steps of scal/6 place fb_circle inside circle_mobile. Every later view is placed from
		// getX/getY of views set above, so the order of these calls matters.
		fb_circle.setX(circle_mobile.getX() + (scal / 6));
		fb_circle.setY(circle_mobile.getY() +(scal / 6));

		// Centres the background icon horizontally in a box of width fb_screen_W starting at
		// fb_circle.
		fb_BG_Icon.setX(fb_circle.getX() + ((fb_screen_W / 2) - (fb_BG_icon_W / 2)));
		fb_BG_Icon.setY((float) (fb_circle.getY() + (fb_BG_icon_W / 4.5)));
		fb_BG_Icon.setImageResource(R.drawable.rkfbicon);

		fb_icon.setImageResource(R.drawable.icon_facebook);
		fb_icon.setX(fb_circle.getX() + ((fb_screen_W / 2) - (fb_icon_W / 2)));
		fb_icon.setY(fb_BG_Icon.getY() + (fb_icon_W / 2));

		// The labels form a grid centred under fb_icon: text2, text1, text6; then text3, text4,
		// text5; then text7, text8, text9; then text10. Columns are column_width apart and rows are
		// fb_icon_W apart.
		float column_width = circle_image_W / 7;
		// Subtracts the measured width of the text "2" at text1's current paint size. The size is
		// set afterwards, so the measurement uses the size text1 had before this call.
		text1.setX( fb_icon.getX() + ((fb_icon_W / 2) - (gettextview_w_h( text1, "2")[0])));
		text1.setY((float) (fb_icon.getY() + (fb_icon_W + (column_width / 1.5))));
		text1.setTextSize(texviewSize);

		text2.setX(text1.getX() - column_width);
		text2.setY((float) (fb_icon.getY() + (fb_icon_W + (column_width / 1.5))));
		text2.setTextSize(texviewSize);

		text6.setX(text1.getX() + column_width);
		text6.setY((float) (fb_icon.getY() + (fb_icon_W + (column_width / 1.5))));
		text6.setTextSize(texviewSize);

		text4.setX(text1.getX());
		text4.setY(text1.getY() + fb_icon_W);
		text4.setTextSize(texviewSize);

		text3.setX(text4.getX() - column_width);
		text3.setY(text1.getY() + fb_icon_W);
		text3.setTextSize(texviewSize);

		text5.setX(text4.getX() + column_width);
		text5.setY(text1.getY() + fb_icon_W);
		text5.setTextSize(texviewSize);

		text8.setX(text4.getX());
		text8.setY(text4.getY() + fb_icon_W);
		text8.setTextSize(texviewSize);

		text7.setX(text8.getX() - column_width);
		text7.setY(text4.getY() + fb_icon_W);
		text7.setTextSize(texviewSize);

		text9.setX(text8.getX() + column_width);
		text9.setY(text4.getY() + fb_icon_W);
		text9.setTextSize(texviewSize);

		text10.setX(text8.getX());
		text10.setY(text8.getY() + fb_icon_W);
		text10.setTextSize(texviewSize);

		// The thief body sits left of and below circle_mobile by thiefbody_W / 2.5.
		thiefbody.setX((float) (circle_mobile.getX() - (thiefbody_W / 2.5)));
		thiefbody.setY((float) (circle_mobile.getY() + (thiefbody_W / 2.5)));

		// The same offsets that handmove uses for step 3's x, so the hand starts in that
		// horizontal spot.
		handimageview.setX((float) (thiefbody.getX() + (thiefbody_W / 1.58)));
		handimageview.setY((float) (thiefbody.getY() + (thiefbody_W / 3.8)));

		// The pattern visits text3, text7, text6, text4 and then text9. The positions are read
		// now, so the thread uses the grid as just laid out.
		settabbuttonposition(text3.getX(), text3.getY(), tabbutton,
				text7.getX(), text7.getY(), text6.getX(), text6.getY(),
				text4.getX(), text4.getY(), text9.getX(), text9.getY());

		// p1 is centred under fb_icon. p2 and p3 step left by dot_im_w, and p4 and p5 step right,
		// all on one row 2 × dot_im_w below the icon.
		p1.setX(((fb_icon.getX()) + ((fb_icon_W / 2) - (dot_im_w / 2))));
		p1.setY(fb_icon.getY() + fb_icon_W + ((dot_im_w) * 2));

		p2.setX(p1.getX() - dot_im_w);
		p2.setY(fb_icon.getY() + fb_icon_W + ((dot_im_w) * 2));

		p3.setX(p2.getX() - dot_im_w);
		p3.setY(fb_icon.getY() + fb_icon_W + (dot_im_w) * 2);

		p4.setX(p1.getX() + dot_im_w);
		p4.setY(fb_icon.getY() + fb_icon_W + ((dot_im_w) * 2));

		p5.setX(p4.getX() + dot_im_w);
		p5.setY(fb_icon.getY() + fb_icon_W + ((dot_im_w) * 2));

		// The camera sits scal/1.8 right of circle_mobile's left edge, on its top line.
		cameraimage.setX((float) (circle_mobile.getX() + (scal / 1.8)));
		cameraimage.setY(circle_mobile.getY());

		smallthief_im.setX((float) (cameraimage.getX() - (smallthief_w / 5)));
		smallthief_im.setY((float) (cameraimage.getY() - (smallthief_w / 3.5)));

		// The caption sits below the thief body, one fifth of thiefbody_W under its bottom edge.
		text.setY(thiefbody.getY() + thiefbody_W
				+ (thiefbody_W / 5));
		text.setGravity(Gravity.CENTER);
	}

	/**
	 * Returns {width, height} of the tight pixel bounds of str drawn with the view's current
	 * Paint, not the view's own size.
	 */
	private int[] gettextview_w_h(TextView textView, String str) {
		Rect bounds = new Rect();
		Paint textPaint = textView.getPaint();
		textPaint.getTextBounds(str, 0, str.length(), bounds);
		int height = bounds.height();
		int width = bounds.width();
		return new int[]{width, height};
	}

	/**
	 * Grows the button by 74.07% of width and 7.07% of height but returns only the height
	 * increment. At width 1080 and height 1710 that adds ≈ 800 and ≈ 120.9 px (truncated after
	 * adding).
	 */
	public float buttonresize(Button button) {
		float scale_w = (float) ((this.width / 100) * 74.07);
		float scal_h = (float) ((this.height / 100) * 7.07);
		if (button != null) {
			ViewGroup.LayoutParams params_h = button.getLayoutParams();
			params_h.height = (int) (params_h.height + scal_h);
			ViewGroup.LayoutParams params_w = button.getLayoutParams();
			params_w.width = (int) (params_w.width + scale_w);
		}

		return scal_h;
	}

	// Moves the tap indicator over the five pattern points, one step every 800 ms.
	private void settabbuttonposition(final float x1, final float y1,
			final ImageView tablayout, final float x2, final float y2,
			final float x3, final float y3, final float x4, final float y4,
			final float x5, final float y5) {
		// Sleeping happens off the UI thread. Each tick posts its view changes back with
		// runOnUiThread, since views may only be touched there.
		final Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					// The check reads tabcount, which the posted runnables raise. A tick that
					// arrives with tabcount at 7 matches no branch, and the loop then stops.
					while (tabcount <= 6) {
						sleep(800);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								tabcount++;
								if (tabcount == 1) {
									tablayout.setVisibility(View.VISIBLE);
									// The indicator image is offset left by a third and up by a
									// ninth of tabimage_w from each point.
									tablayout.setX(x1 - (tabimage_w / 3));
									tablayout.setY(y1 - (tabimage_w / 9));
									dot_visible(tabcount);

								} else if (tabcount == 2) {
									tablayout.setVisibility(View.VISIBLE);
									tablayout.setX(x2 - (tabimage_w / 3));
									tablayout.setY(y2 - (tabimage_w / 9));
									dot_visible(tabcount);

								} else if (tabcount == 3) {
									tablayout.setVisibility(View.VISIBLE);
									tablayout.setX(x3 - (tabimage_w / 3));
									tablayout.setY(y3 - (tabimage_w / 9));
									dot_visible(tabcount);

								} else if (tabcount == 4) {
									tablayout.setVisibility(View.VISIBLE);
									tablayout.setX(x4 - (tabimage_w / 3));
									tablayout.setY(y4 - (tabimage_w / 9));
									dot_visible(tabcount);

								} else if (tabcount == 5) {
									tablayout.setVisibility(View.VISIBLE);
									tablayout.setX(x5 - (tabimage_w / 3));
									tablayout.setY(y5 - (tabimage_w / 9));
									dot_visible(tabcount);

								} else if (tabcount == 6) {
									// Step 6 only ends the sequence: the dots are finished, and
									// the indicator is hidden.
									dot_visible(tabcount);
									tablayout.setVisibility(View.INVISIBLE);
								}
							}
						});
					}
				} catch (InterruptedException e) {
				}

			}
		};
		thread.start();
	}

	/**
	 * Steps 1–5 move the hand and scale one dot in over 200 ms: p1 centre, p2 and p3 leftwards, p4
	 * and p5 rightwards.
	 */
	private void dot_visible(int num) {
		if (num == 1) {
			handmove(num);
			p1.setVisibility(View.VISIBLE);
			new ScaleInAnimation(p1).setDuration(200).animate();

		} else if (num == 2) {
			handmove(num);
			p2.setVisibility(View.VISIBLE);
			new ScaleInAnimation(p2).setDuration(200).animate();

		} else if (num == 3) {
			handmove(num);
			p3.setVisibility(View.VISIBLE);
			new ScaleInAnimation(p3).setDuration(200).animate();

		} else if (num == 4) {
			handmove(num);
			p4.setVisibility(View.VISIBLE);
			new ScaleInAnimation(p4).setDuration(200).animate();

		} else if (num == 5) {
			handmove(num);
			p5.setVisibility(View.VISIBLE);
			new ScaleInAnimation(p5).setDuration(200).animate();

		} else if (num == 6) {
			// handmove has no branch for 6, so the hand stays at its step-5 spot while every dot
			// gets the same tint.
			handmove(num);
			p1.setColorFilter(Color.parseColor("#FF3700"),
					android.graphics.PorterDuff.Mode.SRC_ATOP);
			p2.setColorFilter(Color.parseColor("#FF3700"),
					android.graphics.PorterDuff.Mode.SRC_ATOP);
			p3.setColorFilter(Color.parseColor("#FF3700"),
					android.graphics.PorterDuff.Mode.SRC_ATOP);
			p4.setColorFilter(Color.parseColor("#FF3700"),
					android.graphics.PorterDuff.Mode.SRC_ATOP);
			p5.setColorFilter(Color.parseColor("#FF3700"),
					android.graphics.PorterDuff.Mode.SRC_ATOP);

			// Waits 400 ms so the tint is visible before the fade.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Cancelling inside the task ends this one-shot Timer's background thread
					// after its single run.
					timer.cancel();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new FadeOutAnimation(p1).setDuration(200)
									.animate();
							new FadeOutAnimation(p2).setDuration(200)
									.animate();
							new FadeOutAnimation(p3).setDuration(200)
									.animate();
							new FadeOutAnimation(p4).setDuration(200)
									.animate();
							// Only p5's fade has a listener. All five fades start together with
							// the same 200 ms duration, so its end stands for all of them.
							new FadeOutAnimation(p5).setDuration(200)
									.setListener(new AnimationListener() {
										@Override
										public void onAnimationEnd(
												Animation animation) {
											// The listener re-posts to the UI thread before it
											// changes visibility and starts new animations.
											activity.runOnUiThread(new Runnable() {
												@Override
												public void run() {
													p1.setVisibility(View.INVISIBLE);
													p2.setVisibility(View.INVISIBLE);
													p3.setVisibility(View.INVISIBLE);
													p4.setVisibility(View.INVISIBLE);
													p5.setVisibility(View.INVISIBLE);
													// The camera bounces in over 500 ms.
													// set_capture_image then times its steps from this
													// moment.
													new ScaleInAnimation(
															cameraimage)
															.setInterpolator(
																	new BounceInterpolator())
															.setDuration(500)
															.animate();
													set_capture_image();
												}
											});
										}
									}).animate();
						}
					});
				}
			}, 400);
		}
	}

	/**
	 * Two independent one-shot timers, both counted from the call. At 1300 ms the camera scales
	 * out and the small thief scales in; at 3000 ms the small thief scales out.
	 */
	private void set_capture_image() {

		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				timer.cancel();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new ScaleOutAnimation(cameraimage).setDuration(300)
								.animate();
						new ScaleInAnimation(smallthief_im).setDuration(500)
								.animate();

					}
				});

			}
		}, 1300);

		// Uses a separate Timer so its 3000 ms delay does not wait on the first task.
		Timer timer2 = new Timer();
		timer2.schedule(new TimerTask() {

			@Override
			public void run() {
				timer2.cancel();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new ScaleOutAnimation(smallthief_im).setDuration(500)
								.animate();
					}
				});
			}
		}, 3000);
	}

	/**
	 * Each step places the hand at a fixed fraction of thiefbody_W from the body. Step 6 leaves it
	 * where step 5 put it.
	 */
	private void handmove(int num) {
		// Step 2 lowers the hand to thiefbody_W/2.8 below the body's top. Steps 3–5 alternate
		// between raised and lowered positions.
		if (num == 2) {
			handimageview.setX(thiefbody.getX() + (thiefbody_W / 3));
			handimageview.setY((float) (thiefbody.getY() + (thiefbody_W / 2.8)));

		} else if (num == 3) {
			handimageview.setX((float) (thiefbody.getX() + (thiefbody_W / 1.58)));
			handimageview.setY(thiefbody.getY() + (thiefbody_W / 10));

		} else if (num == 4) {
			handimageview.setX((float) (thiefbody.getX() + (thiefbody_W / 2.1)));
			handimageview.setY(thiefbody.getY() + (thiefbody_W / 5));

		} else if (num == 5) {
			handimageview.setX((float) (thiefbody.getX() + (thiefbody_W / 1.58)));
			handimageview.setY((float) (thiefbody.getY() + (thiefbody_W / 2.8)));

		} else if (num == 1) {
			// Step 1 is tested last, but the branches are exclusive, so the order has no effect.
			handimageview.setX((float) (thiefbody.getX() + (thiefbody_W / 3.3)));
			handimageview.setY(thiefbody.getY() + (thiefbody_W / 5));
		}
	}

}
