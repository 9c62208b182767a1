/*
 * Shows the videos of one media-store bucket, given by the FOLDERID extra, newest first in a
 * selectable grid, and hands the chosen ones to a copy step. The extracted media list lives in the
 * shared Utility.cursorData, and adapter positions index into it, so the counter, the select-all
 * logic and the Add handler all read that list. Add writes the selected paths into
 * DataBaseUnlockapp and constructs Copy_in_vid_Service with this activity. The static instance
 * field and selectedfilesize let the static progress_dilog_Call show a Copydilog on this screen.
 * Back is ignored while that dialog's back flag is false.
 */
package com.telterio.video;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.MainActivity;
import com.image_video.utils.MediaType;
import com.image_video.utils.Utils;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.allarrylist.DataBaseUnlockapp;
import com.telterio.allarrylist.TabClass;
import com.telterio.allarrylist.Utility;
import com.telterio.dilog.Copydilog;
import com.telterio.image.Copy_in_vid_Service;
import com.renbeza.applock.R;

import java.util.ArrayList;
import java.util.List;

import valmevel.androidL.dialog.AppThemeUtility;

public class Show_All_Album_Video extends AppCompatActivity implements VideoAdapter.ViewHolder.ClickListener{

    private VideoAdapter mAdapter;
    long folderid;
    String foldername;
    Button add_imagebutton;
    private Cursor mVideoCursor = null;
    public Cursor mPhotoCursor = null;
    RecyclerView mRecyclerView;
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * Points at the live instance from onCreate until onDestroy; progress_dilog_Call checks it for
     * null before showing the dialog.
     */
    public static Show_All_Album_Video show_All_Album_Video=null;
    /**
     * The number of videos selected when Add is tapped, which progress_dilog_Call passes to the
     * dialog as its total.
     */
    public static int selectedfilesize;
    ImageView allImageSelected,allimageselected_bg;
    TextView textcountimage;
    RelativeLayout relativeLayout_top;
    /**
     * Mirrors the select-all icon: true goes with the checked icon and the visible highlight
     * background.
     */
    boolean allimagesel=false;
    String Select_Videos="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        show_All_Album_Video=this;
        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_album_image);
        KillAllActivity.kill_activity(show_All_Album_Video);
        dataBaseUnlockapp = new DataBaseUnlockapp(getApplicationContext());
        // Stored paths are cleared on entry and again in the Add handler just before inserting, so
        // the table ends up holding only the paths from the latest Add.
        dataBaseUnlockapp.clear_allpath();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        add_imagebutton=(Button)findViewById(R.id.addbuton);
        // The launching intent must carry FOLDERNAME and FOLDERID; with no extras, getExtras
        // returns null and onCreate throws.
        Bundle extras = getIntent().getExtras();
        foldername = extras.getString("FOLDERNAME");
        folderid = extras.getLong("FOLDERID");
        Select_Videos=getResources().getString(R.string.Select_Videos_V);
        // Must run before initVideoImages, which writes the counter into textcountimage.
        image_selected_layout();
        initVideoImages(folderid);
        add_imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    DataBaseUnlockapp dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
                    // An album with no videos has no adapter, so nothing is selected.
                    selectedfilesize=mAdapter==null?0:mAdapter.getSelectedItems().size();
                    dataBaseUnlockapp.clear_allpath();
                    if(selectedfilesize!=0) {
                        // Each selected position is an index into Utility.cursorData, whose entry
                        // supplies the file path to store.
                        for (int i = 0; i < mAdapter.getSelectedItems().size(); i++) {
                            List<Integer> selectedItem = mAdapter.getSelectedItems();
                            dataBaseUnlockapp.insertApp_Data(Utility.cursorData.get(selectedItem.get(i)).getPath());
                        }
                        // The album list activity, if still open, is finished before the copy
                        // starts.
                        if (Videoes_Album_Activity.videoes_Album_Activity != null)
                            Videoes_Album_Activity.videoes_Album_Activity.finish();
                        new Copy_in_vid_Service(show_All_Album_Video, "video", Show_Hide_Video_Gridview.name);
                    }
                    else {
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.Please_select_at_least_one_Video_V),Toast.LENGTH_SHORT).show();
                    }
                }catch (NullPointerException nu){}
            }
        });
        actiobar();

    }

    /**
     * Queries the videos whose BUCKET_ID equals the given id, sorted by DATE_TAKEN descending, and
     * builds the grid only when at least one row comes back. For an empty bucket,
     * Utility.cursorData keeps its earlier value and no adapter is set, which is why the Add
     * handler checks mAdapter for null. Any exception, including one from a null cursor, is
     * printed and skips the rest of this method.
     */
    private void initVideoImages(long id) {
        try {
            String where = MediaStore.Video.Media.BUCKET_ID + "=" + id;
            mVideoCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, where, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            if (mVideoCursor.getCount() > 0) {
                Utility.cursorData = new ArrayList<>();
                Utility.cursorData.addAll(Utils.extractMediaList(mVideoCursor, MediaType.VIDEO));
                setGridRecyclerView();
            }
            mVideoCursor.close();
            // The counter starts at zero selected; for twelve videos the text after Select_Videos
            // is "( 0/12)".
            textcountimage.setText(Select_Videos+"( 0/"+Utility.cursorData.size()+")");
            MainActivity.full_add_1(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same adapter as the grid variant, laid out as a single column.
     */
    public void setLinearRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    public void setGridRecyclerView() {
        mAdapter = new VideoAdapter(show_All_Album_Video, Utility.cursorData, false, mRecyclerView, this);
        mRecyclerView.setAdapter(mAdapter);
        // The column count comes from TabClass.folderRowandcolum().
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,TabClass.folderRowandcolum()));

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void actiobar(){
        String albumname=foldername;
        String title="";
        // Names over 12 characters are cut to their first 9 plus "...": "Holiday Videos 2" (16
        // chars) becomes "Holiday V...", while a 12-character name is shown whole.
        if(albumname.length()>12){
            title = albumname.substring(0, 9)+"...";
        }
        else {
            title=albumname;

        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(show_All_Album_Video));

        }


    }

    @Override
    public void onItemClicked(int position) {
        toggleSelection(position);
        setchake_unchake(position);
    }

    @Override
    public boolean onItemLongClicked(int position) {
        return false;
    }

    /**
     * For true, clears every selection and then toggles each index of Utility.cursorData once, so
     * every item is toggled from an unselected state; for false, it only clears. The counter
     * update and redraw run on each pass of the loop. With no adapter, as for an empty album, the
     * NullPointerException is swallowed and nothing changes.
     */
    private void selectallimage(boolean status) {
        try {
            if (status) {
                mAdapter.clear_all_Selection();
                for (int i = 0; i < Utility.cursorData.size(); i++) {
                    mAdapter.toggleall_iteamSelection(i);
                    textcountimage.setText(Select_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size()+")");
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mAdapter.clear_all_Selection();
                mAdapter.notifyDataSetChanged();
                textcountimage.setText(Select_Videos+"(" + mAdapter.getSelectedItemCount() + "/" + Utility.cursorData.size()+")");
            }
        } catch (NullPointerException ne) {

        }

    }
    private void toggleSelection(int position) {
        mAdapter.toggleSelection(position);
    }

    /**
     * Sets the select-all icon from the count: with 5 of 5 selected it shows the checked icon, and
     * deselecting one (4 of 5) switches it back to the circle. Both branches of the position check
     * write the same counter text.
     */
    private void setchake_unchake(int position) {

        if( mAdapter.getSelectedItemCount()==Utility.cursorData.size()){
            allimagesel=true;
            allImageSelected.setImageResource(R.drawable.ck);
            set_visible_invisible_checkbg(true);

        }else{
            allimagesel=false;
            allImageSelected.setImageResource(R.drawable.corcleck);
            set_visible_invisible_checkbg(false);
        }
        if (mAdapter.isSelected(position))
        {
            textcountimage.setText(Select_Videos+"(" + mAdapter.getSelectedItemCount() + "/" +  Utility.cursorData.size()+")");
        }
        else {
            textcountimage.setText(Select_Videos+"(" + mAdapter.getSelectedItemCount() + "/" +   Utility.cursorData.size()+")");
        }

        mAdapter.getSelectedItemCount();

    }
    /**
     * Shows a Copydilog on the live instance with Copy_in_vid_Service.filecopycount and
     * selectedfilesize, and does nothing once onDestroy has cleared the instance.
     */
    public static void progress_dilog_Call() {
        if  (show_All_Album_Video!=null) {
            Copydilog copydilog = new Copydilog(show_All_Album_Video, Copy_in_vid_Service.filecopycount, selectedfilesize,"videoactivity");
            // Clearing the static back flag makes onBackPressed ignore Back while the dialog is
            // up.
            Copydilog.onbackpresshandal=false;
            // requestFeature has to come before show, because a window feature cannot be requested
            // once the dialog content has been set.
            copydilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            copydilog.show();
            copydilog.setCanceledOnTouchOutside(false);
            copydilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    //for custom background
        }
    }
    @Override
    public void onBackPressed() {
        // Back works only when Copydilog.onbackpresshandal is true; otherwise the press is
        // dropped.
        if (Copydilog.onbackpresshandal== true)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The copy service finds no screen to show its dialog on once this one is gone.
        if (show_All_Album_Video == this) {
            show_All_Album_Video = null;
        }
        // The copy service is stopped whenever this activity is destroyed, not only after a copy
        // has finished.
        Intent service = new Intent(this, Copy_in_vid_Service.class);
        service.putExtra("ACTIVITY", "video");
        stopService(service);
    }

    /**
     * Binds the header views and wires the select-all button: each tap flips allimagesel, swaps
     * the icon and background, then applies the new state through selectallimage.
     */
    private void image_selected_layout(){
        relativeLayout_top=(RelativeLayout)findViewById(R.id.toplayout);
        allImageSelected =(ImageView) findViewById(R.id.chakebutton);
        textcountimage =(TextView) findViewById(R.id.textcountimage);
        allimageselected_bg =(ImageView) findViewById(R.id.chakebuttonbg);
        allimageselected_bg.setVisibility(View.GONE);
        allImageSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allimagesel==false) {
                    allimagesel = true;
                    allImageSelected.setImageResource(R.drawable.ck);
                    set_visible_invisible_checkbg(true);

                }else{
                    allimagesel = false;
                    allImageSelected.setImageResource(R.drawable.corcleck);
                    set_visible_invisible_checkbg(false);
                }
                selectallimage(allimagesel);
            }
        });
    }

    private void set_visible_invisible_checkbg(boolean visible_status){
        if(visible_status){
            allimageselected_bg.setVisibility(View.VISIBLE);
        }else{
            allimageselected_bg.setVisibility(View.GONE);
        }
    }
}
