/*
 * Shows a themed prompt that leads the user to grant usage access and then opens a settings flow.
 * onCreate inflates the layout and tints its button and header image with the theme colour.
 * Tapping the button dismisses the dialog and opens the system usage-access settings if permission
 * is missing. It then saves ASSIBILITY_POUP as false and starts SettingsLollipop 500 ms later.
 * Static helpers check the usage-stats app-op and start AppCheckServices, as a foreground service
 * on Android O and later.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvanex.designdemo.Installapplication;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.callevex.lockscre.SettingsLollipop;

public class AssibilityServicsDilog extends Dialog implements android.view.View.OnClickListener,PreferenceManager.OnActivityResultListener{


	
    public Activity activity;
    public Dialog d;
    public TextView ratebutton;
    /**
     * Shared result of the last permission check; it changes only on Lollipop and later, so older
     * devices always report true.
     */
    static boolean granted =true;
  RelativeLayout relativeLayout,curvelayout;
	/**
	 * Screen width in pixels, taken at construction and read by onCreate to size the margins.
	 */
	int width;

    public AssibilityServicsDilog(Activity activity) {

        super(activity);
        this.activity = activity;
        Display display = activity.getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth(); // deprecated
		this.width =width;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.assibilitydilog);
        ratebutton = (TextView)findViewById(R.id.textView3);
        GradientDrawable background1 = (GradientDrawable) ratebutton.getBackground();
        
        background1.setColor(AppThemeUtility.getupbarlayoutcolor(activity));
        ratebutton.setOnClickListener(this);
        relativeLayout = (RelativeLayout)findViewById(R.id.relativeLayout1);
        curvelayout = (RelativeLayout)findViewById(R.id.cravelayout);
        ImageView imageview_up =  ((ImageView) findViewById(R.id.imageview_up));
        GradientDrawable background2 = (GradientDrawable) imageview_up.getBackground();

		background2.setColor(AppThemeUtility.getupbarlayoutcolor(activity));
        // On screens 480 pixels wide or narrower, the content gets 10-pixel side margins.
        if(width<=480){
        	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        	 params.leftMargin = 10;
        	 params.rightMargin = 10;
        	 relativeLayout.setLayoutParams(params);
        }
       
    }


	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.textView3) {
			dismiss();

			Installapplication.settinglock_unlock=true;
			requestUsageStatsPermission(activity);
			Saveboolean.savebooleandata(activity, "ASSIBILITY_POUP", false);
			// SettingsLollipop starts 500 ms later, after the dismiss and any usage-access
			// settings request; the extra names the screen that launched it.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					Intent intent = new Intent(activity,
							SettingsLollipop.class);
					intent.putExtra("ACTIVITYNAME",
							"AssibilityServicsDilog");
					activity.startActivity(intent);	
				}
			}, 500);

		}
	}
	 /**
	  * Does nothing below Lollipop or when access is already granted; otherwise it opens the
	  * usage-access settings for a result, with request code 121.
	  */
	 public static void requestUsageStatsPermission(Activity activity) {
	        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	            if (!hasUsageStatsPermission(activity)) {
	                // Usage Stats is a special permission that needs to be requested
	                // by opening the settings activity

	                activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),121);
	            }
	        }
	    }
	 
	 public static boolean hasUsageStatsPermission(Context context) {
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		        AppOpsManager appOps = (AppOpsManager)
		                context.getSystemService(Context.APP_OPS_SERVICE);
		        // checkOpNoThrow reports the mode without throwing, and only MODE_ALLOWED counts
		        // as granted, so MODE_DEFAULT or MODE_IGNORED give false.
		        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
		                android.os.Process.myUid(), context.getPackageName());
		        granted = (mode == AppOpsManager.MODE_ALLOWED);
		    }
		    return granted;
		}
	    
	    @Override
	    public void onBackPressed() {
	    	super.onBackPressed();
	    	dismiss();
	    }
	    
	    /**
	     * Android O and later use startForegroundService to start the service; older versions use
	     * startService.
	     */
	    public static void startservices(Context context) {
	     	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	     	             context.startForegroundService(new Intent(context, AppCheckServices.class));
	     	             } else {
	     	    			 context.startService(new Intent(context, AppCheckServices.class));
	     	    		}

	     	}
		@Override
		public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
			System.out.println();
			return false;
		} 
    
}
