/*
 * Binds the folder list to grid or list tiles in a RecyclerView, on top of SelectableAdapter. For
 * each tile it asks Hide_and_Unhide_DB for the folder's cover under hidetype and shows it with
 * Glide, together with the shortened name and a file count. Touch scales the pressed tile, taps go
 * to the ClickListener, and the option button goes to the static Hide_video_AlbumActivity
 * instance. The protected constructor lets a subclass reuse all of this for another hidetype.
 */
package com.telterio.Show_h_video;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.renbeza.applock.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The grid of the hidden-video folders, as Hide_album_Adpter is for pictures: each entry is a
 * String[] with the display name at [0] and the folder key at [1]; the tile shows the newest file of
 * the folder, the name and the number of files, and its option button opens the folder menu.
 */
public class Hide_videoalbum_Adpter extends SelectableAdapter<Hide_videoalbum_Adpter.ViewHolder> {

    /**
     * Context for inflating rows and for Glide.
     */
    private Context mContext;
    private ArrayList<String[]> data;
    /**
     * True picks the horizontal grid tile layout, false the list tile.
     */
    boolean isapply_l;
    /**
     * When true, every bind plays a scale-in on the tile.
     */
    boolean isanimationstart;
    /**
     * Used to reach every visible tile when a press starts.
     */
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /** The Hide_and_Unhide_DB type of the files in these folders. */
    String hidetype;
    Animation animation_out, animation_in;
    private ViewHolder.ClickListener clickListener;

    /**
     * The public form always shows "video" folders.
     */
    public Hide_videoalbum_Adpter(Context context, ArrayList<String[]> data, boolean apply_l, RecyclerView mrecyclerView, boolean animate, ViewHolder.ClickListener clickListener) {
        this(context, data, apply_l, mrecyclerView, animate, clickListener, "video");
    }

    /**
     * Lets a subclass give its own hidetype while sharing the binding.
     */
    protected Hide_videoalbum_Adpter(Context context, ArrayList<String[]> data, boolean apply_l, RecyclerView mrecyclerView, boolean animate, ViewHolder.ClickListener clickListener, String hidetype) {
        mContext = context;
        this.data = data;
        isapply_l = apply_l;
        this.mrecyclerView = mrecyclerView;
        isanimationstart = animate;
        this.clickListener = clickListener;
        this.hidetype = hidetype;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(context);
        // Loaded once and shared by every tile this adapter makes.
        animation_out = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_out);
        animation_in = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_in);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout follows isapply_l; both layouts must hold the ids ViewHolder looks up.
        View row = LayoutInflater.from(mContext).inflate(isapply_l ? R.layout.horizontal_iteamgride : R.layout.album_list_iteam, viewGroup, false);
        // Pressing a tile shrinks it; releasing grows it back unless the folder menu has opened.
        row.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A new press first stops any scale running on other visible tiles, so only
                    // the pressed tile shrinks.
                    for (int i = 0; i < mrecyclerView.getChildCount(); i++) {
                        mrecyclerView.getChildAt(i).clearAnimation();
                    }
                    v.startAnimation(animation_out);
                } else if (event.getAction() == MotionEvent.ACTION_UP && !option_dilog_showing()) {
                    v.clearAnimation();
                    v.startAnimation(animation_in);
                }
                // Returning false leaves the event to the row's click and long-click listeners.
                return false;
            }
        });
        return new ViewHolder(row, clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String[] folder = data.get(position);
        // The cover is looked up by the folder key at [1], not by the display name.
        String cover = hide_and_Unhide_DB.getcoverpic(hidetype, folder[1]);
        String name = folder[0];
        // Names longer than 12 characters keep 11 plus "...": "Holiday Videos" (14) becomes
        // "Holiday Vid...".
        if (name.length() > 12) {
            name = name.substring(0, 11) + "...";
        }
        // The count is the static field as it stands after getcoverpic has been called for this
        // folder.
        holder.albumName.setText(name + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        Glide.with(mContext).load(Uri.fromFile(new File(cover)).toString()).placeholder(R.drawable.imageloding).centerCrop().into(holder.setimage);
        // With the flag set, the animation replays each time a tile is bound again while
        // scrolling.
        if (isanimationstart) {
            new ScaleInAnimation(holder.itemView).animate();
        }
        holder.optionmenubutton.setVisibility(View.VISIBLE);
        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows any moves since the bind.
                option_dilog_Call(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Opens the folder menu of the screen that shows these folders. */
    protected void option_dilog_Call(int position) {
        // When that activity is not alive, the tap does nothing.
        if (Hide_video_AlbumActivity.hide_video_AlbumActivity != null) {
            Hide_video_AlbumActivity.hide_video_AlbumActivity.option_dilog_Call(position);
        }
    }

    protected boolean option_dilog_showing() {
        // Reads the menu state of the same activity that option_dilog_Call opens the menu on.
        return Hide_video_AlbumActivity.hide_video_AlbumActivity.folderOption.isShowing();
    }

    /**
     * Holds a tile's views and hands taps and long presses to the listener with the current
     * adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView albumName;
        ImageView setimage, optionmenubutton;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = itemView.findViewById(R.id.albumimage);
            optionmenubutton = itemView.findViewById(R.id.optionmenubutton);
            ((ImageView) itemView.findViewById(R.id.transimage)).setImageResource(R.drawable.imagecard);
            // The whole tile takes clicks; the option button has its own listener set in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClicked(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's answer decides whether the long press is consumed; true keeps a
            // normal click from following.
            return listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
