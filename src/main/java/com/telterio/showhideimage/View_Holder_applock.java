/*
 * Caches the views of one app-lock list row (app name, app icon, lock button, card and layout), so
 * an adapter binding the row can skip repeated findViewById lookups.
 */
package com.telterio.showhideimage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renbeza.applock.R;

public class View_Holder_applock extends RecyclerView.ViewHolder {

    TextView appname;
    ImageView appicon;
    ImageView lockbutton;
    CardView lockcard;

    RelativeLayout locklayout;


    /**
     * Package-private, so only classes in this package can create it; any id missing from the
     * inflated layout leaves its field null.
     */
    View_Holder_applock(View itemView) {
        super(itemView);

        lockbutton = (ImageView) itemView.findViewById(R.id.lockappicon);

        appname = (TextView) itemView.findViewById(R.id.appnametext);
        appicon = (ImageView) itemView.findViewById(R.id.appicon);


        locklayout = (RelativeLayout) itemView.findViewById(R.id.locklayout);

        lockcard = (CardView)itemView.findViewById(R.id.card_view1);


    }
}
