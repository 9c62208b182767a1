/*
 * Holds the view references for an album card row (name text, background and cover images, option
 * button and card layout), found by id once when the holder is built.
 */
package com.telterio.showhideimage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renbeza.applock.R;

public class ViewHolder extends RecyclerView.ViewHolder {

    private TextView albumName;
    ImageView imagebg;
    ImageView setimage;
    ImageView optionmenubutton;
    RelativeLayout layout_card;

    private Hide_ImageAdapter.ViewHolder.ClickListener listener;

    public ViewHolder(View itemView) {
        super(itemView);
        albumName = (TextView) itemView.findViewById(R.id.list_gallery_album_tv_albumname);
        imagebg = (ImageView) itemView.findViewById(R.id.transimage);
        setimage = (ImageView) itemView.findViewById(R.id.albumimage);
        optionmenubutton = (ImageView) itemView.findViewById(R.id.optionmenubutton);
        // Every row gets the imagebg drawable as its background picture, set once here rather than
        // on each bind.
        imagebg.setImageResource(R.drawable.imagebg);
        layout_card = (RelativeLayout)itemView.findViewById(R.id.cardLayout);
    }
}
