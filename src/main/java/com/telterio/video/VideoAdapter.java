package com.telterio.video;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.image_video.utils.MediaItem;
import com.renbeza.applock.R;
import com.telterio.allarrylist.Utility;
import com.telterio.showhideimage.SelectableAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Video thumbnails that can be selected: a selected one is dimmed, framed and ticked. Used for the
 * videos of a gallery album and for the videos of a vault folder.
 */
public class VideoAdapter extends SelectableAdapter<VideoAdapter.ViewHolder> {

    private Activity mContext;
    private ArrayList<MediaItem> videos;
    private ViewHolder.ClickListener clickListener;

    public VideoAdapter(Activity context, ArrayList<MediaItem> videos, boolean apply_l, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = context;
        this.videos = videos;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hideimage_iteam_layout, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(Uri.fromFile(new File(videos.get(position).getPath())).toString()).placeholder(R.drawable.imageloding).centerCrop().into(holder.imgThumb);
        int selected = isSelected(position) ? View.VISIBLE : View.INVISIBLE;
        holder.selectedOverlay.setVisibility(selected);
        holder.selectedOverlay_BG.setVisibility(selected);
        holder.rectangle_select.setVisibility(selected);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageView imgThumb, selectedOverlay, selectedOverlay_BG, rectangle_select;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgThumb = itemView.findViewById(R.id.imgThumbnail);
            selectedOverlay = itemView.findViewById(R.id.selected_overlay);
            selectedOverlay_BG = itemView.findViewById(R.id.selected_overlay2);
            rectangle_select = itemView.findViewById(R.id.rectuangle);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            Utility.setimageview_show(imgThumb);
            Utility.setimageview_show(rectangle_select);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClicked(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            return listener.onItemLongClicked(getAdapterPosition());
        }

        public interface ClickListener {
            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }
    }
}
