/*
 * Runs the app's main home screen as a fragment: a horizontal grid of hidden-image folders, a
 * horizontal strip of lockable apps with prefix search, feature and promotion tiles, a bottom
 * navigation bar and one native ad slot. Folders come from FolderNmaeDatabase under the
 * "imagefolder" key. Apps come from DataBaseUnlockapp, which a background scan of launcher
 * activities fills when it is empty. onCreateView wires every view and runs the rate, version and
 * update prompts, and onResume rebuilds the folder grid and restores the floating add button that
 * onPause hides. Static flags keep the AdMob and Facebook loaders from requesting at the same
 * time.
 */
package com.telterio.showhideimage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.AdMobNativeAds;
import com.jalrera.com.AdUtility;
import com.jalrera.com.JsonParsing;
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.Applications;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.dalvanex.designdemo.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telterio.Show_h_video.Hide_video_AlbumActivity;
import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.TabClass;
import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.ForseUdateDialog;
import com.telterio.dilog.OtherPhoneAppLockPermation;
import com.telterio.image.TabbarActivityMain;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.otherfiles.OthersFiles_AlbumActivity;
import com.telterio.settings.IconHide;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Random_Keybord_Tutrial;
import com.telterio.settings.Saveboolean;
import com.telterio.settings.Settings;
import com.telterio.theam.Theamemain;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.nev.IntruderSelfe.PhotoListActivity;
import com.renbeza.applock.R;
import com.renbeza.fakecover.FakeCoverMain;
import com.renbeza.language.LanguageList;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.serviceslock.Utility_lock;
import com.callevex.lockscre.Buttonclick;
import com.callevex.lockscre.Finger_Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import valmevel.androidL.dialog.AppThemeUtility;
import valmevel.androidL.dialog.AssibilityServicsDilog;
import valmevel.androidL.dialog.ColorPoup;
import valmevel.androidL.dialog.CustomScrollView;
import valmevel.androidL.dialog.RatePoup;
import valmevel.androidL.dialog.UpdateDilog;

/**
 * As the adapter's click listener, the fragment receives grid positions that index folder_list
 * directly, so the adapter and folder_list must be kept in step whenever either one changes.
 */
public class Hide_ImageAlbumActivity extends androidx.fragment.app.Fragment implements Hide_album_Adpter.ViewHolder.ClickListener {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Set to the newest instance in onCreateView so it can be reached statically; it is replaced,
     * not cleared, when another view is created.
     */
    public static Hide_ImageAlbumActivity hide_ImageAlbumActivity;
    public static int chakelayout = 1;
    public static int privas_space;
    /**
     * Set true only when callratepoup shows the rate popup, and put back to false at the start of
     * every onCreateView.
     */
    public static boolean isratedialog;
    /**
     * These three flags are set back to true at the start of every onCreateView.
     */
    public static boolean IsOpenOverDraw = true;
    public static boolean IsOpenOverDrawList = true;
    public static boolean IsOpenBatteryoptimizator = true;
    RecyleViewDataBase recyleViewDataBase;
    long duration = 300;
    long durationS = 160;
    float alpha = 0.3f;
    private Handler mHandler;
    RecyclerView mRecyclerView;
    /**
     * Each entry is a String[] from FolderNmaeDatabase. Index 0 is sent as FOLDERORIGNALNAME and
     * index 1 as FOLDERNAME, and index 1 is also the key used to delete the folder and its images.
     */
    ArrayList<String[]> folder_list;
    private ScaleAnimation pop_out, pop_in;
    /**
     * Created only when null in AsyncTask_Deleteimage and set back to null after dismissal, so an
     * overlapping delete reuses the dialog already on screen.
     */
    ProgressDialog progress_delete;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    /**
     * Filled on the calling thread with the images of the folder being deleted, then walked by
     * thread_delete.
     */
    ArrayList<HidendataStore> hideimagepath;
    /**
     * Worker of the latest delete; the UI-side handler interrupts it if it is still alive once the
     * folder is removed.
     */
    Thread thread_delete = null;
    FolderNmaeDatabase folderNmaeDatabase;
    public FolderOption folderOption;
    private Hide_album_Adpter hide_album_Adpter;
    ScrollView scrollView;
    TextView textView1;
    RelativeLayout nativeaddlay;
    EditText serchText;
    AllApplockPermationDialog assibilityServicsDilog;
    ProgressBarCircularIndeterminate pbar;
    public RecyclerView recyclerView_Applock;
    /**
     * Item gap in pixels, 1.5% of the display height truncated to int: a 1920 px tall display
     * gives 1920 * 1.5 / 100 = 28.8, so 28.
     */
    int spacing;
    ImageView fab, imagebutton, videobutton, applockbutton, settingbutton, addbutton,
            reddotimageview, fabbg;
    ImageView LodingImage;
    View rootView, ad_one_layout, ad_two_layout, ad_three_layout, ad_four_layout, ad_five_layout;
    TextView imagetext, videitext, applocktext;
    /**
     * Static so the static updat_applock_list can reach it; assigned in applockDetails, which must
     * run before that method is called.
     */
    static DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * arrlist_Top is the list the app-lock strip shows and the search filters. arrlist collects
     * the remaining launcher apps during the first scan, and both are written to the unlock table.
     */
    ArrayList<Applications> arrlist, arrlist_Top;
    ApplockAdpter_Horizontal applockAdpter_Horizontal;
    Button aplockbutton;
    private View pop_background;
    private View popView;
    Animation animation_in, animation_out;
    TextView addtext;
    String version = "";
    /**
     * Set true when the remote update string carries the F flag. Nothing in this class sets it
     * back, so from then on every onResume runs UpdateDilogCall again.
     */
    boolean ISforceupdate = false;
    /**
     * True while an AdMob native request is in flight; fb_nativeadload skips its own request while
     * it is set, and both AdMob callbacks clear it.
     */
    public static boolean IsAdmobAds;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    /**
     * True while a Facebook native request is in flight. LoadNativeAdsAdmob starts a new request
     * only when it is false or a Facebook ad has already loaded.
     */
    public static boolean IsFacebook;
    FrameLayout admobadlayout;
    String onoff = "OFF";
    View startappLayout;


    public Hide_ImageAlbumActivity() {
    }

    /**
     * Allows one fallback load per callNativeAds round. callNativeAds sets it true, and the first
     * failure callback sets it false before calling callOnErrorNativeAds, so a failed fallback
     * does not start another load.
     */
    static boolean IscallOneTime = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. Every later findViewById in this class
        // searches rootView, so this must happen first.
        rootView = inflater.inflate(R.layout.firstscreen, container, false);
        hide_ImageAlbumActivity = this;
        isratedialog = false;
        IsOpenOverDraw = true;
        IsOpenOverDrawList = true;
        IsOpenBatteryoptimizator = true;
        // Fresh lists for this view, so data held from an earlier view of the same instance is
        // dropped.
        folder_list = new ArrayList<>();
        arrlist = new ArrayList<>();
        arrlist_Top = new ArrayList<>();
        folderNmaeDatabase = new FolderNmaeDatabase(getLifecycleActivity());
        recyleViewDataBase = new RecyleViewDataBase(getLifecycleActivity());
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // An empty folder table gets a default "My Image" folder, so the grid always starts with
        // at least one entry; update_adpter_after_delete_folder then refuses to delete the last
        // one.
        if (folder_list.size() == 0) {
            folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        }
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // getHeight on the default display is in pixels. The result feeds the GridSpacing
        // decoration of both horizontal lists.
        spacing = (int) ((((getLifecycleActivity().getWindowManager().getDefaultDisplay().getHeight() * 1.5) / 100)));
        reddotimageview = rootView.findViewById(R.id.reddot);
        // Added once per view. setGridRecyclerView swaps the adapter and layout manager on later
        // calls without adding another decoration, so the gaps do not pile up.
        mRecyclerView.addItemDecoration(new GridSpacing(1, spacing, false));
        setGridRecyclerView(true);

