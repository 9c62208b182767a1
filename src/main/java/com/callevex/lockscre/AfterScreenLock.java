/*
 * Activity that closes itself immediately in onCreate, leaving nothing on screen.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.os.Bundle;

public class AfterScreenLock extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

	
}
