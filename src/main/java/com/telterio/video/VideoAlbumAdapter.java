package com.telterio.video;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renbeza.applock.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The video albums of the device as tiles: a frame of the album's video, its name and how many
 * videos it holds. isapply_l picks the row layout, as in Hide_album_Adpter.
 */
public class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.ViewHolder> {

    private Activity mContext;
    private ArrayList<VideoAlbum> albums;
    boolean isapply_l;
    private ViewHolder.ClickListener clickListener;

    public VideoAlbumAdapter(Activity context, ArrayList<VideoAlbum> albums, boolean apply_l, RecyclerView recyclerView, ViewHolder.ClickListener clickListener) {
        this.mContext = context;
        this.albums = albums;
        this.isapply_l = apply_l;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(mContext).inflate(isapply_l ? R.layout.horizontal_iteamgride : R.layout.album_list_iteam, parent, false);
        return new ViewHolder(row, clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoAlbum album = albums.get(position);
        holder.albumName.setText(album.getBucketName() + "\n" + album.getTotalCount());
        Glide.with(mContext).load(Uri.fromFile(new File(album.getData())).toString()).placeholder(R.drawable.imageloding).centerCrop().into(holder.setimage);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView albumName;
        ImageView setimage;
        private ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);
            this.listener = listener;
            albumName = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            setimage = itemView.findViewById(R.id.albumimage);
            ((ImageView) itemView.findViewById(R.id.transimage)).setImageResource(R.drawable.imagecard);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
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
