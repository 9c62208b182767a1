/*
 * Robolectric tests for the theme chooser. Its pager has three tabs: colour themes at 0, featured
 * themes at 1 and classic backgrounds at 2. Each test drives the grid held in a static field of
 * that tab's class. It then reads back what Saveboolean stored: the theme type ("ONE", "TWO" or
 * "DIY"), the index for that type, and 1000 in the index of the type that was not chosen. Own
 * backgrounds take a longer path: a picker result, then CropImageActivity, then its result
 * forwarded back to the screen, which stores the image in DataBaseImage and adds it to the classic
 * grid.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renbeza.applock.R;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.Saveboolean;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TheamemainTest {

    Theamemain screen;
    ViewPager pager;

    @Before
    public void open() {
        // Idling after setup lets the pager's fragments create their grids, whose static fields
        // the tests read.
        screen = Robolectric.buildActivity(Theamemain.class).setup().get();
        pager = screen.findViewById(R.id.viewpager);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Changing pages needs an idle so the selected tab's fragment lays out its grid children.
     */
    private void showTab(int tab) {
        pager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
    }

    private void click(GridView grid, int position) {
        // Position, view and id are all the same index, as an adapter without stable ids would
        // report them.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensWithThreeTabs() {
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(screen.getString(R.string.Color_Themes), tabs.getTabAt(0).getText());
        assertEquals(screen.getString(R.string.FEATURED_Themes), tabs.getTabAt(1).getText());
    }

    @Test
    public void choosingAColourSavesTypeOneAndItsIndex() {
        // Starting from type "TWO" proves the colour click switches the type rather than leaving
        // it in place.
        Saveboolean.savetheamtype(screen, "TWO");
        click(ColorTheams.gridView, 2);
        assertEquals("ONE", Saveboolean.get_theamtype(screen));
        assertEquals(2, Saveboolean.get_color_no_theam(screen));
        assertEquals(1000, Saveboolean.get_classic_no_theam(screen));
    }

    @Test
    public void pickedColourIsSavedAsTheFifthColour() {
        // On the colour tab the serchview item opens a colour dialog; pressing its positive button
        // stores the colour.
        shadowOf(screen).clickMenuItem(R.id.serchview);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ONE", Saveboolean.get_theamtype(screen));
        // The picked colour takes index 4, the fifth entry, which is why the colour grid then
        // holds 5 items.
        assertEquals(4, Saveboolean.get_color_no_theam(screen));
        assertEquals(0xFF16A23F, Saveboolean.getcolor(screen));
        assertEquals(5, ColorTheams.gridView.getAdapter().getCount());
    }

    @Test
    public void choosingAClassicBackgroundSavesTypeTwo() {
        showTab(2);
        click(CalassicTheams.gridView, 1);
        assertEquals("TWO", Saveboolean.get_theamtype(screen));
        assertEquals(1, Saveboolean.get_classic_no_theam(screen));
        assertEquals(1000, Saveboolean.get_color_no_theam(screen));

        // With type "TWO" stored, the keycolor item starts KeyboardColorChange and passes "t2" as
        // THEMETYPE.
        shadowOf(screen).clickMenuItem(R.id.keycolor);
        Intent keyboard = shadowOf(screen).getNextStartedActivity();
        assertEquals(KeyboardColorChange.class.getName(), keyboard.getComponent().getClassName());
        assertEquals("t2", keyboard.getStringExtra("THEMETYPE"));
    }
    /**
     * Set by pickAndCrop and read by receiveCrop, so the crop result goes back under the same
     * request intent.
     */
    Intent cropStart;

    /**
     * On the classic tab the serchview item starts an image picker for a result instead of the
     * colour dialog.
     */
    private CropImageActivity pickAndCrop() throws Exception {
        showTab(2);
        shadowOf(screen).clickMenuItem(R.id.serchview);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600 by 1000 PNG stands in for the user's chosen photo.
            Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the picker with the photo's file uri makes the screen start the crop activity
        // for a result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        cropStart = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropStart.getComponent().getClassName());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropStart).setup().get();
        // Menu item 1 of the crop screen is clicked so that it sets the result that receiveCrop
        // forwards.
        shadowOf(crop).clickMenuItem(1);
        return crop;
    }

    private void receiveCrop(CropImageActivity crop) {
        // Passes the crop screen's own result code and intent to the theme screen.
        shadowOf(screen).receiveResult(cropStart, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void croppedOwnImageIsStoredAndCanBeDeleted() throws Exception {
        receiveCrop(pickAndCrop());

        DataBaseImage db = new DataBaseImage(screen);
        assertEquals(1, db.getAllImages().size());
        // The pager stays on the classic tab after the crop result is handled.
        assertEquals(2, pager.getCurrentItem());
        GridView grid = CalassicTheams.gridView;
        assertEquals(5, grid.getAdapter().getCount());
        // button1 is found next to the grid in the same parent and is visible while an own image
        // exists.
        View hint = ((View) grid.getParent()).findViewById(R.id.button1);
        assertEquals(View.VISIBLE, hint.getVisibility());

        // A non-null drawable is planted so the grid click can be seen clearing it.
        LoginScreen.custom_image_drawable = new android.graphics.drawable.ColorDrawable();
        // The own image is the last of the 5 entries, at position 4.
        click(grid, 4);
        assertEquals(4, Saveboolean.get_classic_no_theam(screen));
        assertNull(LoginScreen.custom_image_drawable);

        // The long-click listener is called directly, and confirming the dialog deletes the image;
        // the index falls back to 0 and the hint hides.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(4), 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, db.getAllImages().size());
        assertEquals(0, Saveboolean.get_classic_no_theam(screen));
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy BitmapFactory decodes any file
    public void croppedFileThatCannotBeReadIsNotStored() throws Exception {
        CropImageActivity crop = pickAndCrop();
        // the cropped file is empty when the screen reads it
        new FileOutputStream(CropImage.getActivityResult(shadowOf(crop).getResultIntent()).getUri().getPath()).close();
        // The empty cropped file is still delivered, and no image row may come from it.
        receiveCrop(crop);
        assertEquals(0, new DataBaseImage(screen).getAllImages().size());
    }

    @Test
    public void featuredThemeIsChosenWhenInstalledElseItsStorePageOpens() {
        showTab(1);
        // Only theme1 is installed, so entry 0 is chosen as a DIY theme and entry 1 opens the
        // store page for theme2.
        shadowOf(screen.getPackageManager()).installPackage(pkg("com.renbeza.applock.theme1"));
        // A non-null array is planted so choosing a featured theme can be seen clearing it.
        LoginScreen.buttondrawable = new android.graphics.drawable.Drawable[1];
        click(Downloadtheam.gridView, 0);
        assertEquals("DIY", Saveboolean.get_theamtype(screen));
        assertEquals(0, Saveboolean.get_diy_no_of_thema(screen));
        assertEquals(1000, Saveboolean.get_color_no_theam(screen));
        assertNull(LoginScreen.buttondrawable);

        click(Downloadtheam.gridView, 1);
        assertEquals(0, Saveboolean.get_diy_no_of_thema(screen));
        assertEquals(Uri.parse("market://details?id=com.renbeza.applock.theme2"),
                shadowOf(screen).getNextStartedActivity().getData());
    }

    /**
     * The package name alone is enough for the shadow package manager to report the package as
     * installed.
     */
    private static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