        // Shrink and grow animations for the lock button's touch handler; they must exist before
        // uperlayout_button installs that listener.
        animation_out = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.scale_recyleview_out);
        animation_in = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.scale_recyleview_in);
        // Order matters here. floatingbutton_possition sets fab and fabbg before onResume animates
        // them, and applockDetails assigns recyclerView_Applock before the scroll listener below
        // is attached to it.
        floatingbutton_possition();
        button_Button_Click();
        feture_layoutclick();
        uperlayout_button();
        cross_promotion_one();
        applockDetails();
        try {
            // Compares the installed versionName with the one saved in preferences and shows
            // UpdateDilog once for each newer version.
            Updatediloglist();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Placeholder options dialog for position 0; option_dilog_Call builds a new one on each
        // long press.
        folderOption = new FolderOption(getLifecycleActivity(), "IMAGE", folder_list, 0);
        scrollView = rootView.findViewById(R.id.scrollView);
        try {
            // View.setOnScrollChangeListener exists only from Android M (API 23), so on older
            // devices scrolling the page does not clear the item animations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scrollView.setOnScrollChangeListener(
                        (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                            // Scrolling the outer page stops any item animation still running in
                            // either horizontal list.
                            remove_animation_onRecyleview();
                            remove_animation_onApplockRecyleview();
                        });
            }
        } catch (NoClassDefFoundError e) {

        }
        try {
            // Any scroll or scroll-state change of the folder grid clears the animations on its
            // visible items.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                    remove_animation_onRecyleview();
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    remove_animation_onRecyleview();
                }
            });
        } catch (NoClassDefFoundError e) {

        }
        try {
            // Same handling for the app-lock strip; recyclerView_Applock is set here only because
            // applockDetails has already run.
            recyclerView_Applock.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    remove_animation_onApplockRecyleview();
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    remove_animation_onApplockRecyleview();
                }
            });
        } catch (NoClassDefFoundError e) {

        }

        // The rate counter advances only while the saved DILOG flag is false. Once RATE_DILOG is
        // true, DILOG is written false again on every creation.
        if (!Saveboolean.getbooleandata(getLifecycleActivity(), "DILOG")) {
            callratepoup();
        }
        if (Saveboolean.getbooleandata(getLifecycleActivity(), "RATE_DILOG")) {
            Saveboolean.savebooleandata(getLifecycleActivity(), "DILOG", false);
        }

        // Runs on every creation; onResume calls it again only after a forced update has been
        // flagged.
        UpdateDilogCall();
        miuiPhone();
        AddLayoutId();
        // Ads are requested only with a network. callNativeAds checks the network again together
        // with the saved no-ads flag.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getLifecycleActivity())) {
            callNativeAds();
        }
        return rootView;
    }


    /**
     * Counts home-screen creations in a saved counter and shows the rate popup on the call that
     * reads 7, resetting the counter to 0. Starting from 0, the calls read 0 to 6 and store 1 to
     * 7, so the eighth call shows the popup: one popup per eight calls.
     */
    private void callratepoup() {

        if (Saveboolean.get_rate_count(getLifecycleActivity()) == 7) {
            isratedialog = true;
            RatePoup ratePoup = new RatePoup(getLifecycleActivity());
            // requestFeature must come before show, because Android rejects window features once
            // content has been added.
            ratePoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ratePoup.show();
            // A fully transparent window background leaves only the popup's own layout visible.
            ratePoup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            Saveboolean.Save_rate_Count(getLifecycleActivity(), 0);
        } else {
            int count = Saveboolean.get_rate_count(getLifecycleActivity());
            count = count + 1;
            // The write of 0 is overwritten at once by the incremented count.
            Saveboolean.Save_rate_Count(getLifecycleActivity(), 0);
            Saveboolean.Save_rate_Count(getLifecycleActivity(), count);


        }

    }

    /**
     * Builds a new adapter over the current folder_list on each call, so any caller that changed
     * folder_list must call this or notify the adapter to keep positions aligned. isanimationstart
     * is passed to the adapter, and the delete path passes false.
     */
    public void setGridRecyclerView(boolean isanimationstart) {

        hide_album_Adpter = new Hide_album_Adpter(getLifecycleActivity(), folder_list, true, mRecyclerView, this, isanimationstart);
        mRecyclerView.setAdapter(hide_album_Adpter);


        // The grid uses two horizontal rows once the folder count reaches
        // TabClass.first_screen_row(true), and one row below that. vertical_space sets the view
        // height to match the row count.
        if (folder_list.size() >= TabClass.first_screen_row(true)) {
            vertical_space(2);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2, LinearLayoutManager.HORIZONTAL, false));

        } else {
            vertical_space(1);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
        }

    }

    /**
     * Shows FolderDilog with the DialogAnimation style. It cannot be dismissed by tapping outside,
     * and the transparent background leaves only its own layout visible.
     */
    private void foldermaker_dilog_Call() {
        FolderDilog dilog = new FolderDilog(getLifecycleActivity());
        dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // When both flags are set, DataBaseUnlockapp.getsettingpakage runs for "Settings";
            // dataBaseUnlockapp was assigned in applockDetails during onCreateView.
            if (Utility_lock.ispoupshow && Installapplication.settinglock_unlock) {
                dataBaseUnlockapp.getsettingpakage("Settings", getLifecycleActivity());
            }
            if (!(aplockbutton == null)) {
                // Clears any animation the touch handler left on the lock button.
                aplockbutton.clearAnimation();
            }

            if (!(applockAdpter_Horizontal == null)) {
                // Redraws the app-lock strip so that lock state changed on another screen is
                // shown.
                applockAdpter_Horizontal.notifyDataSetChanged();
            }
            // Rebuilds from the in-memory folder_list; the folder table is not read again here.
            setGridRecyclerView(true);
            visible_invisible_red_dot();
            floatingbutton_possition();
            // Brings the floating button back 200 ms later, after onPause made it invisible.
            floating_button_animation(true);
            try {
                // When the permission dialog exists, its three permission rows are refreshed. It
                // closes once usage access, overlay permission and the battery optimisation
                // exemption are all granted.
                if (!(assibilityServicsDilog == null)) {
                    assibilityServicsDilog.permatio_one_layout();
                    assibilityServicsDilog.permatio_Two_layout();
                    assibilityServicsDilog.permatio_Three_layout();
                    if (AssibilityServicsDilog.hasUsageStatsPermission(getLifecycleActivity()) && Finger_Utility.check_overlay(getLifecycleActivity()) && AndroidEightUtility.checkIfBatteryOptimizationIgnored(getLifecycleActivity())) {
                        if (!(assibilityServicsDilog == null)) {
                            assibilityServicsDilog.dismiss();
                        }
                    }
                }
            } catch (NullPointerException e) {

            }

            update_freebutton();
        } catch (RuntimeException e) {

        }
        // With a forced update flagged, the update check runs again on each resume and shows the
        // dialog while the remote code is still newer.
        if (ISforceupdate) {
            UpdateDilogCall();
        }
    }

    @Override
    public void onPause() {

        if (!(fab == null)) {
            fab.setVisibility(View.INVISIBLE);
        }
        if (!(fabbg == null)) {
            fabbg.setVisibility(View.INVISIBLE);

        }

        super.onPause();


    }

    /**
     * Opens the folder after a 200 ms delay. The folder is read from folder_list when the delayed
     * task runs, not at tap time, so the position must still be valid then.
     */
    @Override
    public void onItemClicked(int position) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String[] folder = folder_list.get(position);
                Intent intent = new Intent(getLifecycleActivity(), Show_Hide_image_Gridview.class);
                // NEW_TASK is set on the intent, and the push-down transition is applied after
                // startActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FOLDERNAME carries index 1, the folder key, and FOLDERORIGNALNAME carries index
                // 0.
                intent.putExtra("FOLDERNAME", folder[1]);
                intent.putExtra("FOLDERORIGNALNAME", folder[0]);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        }, 200);


    }

    @Override
    public boolean onItemLongClicked(int position) {
        Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(70);
        remove_animation_onRecyleview();
        option_dilog_Call(position);
        return false;
    }

    /**
     * Builds a new FolderOption for the position. If that throws IndexOutOfBoundsException, the
     * position is outside folder_list, so the grid is redrawn without animation to match the list
     * again. A NullPointerException is ignored.
     */
    public void option_dilog_Call(int position) {
        try {
            folderOption = new FolderOption(getLifecycleActivity(), "IMAGE", folder_list, position);
            folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            folderOption.show();
            folderOption.setCanceledOnTouchOutside(false);
            folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (IndexOutOfBoundsException e) {
            if (!(hide_album_Adpter == null)) {
                hide_album_Adpter.isanimationstart = false;
                hide_album_Adpter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Deletes the folder at possition unless it is the only one, in which case a toast says it
     * cannot be deleted. folder_list.get runs first, so a position of -1 or one past the end
     * throws, and the catch ends the call with nothing deleted.
     */
    public void update_adpter_after_delete_folder(int possition) {
        try {
            String[] folder = folder_list.get(possition);
            if (!(folder_list.size() == 1)) {
                if (!(possition == -1)) {
                    AsyncTask_Deleteimage(folder[1], possition);
                }
            } else {
                Toast.makeText(getLifecycleActivity(), "can not delete", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Reloads all image folders from the table and rebuilds the grid with animation, so a new or
     * renamed folder appears in the table's order. Any error is ignored and leaves the old grid in
     * place.
     */
    public void update_adpter_after_Add_folder(String foldername, boolean isrename) {
        try {
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            setGridRecyclerView(true);
        } catch (Exception e) {

        }
    }

    /**
     * Redraws the grid in place without rebuilding it; folder_list itself is not reloaded.
     */
    public void update_after_movefolderimage() {
        hide_album_Adpter.notifyDataSetChanged();
    }

    /**
     * 500 ms after a removal, switches the grid to one row once the folder count falls below
     * TabClass.first_screen_row(true). It never switches back to two rows; setGridRecyclerView
     * does that.
     */
    private void refreshadapter() {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (folder_list.size() < TabClass.first_screen_row(true)) {
                    hide_album_Adpter.isanimationstart = false;
                    vertical_space(1);
                    mRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 1, LinearLayoutManager.HORIZONTAL, false));
                }

            }
        }, 500);


    }

    /**
     * Looks up fab and fabbg and attaches the new-folder dialog to fab. onResume calls it again,
     * which only reassigns the same views and listener.
     */
    private void floatingbutton_possition() {
        fab = rootView.findViewById(R.id.fab);
        fabbg = rootView.findViewById(R.id.fab2);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                foldermaker_dilog_Call();
            }
        });
    }

    /**
     * Each icon and the label beside it open the same screen: imagebutton opens
     * Hide_video_AlbumActivity, videobutton OthersFiles_AlbumActivity, applockbutton
     * PhotoListActivity, settingbutton Installapplication and addbutton Settings. All views are
     * looked up inside the bottom bar.
     */
    private void button_Button_Click() {
        View bottomBar = rootView.findViewById(R.id.five_layout_botton);
        imagebutton = bottomBar.findViewById(R.id.imagebutton);
        videobutton = bottomBar.findViewById(R.id.videobutton);
        applockbutton = bottomBar.findViewById(R.id.applockbutton);
        settingbutton = bottomBar.findViewById(R.id.settingbutton);
        addbutton = bottomBar.findViewById(R.id.addbutton);

        imagetext = bottomBar.findViewById(R.id.imagetext);
        videitext = bottomBar.findViewById(R.id.videitext);
        applocktext = bottomBar.findViewById(R.id.applocktext);
        textView1 = bottomBar.findViewById(R.id.textView1);
        addtext = bottomBar.findViewById(R.id.addtext);
        // Red dot state is set once here and again on each resume.
        visible_invisible_red_dot();
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getLifecycleActivity(), Hide_video_AlbumActivity.class);
                startActivity(mIntent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        videobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), OthersFiles_AlbumActivity.class);
                startActivity(intent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        applockbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), PhotoListActivity.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        settingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), Installapplication.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        addbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), Settings.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        //Text
        imagetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getLifecycleActivity(), Hide_video_AlbumActivity.class);
                startActivity(mIntent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        videitext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), OthersFiles_AlbumActivity.class);
                startActivity(intent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        applocktext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), PhotoListActivity.class);
                startActivity(intent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), Installapplication.class);
                startActivity(intent);

                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        addtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), Settings.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

    }

    /**
     * Shows the blinking red dot while the saved SELFE flag is true; otherwise it hides the dot
     * and stops the blink. It does nothing before button_Button_Click has found the view.
     */
    public void visible_invisible_red_dot() {

        Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.blink);
        if (!(reddotimageview == null)) {
            if (Saveboolean.getbooleandata(getLifecycleActivity(), "SELFE")) {
                reddotimageview.setVisibility(View.VISIBLE);
                reddotimageview.startAnimation(animation);
            } else {
                reddotimageview.setVisibility(View.INVISIBLE);
                reddotimageview.clearAnimation();
            }
        }
    }

    /**
     * After 200 ms, plays the float-in animation on both fab and fabbg and makes them visible and
     * clickable. One Animation object drives both views so they move together. fab and fabbg must
     * already be set, which floatingbutton_possition does.
     */
    private void floating_button_animation(boolean is) {
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.floationbuttonanimation);
                fab.startAnimation(animation);
                fab.setVisibility(View.VISIBLE);
                fab.setClickable(true);
                fab.setVisibility(View.VISIBLE);

                fabbg.startAnimation(animation);
                fabbg.setVisibility(View.VISIBLE);
                fabbg.setClickable(true);
                fabbg.setVisibility(View.VISIBLE);
            }
        }, 200);

    }

    /**
     * This moves every hidden image of folder foldername into the recycle bin database, then deletes
     * the folder entry and its grid cell at possition.
     */
    public void AsyncTask_Deleteimage(String foldername, int possition) {

        // The progress dialog is posted to the UI thread, so this method can be called from any
        // thread. A dialog is created only if none is showing, and it cannot be cancelled.
        getLifecycleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(getLifecycleActivity());
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }

            }
        });

        // The image list is read on the calling thread before the worker starts, so the worker
        // only copies and removes rows.
        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getLifecycleActivity());
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);

        // new Handler() binds to the calling thread's Looper. The caller must therefore be on a
        // thread with a Looper, normally the main thread, and handleMessage runs there.
        @SuppressLint("HandlerLeak")
        Handler handlers = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Order: the folder row is deleted, the entry is removed from folder_list, and the
                // adapter is told about that same position, which keeps list and adapter aligned.
                folderNmaeDatabase.Delete_folder(foldername);
                folder_list.remove(possition);
                hide_album_Adpter.notifyItemRemoved(possition);
                // refreshadapter may shrink the grid to one row 500 ms later.
                refreshadapter();
                // With one folder left, the list is reloaded and the grid is rebuilt without
                // animation.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
                    setGridRecyclerView(false);
                }
                // Clearing the field lets the next delete create a fresh dialog.
                if (!(progress_delete == null)) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
                if (!(thread_delete == null)) {
                    if (thread_delete.isAlive()) {
                        thread_delete.interrupt();
                    }
                }

            }


        };
        // Moves the folder's hidden images into the recycle bin, then removes the folder on the UI thread
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                // Each image is first inserted into RecyleViewDataBase with its hidden path, type
                // "image" and original path, then removed from the hidden table. An exception
                // stops the loop, but the finally block still posts the message, so the folder is
                // removed even if some images were not moved.
                try {
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "image", hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }
                } catch (Exception e) {
                } finally {
                    handlers.sendEmptyMessage(0);

                }
            }
        };
        thread_delete.start();
    }

    /**
     * Sets the grid height to size rows, each MainActivity.width /
     * TabClass.first_screen_row(false) pixels tall. For example, a width of 1080 with a divisor of
     * 3 gives 360 px rows, so two rows are 720 px. A NullPointerException leaves the height
     * unchanged.
     */
    private void vertical_space(int size) {
        try {
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            int width = MainActivity.width;
            float rowHeight = width / TabClass.first_screen_row(false);
            layoutParams.height = 0;
            layoutParams.height = ((int) rowHeight) * size;
            mRecyclerView.setLayoutParams(layoutParams);
        } catch (NullPointerException e) {

        }

    }

    /**
     * Shows the alert banner only when at least one image is hidden; its close button hides the
     * banner again. Tapping the banner opens MustReadActivity 200 ms later. Missing views raise a
     * NullPointerException, which is ignored.
     */
    private void uninstallerguide() {
        try {

            RelativeLayout uperlayout_alart = rootView.findViewById(R.id.uperlayout_alart);
            RelativeLayout cutbuttonlayout = rootView.findViewById(R.id.cutbuttonlayout);
            TextView textView = rootView.findViewById(R.id.uninstall_unstraction);
            textView.setTextColor(Color.parseColor("#808080"));
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getLifecycleActivity());
            int size = hide_and_Unhide_DB.get_hide_image_size("image");

            CustomScrollView horizontalScrollView = rootView.findViewById(R.id.horizontalScrollView);
            // The CustomScrollView is locked so it cannot be scrolled by hand.
            horizontalScrollView.setEnableScrolling(false);
            if (size > 0) {
                Animation animation = AnimationUtils.loadAnimation(getLifecycleActivity(), R.anim.textmoveanimatiom);
                textView.startAnimation(animation);
                uperlayout_alart.setVisibility(View.VISIBLE);

                cutbuttonlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uperlayout_alart.setVisibility(View.GONE);
                    }
                });


            } else {
                uperlayout_alart.setVisibility(View.GONE);
            }


            uperlayout_alart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // java.util.Timer runs its task on its own thread, so the activity start is
                    // posted back to the UI thread. The timer ends once its one task ran.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            timer.cancel();
                            getLifecycleActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getLifecycleActivity(), MustReadActivity.class);
                                    // CLEAR_TOP and NO_ANIMATION are set, and the push-down
                                    // transition is still applied afterwards.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);

                                    getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }

                    }, 200);


                }
            });

        } catch (NullPointerException e) {

        }
    }


    /**
     * Converts dp to whole pixels using the system display density and truncates: 115 dp at
     * density 2.75 is 316.25, so 316 px.
     */
    public int dpToPx(float dp) {
        Resources resources = Resources.getSystem();
        float px = dp * (resources.getDisplayMetrics().density);
        return (int) px;
    }

    /**
     * Adds the heights of the grid's currently attached child views only. Items scrolled out and
     * recycled are not counted, so the sum depends on the scroll position.
     */
    protected int calculateSwipeRefreshFullHeight() {
        int fullHeight = 0;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            fullHeight += mRecyclerView.getChildAt(i).getHeight();
        }
        return fullHeight;
    }


    /**
     * Fills three feature cards that reuse one inner layout, so each card's views are found inside
     * its own slider. Card one opens Theamemain, card three PhotoListActivity and card four
     * TabbarActivityMain, and each card shares its target with its button. Card four is wired and
     * then hidden.
     */
    private void cross_promotion_one() {

        ad_one_layout = rootView.findViewById(R.id.feturelayout1);
        RelativeLayout slider = ad_one_layout.findViewById(R.id.slider);

        TextView detaildis = slider.findViewById(R.id.detaildis);
        TextView fname = slider.findViewById(R.id.fname);
        Button trybutton = slider.findViewById(R.id.trybutton);
        ImageView appicon = slider.findViewById(R.id.appicon);
        trybutton.setText(getResources().getString(R.string.change));
        detaildis.setText(getResources().getString(R.string.Choose_color_themes));
        fname.setText(getResources().getString(R.string.privantuninstaller));
        appicon.setImageResource(R.drawable.colortheam_ad);


        ad_one_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getLifecycleActivity(), Theamemain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        trybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getLifecycleActivity(), Theamemain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        //******************************************************************************************/


        ad_three_layout = rootView.findViewById(R.id.feturelayout3);
        RelativeLayout slider1 = ad_three_layout.findViewById(R.id.slider);

        TextView detaildis1 = slider1.findViewById(R.id.detaildis);
        TextView fname1 = slider1.findViewById(R.id.fname);
        Button trybutton1 = slider1.findViewById(R.id.trybutton);
        ImageView appicon1 = slider1.findViewById(R.id.appicon);
        trybutton1.setText(getResources().getString(R.string.nextbuttontext));
        detaildis1.setText(getResources().getString(R.string.unlocking_wrong));
        fname1.setText(getResources().getString(R.string.induderselfr));
        appicon1.setImageResource(R.drawable.break_ad);

        ad_three_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), PhotoListActivity.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        trybutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), PhotoListActivity.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        ad_four_layout = rootView.findViewById(R.id.feturelayout4);
        RelativeLayout slider2 = ad_four_layout.findViewById(R.id.slider);

        TextView detaildis2 = slider2.findViewById(R.id.detaildis);
        TextView fname2 = slider2.findViewById(R.id.fname);
        Button trybutton2 = slider2.findViewById(R.id.trybutton);
        ImageView appicon2 = slider2.findViewById(R.id.appicon);
        trybutton2.setText(getResources().getString(R.string.unlockbutton));
        detaildis2.setText(getResources().getString(R.string.screentwoLower));
        fname2.setText(getResources().getString(R.string.Applock));
        appicon2.setImageResource(R.drawable.applockadd);

        ad_four_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), TabbarActivityMain.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        trybutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), TabbarActivityMain.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        ad_four_layout.setVisibility(View.GONE);


        // Each try button's background is cast to GradientDrawable, so the button layout's
        // background must be a shape drawable. Its fill is set to the theme's top bar color.
        GradientDrawable bgShape = (GradientDrawable) trybutton.getBackground();
        bgShape.setColor(AppThemeUtility.getupbarlayoutcolor(getLifecycleActivity()));
        GradientDrawable bgShape1 = (GradientDrawable) trybutton1.getBackground();
        bgShape1.setColor(AppThemeUtility.getupbarlayoutcolor(getLifecycleActivity()));

        GradientDrawable bgShape2 = (GradientDrawable) trybutton2.getBackground();
        bgShape2.setColor(AppThemeUtility.getupbarlayoutcolor(getLifecycleActivity()));

    }

    /**
     * Wires the top bar. The menu icon opens the navigation drawer, the second icon opens
     * TabbarActivityMain with ACTIVITYNAME "image", and the lock button opens the app list through
     * a press animation.
     */
    private void uperlayout_button() {

        View view = rootView.findViewById(R.id.uperlayoutapploc);
        ImageView menu = view.findViewById(R.id.drawableopen);
        aplockbutton = view.findViewById(R.id.applockbutton);
        ImageView recyleview = view.findViewById(R.id.recyleview);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is reached through MainActivity's static fields and opens only if
                // both are set.
                if (!(MainActivity.mainActivity == null)) {
                    if (!(MainActivity.mDrawerLayout == null)) {
                        MainActivity.mDrawerLayout.openDrawer(GravityCompat.START);
                    }
                }

            }
        });
        recyleview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getLifecycleActivity(), TabbarActivityMain.class);
                intent.putExtra("ACTIVITYNAME", "image");
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });


        // Shrinks the button while pressed and opens the app lock list on release
        aplockbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getAction is not masked, so the pointer actions of a second finger fall into the
                // default case.
                int action = event.getAction();
                switch (action) {
                    // Returning true on down keeps this listener receiving the rest of the
                    // gesture.
                    case MotionEvent.ACTION_DOWN:
                        v.startAnimation(animation_out);
                        return true;
                    // A move breaks out of the switch to the clearAnimation below, so dragging
                    // drops the shrink effect.
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, the grow animation plays and Installapplication opens 180 ms
                        // later with CLEAR_TOP.
                        v.startAnimation(animation_in);
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        Intent mIntent = new Intent(getLifecycleActivity(), Installapplication.class);
                                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(mIntent);
                                        getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);

                                    }
                                }, 180);
                        return true;
                    default:
                        return true;
                }
                aplockbutton.clearAnimation();
                return true;
            }
        });
    }


    /**
     * Sets up the app-lock strip. It opens both tables, removes two stale entries, fills the strip
     * from the unlock table or starts the first scan, and wires the search box.
     */
    private void applockDetails() {

        dataBaseAdapter = new DataBaseAdapter(getContext());
        dataBaseUnlockapp = new DataBaseUnlockapp(getLifecycleActivity());

        recyclerView_Applock = rootView.findViewById(R.id.recyclerViewapplock);
        pbar = rootView.findViewById(R.id.progressBarCircularIndetermininate);
        pbar.setVisibility(View.INVISIBLE);
        serchText = rootView.findViewById(R.id.serchbar);
        // The strip starts at two rows, 2 * 115 dp tall.
        AppLock_vertical_space(2);
        // Removes the lock entry for this package if the lock table holds it.
        if (dataBaseAdapter.islockapp("com.android.afsar")) {
            dataBaseAdapter.remove("com.android.afsar");
        }


        // If an entry named "Incoming Call" exists, the unlock entry for that same package is
        // removed.
        if (dataBaseUnlockapp.isappName_Avlable("Incoming Call")) {
            dataBaseUnlockapp.remove("com.android.afsar");
        }

        // A non-empty unlock table is used directly, topped up with the Package installer and
        // Recent Task entries when they are missing. An empty table triggers the background scan
        // in GetInstalledAppsTask, which fills the table first.
        if (dataBaseUnlockapp.getAllapps_lock_unlock(false, getLifecycleActivity()).size() > 0) {

            // A table filled earlier gets the Package installer entry inserted directly when it is
            // missing.
            if (!(dataBaseUnlockapp.isappName_Avlable("Package installer"))) {
                pakage_installer_add(getLifecycleActivity());
            }

            if (!(dataBaseUnlockapp.isappName_Avlable("Recent Task"))) {
                getrecent_task_pakagename(true);
            }
            // The strip is filled through getAllapps rather than the in-memory lists, so entries
            // inserted just above are included.
            arrlist_Top = dataBaseUnlockapp.getAllapps(getLifecycleActivity());
            applockAdpter_Horizontal = new ApplockAdpter_Horizontal(arrlist_Top, getLifecycleActivity(), recyclerView_Applock, true);
            // This branch and onPostExecute each add the decoration once, and only one of them
            // runs per view.
            recyclerView_Applock.addItemDecoration(new GridSpacing(1, spacing, false));
            recyclerView_Applock.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2, LinearLayout.HORIZONTAL, false));
            recyclerView_Applock.setAdapter(applockAdpter_Horizontal);
        } else {
            // The scan runs once; onPostExecute then loads the filled table into the strip.
            new GetInstalledAppsTask().execute();
        }

        // Touching the box makes it focusable in touch mode. Returning false lets the touch reach
        // the text field as usual.
        serchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                serchText.setFocusableInTouchMode(true);
                return false;
            }
        });

        serchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters from the full text, so deleting characters widens the
                // results again.
                String query = serchText.getText().toString();
                serchlist(query);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This runs in GetInstalledAppsTask.doInBackground, off the main thread. It only fills arrlist and
     * arrlist_Top and writes them to the unlock table; the UI is built later in onPostExecute.
     */
    private void GetInstalledAppList() {
        List<ResolveInfo> pkgApps;
        String pakagename, appname;
        // Queries every activity with the launcher category, so an app with two launcher
        // activities yields two entries.
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        pkgApps = getLifecycleActivity().getPackageManager().queryIntentActivities(intent, 0);
        // arrlist is replaced, but arrlist_Top is only appended to, so any entries already in it
        // are kept.
        arrlist = new ArrayList<>();
        int size = pkgApps.size();

        for (int i = 0; i < size; i++) {

            ResolveInfo ri = pkgApps.get(i);

            pakagename = ri.activityInfo.packageName;

            appname = ri.activityInfo.loadLabel(getLifecycleActivity().getPackageManager()).toString();
            System.out.println("setting=" + appname + "paString=" + pakagename);

            // Play Store and Settings go to the top list under fixed names instead of their own
            // labels.
            if (pakagename.equalsIgnoreCase("com.android.vending") || pakagename.equalsIgnoreCase("com.android.settings")) {
                Applications unlockApp = new Applications();
                unlockApp.setA_pakagename(pakagename);
                if (pakagename.equalsIgnoreCase("com.android.settings")) {
                    unlockApp.setName("Settings");
                } else {
                    unlockApp.setName("Play Store");
                }

                unlockApp.setStatus(1);
                arrlist_Top.add(unlockApp);
            } else {
                Applications unlockApp = new Applications();
                unlockApp.setA_pakagename(pakagename);
                unlockApp.setName(appname);
                unlockApp.setStatus(1);
                arrlist.add(unlockApp);
            }

            // On the first pass, a placeholder with package SPACE and name ds is put at index 0.
            // The name sort below later moves it to its alphabetical place among names starting
            // with d.
            if (i == 0) {
                Applications unlockApp = new Applications();
                unlockApp.setA_pakagename("SPACE");
                unlockApp.setName("ds");
                unlockApp.setStatus(1);
                arrlist_Top.add(i, unlockApp);
            }

        }
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        ApplicationInfo applicationInfo=null;
        try {
            // On LOLLIPOP_MR1 and older, com.android.packageinstaller is looked up, and on newer
            // releases com.google.android.packageinstaller. If that throws,
            // com.android.packageinstaller is tried; if that also throws, the lists are sorted and
            // saved without an installer entry.
            if (SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                applicationInfo = getLifecycleActivity().getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } else {
                applicationInfo = getLifecycleActivity().getPackageManager().getApplicationInfo(
                        "com.google.android.packageinstaller", 0);
            }
        } catch (Exception e) {
            try {
                applicationInfo = getLifecycleActivity().getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } catch (Exception e1) {
                try {
                    pakageinstallererror();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    pakageinstallererror();
                    return;
                }

            }
        }
        try {
            pakagename = applicationInfo.packageName;
            appname = applicationInfo.loadLabel(getLifecycleActivity().getPackageManager()).toString();

            // A recognised installer joins the top list as "Package installer", followed by the
            // Recent Task entry and a zzz placeholder appended at the end. Both SDK branches add
            // the same entries.
            if (pakagename.equalsIgnoreCase("com.android.packageinstaller") || pakagename.equalsIgnoreCase("com.google.android.packageinstaller")) {
                Applications unlockApp = new Applications();
                unlockApp.setA_pakagename(pakagename);
                unlockApp.setName("Package installer");
                unlockApp.setStatus(1);
                arrlist_Top.add(unlockApp);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getrecent_task_pakagename(false);
                    Applications unlockApp1 = new Applications();
                    unlockApp1.setA_pakagename("com.zzzz.space");
                    unlockApp1.setName("zzz");
                    unlockApp1.setStatus(1);
                    arrlist_Top.add(arrlist_Top.size(), unlockApp1);
                    System.out.print("");
                } else {

                    getrecent_task_pakagename(false);
                    Applications unlockApp1 = new Applications();
                    unlockApp1.setA_pakagename("com.zzzz.space");
                    unlockApp1.setName("zzz");
                    unlockApp1.setStatus(1);
                    arrlist_Top.add(arrlist_Top.size(), unlockApp1);
                }
            } else {
                Applications unlockApp = new Applications();
                unlockApp.setA_pakagename(pakagename);
                unlockApp.setName(appname);
                unlockApp.setStatus(1);
                arrlist.add(unlockApp);
            }

            // Both lists are sorted by name, ignoring case, before saveAppList writes them.
            Collections.sort(arrlist, new Comparator<Applications>() {
                @Override
                public int compare(Applications u1, Applications u2) {
                    return u1.getName().compareToIgnoreCase(u2.getName());
                }
            });
            Collections.sort(arrlist_Top, new Comparator<Applications>() {
                @Override
                public int compare(Applications u1, Applications u2) {
                    return u1.getName().compareToIgnoreCase(u2.getName());
                }
            });
            // Reached only after both lists are complete. An exception anywhere in this block,
            // including from getrecent_task_pakagename, falls back to pakageinstallererror, which
            // sorts and saves what was gathered.
            saveAppList();

        } catch (Exception e) {
            e.printStackTrace();
            pakageinstallererror();
        }
    }

    /**
     * Sorts both lists by name, ignoring case, and saves them, so the table is still filled when
     * the installer entry cannot be added.
     */
    private void pakageinstallererror() {


        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications u1, Applications u2) {
                return u1.getName().compareToIgnoreCase(u2.getName());
            }
        });
        Collections.sort(arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications u1, Applications u2) {
                return u1.getName().compareToIgnoreCase(u2.getName());
            }
        });
        saveAppList();
    }

    /**
     * Writes the top list first and then the rest, each entry as UnlockAppData with status 1, one
     * insert per entry. It always returns false.
     */
    private boolean saveAppList() {
        for (int i = 0; i < arrlist_Top.size(); i++) {
            Applications applications = arrlist_Top.get(i);
            UnlockAppData unlockApp = new UnlockAppData();
            unlockApp.setA_pakagename(applications.getA_pakagename());
            unlockApp.setName(applications.getName());
            unlockApp.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockApp);
        }


        for (int i = 0; i < arrlist.size(); i++) {
            Applications applications = arrlist.get(i);
            UnlockAppData unlockApp = new UnlockAppData();
            unlockApp.setA_pakagename(applications.getA_pakagename());
            unlockApp.setName(applications.getName());
            unlockApp.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockApp);
        }

        return false;
    }

    /**
     * Sets the strip height to size rows of 115 dp each: two rows are 230 dp, which is 690 px at
     * density 3.
     */
    private void AppLock_vertical_space(int size) {
        ViewGroup.LayoutParams params = recyclerView_Applock.getLayoutParams();

        params.height = 0;
        params.height = dpToPx(size * 115);
        recyclerView_Applock.setLayoutParams(params);
    }

    /**
     * Rebuilds the strip for a prefix query. More than 6 matches use two rows, 1 to 6 matches one
     * row, and 0 matches one row with an empty adapter while the no-apps message shows. For
     * example, 4 matches for "c" give one row. getFilterList runs twice, so the message is set
     * twice with the same count.
     */
    public void serchlist(String querytext) {

        int size = getFilterList(querytext).size();
        applockAdpter_Horizontal = new ApplockAdpter_Horizontal(getFilterList(querytext), getLifecycleActivity(), recyclerView_Applock, true);
        if (size > 6) {
            recyclerView_Applock.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2, LinearLayout.HORIZONTAL, false));
            AppLock_vertical_space(2);
        } else {
            if (size > 0) {
                recyclerView_Applock.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 1, LinearLayout.HORIZONTAL, false));
                AppLock_vertical_space(1);
            } else {
                recyclerView_Applock.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 1, LinearLayout.HORIZONTAL, false));
                AppLock_vertical_space(1);
            }

        }

        recyclerView_Applock.setAdapter(applockAdpter_Horizontal);


    }

    /**
     * Keeps the entries of arrlist_Top whose name starts with the query, ignoring case. An empty
     * query matches every entry, placeholders included. As a side effect, it shows or hides the
     * no-apps message.
     */
    public ArrayList<Applications> getFilterList(String charText) {
        int size = arrlist_Top.size();
        Applications applications = null;

        ArrayList<Applications> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            applications = arrlist_Top.get(i);

            if (applications.getName().toUpperCase().startsWith(charText.toUpperCase())) {
                arrayList.add(applications);
            }
        }
        noapparefound(arrayList.size());
        return arrayList;
    }


    /**
     * Opens the permission dialog only when usage access, overlay permission or the battery
     * optimisation exemption is missing. onResume refreshes the dialog and closes it once all
     * three are granted.
     */
    public void assibility_poup() {

        if (!(AssibilityServicsDilog.hasUsageStatsPermission(getLifecycleActivity()) && Finger_Utility.check_overlay(getLifecycleActivity()) && AndroidEightUtility.checkIfBatteryOptimizationIgnored(getLifecycleActivity()))) {
            assibilityServicsDilog = new AllApplockPermationDialog(getLifecycleActivity());
            assibilityServicsDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            assibilityServicsDilog.setCanceledOnTouchOutside(false);
            assibilityServicsDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            assibilityServicsDilog.show();
        }
    }

    /**
     * Clears animations on every laid-out grid item. findViewByPosition returns null for positions
     * not on screen, and a missing layout manager raises a NullPointerException, which is ignored.
     */
    private void remove_animation_onRecyleview() {

        try {
            for (int i = 0; i < folder_list.size(); i++) {
                View view = mRecyclerView.getLayoutManager().findViewByPosition(i);
                if (!(view == null)) {
                    view.clearAnimation();
                }
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Same handling for the app-lock strip, walking the positions of arrlist_Top.
     */
    private void remove_animation_onApplockRecyleview() {
        View view = null;
        try {
            for (int i = 0; i < arrlist_Top.size(); i++) {
                if (!(recyclerView_Applock == null)) {
                    view = recyclerView_Applock.getLayoutManager().findViewByPosition(i);
                }

                if (!(view == null)) {
                    view.clearAnimation();
                }
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Shows the empty-state icon and text when count is 0 and hides both otherwise.
     */
    public void noapparefound(int count) {
        TextView textView = rootView.findViewById(R.id.infotextlock);
        ImageView imageview = rootView.findViewById(R.id.iconlockunlok);
        imageview.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.INVISIBLE);
        if (count == 0) {
            imageview.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            imageview.setImageResource(R.drawable.noapparefound);
            textView.setText(getResources().getString(R.string.No_apps_found));
        } else {
            imageview.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Shows UpdateDilog once for each newer versionName. Both names are parsed as floats:
     * installed 2.5 against saved 2.4 saves 2.5 and shows the dialog, and a first run compares
     * against the default "0". A name that does not parse as a float, such as 2.5.1, is saved
     * without a dialog.
     */
    private void Updatediloglist() throws PackageManager.NameNotFoundException {
        try {
            version = getLifecycleActivity().getPackageManager().getPackageInfo(getLifecycleActivity().getPackageName(), 0).versionName;

            float app_get_Version = Float.parseFloat(version);
            float app_saved_version = Float.parseFloat(getversionname());
            if (app_get_Version > app_saved_version) {
                // Saved before the dialog is shown, so it appears only once for this version.
                saveversionname(version);
                UpdateDilog dilog = new UpdateDilog(getLifecycleActivity());
                dilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dilog.show();
                dilog.setCanceledOnTouchOutside(false);
                dilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (NumberFormatException e) {

            saveversionname(version);
        }

    }

    public String getversionname() {
        String savedVersion = "";
        try {
            SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
            // "0" is returned when nothing has been saved yet, which makes the first comparison in
            // Updatediloglist succeed for any positive version.
            savedVersion = sharedPreferences.getString("VERSION", "0");
        } catch (ClassCastException e) {

        }
        return savedVersion;
    }

    /**
     * commit writes synchronously, so the version is stored before the caller continues.
     */
    public void saveversionname(String version) {
        SharedPreferences sharedPreferences = getLifecycleActivity().getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("VERSION", version);
        editor.commit();
    }

    /**
     * Wires seven feature tiles, each together with its label. op1 opens FakeCoverMain, op2
     * TabbarActivityMain, op3 the color popup, op4 LanguageList, op5 Random_Keybord_Tutrial, op6
     * IconHide and op7 MustReadActivity.
     */
    private void feture_layoutclick() {
        View view = rootView.findViewById(R.id.morefeture);

        RelativeLayout op1 = view.findViewById(R.id.op1);
        RelativeLayout op2 = view.findViewById(R.id.op2);
        RelativeLayout op3 = view.findViewById(R.id.op3);
        RelativeLayout op4 = view.findViewById(R.id.op4);
        RelativeLayout op5 = view.findViewById(R.id.op5);
        RelativeLayout op6 = view.findViewById(R.id.op6);
        RelativeLayout op7 = view.findViewById(R.id.op7);

        TextView fakecovettext = view.findViewById(R.id.fakecovettext);
        TextView recylebintext = view.findViewById(R.id.recylebintext);
        TextView apptheamtext = view.findViewById(R.id.apptheamtext);
        TextView languagetext = view.findViewById(R.id.languagetext);
        TextView randomkeytext = view.findViewById(R.id.randomkeytext);
        TextView iconhidetext = view.findViewById(R.id.iconhidetext);
        TextView antiLostGuideText = view.findViewById(R.id.antilostguidetext);

        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getLifecycleActivity(), FakeCoverMain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        fakecovettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getLifecycleActivity(), FakeCoverMain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getLifecycleActivity(), TabbarActivityMain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        recylebintext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getLifecycleActivity(), TabbarActivityMain.class);
                startActivity(mIntent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcoloedialog();
            }
        });

        apptheamtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showcoloedialog();
            }
        });

        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), LanguageList.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        languagetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), LanguageList.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        op5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), Random_Keybord_Tutrial.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        randomkeytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), Random_Keybord_Tutrial.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        op6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), IconHide.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });

        iconhidetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), IconHide.class);
                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        //***** Must Read antilostguidetext ****//
        op7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getLifecycleActivity(), MustReadActivity.class);

                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });
        antiLostGuideText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getLifecycleActivity(), MustReadActivity.class);

                startActivity(intent);
                getLifecycleActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
            }
        });


    }

    /**
     * Shows ColorPoup without a title and with a transparent window background.
     */
    private void showcoloedialog() {
        ColorPoup colorPoup = new ColorPoup(getLifecycleActivity());
        colorPoup.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        colorPoup.show();
        colorPoup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Reloads the static lockedapp list from the lock table and does nothing while lockedapp is
     * null. dataBaseAdapter must already be set by applockDetails.
     */
    public static void updat_applock_list() {
        if (!(ApplockAdpter_Horizontal.lockedapp == null)) {
            ApplockAdpter_Horizontal.lockedapp.clear();
            ApplockAdpter_Horizontal.lockedapp = dataBaseAdapter.getAllLockappPakge();
        }
    }

    /**
     * Static form of the installer lookup in GetInstalledAppList that inserts the entry directly
     * into the unlock table. When no installer package resolves, applicationInfo stays null, the
     * NullPointerException is caught and nothing is inserted.
     */
    public static void pakage_installer_add(Activity activity) {


        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        ApplicationInfo applicationInfo = null;
        try {
            if (SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                applicationInfo = activity.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } else {
                applicationInfo = activity.getPackageManager().getApplicationInfo(
                        "com.google.android.packageinstaller", 0);
            }
        } catch (Exception e) {
            try {
                applicationInfo = activity.getPackageManager().getApplicationInfo("com.android.packageinstaller", 0);
            } catch (Exception e1) {
                applicationInfo = null;
            }
        }
        try {
            DataBaseUnlockapp unlockdataBase = new DataBaseUnlockapp(activity);
            String pakagename = applicationInfo.packageName;


            if (pakagename.equalsIgnoreCase("com.android.packageinstaller") || pakagename.equalsIgnoreCase("com.google.android.packageinstaller")) {
                UnlockAppData unlockApp = new UnlockAppData();
                unlockApp.setA_pakagename(pakagename);
                unlockApp.setName("Package installer");
                unlockApp.setStatus(1);
                unlockdataBase.Unlockapp_insertApp(unlockApp);
            }

        } catch (Exception e) {
        }

    }

    /**
     * Runs the first scan off the main thread. The spinner shows in onPreExecute,
     * GetInstalledAppList fills the table in doInBackground, and onPostExecute builds the strip
     * from the table and hides the spinner.
     */
    class GetInstalledAppsTask extends AsyncTask<String, String, String> {

        public GetInstalledAppsTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // A RuntimeException from the scan is ignored, so onPostExecute still runs and shows
            // whatever reached the table.
            try {
                GetInstalledAppList();
            } catch (RuntimeException r) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            // Reads the table rather than the scanned lists, so the strip shows what was stored,
            // in the table's order.
            arrlist_Top = dataBaseUnlockapp.getAllapps(getLifecycleActivity());
            applockAdpter_Horizontal = new ApplockAdpter_Horizontal(arrlist_Top, getLifecycleActivity(), recyclerView_Applock, true);
            recyclerView_Applock.addItemDecoration(new GridSpacing(1, spacing, false));
            recyclerView_Applock.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2, LinearLayout.HORIZONTAL, false));
            recyclerView_Applock.setAdapter(applockAdpter_Horizontal);
            pbar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With insertdatabase true, the Recent Task entry goes straight to the unlock table. With
     * false, it is appended to arrlist_Top and saved later by saveAppList. Either way it is
     * added only when Buttonclick.isRecentApps is true.
     */
    private void getrecent_task_pakagename(boolean insertdatabase) {
        String pakagename;

        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getLifecycleActivity().getPackageManager().getApplicationInfo("com.android.systemui", 0);
        } catch (Exception e) {

        }
        // The com.android.systemui lookup must succeed. If it fails, applicationInfo is null and
        // this line throws NullPointerException to the caller.
        pakagename = applicationInfo.packageName;
        if (pakagename.equalsIgnoreCase("com.android.systemui")) {
            if (insertdatabase) {
                if (Buttonclick.isRecentApps(getLifecycleActivity())) {
                    UnlockAppData unlockApp = new UnlockAppData();
                    unlockApp.setA_pakagename(pakagename);
                    unlockApp.setName("Recent Task");
                    unlockApp.setStatus(1);
                    dataBaseUnlockapp.Unlockapp_insertApp(unlockApp);
                }
            } else {
                if (Buttonclick.isRecentApps(getLifecycleActivity())) {
                    Applications unlockApp = new Applications();
                    unlockApp.setA_pakagename(pakagename);
                    unlockApp.setName("Recent Task");
                    unlockApp.setStatus(1);
                    arrlist_Top.add(unlockApp);
                }
            }
        }

    }

    /**
     * Reads the remote update string, a version code and a flag separated by '/', for example
     * "42/F". The first part must parse as an int and a second part must exist, or this method
     * throws.
     */
    private void UpdateDilogCall() {
        JsonParsing jsonParsing = new JsonParsing();
        jsonParsing.jsonparser(getLifecycleActivity());
        String updateApp = jsonParsing.getUpdateApp();
        String[] parts = updateApp.split("/");
        int versioncode = Integer.parseInt(parts[0]);
        int myappversion = 0;
        try {
            myappversion = getLifecycleActivity().getPackageManager().getPackageInfo(getLifecycleActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // F marks a forced update: while the remote code is newer, the dialog shows on every call.
        if (parts[1].equalsIgnoreCase("F")) {
            ISforceupdate = true;
        }
        if (versioncode > myappversion && ISforceupdate) {

            ForseUdateDialog dialog = new ForseUdateDialog(getLifecycleActivity(), ISforceupdate);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (versioncode > myappversion && Saveboolean.get_update_count(getLifecycleActivity()) == 2) {
            Saveboolean.saveUpdateCount(getLifecycleActivity(), 0);
            ForseUdateDialog dialog = new ForseUdateDialog(getLifecycleActivity(), ISforceupdate);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            if (Saveboolean.get_update_count(getLifecycleActivity()) > 2) {
                Saveboolean.saveUpdateCount(getLifecycleActivity(), 0);
            } else {
                Saveboolean.saveUpdateCount(getLifecycleActivity(), Saveboolean.get_update_count(getLifecycleActivity()) + 1);
            }
        }
    }

    /**
     * Shows the R.id.miui icon only when AndroidEightUtility.ISOtherPhone is true; tapping it
     * opens the OtherPhoneAppLockPermation dialog.
     */
    private void miuiPhone() {

        ImageView miui = rootView.findViewById(R.id.miui);

        if (AndroidEightUtility.ISOtherPhone(getLifecycleActivity())) {
            miui.setVisibility(View.VISIBLE);
        } else {
            miui.setVisibility(View.GONE);
        }

        miui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherPhoneAppLockPermation.OtherPhoneAppLockPermation_Dilog(getLifecycleActivity());
            }
        });

    }

    /**
     * Sets the ad slot's starting state: the container is shown with the loading image, and both
     * ad views are gone. When the saved get_IsAds flag is true, the whole container is hidden and
     * callNativeAds loads nothing.
     */
    private void AddLayoutId() {
        startappLayout = rootView.findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);
        nativeaddlay = (RelativeLayout) rootView.findViewById(R.id.nativeadd_long);
        nativeaddlay.setVisibility(View.VISIBLE);
        admobadlayout = rootView.findViewById(R.id.fl_adplaceholder);
        admobadlayout.setVisibility(View.GONE);
        nativeAdLayout = (NativeAdLayout) rootView.findViewById(R.id.native_ad_container);
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage = (ImageView) rootView.findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.VISIBLE);


        if (Saveboolean.get_IsAds(getLifecycleActivity())) {
            nativeaddlay.setVisibility(View.GONE);
            System.out.println("SavebooleanSaveboolean==11");

        }
    }

    //****************************************** AllNativeAds**************************/

    private void callNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(getLifecycleActivity()) && !(Saveboolean.get_IsAds(getLifecycleActivity()))) {
            IscallOneTime = true;
            if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                LoadNativeAdsFacebook();
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(getLifecycleActivity(), AdUtility.AdmobNativeAdId);
            } else if (AdUtility.Nativeadtype.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(getLifecycleActivity(), AdUtility.AdmobBiddingNativeAdId);

            } else {
                LoadNativeAdsFacebook();
            }
        }

    }

    /**
     * Fallback after a failure, chosen from AdUtility.NativeErrorAdType in the same way. It does
     * not reset IscallOneTime, so if the fallback fails too, no further load starts. For example,
     * AdMob fails, the flag goes false and Facebook loads; if Facebook then fails, the chain
     * stops.
     */
    private void callOnErrorNativeAds() {

        if (Rate_Share_Moreapps.isNetworkAvaliable(getLifecycleActivity()) && !(Saveboolean.get_IsAds(getLifecycleActivity()))) {

            if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                LoadNativeAdsFacebook();
            } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(getLifecycleActivity(), AdUtility.AdmobNativeAdId);
            } else if (AdUtility.NativeErrorAdType.equalsIgnoreCase(AdUtility.NativeBiddingAds)) {
                LoadNativeAdsAdmob(getLifecycleActivity(), AdUtility.AdmobBiddingNativeAdId);

            } else {
            LoadNativeAdsFacebook();
            }
        }

    }

    /**
     * && binds tighter than ||. A request therefore starts when no AdMob ad is cached, no Facebook
     * request is running and no Facebook ad exists, or when a loaded Facebook ad exists.
     * Otherwise, a cached AdMob ad is shown again without a new request.
     */
    public void LoadNativeAdsAdmob(Activity context, String adUnitId) {
        if (LoginScreen.unifiedNativeAdMenuscreen == null && IsFacebook == false && LoginScreen.nativeAd == null || LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            // IsAdmobAds stays true while this request is in flight. fb_nativeadload checks it and
            // skips its own request, so both networks are never requested at once. Both callbacks
            // below set it back to false.
            IsAdmobAds = true;
            System.out.println("ADDTEST==admob call...");
            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

            // The loaded ad is kept in LoginScreen's static field, so later calls can show it
            // again without a request. It replaces whatever the AdMob container held.
            builder.forNativeAd(unifiedNativeAd -> {
                IsAdmobAds = false;
                // Show the ad.
                LoginScreen.unifiedNativeAdMenuscreen = unifiedNativeAd;

                LinearLayout unifiedNativeAdLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdMenuscreen, unifiedNativeAdLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(unifiedNativeAdLayout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    LoginScreen.unifiedNativeAdMenuscreen = null;
                    IsAdmobAds = false;
                    // Only the first failure in a round starts the fallback loader.
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                    System.out.println("ADDTEST==admob error...");

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // A clicked ad is dropped and a fresh one requested, with the loading image
                    // shown in the meantime.
                    LoginScreen.unifiedNativeAdMenuscreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }else{
            if (LoginScreen.unifiedNativeAdMenuscreen != null) {

                System.out.println("ADDTEST==admob load loaded...");

                LinearLayout unifiedNativeAdLayout = (LinearLayout) context.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(LoginScreen.unifiedNativeAdMenuscreen, unifiedNativeAdLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(unifiedNativeAdLayout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddlay.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Puts a fresh ad layout into the Facebook container, then shows the cached ad if it has
     * loaded, or requests a new one.
     */
    private void LoadNativeAdsFacebook() {

        adView = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        if (LoginScreen.nativeAd != null && LoginScreen.nativeAd.isAdLoaded()) {
            // The cached ad is unregistered from its old views before it is bound to the new
            // layout.
            LoginScreen.nativeAd.unregisterView();
            AdSettings.addTestDevice(AdUtility.hashid);
            LoginScreen.nativeAd.downloadMedia();
            inflateAd(LoginScreen.nativeAd,getLifecycleActivity());
        }
        else{
            System.out.println("ADDTEST==fb call...");
            fb_nativeadload();
        }
    }

    /**
     * Requests a Facebook native ad unless an AdMob request is in flight, with IsFacebook true
     * until a result arrives. The new ad object replaces LoginScreen.nativeAd before loading
     * starts.
     */
    private void fb_nativeadload() {

        if (!IsAdmobAds){
            IsFacebook = true;
            LoginScreen.nativeAd = new com.facebook.ads.NativeAd(getLifecycleActivity(), AdUtility.FacebookNativeAdUnderID);
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets


                }

                @Override
                public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load

                    LoginScreen.nativeAd = null;
                    IsFacebook = false;
                    // Only the first failure in a round runs the fallback, after the cached ad has
                    // been cleared.
                    if (IscallOneTime){
                        IscallOneTime = false;
                        callOnErrorNativeAds();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Ignores callbacks from an ad that is no longer the current
                    // LoginScreen.nativeAd, such as one replaced by a newer request.
                    if (!(LoginScreen.nativeAd == null || LoginScreen.nativeAd != ad)) {
                        // Native ad is loaded and ready to be displayed
                        IsFacebook = false;

                        LoginScreen.nativeAd.unregisterView();
                        inflateAd(LoginScreen.nativeAd, getLifecycleActivity());

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    nativeAdLayout.setVisibility(View.GONE);
                    // The clicked ad is dropped and a new one requested while the loading image
                    // shows.
                    LodingImage.setVisibility(View.VISIBLE);
                    LoginScreen.nativeAd = null;
                    callNativeAds();

                }


                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback

                }
            };
            AdSettings.addTestDevice(AdUtility.hashid);
            LoginScreen.nativeAd.loadAd(LoginScreen.nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        }
    }


    public void inflateAd(com.facebook.ads.NativeAd nativeAd, Context con) {
        // A null cached ad or a missing view raises a NullPointerException, which ends the binding
        // early and leaves the containers as they were.
        try {
            // unregisterView releases the views of an earlier registration before the ad is bound
            // again.
            LoginScreen.nativeAd.unregisterView();
            adView = (LinearLayout) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.nativeaddlayout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The ad choices icon goes first in its container and is tinted with a fixed color.
            AdOptionsView adOptionsView = new AdOptionsView(getLifecycleActivity(), nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = adView.findViewById(R.id.adicon);
            TextView nativeAdTitle = adView.findViewById(R.id.title);

            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

            TextView nativeAdBody = adView.findViewById(R.id.native_ad_social_context);

            TextView sponsoredLabel = adView.findViewById(R.id.textView1);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            // Set the Text.
            nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            // The call-to-action button keeps its space but is invisible when the ad has no call
            // to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // The click list holds only the icon and the call-to-action button; the media view is
            // registered separately.
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);

            // Register the icon and the call-to-action button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);

            // Once bound, the Facebook container shows, and the AdMob container and the loading
            // image are hidden.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddlay.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException ignored) {

        }
    }

    private void update_freebutton() {
    }
    }
