/*
 * Shows a grid of images in a RecyclerView, loading each thumbnail with Glide from the file at the
 * item's hidden-folder path and sizing it as a square from the screen width. Selection comes from
 * SelectableAdapter's isSelected and drives three overlays, while
 * Show_Hide_image_Gridview.iseditmode decides the circle overlay and whether the scale-in
 * animation plays. Clicks and long clicks pass through ViewHolder to a ClickListener given by the
 * caller, together with the adapter position.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.dalvanex.designdemo.MainActivity;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.image.All_Album_Image;
import com.renbeza.applock.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_ImageAdapter extends SelectableAdapter<Hide_ImageAdapter.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Activity mContext;
    ArrayList<HidendataStore> hideimagepath;
    boolean isapply_l = false;
    byte[] bit_image;
    /**
     * Static, so each newly built adapter replaces it for all instances.
     */
    static RecyclerView mrecyclerView;
    private ViewHolder.ClickListener clickListener;


    /**
     * Replaces the static Utility.image_selection with one false flag per item at construction
     * time, and stores the RecyclerView statically, so the last adapter built owns both.
     */
    public Hide_ImageAdapter(final Activity context, final ArrayList<HidendataStore> arrayList, boolean isapply, RecyclerView recyclerView, ViewHolder.ClickListener listener) {

        this.mContext = context;
        this.isapply_l = isapply;
        this.hideimagepath = arrayList;
        mrecyclerView = recyclerView;
        Utility.image_selection = new boolean[arrayList.size()];
        clickListener = listener;

    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int dataIndex = getItemViewType(viewType);
        mLayoutInflater = LayoutInflater.from(mContext);
        System.out.println("sssppspsps=" + All_Album_Image.chakelayout);
        final View view;
        if (isapply_l) {
            view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.hideimage_iteam_layout, parent, false);
        }
        return new ViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HidendataStore hidendataStore = hideimagepath.get(position);
        // Screen width divided by TabClass.folderRowandcolum(), with integer division: a width of
        // 1080 gives 360 pixels for a divisor of 3 and 154 for a divisor of 7.
        int thumbSize = MainActivity.width / TabClass.folderRowandcolum();
        GlideDrawableImageViewTarget glide = new GlideDrawableImageViewTarget(holder.imgThumb);
        // The GIF test reads the original path, while the image loads from the hidden path. GIFs
        // are only resized to thumbSize, and other images are also center-cropped.
        boolean isGif = Utility.IsGiffile(new File(hidendataStore.getImage_orignal_path()));
        if (isGif) {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).override(thumbSize, thumbSize).placeholder(R.drawable.imageloding).into(glide);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())).toString()).override(thumbSize, thumbSize).centerCrop().placeholder(R.drawable.imageloding).into(glide);

        }

        // The three selection overlays are set on every bind because recycled holders keep the
        // previous item's state.
        holder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.selectedOverlay_BG.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        holder.rectangle_select.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
        // In edit mode the circle is visible on every item whatever its selection; outside edit
        // mode it is hidden on every item.
        if (Show_Hide_image_Gridview.iseditmode) {
            holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.VISIBLE : View.VISIBLE);
        } else {
            holder.selected_overlay_circel.setVisibility(isSelected(position) ? View.INVISIBLE : View.INVISIBLE);
        }


        // The scale-in runs on every bind of an unselected item outside edit mode, rebinds
        // included.
        if (!isSelected(position) && !Show_Hide_image_Gridview.iseditmode) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();
        }

        // The showcase appears once: the stored value goes from 0 to 1 right after it is shown, so
        // later binds of position 0 skip it.
        if (position == 0 && ShowCaseView.get_showcaseview(mContext) == 0) {
            ShowCaseView.ShowOnIteam(holder.imgThumb, mContext);
            ShowCaseView.save_showcaseview(mContext, 1);

        }
    }


    @Override
    public int getItemCount() {
        return hideimagepath.size();

    }

    /**
     * Finds its overlay views once per inflated view and registers itself for clicks and long
     * clicks. The position it forwards comes from getAdapterPosition, which is
     * RecyclerView.NO_POSITION, -1, while the item has no settled position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView imgThumb;
        private final ImageView selectedOverlay;
        private final ImageView selectedOverlay_BG;
        private final ImageView selected_overlay_circel;
        private final ImageView rectangle_select;


        public ViewHolder(final View itemView, final ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = (ImageView) itemView.findViewById(R.id.imgThumbnail);
            selectedOverlay = (ImageView) itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = (ImageView) itemView.findViewById(R.id.selected_overlay2);
            selected_overlay_circel = (ImageView) itemView.findViewById(R.id.selected_overlay_circel);
            rectangle_select = (ImageView) itemView.findViewById(R.id.rectuangle);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectangle_select);


        }

        private ClickListener listener;

        @Override
        public void onClick(final View v) {
            if (listener != null) {
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(final View v) {

            if (listener != null) {
                // Returns the listener's answer; with no listener it returns false, so the long
                // click is not consumed.
                return listener.onItemLongClicked(getAdapterPosition());
            }

            return false;
        }

        public interface ClickListener {
            /**
             * Called when the view is clicked.
             *
             * @param position
             */
            void onItemClicked(int position);

            /**
             * Called when the view is long-clicked.
             *
             * @param position
             */
            boolean onItemLongClicked(int position);
        }
    }


}
