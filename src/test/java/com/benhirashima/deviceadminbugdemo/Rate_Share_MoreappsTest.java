/*
 * Calls the three Rate_Share_Moreapps menu actions one after another on a Robolectric activity and
 * checks the intent that each one starts.
 */
package com.benhirashima.deviceadminbugdemo;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The menu's rate, like and contact entries (OthersFiles_AlbumActivity's pop-up). */
@RunWith(RobolectricTestRunner.class)
public class Rate_Share_MoreappsTest {

    @Test
    public void menuEntriesOpenStorePageFacebookPageAndFeedbackMail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rate_Share_Moreapps.rateapp(activity);
        // getNextStartedActivity removes the oldest recorded start, so each check reads the intent
        // from the call just before it.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.renbeza.applock", rate.getDataString());
        Rate_Share_Moreapps.fblike(activity);
        assertEquals(Rate_Share_Moreapps.FACEBOOK_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        Rate_Share_Moreapps.feedback(activity);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Only the mailto scheme is checked; the address itself is not asserted.
        assertEquals("mailto", mail.getData().getScheme());
    }
}
