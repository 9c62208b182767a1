/*
 * Reads the folder's hidden images once from Hide_and_Unhide_DB, with type "image" and the
 * FOLDERNAME extra, and builds a ViewPager in code as the whole content view. An inline
 * PagerAdapter makes one ImageView per page and loads the file into it with Glide. After the
 * adapter is set, the pager jumps to POSITION.
 */
package com.renbeza.galleryview;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;

import java.io.File;
import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The hidden images of one folder (extra FOLDERNAME) full screen, in the folder's order, starting
 * at extra POSITION; a swipe goes to the next or previous image.
 */
public class GalleryExample extends AppCompatActivity {
    /**
     * Set in onCreate and used as the Context for the page ImageViews and Glide.
     */
    public static GalleryExample galleryExample;
    ArrayList<HidendataStore> hideimagepath;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        galleryExample = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.BLACK);
        // The list is fixed for the life of this screen; rows changed later are not seen until it
        // is created again.
        hideimagepath = new Hide_and_Unhide_DB(this).getAllapps_lock_unlock("image", getIntent().getStringExtra("FOLDERNAME"));
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return hideimagepath.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(galleryExample);
                // The hidden file is loaded from a file URI, with a placeholder shown until it
                // decodes.
                Glide.with(galleryExample).load(Uri.fromFile(new File(hideimagepath.get(position).getHiden_folder_path())).toString())
                        .placeholder(R.drawable.imageloding).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The pager drops pages far from the current one; a page that comes back is made
                // again by instantiateItem.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so there are pages to move to; ViewPager clamps an index past the
        // end to the last page, and POSITION defaults to 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
    }
}
