package com.callevex.lockscre;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renbeza.applock.R;

/**
 * Guide shown over the usage-access settings page: find App Lock in the list and allow it. A tap
 * closes it.
 */
public class SettingsLollipop extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingslollipop);
		findViewById(R.id.multiop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
