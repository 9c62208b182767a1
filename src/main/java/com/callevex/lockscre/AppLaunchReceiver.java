/*
 * On each broadcast, reads the package that DetectorService last stored in Utility_lock.runningApp
 * and asks DataBaseAdapter.islockapp about it. A locked package goes to a shared
 * ActivityStartingHandler; for any other package, remove() is called on BasePatternActivity and
 * Changepincode.
 */
package com.callevex.lockscre;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.renbeza.serviceslock.Utility_lock;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class AppLaunchReceiver extends BroadcastReceiver{
	// One handler serves every launch: each handler registers a receiver of its own.
	static ActivityStartingListener mListener;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String launchedApp = Utility_lock.runningApp;
		DataBaseAdapter dp = new DataBaseAdapter(context);
		boolean isLocked = dp.islockapp(launchedApp);
		if(isLocked){
			// Built once, from the application context, and kept in the static field so later
			// broadcasts reuse the same handler.
			if (mListener == null)
				mListener = new ActivityStartingHandler(context.getApplicationContext());
			mListener.onActivityStarting(launchedApp,"");
		}else{
			BasePatternActivity.remove();
			Changepincode.remove();
		}
	}
}
