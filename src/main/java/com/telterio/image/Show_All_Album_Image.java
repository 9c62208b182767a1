/*
 * Queries MediaStore for the images of the bucket passed in FOLDERID, newest first, and shows them
 * in a Hide_ImageAdapter grid whose taps come back to onItemClicked. The adapter holds the
 * selection, and setcount re-reads it after each change. Add starts Hide_Task, which snapshots the
 * selected paths, moves each one with Image_Video_Copy.hide as type "image", then closes this
 * screen and the album list.
 */
package com.telterio.image;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.showhideimage.Hide_ImageAdapter;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import java.io.IOException;
import java.util.ArrayList;

import valmevel.androidL.dialog.AppThemeUtility;

/**
 * The images of one gallery album (extras FOLDERNAME, FOLDERID from All_Album_Image). The selected
 * ones are hidden into the vault folder Show_Hide_image_Gridview.name, then the album screens close
 * and the folder screen shows them.
 */
public class Show_All_Album_Image extends AppCompatActivity implements Hide_ImageAdapter.ViewHolder.ClickListener {
    /**
     * Used as the context for the toast, the progress dialog and the task.
     */
    public static Show_All_Album_Image show_All_Album_Image;
    /**
     * Hide_ImageAdapter shows the first path; for a gallery image both paths are the file itself.
     */
    ArrayList<HidendataStore> imagepath = new ArrayList<>();
    Hide_ImageAdapter mAdapter;
    TextView textcountimage;
    ImageView allImageSelected, allimageselected_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        show_All_Album_Image = this;
        KillAllActivity.kill_activity(this);
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        Show_Hide_image_Gridview.actiobar(this, getIntent().getStringExtra("FOLDERNAME"));
        // A missing FOLDERID reads as 0, and the id is bound as a string to the single BUCKET_ID
        // placeholder.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[]{String.valueOf(getIntent().getLongExtra("FOLDERID", 0))}, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            imagepath.add(new HidendataStore(cursor.getString(0), cursor.getString(0)));
        }
        cursor.close();
        RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, TabClass.folderRowandcolum()));
        // This screen is passed as the click listener, so item taps reach onItemClicked and
        // onItemLongClicked below.
        mAdapter = new Hide_ImageAdapter(this, imagepath, true, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        textcountimage = findViewById(R.id.textcountimage);
        allImageSelected = findViewById(R.id.chakebutton);
        allimageselected_bg = findViewById(R.id.chakebuttonbg);
        // Selects everything, or nothing when everything is already selected.
        allImageSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-selection test is taken before clearing. With 12 images and 12
                // selected, the click only clears; with 5 selected, it clears and then marks all
                // 12.
                boolean all = mAdapter.getSelectedItemCount() == imagepath.size();
                // Clearing first means every index starts unselected before the loop runs.
                mAdapter.clear_all_Selection();
                if (!all) {
                    for (int i = 0; i < imagepath.size(); i++) {
                        mAdapter.toggleall_iteamSelection(i);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                setcount();
            }
        });
        setcount();
        Button add_imagebutton = findViewById(R.id.addbuton);
        add_imagebutton.setText(R.string.Add_Image_I);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection shows a message and starts no task.
                if (mAdapter.getSelectedItemCount() == 0) {
                    Toast.makeText(show_All_Album_Image, R.string.Please_select_at_least_one_Image_I, Toast.LENGTH_SHORT).show();
                } else {
                    new Hide_Task().execute("");
                }
            }
        });
    }

    /**
     * The counter, e.g. "Select images (2/12)"; the select-all tick shows when all are selected.
     */
    private void setcount() {
        int count = mAdapter.getSelectedItemCount();
        textcountimage.setText(getString(R.string.Select_Images_I) + "(" + count + "/" + imagepath.size() + ")");
        // The count > 0 test keeps the tick hidden for an empty album, where 0 equals a size of 0.
        boolean all = count > 0 && count == imagepath.size();
        allImageSelected.setImageResource(all ? R.drawable.ck : R.drawable.corcleck);
        allimageselected_bg.setVisibility(all ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(int position) {
        mAdapter.toggleSelection(position);
        setcount();
    }

    @Override
    public boolean onItemLongClicked(int position) {
        // Returning false means a long press has no effect on this screen.
        return false;
    }

    /**
     * Moves the selected images into the vault off the UI thread; an image that cannot be moved
     * stays in the gallery.
     */
    class Hide_Task extends AsyncTask<String, String, String> {
        final ArrayList<String> selected = new ArrayList<>();
        ProgressDialog progress;

        Hide_Task() {
            // Positions are turned into paths on the UI thread when the task is created, so the
            // background loop reads only this fixed list.
            for (int position : mAdapter.getSelectedItems()) {
                selected.add(imagepath.get(position).getImage_orignal_path());
            }
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(show_All_Album_Image);
            progress.setMessage(getString(R.string.Please_wait_I));
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            progress.setCancelable(false);
            progress.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            for (String path : selected) {
                try {
                    // Runs with the application context off the UI thread, and each move reads the
                    // target folder key from Show_Hide_image_Gridview.name.
                    Image_Video_Copy.hide(getApplicationContext(), path, "image", Show_Hide_image_Gridview.name);
                } catch (IOException e) {
                }
            }
            return "ok";
        }

        @Override
        protected void onPostExecute(String s) {
            progress.dismiss();
            // The album list is closed as well, if it is still alive, so both picking screens go
            // and the folder screen is shown.
            if (All_Album_Image.all_Album_Image != null) {
                All_Album_Image.all_Album_Image.finish();
            }
            finish();
        }
    }
}
