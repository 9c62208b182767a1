package com.callevex.lockscre;

/**
 * Told when another app comes to the front (the poller or the accessibility service).
 */
public interface ActivityStartingListener {

	void onActivityStarting(String packageName, String activityName);
}
