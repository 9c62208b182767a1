/*
 * Builds the album list once in onCreate. getAlbums scans MediaStore and groups image rows by
 * bucket id, and Album_Adapter binds each album's name, count and cover into a grid. A tap passes
 * the album's name and id to Show_All_Album_Image. The static instance serves both as the
 * adapter's context and as the handle that lets the next screen close this one after hiding.
 */
package com.telterio.image;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.TabClass;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The device's image albums from MediaStore, each with its newest image and its count. A tap opens
 * the album in Show_All_Album_Image to pick images for the vault folder Show_Hide_image_Gridview.name.
 */
public class All_Album_Image extends AppCompatActivity {
    /**
     * Set at the start of onCreate, and read by the adapter and by Show_All_Album_Image's hide
     * task to finish this screen.
     */
    public static All_Album_Image all_Album_Image;
    public static int chakelayout = 1;
    ArrayList<Album> albums = new ArrayList<>();

    /**
     * One bucket: the MediaStore bucket id, its display name, the file path of its first row and
     * its number of images.
     */
    static class Album {
        long id;
        String name;
        String cover;
        int count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        all_Album_Image = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hide_image_grid);
        Show_Hide_image_Gridview.actiobar(this, getString(R.string.Add_Image_I));
        // The albums must be loaded before the empty text's visibility is decided and before the
        // adapter is attached, because both read the list once.
        getAlbums();
        TextView emptytext = findViewById(R.id.emptytext);
        emptytext.setText(R.string.No_Image_in_gallery_I);
        emptytext.setVisibility(albums.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.Rowandcolum()));
        mRecyclerView.setAdapter(new Album_Adapter());
    }

    /**
     * One query for all images, newest first; rows without an album name are skipped, so the first
     * row of each album is its cover.
     */
    private void getAlbums() {
        // Insertion order is kept, so albums appear in the order of their newest image. Rows A, B,
        // A give A with count 2 followed by B with count 1.
        LinkedHashMap<Long, Album> byid = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            String bucket = cursor.getString(1);
            if (bucket == null || bucket.length() == 0) {
                continue;
            }
            // Rows are keyed by bucket id rather than name, so two folders with the same display
            // name stay separate albums.
            Album album = byid.get(cursor.getLong(0));
            if (album == null) {
                album = new Album();
                album.id = cursor.getLong(0);
                album.name = bucket;
                // The cover is taken only when an album is first seen, which is its newest row
                // under the DATE_TAKEN descending sort.
                album.cover = cursor.getString(2);
                byid.put(album.id, album);
            }
            album.count++;
        }
        cursor.close();
        albums.addAll(byid.values());
    }

    class Album_Adapter extends RecyclerView.Adapter<Album_Adapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            ImageView albumimage;
            TextView albumname;

            Holder(View itemView) {
                super(itemView);
                albumimage = itemView.findViewById(R.id.albumimage);
                albumname = itemView.findViewById(R.id.list_gallery_album_tv_albumname);
                ((ImageView) itemView.findViewById(R.id.transimage)).setImageResource(R.drawable.imagecard);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the holder's current index, so the listener set
                        // once in the constructor still finds the right album.
                        Album album = albums.get(getAdapterPosition());
                        Intent intent = new Intent(all_Album_Image, Show_All_Album_Image.class);
                        intent.putExtra("FOLDERNAME", album.name);
                        // The id is passed as a long, and the next screen reads it back with
                        // getLongExtra for its BUCKET_ID query.
                        intent.putExtra("FOLDERID", album.id);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                    }
                });
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(all_Album_Image).inflate(R.layout.horizontal_iteamgride, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Album album = albums.get(position);
            // The name and count go on two lines, for example "Camera" above "42".
            holder.albumname.setText(album.name + "\n" + album.count);
            // The cover path is made into a file URI string for Glide, which center-crops it and
            // shows a placeholder until loading finishes.
            Glide.with(all_Album_Image).load(Uri.fromFile(new File(album.cover)).toString()).centerCrop().placeholder(R.drawable.imageloding).into(holder.albumimage);
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }
}
