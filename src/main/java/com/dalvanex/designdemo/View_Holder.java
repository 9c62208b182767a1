package com.dalvanex.designdemo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeza.applock.R;

/**
 * Holds the views of one row of the full app list, with its section header.
 */
public class View_Holder extends RecyclerView.ViewHolder {
    TextView textimage, title, appdescpration;
    View marzineimage;
    ImageView appicon;
    SwitchCompat checkbox;

    View_Holder(View itemView) {
        super(itemView);
        textimage = (TextView) itemView.findViewById(R.id.textimage);
        marzineimage = itemView.findViewById(R.id.marzineimage);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appdescpration = (TextView) itemView.findViewById(R.id.appdescpration);
        appicon = (ImageView) itemView.findViewById(R.id.app_icon);
        checkbox = (SwitchCompat) itemView.findViewById(R.id.checkbox);
        // Small displays get the same shrunk switch as the other app lists.
        if (MainActivity.height <= 900) {
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }
    }
}
