/*
 * Decides whether an app that is starting must be covered by a lock screen, and keeps a
 * short-lived allow-list of apps that were just unlocked. A broadcast receiver registered in the
 * constructor adds the package held in DataBaseAdapter.pakagename to the static
 * tempAllowedPackages map. It also posts a RemoveFromTempRunnable on the handler, which drops that
 * entry once the relock timer runs out; a repeat pass restarts that countdown. onActivityStarting
 * lets an allow-listed package through while the timer is positive, and otherwise calls
 * blockActivity. blockActivity opens the pattern or PIN screen, chosen by the stored theme type
 * and the LOCKTYPE flag.
 */
package com.callevex.lockscre;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.renbeza.thema.Pin_Theam;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.util.Hashtable;
import java.util.List;

public class ActivityStartingHandler implements ActivityStartingListener {

	private Context mContext;
	private ActivityManager mAm;
	private Handler handler;

	/**
	 * Maps a package name to its pending removal runnable. A key that is present means the app is
	 * currently unlocked. The runnable is kept so a later pass can cancel it and post it again.
	 * The map is static, so all instances share it.
	 */
	public static Hashtable<String, Runnable> tempAllowedPackages = new Hashtable<String, Runnable>();
	Saveboolean saveboolean;

	public ActivityStartingHandler(Context applicationContext) {
		mContext = applicationContext;
		saveboolean = new Saveboolean();
		// The no-argument Handler binds to the looper of the constructing thread, so the
		// constructor must run on a thread that has a Looper, and the delayed removals run on that
		// thread.
		handler = new Handler();
		mAm = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);

		BroadcastReceiver passedReceiver = new BroadcastReceiver() {

			public void onReceive(final Context context, Intent intent) {
				// The package comes from a static field rather than the intent, so that field must
				// be set before the pass broadcast is sent.
				String pakagename = DataBaseAdapter.pakagename;

				System.out.println("passsetpackagename+=" + pakagename);
				// With a relock timer of zero or less, nothing is allow-listed, so every start of
				// the app is locked again.
				if (saveboolean.get_relocktimer(mContext) > 0) {

					if (tempAllowedPackages.containsKey(pakagename)) {
						Log.d("Detector", "Extending timeout for: " + pakagename);

						// Cancelling and reposting restarts the countdown: with a 30000 ms timer,
						// a second pass at 20 s moves expiry from 30 s to 50 s.
						handler.removeCallbacks(tempAllowedPackages.get(pakagename));
						handler.postDelayed(tempAllowedPackages.get(pakagename),
								saveboolean.get_relocktimer(mContext));

						Toast.makeText(mContext, pakagename, Toast.LENGTH_SHORT);

					} else {
						Runnable rcb = new RemoveFromTempRunnable(pakagename);
						tempAllowedPackages.put(pakagename, rcb);
						handler.postDelayed(rcb,
								 saveboolean.get_relocktimer(mContext));
					}
				}
			}
		};
		IntentFilter passedFilter = new IntentFilter("com.dalvanex.designdemo.applicationpassedtest");
		// From API 33 on, the receiver is registered as not exported, so only broadcasts from this
		// app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(passedReceiver, passedFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(passedReceiver, passedFilter);
		}

		 
		lockScreenPatternActivityName = ".LockPatternActivity";
		 
		lockScreenActivityName = ".LockScreenActivity";

	}

	/**
	 * On API levels above 21, returns the process name of the first running-process entry. On
	 * older levels it returns the package of the top task's activity, or null when there is no
	 * task.
	 */
	private String getRunningPackage() {

		String str;

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			List<ActivityManager.RunningAppProcessInfo> processes = mAm.getRunningAppProcesses();
			str = processes.get(0).processName;
		} else {
			List<ActivityManager.RunningTaskInfo> am = mAm.getRunningTasks(1);
			if (am.size() < 1) {
				return null;
			}
			ComponentName cn = am.get(0).topActivity;
			str = cn.getPackageName();

		}
		return str;
	}

	private String lockScreenPatternActivityName;
	private String lockScreenActivityName;

	@Override
	public void onActivityStarting(String packageName, String activityName) {

		// Both branches block. The timer check only decides whether an allow-listed package may
		// return early, and that early return also skips the until-screen-off reset below.
		if (saveboolean.get_relocktimer(mContext) > 0) {
			if (tempAllowedPackages.containsKey(packageName)) {
				return;
			}
			blockActivity(packageName, activityName);
		} else {
			blockActivity(packageName, activityName);
		}

		// When the until-screen-off flag is set, every allowance is dropped and the flag is
		// cleared. The timer is then stored as 60*60*24*6*1000 = 518,400,000 ms.
		if (Saveboolean.get_untilscreenoff(mContext)) {
			tempAllowedPackages.clear();
			Saveboolean.saveuntilscreenoff(mContext, false);
			Saveboolean.save_relocktimer(mContext, (60 * 60 * 24 * 6 * 1000));
		}

		return;

	}

	/**
	 * Ends one package's allowance when the handler runs it after the relock delay.
	 */
	private class RemoveFromTempRunnable implements Runnable {
		private String mPackageName;

		public RemoveFromTempRunnable(String packageName) {
			this.mPackageName = packageName;
		}

		@Override
		public void run() {

			Log.d("Detector", "Lock timeout Expires: " + mPackageName);
			tempAllowedPackages.remove(mPackageName);
		}
	}

	/**
	 * LOCKTYPE true always opens the pattern screen; otherwise the PIN screen is Pin_Theam for the
	 * DIY theme type and Changepincode for any other. The PAKAGENAME extra comes from
	 * DataBaseAdapter.pakagename, not from the parameters.
	 */
	private void blockActivity(String packageName, String activityName) {


		if (Saveboolean.get_theamtype(mContext).equalsIgnoreCase("DIY")) {
			if (Saveboolean.getbooleandata(mContext, "LOCKTYPE")) {
				Settings.ischangepattern = false;
				LoginScreen.isforgotopen = false;
				Intent intent = new Intent(mContext, SampleConfirmPatternActivity.class);
				// NEW_TASK is required because mContext is not an Activity context;
				// REORDER_TO_FRONT brings an existing instance forward instead of stacking
				// another.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
				mContext.startActivity(intent);
			} else {
				LoginScreen.isforgotopen = false;
				Intent intent = new Intent(mContext, Pin_Theam.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
				mContext.startActivity(intent);
			}
		} else {
			if (Saveboolean.getbooleandata(mContext, "LOCKTYPE")) {
				Settings.ischangepattern = false;
				LoginScreen.isforgotopen = false;
				Intent intent = new Intent(mContext, SampleConfirmPatternActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
				mContext.startActivity(intent);
			} else {
				LoginScreen.isforgotopen = false;
				Intent intent = new Intent(mContext, Changepincode.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.putExtra("PAKAGENAME", DataBaseAdapter.pakagename);
				mContext.startActivity(intent);
			}
		}

	}



	/**
	 * Writes the value synchronously with commit into the same preferences file that
	 * get_Relocktime_Diff reads.
	 */
	public void saveRelocktime_Diff(String key, Long timelong) {
		SharedPreferences sp = mContext.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong(key, timelong);
		edit.commit();
	}

	/**
	 * Returns 0 when nothing was stored under the key.
	 */
	public static Long get_Relocktime_Diff(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("SplashScreen_sportGuru", Context.MODE_PRIVATE);
		return sp.getLong(key, 0);
	}

}
