/*
 * Follows an intruder photo from capture to display. Two wrong patterns with the saved limit at 1
 * must save exactly one photo, then PhotoListActivity must list it by name and open it on tap. The
 * pattern setup, the lock screen and the drawing come from SampleConfirmPatternActivityTest, so
 * this test depends on that test's helpers.
 */
package com.nev.IntruderSelfe;

import android.app.Application;
import android.hardware.Camera;
import android.widget.ListView;
import android.widget.TextView;

import com.renbeza.applock.R;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;
import com.telterio.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.WRONG;
import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.draw;
import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.lockScreen;
import static com.sm.mallowpattnerlock.SampleConfirmPatternActivityTest.lockWithPattern;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {

    @Test
    public void wrongPatternsBeyondTheLimitTakeAPhotoThatTheListShows() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Robolectric's camera shadow lists no cameras until one is added; this gives the capture
        // a front camera at id 0.
        ShadowCamera.addCameraInfo(0, front);
        Application app = lockWithPattern();
        Saveboolean.savebooleandata(app, "INTRUDERSELFE", true);
        // With the saved count at 1, the first wrong pattern stays within it and only the second
        // goes past it.
        Saveboolean.save_incorrectpass(app, 1);
        SampleConfirmPatternActivity screen = lockScreen(app);

        draw(screen, WRONG);
        // listFiles returns null when the path is not a directory yet, so null here means nothing
        // has been saved.
        assertNull(SaveImageTask.folder(app).listFiles());
        draw(screen, WRONG);
        File[] photos = SaveImageTask.folder(app).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().startsWith("Bank_"));
        // The capture sets SELFE, and opening the list clears it, as checked below.
        assertTrue(Saveboolean.getbooleandata(app, "SELFE"));

        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.photolist);
        assertEquals(1, rows.getAdapter().getCount());
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.appname);
        // The file name starts with Bank_ and its row shows Bank.
        assertEquals("Bank", name.getText().toString());
        assertFalse(Saveboolean.getbooleandata(app, "SELFE"));
        // Tapping row 0 must start an activity whose PATH extra is the saved file's path.
        rows.performItemClick(null, 0, 0);
        assertEquals(photos[0].getPath(), shadowOf(list).getNextStartedActivity().getStringExtra("PATH"));
    }
}
