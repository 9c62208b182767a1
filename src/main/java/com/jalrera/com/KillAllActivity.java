/*
 * Closes the app's open screens when the user leaves with the Home key. kill_activity attaches a
 * HomeWatcher to the given activity, and both its press and long-press callbacks call
 * chake_and_kill_activity. That method goes through a fixed list of screen classes, each holding
 * its live instance in a static field, and finishes every instance that is not null. The whole
 * sweep runs inside one try block, so nothing is reported back to the caller.
 */
package com.jalrera.com;

import android.app.Activity;

import com.dalvanex.designdemo.Installapplication;
import com.dalvanex.designdemo.MainActivity;
import com.dalvanex.designdemo.SplashScreen;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.Show_h_video.Show_Hide_Video_Gridview;
import com.telterio.Show_h_video.Videoplayer_Activity;
import com.telterio.cv.Cover_pic_Activity;
import com.telterio.image.All_Album_Image;
import com.telterio.image.Show_All_Album_Image;
import com.telterio.image.TabbarActivityMain;
import com.telterio.lockedapps.LockedApplication;
import com.telterio.loginscreen.Get_Email_Id;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.otherfiles.Show_Hide_OthersFiles_Gridview;
import com.telterio.settings.Aboutapplock;
import com.telterio.settings.Change_Emial_id;
import com.telterio.settings.Changepassword;
import com.telterio.settings.ForgotPassword;
import com.telterio.settings.GmailId_Info;
import com.telterio.settings.IconHide;
import com.telterio.settings.KeyboardColorChange;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.PrivacyPolicy;
import com.telterio.settings.Random_Keybord_Tutrial;
import com.telterio.settings.Settings;
import com.telterio.settings.UpdateSecurityQuestion;
import com.telterio.showhideimage.Show_Hide_image_Gridview;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.UnlockedApplication;
import com.telterio.video.Show_All_Album_Video;
import com.telterio.video.Videoes_Album_Activity;
import com.nev.IntruderSelfe.IntrudurSettings;
import com.nev.IntruderSelfe.PhotoListActivity;
import com.renbeza.fakecover.FakeCoverActivation;
import com.renbeza.fakecover.FakeCoverMain;
import com.renbeza.galleryview.GalleryExample;
import com.renbeza.language.LanguageList;
import com.renbeza.thema.Pin_Theam;
import com.callevex.lockscre.Changepincode;
import com.callevex.lockscre.HomeWatcher;
import com.callevex.lockscre.OnHomePressedListener;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import me.zhanghai.android.patternlock.BasePatternActivity;

public class KillAllActivity {

    /**
     * Each call creates and starts its own watcher and keeps no reference to it, so this class
     * gives a caller no handle to stop it.
     */
    public static void kill_activity(Activity activity) {
        HomeWatcher mHomeWatcher = new HomeWatcher(activity);
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                chake_and_kill_activity();
            }

