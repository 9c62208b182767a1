/*
 * Looks up the title, icon and switch of one unlocked-app row once per holder, and when
 * MainActivity.height is 900 or less shrinks the switch to width 45 (also its minimum switch
 * width) and height 25.
 */
package com.telterio.unlockedapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;

public class View_Holder_Unlockedapp extends RecyclerView.ViewHolder  {
    TextView title,description;
    ImageView appicon;
    SwitchCompat checkbox;
    View_Holder_Unlockedapp(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appicon=(ImageView)itemView.findViewById(R.id.app_icon);
        checkbox = (SwitchCompat)itemView.findViewById(androidx.appcompat.R.id.checkbox);
        if(MainActivity.height<=900){
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);

        }
    }
}
