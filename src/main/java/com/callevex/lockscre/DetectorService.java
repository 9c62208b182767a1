/*
 * Watches which app comes to the front through accessibility window-state events and stores that
 * package in Utility_lock.runningApp. For another app's package it first finishes this app's own
 * screens if the package is the home launcher, then checks the package against the lock database.
 * A locked package is passed to an ActivityStartingHandler only when no lock screen is open
 * (openscreen false), the package differs from the last one handled (mPackageName_assi), and the
 * keyguard is not up. An unlocked package closes any lock screens and resets that state. Binding
 * stops Utility_lock.appChecker and sets the ispoupshow and SAVERMADE flags; unbinding reverses
 * all three.
 */
package com.callevex.lockscre;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.IconHide;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.settings.Uninstallfragement;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.renbeza.language.LanguageList;
import com.renbeza.serviceslock.Utility_lock;
import com.renbeza.thema.Pin_Theam;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class DetectorService extends AccessibilityService {

	/**
	 * Created in onServiceConnected; onAccessibilityEvent calls it without a null check, so it
	 * depends on the connection coming before the first event.
	 */
	ActivityStartingListener mListener;
	Button btn;
	static boolean bool;
	public static boolean isReadyToUninstall;
	public static int UninstallCount;
	static boolean flag;
	Thread thread;
	static String str;
	/**
	 * Registered in onServiceConnected and unregistered in onDestroy; the null check there covers
	 * a destroy without a connect.
	 */
	BroadcastReceiver mReceiver;

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		LanguageList.setlanguage(getApplicationContext());
		Utility_lock.ispoupshow = true;
		// SAVERMADE stays true while the service is bound; onUnbind writes false.
		Saveboolean.savebooleandata(getApplicationContext(), "SAVERMADE", true);
		AccessibilityServiceInfo info = new AccessibilityServiceInfo();
		info.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
		mListener = new ActivityStartingHandler(getApplicationContext());
		// Events of the same type reach this service at most once every 10 ms.
		info.notificationTimeout = 10;
		info.feedbackType = AccessibilityServiceInfo.FEEDBACK_HAPTIC;
		setServiceInfo(info);
		// The poller of AppCheckServices rests while this service is bound.
		if (Utility_lock.appChecker != null)
			Utility_lock.appChecker.stop();
		flag = false;
		// Screen on/off broadcasts are only delivered to receivers registered at runtime, which is
		// why ScreenReceiver is registered here rather than declared statically.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new ScreenReceiver();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		// Set on every event as well as on connect; onUnbind is the only place here that sets it
		// to false.
		Utility_lock.ispoupshow = true;
		event.getEventType();
		// TYPE_WINDOW_STATE_CHANGED is the only type requested above.
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
			// Kept in Utility_lock, where AppLaunchReceiver and the lock screens read it.
			String runningApp = Utility_lock.runningApp = event.getPackageName().toString();
			// Events from this app's own windows skip the lock check, so its own lock and settings
			// screens never trigger another lock.
			if (runningApp.equalsIgnoreCase(getPackageName())) {
				System.out.print("runningApp"+runningApp);
			} else {
				// Runs for every package other than this app; it only acts when the package is the
				// home launcher.
				killpreviousactivity(runningApp);
				DataBaseAdapter dp = new DataBaseAdapter(getApplicationContext());
				boolean isLocked = dp.islockapp(runningApp);
				if (isLocked) {
					// Example: opening locked app A with openscreen false and mPackageName_assi
					// set to B calls the handler and stores A. A second event from A is then
					// skipped because the names match. Moving to unlocked app C stores C, so
					// coming back to A locks again.
					if (!Utility_lock.openscreen) {
						if (!runningApp.equalsIgnoreCase(Utility_lock.mPackageName_assi)) {
							KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
							// While the keyguard blocks input nothing is shown and
							// mPackageName_assi is left unchanged, so the next event for the same
							// package after unlocking still triggers the lock.
							if (myKM.inKeyguardRestrictedInputMode()) {

							} else {
								mListener.onActivityStarting(event.getPackageName().toString(),event.getClassName().toString());
								Utility_lock.mPackageName_assi = event.getPackageName().toString();
							}
						}
					}
				}
				// An unlocked package clears the state set by the branch above, so the next locked
				// app is checked afresh.
				boolean stillLocked = dp.islockapp(runningApp);
				if (!stillLocked) {
					if (event.getPackageName().toString().equalsIgnoreCase(getApplicationContext().getPackageName())) {
						System.out.println("under222");
						Utility_lock.mPackageName_assi = event.getPackageName().toString();
						Utility_lock.openscreen = false;
					} else {
						System.out.println("under222");
						// Leaving for an unlocked app removes every lock screen that may still be
						// showing.
						Changepincode.remove();
						BasePatternActivity.remove();
						Pin_Theam.remove();
						Utility_lock.mPackageName_assi = event.getPackageName().toString();
						Utility_lock.openscreen = false;
					}
				}
			}
		}
	}

	@Override
	public void onInterrupt() {

	}

	/**
	 * Maps an event type constant to its name for logging; any type not listed below maps to
	 * "default".
	 */
	public String getEventType(AccessibilityEvent event) {
		String str = "";
		switch (event.getEventType()) {
			case AccessibilityEvent.TYPE_ANNOUNCEMENT:
				str = "TYPE_ANNOUNCEMENT";
				break;
			case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_START:
				str = "TYPE_TOUCH_EXPLORATION_GESTURE_START";
				break;
			case AccessibilityEvent.TYPE_TOUCH_EXPLORATION_GESTURE_END:
				str = "TYPE_TOUCH_EXPLORATION_GESTURE_END";
				break;

			case AccessibilityEvent.TYPE_GESTURE_DETECTION_START:
				str = "TYPE_GESTURE_DETECTION_START";
				break;

			case AccessibilityEvent.TYPE_GESTURE_DETECTION_END:
				str = "TYPE_GESTURE_DETECTION_END";
				break;

			case AccessibilityEvent.TYPE_TOUCH_INTERACTION_START:
				str = "TYPE_TOUCH_INTERACTION_START";
				break;

			case AccessibilityEvent.TYPE_TOUCH_INTERACTION_END:
				str = "TYPE_TOUCH_INTERACTION_END";
				break;

			case AccessibilityEvent.TYPE_VIEW_CLICKED:
				str = "TYPE_VIEW_CLICKED";
				break;
			case AccessibilityEvent.TYPE_VIEW_LONG_CLICKED:
				str = "TYPE_VIEW_LONG_CLICKED";
				break;

			case AccessibilityEvent.TYPE_VIEW_FOCUSED:
				str = "TYPE_VIEW_FOCUSED";
				break;
			case AccessibilityEvent.TYPE_VIEW_HOVER_ENTER:
				str = "TYPE_VIEW_HOVER_ENTER";
				break;
			case AccessibilityEvent.TYPE_VIEW_HOVER_EXIT:
				str = "TYPE_VIEW_HOVER_EXIT";
				break;
			case AccessibilityEvent.TYPE_VIEW_SCROLLED:
				str = "TYPE_VIEW_SCROLLED";
				break;
			case AccessibilityEvent.TYPE_VIEW_SELECTED:
				str = "TYPE_VIEW_SELECTED";
				break;
			case AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED:
				str = "TYPE_VIEW_TEXT_CHANGED";
				break;
			case AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED:
				str = "TYPE_VIEW_TEXT_SELECTION_CHANGED";
				break;
			case AccessibilityEvent.TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY:
				str = "TYPE_VIEW_TEXT_TRAVERSED_AT_MOVEMENT_GRANULARITY";
				break;
			case AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED:
				str = "TYPE_WINDOW_CONTENT_CHANGED";
				break;
			case AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED:
				str = "TYPE_WINDOW_STATE_CHANGED";
				break;
			case AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED:
				str = "TYPE_NOTIFICATION_STATE_CHANGED";
				break;
			default:
				str = "default";
				break;
		}
		return str;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Utility_lock.ispoupshow = false;
		Saveboolean.savebooleandata(getApplicationContext(), "SAVERMADE", false);
		if (Utility_lock.appChecker != null)
			Utility_lock.appChecker.start(getApplicationContext());
		return super.onUnbind(intent);
	}

	/**
	 * When the package is the home launcher reported by LoginScreen.get_home_pkg, it closes the
	 * start ad and finishes each of the app's screens that has a static instance. The app's
	 * screens then do not stay in the back stack after the user goes home. Each field is null
	 * until its screen has been created, hence the checks.
	 */
	private void killpreviousactivity(String packageName) {
		System.out.println("startAppAd.close();11111");
		if (packageName.equalsIgnoreCase(LoginScreen.get_home_pkg(getApplicationContext()))) {
			if (com.dalvanex.designdemo.MainActivity.startAppAd != null) {
				com.dalvanex.designdemo.MainActivity.startAppAd.close();
			}
			if (com.dalvanex.designdemo.MainActivity.mainActivity != null) {
				com.dalvanex.designdemo.MainActivity.mainActivity.finish();
			}
			if (Settings.setting != null) {
				Settings.setting.finish();
			}
			if (LockedApplication.lockedApplication != null) {
				LockedApplication.lockedApplication.finish();
			}
			if (UnlockedApplication.unlockedApplication != null) {
				UnlockedApplication.unlockedApplication.finish();
			}
			if (Theamemain.theamemain != null) {
				Theamemain.theamemain.finish();
			}
			if (IconHide.launcherHide != null) {
				IconHide.launcherHide.finish();
			}
			if (Uninstallfragement.uninstallfragement != null) {
				Uninstallfragement.uninstallfragement.finish();
			}
			if (Changepassword.changepassword != null) {
				Changepassword.changepassword.finish();
			}
			if (Change_Emial_id.change_Emial_id != null) {
				Change_Emial_id.change_Emial_id.finish();
			}
			if (BasePatternActivity.basePatternActivity != null) {
				BasePatternActivity.basePatternActivity.finish();
			}
			if (SampleConfirmPatternActivity.basePatternActivity != null) {
				SampleConfirmPatternActivity.basePatternActivity.finish();
			}
			if (LoginScreen.loginScreen != null) {
				LoginScreen.loginScreen.finish();
			}
			if (Changepincode.changepincode != null) {
				System.out.println("finifi1111111111");
				Changepincode.changepincode.finish();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mReceiver != null)
			unregisterReceiver(mReceiver);
		BasePatternActivity.remove();
	}
}
