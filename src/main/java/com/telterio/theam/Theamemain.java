/*
 * Hosts three fragments in a ViewPager linked to a TabLayout, and switches two toolbar items
 * according to the selected tab index and the theme type saved through Saveboolean. On tab 0 the
 * first item opens a color picker, which saves its choice and refreshes ColorTheams. On tab 2 it
 * starts an image pick, then a 480x800 crop. The cropped bitmap is then PNG-encoded, stored in
 * DataBaseImage under a timestamp, and the pager is rebuilt with tab 2 selected. The second item
 * opens KeyboardColorChange only when the saved type matches the tab. A static reference to the
 * running instance serves the callbacks.
 */
package com.telterio.theam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrera.com.KillAllActivity;
import com.google.android.material.tabs.TabLayout;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;
import com.pip.chiralcode.colorpicker.ColorPickerDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import valmevel.androidL.dialog.AppThemeUtility;

public class Theamemain extends AppCompatActivity {

    /**
     * Set at the start of onCreate and used as the context for the theme utility, the color picker
     * and the image picker. onDestroy clears it only while it still points to the instance being
     * destroyed.
     */
    public static Theamemain theamemain;

    ImageView LodingImage;

    RelativeLayout nativeaddlayout;

    private RelativeLayout nativeBannerAdContainer;

    private LinearLayout adView;