            @Override
            public void onHomeLongPressed() {

                chake_and_kill_activity();
            }
        });
        mHomeWatcher.startWatch();
    }

    /**
     * Being public, it can also be called directly, without a Home press. Each step is a null test
     * on a static field followed by finish(); a screen that was never opened is skipped.
     */
    public static void chake_and_kill_activity() {
        // One try covers the whole sweep. A RuntimeException from any finish() ends it silently,
        // and every screen listed after that point stays open, so the order of the list matters.
        try {

            // Media screens come first: the hidden video and image albums, the album browsers, the
            // gallery, the video player and Cover_pic_Activity.
            if (Hide_video_AlbumActivity.hide_video_AlbumActivity != null) {
                Hide_video_AlbumActivity.hide_video_AlbumActivity.finish();
            }
            if (Show_Hide_image_Gridview.show_Hide_image_Gridview != null) {
                Show_Hide_image_Gridview.show_Hide_image_Gridview.finish();
            }
            if (All_Album_Image.all_Album_Image != null) {
                All_Album_Image.all_Album_Image.finish();
            }
            if (Show_All_Album_Image.show_All_Album_Image != null) {
                Show_All_Album_Image.show_All_Album_Image.finish();
            }
            if (Show_Hide_Video_Gridview.show_Hide_Video_Gridview != null) {
                Show_Hide_Video_Gridview.show_Hide_Video_Gridview.finish();
            }
            if (Videoes_Album_Activity.videoes_Album_Activity != null) {
                Videoes_Album_Activity.videoes_Album_Activity.finish();
            }
            if (Show_All_Album_Video.show_All_Album_Video != null) {
                Show_All_Album_Video.show_All_Album_Video.finish();
            }
            if (GalleryExample.galleryExample != null) {
                GalleryExample.galleryExample.finish();
            }
            if (Videoplayer_Activity.videoplayer_Activity != null) {
                Videoplayer_Activity.videoplayer_Activity.finish();
            }
            if (Cover_pic_Activity.cover_pic_Activity != null) {
                Cover_pic_Activity.cover_pic_Activity.finish();
            }


            // PhotoListActivity and IntrudurSettings, from the IntruderSelfe package.
            if (PhotoListActivity.photoListActivity != null) {
                PhotoListActivity.photoListActivity.finish();
            }
            if (IntrudurSettings.intrudurSettings != null) {
                IntrudurSettings.intrudurSettings.finish();
            }
            // This name is fully qualified because a different GalleryExample class, from
            // com.renbeza.galleryview, is imported under the short name. The two classes have
            // separate static fields.
            if (com.nev.IntruderSelfe.GalleryExample.galleryExample != null) {
                com.nev.IntruderSelfe.GalleryExample.galleryExample.finish();
            }
            // Screens from the settings package follow, with Theamemain, UnlockedApplication and
            // KeyboardColorChange.
            if (Settings.setting != null) {
                Settings.setting.finish();
            }


            if (Theamemain.theamemain != null) {
                Theamemain.theamemain.finish();
            }
            if (Change_Emial_id.change_Emial_id != null) {
                Change_Emial_id.change_Emial_id.finish();
            }
            if (Changepassword.changepassword != null) {
                Changepassword.changepassword.finish();
            }

            if (UnlockedApplication.unlockedApplication != null) {
                UnlockedApplication.unlockedApplication.finish();
            }

            if (KeyboardColorChange.keyboardColorChange != null) {
                KeyboardColorChange.keyboardColorChange.finish();
            }
            // finish() only asks the screen to close and returns, so the checks after the main
            // screen still run.
            if (MainActivity.mainActivity != null) {
                MainActivity.mainActivity.finish();
            }
            if (Settings.setting != null) {
                Settings.setting.finish();
            }
            if (LockedApplication.lockedApplication != null) {
                LockedApplication.lockedApplication.finish();
            }
            if (UnlockedApplication.unlockedApplication != null) {
                UnlockedApplication.unlockedApplication.finish();
            }
            if (Theamemain.theamemain != null) {
                Theamemain.theamemain.finish();
            }
            // IconHide holds its instance in a field named launcherHide.
            if (IconHide.launcherHide != null) {
                IconHide.launcherHide.finish();
            }
            if (Changepassword.changepassword != null) {
                Changepassword.changepassword.finish();
            }
            if (Change_Emial_id.change_Emial_id != null) {
                Change_Emial_id.change_Emial_id.finish();
            }
            // Pattern lock screens, read through BasePatternActivity and
            // SampleConfirmPatternActivity.
            if (BasePatternActivity.basePatternActivity != null) {
                BasePatternActivity.basePatternActivity.finish();
            }
            if (SampleConfirmPatternActivity.basePatternActivity != null) {
                SampleConfirmPatternActivity.basePatternActivity.finish();
            }
            // LoginScreen, Changepincode and Pin_Theam, then ForgotPassword and Aboutapplock.
            if (LoginScreen.loginScreen != null) {
                LoginScreen.loginScreen.finish();
            }
            if (Changepincode.changepincode != null) {
                System.out.println("finifi1111111111");
                Changepincode.changepincode.finish();
            }
            if (Pin_Theam.pin_Theam != null) {
                Pin_Theam.pin_Theam.finish();
            }
            if (ForgotPassword.forgotPassword != null) {
                ForgotPassword.forgotPassword.finish();
            }
            if (Aboutapplock.aboutapplock != null) {
                Aboutapplock.aboutapplock.finish();
            }
            if (GalleryExample.galleryExample != null) {
                GalleryExample.galleryExample.finish();
            }
            if (PrivacyPolicy.privacyPolicy != null) {
                PrivacyPolicy.privacyPolicy.finish();
            }
            if (LanguageList.languageList != null) {
                LanguageList.languageList.finish();
            }
            if (Get_Email_Id.get_Email_Id != null) {
                Get_Email_Id.get_Email_Id.finish();
            }

            if (GmailId_Info.gmailId_Info != null) {
                GmailId_Info.gmailId_Info.finish();
            }
            if (MustReadActivity.mustReadActivity != null) {
                MustReadActivity.mustReadActivity.finish();
            }
            // Includes Installapplication, the screen whose popups and toolbar the app-list
            // adapter uses, so the sweep closes the lock list as well.
            if (SplashScreen.splashScreen != null) {
                SplashScreen.splashScreen.finish();
            }
            if (UpdateSecurityQuestion.updateSecurityQuestion != null) {
                UpdateSecurityQuestion.updateSecurityQuestion.finish();
            }
            if (Installapplication.installapplication != null) {
                Installapplication.installapplication.finish();
            }
            // OthersFiles screens, TabbarActivityMain, Random_Keybord_Tutrial and the two fake
            // cover screens close last.
            if (OthersFiles_AlbumActivity.othersFiles_AlbumActivity != null) {
                OthersFiles_AlbumActivity.othersFiles_AlbumActivity.finish();
            }
            if (Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview != null) {
                Show_Hide_OthersFiles_Gridview.show_Hide_OthersFiles_Gridview.finish();
            }

            if (TabbarActivityMain.tabbarActivityMain != null) {
                TabbarActivityMain.tabbarActivityMain.finish();
            }
            if (Random_Keybord_Tutrial.random_Keybord_Tutrial != null) {
                Random_Keybord_Tutrial.random_Keybord_Tutrial.finish();
            }

            if (FakeCoverMain.fakeCoverMain != null) {
                FakeCoverMain.fakeCoverMain.finish();
            }

            if (FakeCoverActivation.fakeCoverActivation != null) {
                FakeCoverActivation.fakeCoverActivation.finish();
            }


        } catch (RuntimeException r) {

        }
    }
}
