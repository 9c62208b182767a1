/*
 * Tests choosing a folder cover. Two hidden images are recorded in "Trips" and that folder's image
 * grid is opened. Menu item 1 launches Cover_pic_Activity, and tapping a picture there stores it
 * in CoverPhoto_DataBase and closes the picker.
 */
package com.telterio.cv;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.applock.R;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.showhideimage.Show_Hide_image_Gridview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Cover_pic_ActivityTest {

    @Test
    public void theChosenImageBecomesTheFolderCover() {
        Context app = RuntimeEnvironment.getApplication();
        // MainActivity sets this static when it is set up, as LoginScreenTest shows. These screens
        // are built without it, so the test sets a width by hand.
        MainActivity.width = 1080;
        Hide_and_Unhide_DB db = new Hide_and_Unhide_DB(app);
        db.insertApp_Data("/hidden/1.jpg", "/sdcard/1.jpg", "image", "Trips");
        db.insertApp_Data("/hidden/2.jpg", "/sdcard/2.jpg", "image", "Trips");
        Show_Hide_image_Gridview folder = Robolectric.buildActivity(Show_Hide_image_Gridview.class, new Intent(app, Show_Hide_image_Gridview.class)
                .putExtra("FOLDERNAME", "Trips").putExtra("FOLDERORIGNALNAME", "Trips")).setup().get();
        // clickMenuItem takes a menu item id, so this clicks the item whose id is 1.
        shadowOf(folder).clickMenuItem(1);

        Cover_pic_Activity cover = Robolectric.buildActivity(Cover_pic_Activity.class, shadowOf(folder).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) cover.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        assertEquals("/hidden/1.jpg", new CoverPhoto_DataBase(app).get_coverpic("image", "Trips").get(0)[1]);
        assertTrue(cover.isFinishing());
    }
}
