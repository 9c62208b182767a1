/*
 * Toggles a floating-button menu between open and closed, using a circular reveal of one layout,
 * staggered child animations and a background colour fade. Each call to showanimation either opens
 * or closes, depending on the shared static flags. isclick allows opening and comes back only when
 * the closing reveal ends; canclose becomes true only when the opening reveal finishes, so taps
 * during either transition do nothing. Opening runs the reveal and then shake and drop animations,
 * whose listeners make the icons and labels visible; closing detaches those listeners, reverses
 * the reveal and fades the background back. The reveal centre is the button's window position,
 * shifted by getStatusBarHeight.
 */
package io.codetail.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbeza.applock.R;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * Drives a two-state floating-button menu. Static flags isclick (open allowed) and canclose (close
 * allowed) are shared by every instance.
 */
public class AnimationHandler {

	/**
	 * Holds the current reveal animator, first the opening one and then the reversed one, and is
	 * set to null when the close finishes.
	 */
	private SupportAnimator mAnimator;
	Activity activity;
	FloatingActionButton mFloatingButton;
    public static boolean isclick = true;
	ImageView animation1,animation2;
	RelativeLayout layout,layout2;
	Animation scaleanimation,down_animation;
	TextView Cameratext,gallerytext;
	public static boolean canclose = false;
	public AnimationHandler(final Activity activity,FloatingActionButton floatingActionButton,ImageView image2, ImageView image1,TextView Cameratext,TextView gallerytext,RelativeLayout layout,RelativeLayout layout2){
		
		this.activity = activity;
		this.mFloatingButton = floatingActionButton;
		this.animation1 = image1;
		this.animation2 = image2;
		this.Cameratext = Cameratext;
		this.gallerytext = gallerytext;
		this.layout = layout;
		this.layout2 = layout2;
		// The static flags keep their values from earlier instances, so each new handler resets
		// them to the closed state.
		isclick = true;
		canclose = false;
		scaleanimation = AnimationUtils.loadAnimation(activity, R.anim.image_shakeanimation);
		down_animation = AnimationUtils.loadAnimation(activity, R.anim.text_down_animation);
		// Both image backgrounds must be GradientDrawable shapes, because they are cast here and
		// tinted with the theme colour.
		GradientDrawable background1 = (GradientDrawable) animation1.getBackground();
		GradientDrawable background2 = (GradientDrawable) animation2.getBackground();
		background1.setColor(AppThemeUtility.getupbarlayoutcolor(activity));
		background2.setColor(AppThemeUtility.getupbarlayoutcolor(activity));
		
	}
	
