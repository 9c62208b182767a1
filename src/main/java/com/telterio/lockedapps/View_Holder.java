/*
 * Holds the title, icon and lock switch of one list row, and makes the switch smaller on short
 * screens.
 */
package com.telterio.lockedapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;

public class View_Holder extends RecyclerView.ViewHolder {
	TextView title, description;
	SwitchCompat checkbox;
	ImageView appicon;
 
	View_Holder(View itemView) {
		super(itemView);
		 
		title = (TextView) itemView.findViewById(R.id.app_text);
		appicon = (ImageView) itemView.findViewById(R.id.app_icon);
		checkbox=(SwitchCompat)itemView.findViewById(androidx.appcompat.R.id.checkbox);
		// When MainActivity.height is 900 or less, the switch is set to 45 pixels wide and 25
		// high.
		if(MainActivity.height <=900){
			checkbox.setSwitchMinWidth(45);
			checkbox.setWidth(45);
			checkbox.setHeight(25);
		}
			
	}
 
}