    public static int adcont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before the theme utility call below, which receives it. That call also runs
        // before super.onCreate and setContentView, the point by which an activity theme must be
        // in place.
        theamemain = Theamemain.this;
        KillAllActivity.kill_activity(Theamemain.this);
        AppThemeUtility.settheme(theamemain);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_view_icon_text_tabs);
        adcont=0;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.privantuninstaller));

        setSupportActionBar(toolbar);

        // Created once per activity instance and used only by handleCrop, which stores each
        // cropped image in it.
        dataBaseImage=new DataBaseImage(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
            // window paint the status bar itself, so the color passed to setStatusBarColor becomes
            // visible.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(theamemain));
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must be called with false here, because tabLayout is still null at this point and the
        // true branch calls setupWithViewPager on it.
        setupViewPager(viewPager,false);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        tabLayout.setupWithViewPager(viewPager);

        nativeBannerAdContainer=(RelativeLayout)findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);

        nativeaddlayout=(RelativeLayout)findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);

        LodingImage=(ImageView)findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.GONE);

        startappLayout = (findViewById(R.id.startapp_Ad_layout));
        startappLayout.setVisibility(View.GONE);
    }
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    View startappLayout;
    ViewPagerAdapter adapter;

    /**
     * Builds a new adapter on every call. The order of the addFragment calls fixes the tab
     * positions 0, 1 and 2 that the menu logic relies on. With the flag true, it moves to position
     * 2 and links the tabs again so the TabLayout follows the new adapter; that path is taken only
     * after onCreate, once tabLayout exists.
     */
    private void setupViewPager(ViewPager viewPager, boolean select_tab_number_three) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
         adapter.addFragment(new ColorTheams(), getResources().getString(R.string.Color_Themes));
        adapter.addFragment(new Downloadtheam(), getResources().getString(R.string.FEATURED_Themes));

        adapter.addFragment(new CalassicTheams(), getResources().getString(R.string.privantuninstaller));

        viewPager.setAdapter(adapter);
        if(select_tab_number_three)
        {

            viewPager.setCurrentItem(2);
           tabLayout.setupWithViewPager(viewPager);
        }
        // All three callbacks apply the same menu rule. They read the TabLayout's selected
        // position instead of the callback argument, and they do nothing until onCreateOptionsMenu
        // has assigned both items. Example: swiping to tab 2 with saved type "TWO" shows the
        // gallery icon, shows the keyboard item and sets the flag to true.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pickicon != null &&  keyboardcolor != null) {
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        pickicon.setIcon(R.drawable.cp);

                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("ONE")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            iskeyboardcolorchange = true;
                            keyboardcolor.setVisible(true);
                        }
                        else {
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            iskeyboardcolorchange = false;
                            keyboardcolor.setVisible(false);
                        }

                    } else if (tabLayout.getSelectedTabPosition() == 1) {

                        // Tab 1 offers neither action, so both items are hidden. The flag keeps
                        // its previous value here, but onOptionsItemSelected also checks the tab,
                        // so a stale true has no effect on tab 1.
                        pickicon.setIcon(R.drawable.traspraint);
                        keyboardcolor.setIcon(R.drawable.traspraint);
                        keyboardcolor.setVisible(false);
                        pickicon.setVisible(false);
                    }else{
                        pickicon.setIcon(R.drawable.galley);
                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            keyboardcolor.setVisible(true);
                            iskeyboardcolorchange = true;
                        }
                        else {
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            keyboardcolor.setVisible(false);
                            iskeyboardcolorchange = false;
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pickicon != null &&  keyboardcolor != null) {
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        pickicon.setIcon(R.drawable.cp);
                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("ONE")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            iskeyboardcolorchange = true;
                            keyboardcolor.setVisible(true);
                        }
                        else {
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            keyboardcolor.setVisible(false);
                            iskeyboardcolorchange = false;
                        }

                    }  else if (tabLayout.getSelectedTabPosition() == 1) {

                        keyboardcolor.setVisible(false);
                        pickicon.setVisible(false);
                        pickicon.setIcon(R.drawable.traspraint);
                        keyboardcolor.setIcon(R.drawable.traspraint);


                    }else{
                        pickicon.setIcon(R.drawable.galley);
                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            keyboardcolor.setVisible(true);
                            iskeyboardcolorchange = true;
                        }else {
                            keyboardcolor.setVisible(false);
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            iskeyboardcolorchange = false;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pickicon != null &&  keyboardcolor != null) {
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        pickicon.setIcon(R.drawable.cp);
                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("ONE")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            keyboardcolor.setVisible(true);
                            iskeyboardcolorchange = true;
                        }
                        else {
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            keyboardcolor.setVisible(false);
                            iskeyboardcolorchange = false;
                        }

                    } else if (tabLayout.getSelectedTabPosition() == 1) {
                        pickicon.setIcon(R.drawable.traspraint);

                        keyboardcolor.setIcon(R.drawable.traspraint);
                        keyboardcolor.setVisible(false);
                        pickicon.setVisible(false);
                    }else{
                        pickicon.setIcon(R.drawable.galley);
                        pickicon.setVisible(true);
                        if(Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO")) {
                            keyboardcolor.setIcon(R.drawable.keybordcolor);
                            keyboardcolor.setVisible(true);
                            iskeyboardcolorchange = true;
                        }else {
                            keyboardcolor.setIcon(R.drawable.traspraint);
                            keyboardcolor.setVisible(false);
                            iskeyboardcolorchange = false;
                        }
                    }
                }
            }
        });
    }
    /**
     * Null until the options menu is inflated. Every place that touches these items either checks
     * for null or runs only after the menu exists.
     */
    MenuItem pickicon;
    MenuItem keyboardcolor;
    /**
     * Gates the keyboard item's action in onOptionsItemSelected. It is recomputed by the page
     * listener, onPrepareOptionsMenu and changeactionbar_button.
     */
    boolean iskeyboardcolorchange=true;
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.thememain, menu);
        pickicon = menu.findItem(R.id.serchview);
       keyboardcolor = menu.findItem(R.id.keycolor);
        // Starts hidden. onPrepareOptionsMenu and the page listener then decide its visibility
        // from the tab and the saved theme type.
        keyboardcolor.setVisible(false);
        mOptionsMenu=menu;

        return true;
    }
    Menu mOptionsMenu;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
       // The search item shows the picker icon on tab 0, the gallery icon on tab 2 and is hidden
       // on tab 1. The keyboard item is shown for "ONE" on tab 0 or "TWO" on tab 2. Otherwise only
       // the flag is cleared and visibility is left as it was.
       pickicon.setIcon(tabLayout.getSelectedTabPosition() == 2 ? R.drawable.galley : R.drawable.cp);
        pickicon.setVisible(tabLayout.getSelectedTabPosition() != 1);
        if((Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("ONE") && tabLayout.getSelectedTabPosition() == 0)
                || (Saveboolean.get_theamtype(getApplicationContext()).equalsIgnoreCase("TWO") && tabLayout.getSelectedTabPosition() == 2)) {
            keyboardcolor.setIcon(R.drawable.keybordcolor);
            keyboardcolor.setVisible(true);
            iskeyboardcolorchange=true;
        }
        else {
            iskeyboardcolorchange=false;
        }

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same menu item triggers two different actions depending on the tab. On tab 1 it is
        // hidden, and a selection there would fall through both checks and do nothing.
        int id = item.getItemId();
        switch (id) {
            case R.id.serchview:
                if (tabLayout.getSelectedTabPosition() == 2) {
                    callGallery();
                }
                if (tabLayout.getSelectedTabPosition() == 0) {
                    showColorPickerDialogDemo();
                }
                break;
            case R.id.keycolor:
                // Both the tab and the flag must agree. Tab 0 sends "t1" and tab 2 sends "t2" as
                // the THEMETYPE extra to the same activity.
                if (tabLayout.getSelectedTabPosition() == 0 && iskeyboardcolorchange) {
                    Intent intent = new Intent(Theamemain.this, KeyboardColorChange.class);
                    intent.putExtra("THEMETYPE","t1");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                } else if(tabLayout.getSelectedTabPosition() == 2 && iskeyboardcolorchange){
                    Intent intent = new Intent(Theamemain.this, KeyboardColorChange.class);
                    intent.putExtra("THEMETYPE","t2");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                }
                    break;
            case android.R.id.home:
                onBackPressed();
                break;

        }

        // Returns true for every id, including ones not handled above, so every item selection is
        // reported as consumed here.
        return true;
    }


    public void showColorPickerDialogDemo() {
        int initialcolor = 0;
        // A stored value of 0 counts as "no color saved" and falls back to the fixed opaque
        // default. A saved color whose int value is exactly 0 therefore cannot be restored as the
        // starting color.
        if (Saveboolean.getcolor(theamemain) == 0) {
            initialcolor = 0xFF16A23F;
        } else {
            initialcolor = Saveboolean.getcolor(theamemain);
        }

        new ColorPickerDialog(theamemain, initialcolor,
                new ColorPickerDialog.OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int color) {
                        // Picking a color writes the classic number 1000, the type "ONE", the
                        // chosen color and the color number 4. Only after that is the static
                        // refresh on ColorTheams called.
                        Saveboolean.saveclassic_no_theam(getApplicationContext(),1000);
                        Saveboolean.savetheamtype(getApplicationContext(),"ONE");
                        Saveboolean.savecolor(getApplicationContext(), color);
                        Saveboolean.savecolor_no_theam(getApplicationContext(), 4);
                        ColorTheams.setcoloradpter_fivecolor();
                    }
                }).show();
    }

    public void callGallery() {

        // Clearing the cached bitmap makes handleCrop decode the newly cropped file instead of
        // reusing an earlier image. Resetting angle to 0 means the rotation step leaves the
        // picture unturned.
        Theamemain.this.m_bitmap1=null;
        angle = 0;
        CropImage.startPickImageActivity(theamemain);

    }

    /**
     * The only assignment shown is the reset to 0 in callGallery; handleCrop passes this value to
     * RotateBitmap_angle.
     */
    public static int angle = 0;

    protected static final int SELECT_FILE = 222;

    Bitmap m_bitmap1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // First the picker started in callGallery answers, then the cropper.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {


            // A cancelled or failed pick ends the flow before any crop is started.
            if (resultCode != RESULT_OK) {
                return;
            }
            Uri imageUri = CropImage.getPickImageResultUri(theamemain, data);
            // A fixed 480:800 aspect ratio (3:5) is combined with the same minimum crop size and
            // requested size. Rotation is allowed in the crop screen, but flipping is not.
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle(getString(R.string.app_name))
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle(getResources().getString(R.string.crop_image_menu_crop))
                    .setMinCropResultSize(480, 800)
                    .setAllowFlipping(false)
                    .setAspectRatio(480, 800)
                    .setRequestedSize(480, 800)
                    .setAllowRotation(true)
                    .start(this);

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before the result code is checked. Only RESULT_OK goes on to
            // handleCrop.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                handleCrop(resultUri);


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }

        }
    File imageFile ;

    DataBaseImage dataBaseImage;
    private void handleCrop(Uri picUri) {
        // Decodes only when no bitmap is cached. Because callGallery clears the cache before each
        // pick, every completed crop decodes its own file. A decode that returns null skips both
        // the rotation and the storing.
        if(m_bitmap1 == null) {
            imageFile = FileUtils.getFile(this, picUri);
            m_bitmap1 = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            if(m_bitmap1 != null)
            m_bitmap1=  RotateBitmap_angle(m_bitmap1, angle);
        }

        if(m_bitmap1!=null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            m_bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);

            byte[] byteArray = stream.toByteArray();


            // The current time in milliseconds, written as a decimal string, is stored alongside
            // the image bytes.
            long tsLong = System.currentTimeMillis();
            dataBaseImage.addImage(byteArray, Long.toString(tsLong));
            // Rebuilding with true selects tab 2 after the new image is stored. tabLayout is
            // already set by this time because onCreate has finished.
            setupViewPager(viewPager, true);



            }

    }
    /**
     * postRotate turns the image about the origin, and createBitmap sizes the output to the
     * rotated bounds, with filtering on. For example, 90 degrees turns a 480x800 bitmap into an
     * 800x480 one.
     */
    public static Bitmap RotateBitmap_angle(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Keeps two parallel lists that addFragment always appends to together, so index i holds both
     * the fragment and the title of tab i.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance built in setupViewPager, so the pager's tab order
            // matches the order of the addFragment calls.
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Applies the same condition as onPrepareOptionsMenu. When it fails, this method also hides
     * the keyboard item and sets the first item's icon to traspraint. It requires the options menu
     * to exist already, because neither item is checked for null.
     */
    public void changeactionbar_button()
    {
        if((Saveboolean.get_theamtype(this).equalsIgnoreCase("ONE") && tabLayout.getSelectedTabPosition() == 0)
                || (Saveboolean.get_theamtype(theamemain).equalsIgnoreCase("TWO") && tabLayout.getSelectedTabPosition() == 2)) {
            keyboardcolor.setIcon(R.drawable.keybordcolor);
            keyboardcolor.setVisible(true);
            iskeyboardcolorchange=true;
        }
        else {
            pickicon.setIcon(R.drawable.traspraint);
            iskeyboardcolorchange=false;
            keyboardcolor.setVisible(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check keeps the static reference intact if a newer instance has already replaced it
        // when an older one is destroyed.
        if (theamemain == this) {
            theamemain = null;
        }
    }
}
