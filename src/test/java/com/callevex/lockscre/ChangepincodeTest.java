/*
 * Robolectric tests for the Changepincode lock screen, built on the LockTestBase helpers
 * startWatcher, front, lockScreen, typePin and idle. Most tests reach a lock screen through
 * lockLocked and then check what the screen shows, whether it finishes, whether the PIN-passed
 * broadcast went out, and where the lock view lives, either in a WindowManager window or in the
 * activity content. Lock-screen views are read through the static Changepincode.relativelayout,
 * and ad state through static fields of AppCheckServices.
 */
package com.callevex.lockscre;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.AppCheckServices;
import com.renbeza.serviceslock.LockTestBase;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangepincodeTest extends LockTestBase {

    /**
     * Calls the base helpers in this order and returns what lockScreen(LOCKED) returns.
     */
    private Changepincode lockLocked() {
        startWatcher();
        front(LOCKED);
        return lockScreen(LOCKED);
    }

    /**
     * Scans every broadcast sent through app so far, so a pass from any earlier step also counts.
     */
    private boolean passedSent() {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (Changepincode.ACTION_APPLICATION_PASSED.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rightPinPassesAndTheRelockTimeLetsTheAppThroughUntilItEnds() {
        // A relock time of 60000 ms; the test relies on LOCKED being let through until idle
        // advances by that much.
        Saveboolean.save_relocktimer(app, 60000);
        Changepincode screen = lockLocked();
        typePin("1234");
        assertTrue(passedSent());
        assertTrue(screen.isFinishing());

        // Leaving LOCKED and coming back within the relock time must start no new Changepincode.
        front(OTHER);
        front(LOCKED);
        assertNull(nextStarted(Changepincode.class));
        idle(60000);
        lockScreen(LOCKED);
    }

    @Test
    public void wrongPinShakesAndShowsTheWrongPinText() {
        Changepincode screen = lockLocked();
        // The other tests accept 1234, so changing only the last digit must fail.
        typePin("1235");
        TextView hint = Changepincode.relativelayout.findViewById(R.id.textViewhint);
        assertEquals(app.getString(R.string.Wrongpassword_lockscreen), hint.getText().toString());
        assertFalse(passedSent());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void digitsLeftOnAnEarlierLockScreenDoNotPrefixTheNextPin() {
        lockLocked();
        // Two digits are typed and then abandoned; if they were kept, the next entry would begin
        // 1212 instead of 1234, and the new screen would not finish.
        typePin("12");
        front(OTHER);
        front(LOCKED);
        Changepincode screen = lockScreen(LOCKED);
        typePin("1234");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withOverlayPermissionTheLockIsAWindowThatTheRightPinRemoves() {
        ShadowSettings.setCanDrawOverlays(true);
        Changepincode screen = lockLocked();
        // ShadowWindowManagerImpl lists the views added through WindowManager, so finding the lock
        // view in that list shows that it is an overlay window.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(
                app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertTrue(windows.contains(Changepincode.relativelayout));
        typePin("1234");
        windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // After the right PIN the view must leave the window list, and the activity must finish as
        // well.
        assertFalse(windows.contains(Changepincode.relativelayout));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withOverlayPermissionTheAppsOwnLockIsContentAndClosesWhenAnotherAppComesToTheFront() {
        ShadowSettings.setCanDrawOverlays(true);
        startWatcher();
        // Lets 400 ms of scheduled work run before the app's own LoginScreen comes up.
        idle(400);
        Robolectric.buildActivity(LoginScreen.class).setup();
        Changepincode screen = lockScreen(app.getPackageName());
        // For the app's own package the lock view's parent is the activity's content frame, not a
        // separate overlay window, even though overlay permission is granted.
        assertEquals(screen.findViewById(android.R.id.content), Changepincode.relativelayout.getParent());
        front(OTHER);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void lockedAppWithAStyledNameShowsItsName() {
        SpannableString name = new SpannableString("Bank");
        // A bold span covers all four characters; the shown text is compared as a plain string, so
        // styling in the label must neither change nor drop the name.
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(LOCKED).applicationInfo.nonLocalizedLabel = name;
        lockLocked();
        assertEquals("Bank", ((TextView) find(R.id.appname)).getText().toString());
    }

    @Test
    public void classicThemeShowsLockscreen2() {
        // With the TWO theme type, the lock view must contain circleimage.
        Saveboolean.savetheamtype(app, "TWO");
        lockLocked();
        assertNotNull(Changepincode.relativelayout.findViewById(R.id.circleimage));
    }

    /**
     * Puts a stub NativeAd into the static AppCheckServices.unifiedNativeAdPass_download and
     * records loadedAt through save_nativeadd, so each ad test controls how old the cached ad is.
     */
    private void cachedAdmobAd(long loadedAt) {
        AppCheckServices.unifiedNativeAdPass_download = new NativeAd() {
            public String getHeadline() { return "cached"; }
            public String getBody() { return null; }
            public String getCallToAction() { return null; }
            public Image getIcon() { return null; }
        };
        Saveboolean.save_nativeadd(app, loadedAt);
    }

    private View find(int id) {
        return Changepincode.relativelayout.findViewById(id);
    }

    /** Ads on, network up: the configured Facebook ad gets no fill, so the AdMob fallback shows its cached ad. */
    @Test
    public void facebookFailsOverToTheAdmobFallback() {
        cachedAdmobAd(System.currentTimeMillis());
        lockLocked();
        idle(1000);
        // native_ad_container holds one child but stays GONE while fl_adplaceholder is visible, so
        // the ad on show is the one in the placeholder.
        assertEquals(1, ((ViewGroup) find(R.id.native_ad_container)).getChildCount());
        assertEquals(View.GONE, find(R.id.native_ad_container).getVisibility());
        assertEquals(View.VISIBLE, find(R.id.fl_adplaceholder).getVisibility());
    }

    /** Once Nativeadstime has passed, the cached ad is dropped; both networks get no fill and no ad is left. */
    @Test
    public void afterTheReloadTimeNoAdIsLeft() {
        // Loaded 31 × 60 × 1000 = 1 860 000 ms ago, which is 31 minutes before now.
        cachedAdmobAd(System.currentTimeMillis() - 31 * 60 * 1000);
        Changepincode screen = lockLocked();
        idle(1000);
        // Both static ad slots are cleared, neither container is visible, and the lock screen
        // stays open.
        assertNull(AppCheckServices.nativeAd);
        assertNull(AppCheckServices.unifiedNativeAdPass_download);
        assertEquals(View.GONE, find(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, find(R.id.fl_adplaceholder).getVisibility());
        assertFalse(screen.isFinishing());
    }

    /** lockscreen2's floating window goes with its activity, also when it ends without Back. */
    @Test
    public void theFloatingLockscreen2WindowGoesWhenItsActivityEnds() {
        // The activity runs through pause, stop and destroy without a Back press; after that its
        // view must no longer be among the WindowManager views.
        MainActivity floating = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        assertFalse(windows.contains(floating.view));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondScreenshotIsNotRecycled() throws Exception {
        lockLocked();
        // NATIVE graphics mode gives real bitmaps; the first screenshot is taken and thrown away,
        // and the second one returned must not be recycled.
        Changepincode.takeScreenshot();
        assertFalse(Changepincode.takeScreenshot().isRecycled());
    }

    /** With no mail server to take it, the forgotten PIN's mail is told as not sent. */
    @Test
    public void aMailThatCannotBeSentIsNotToldAsSent() throws Exception {
        Changepincode screen = lockLocked();
        screen.open("me@example.com");
        // Polls up to 50 times at 100 ms each, about 5 s of real time, and stops at the first
        // toast; the real sleeps give work running off the main looper time to finish, and idle(0)
        // then runs whatever it posted.
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            idle(0);
        }
        assertEquals(app.getString(R.string.Password_not_sent), ShadowToast.getTextOfLatestToast());
    }
}