	/**
	 * Acts on a tap: it opens when isclick is true, otherwise it closes when canclose is true, and
	 * when neither holds, as during a running transition, it only computes the centre and prints.
	 */
	public void showanimation(){
	
		Point p = getCenterPointOfView(mFloatingButton);
		int centerX = p.x;
		int centerY = p.y;
		
		
		System.out.println("buttonx="+ mFloatingButton.getWidth()/2);
		   
		    if(isclick){
				isclick = false;
				mFloatingButton.setImageResource(R.drawable.cuticon);
				System.out.println("isclick=="+ isclick);
				// Cleared so backgroundcolorchange builds and starts a new colour animator on
				// every open.
				anim = null;
				backgroundcolorchange();
				animation1.clearAnimation();
				animation2.clearAnimation();
				Cameratext.clearAnimation();
				gallerytext.clearAnimation();
				
				layout.setVisibility(View.VISIBLE);
				layout2.setVisibility(View.INVISIBLE);
				

				
				// The centre is in window coordinates, and subtracting the status bar and action
				// bar heights measures it from below those bars; for example, a window y of 600
				// with bars of 72 and 168 pixels gives 360.
				int cy = centerY- getStatusBarHeight();
				// The layout's diagonal reaches every corner from any point inside it, so the
				// reveal covers the whole layout; a 300 by 400 layout gives a radius of 500.
				final float radius = hypo(layout.getWidth(), layout.getHeight());

				mAnimator = ViewAnimationUtils.
				        createCircularReveal(layout, centerX,cy, 0f, radius);

				mAnimator.addListener(new SupportAnimator.AnimatorListener() {

				    @Override
				    public void onAnimationStart() {
				        
				    }

				    @Override
				    public void onAnimationEnd() {
				        
						// isclick allows opening the layout, canclose allows closing it
				        canclose = true;
				        
				        animation1.startAnimation(scaleanimation);
						animation2.startAnimation(scaleanimation);
						Cameratext.startAnimation(down_animation);
						gallerytext.startAnimation(down_animation);

						layout2.setVisibility(View.VISIBLE);


						// Both images share this listener, so its end callback makes both of them
						// visible together.
						scaleanimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								animation1.setVisibility(View.VISIBLE);
								animation2.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}
						});
						down_animation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// Clearing anim here lets the next backgroundcolorchange call
								// build a new colour animator.
								anim=null;
								Cameratext.setVisibility(View.VISIBLE);
								gallerytext.setVisibility(View.VISIBLE);
							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}
						});



				    }

				    @Override
				    public void onAnimationCancel() {

				    }

				    @Override
				    public void onAnimationRepeat() {

				    }
				});

				mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				mAnimator.setDuration(500);
				mAnimator.start();
	    	}
    	
		    else if(canclose){
		    	
		    	canclose = false;
				System.out.println("isclick=="+ isclick);
				mFloatingButton.setImageResource(R.drawable.plusicon);
				// Detaching the listeners stops pending end callbacks from making the icons and
				// labels visible again once closing has begun.
				scaleanimation.setAnimationListener(null);
				down_animation.setAnimationListener(null);
				animation1.clearAnimation();
				animation2.clearAnimation();
				Cameratext.clearAnimation();
				gallerytext.clearAnimation();


				layout2.setVisibility(View.INVISIBLE);

		    	
		    	  // Closing needs a reveal that exists and has finished; otherwise the call
		    	  // returns without reversing.
		    	  if (mAnimator == null || mAnimator.isRunning()) {
				        return;
				    }

				    mAnimator = mAnimator.reverse();
				    mAnimator.addListener(new SupportAnimator.AnimatorListener() {
				        @Override
				        public void onAnimationStart() {

							// The fade from black back to the theme colour starts together with
							// the reverse reveal.
							backgroundcolorchange2();

				        }

				        @Override
				        public void onAnimationEnd() {
				        	 	// Resetting both flags and both colour animators returns the
				        	 	// handler to its constructed closed state, ready for the next
				        	 	// open.
				        	 	isclick = true;
				        	 	canclose = false;
								anim2 = null;
								anim = null;
				                mAnimator = null;
				                layout.setVisibility(View.INVISIBLE);
								layout2.setVisibility(View.INVISIBLE);
				                

				        }

				        @Override
				        public void onAnimationCancel() {
				            //empty
				        }

				        @Override
				        public void onAnimationRepeat() {
				            //empty
				        }
				    });

				    mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
				    mAnimator.setDuration(500);
				    mAnimator.start();
		    	
		    }

	
	}
	
	/**
	 * Euclidean length from the two sides; for example, 3 and 4 give 5.
	 */
	static float hypo(int a, int b) {
	    return (float ) Math.sqrt (  Math.pow( a,2 ) +    Math.pow (b, 2));
	} 
	
	/**
	 * Method that returns the center point of the view in a correct way.
	 *
	 * @param view The view to calculate in the screen.
	 * @return The point of the center of the view in the screen.
	 */
	  private Point getCenterPointOfView(View view) {
	    // getLocationInWindow fills the array with the view's top-left x and y, and adding half
	    // the width and height moves it to the centre; a left of 900 and a width of 112 give 956.
	    int[] position = new int[2];
	    view.getLocationInWindow(position);
	    position[0] += view.getWidth() / 2;
	    position[1] += view.getHeight() / 2;
	    return new Point(position[0], position[1]);
	  }
	
	
	/**
	 * Resolves the theme's actionBarSize attribute into pixels, and returns 0 when the theme does
	 * not define it.
	 */
	public int getactionBarHeight() {
	    int actionBarHeight = 0;
	    TypedValue tv = new TypedValue();
	    if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
	        actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,activity.getResources().getDisplayMetrics());
	    return actionBarHeight;

	}
	
	  /**
	 * Method that returns the height of the status bar plus the action bar, used to place the
	 * view in the correct position.
	 *
	 * @return The combined height in pixels, or 0 if the status bar height is unknown.
	 */
	public int getStatusBarHeight() {
    int result = 0;
    // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
    // found, and then the action bar height is not added either.
    int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = activity.getResources().getDimensionPixelSize(resourceId)+getactionBarHeight();
    }
    return result;
  }

	/**
	 * Opening colour animator; while it is non-null, backgroundcolorchange does nothing.
	 */
	ValueAnimator anim;
  
	 /**
	  * Fades the revealed layout from the theme colour to black over 400 ms after a 200 ms delay,
	  * so the colour change trails the start of the 500 ms reveal.
	  */
	 private void backgroundcolorchange(){
		 if(anim == null){
			 anim = new ValueAnimator();
		        anim.setIntValues(AppThemeUtility. getupbarlayoutcolor(activity), Color.parseColor("#000000"));
		        anim.setEvaluator(new ArgbEvaluator());
		        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
		            @Override
		            public void onAnimationUpdate(ValueAnimator valueAnimator) {
		            	layout.setBackgroundColor((Integer)valueAnimator.getAnimatedValue());
		            }
		        });
		        anim.setDuration(400);
		        anim.setStartDelay(200);
		        anim.start();
		 }   
		  
	 }
	
	 /**
	  * Closing colour animator, set to null when the reverse reveal ends so that each close builds
	  * a new one.
	  */
	 ValueAnimator anim2;
/**
 * Mirror of backgroundcolorchange: it fades from black back to the theme colour with the same
 * delay and duration.
 */
private void backgroundcolorchange2(){
	 if(anim2 == null){
		 anim2 = new ValueAnimator();
	        anim2.setIntValues( Color.parseColor("#000000"),AppThemeUtility. getupbarlayoutcolor(activity));
	        anim2.setEvaluator(new ArgbEvaluator());
	        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	            @Override
	            public void onAnimationUpdate(ValueAnimator valueAnimator) {
	            	layout.setBackgroundColor((Integer)valueAnimator.getAnimatedValue());
	            }
	        });
	        anim2.setDuration(400);
	        anim2.setStartDelay(200);
	        anim2.start();
	 }   
	  
 }

}
