/*
 * Builds and shows the list of apps the app lock can protect. On the first launch, a background
 * task reads every launcher activity. It puts a small fixed group (Settings, Play Store, the
 * package installer and placeholder rows) into MainActivity.arrlist_Top and the rest into arrlist,
 * sorts both lists, and writes every entry to DataBaseUnlockapp with status 1. Later launches skip
 * the scan and reload the list from that database. The RecyclerView adapter and
 * MainActivity.arrlist_permanent share that same list object. onResume recomputes the toolbar
 * count from both databases and rechecks the permission dialog that assibility_poup may have
 * opened.
 */
package com.dalvanex.designdemo;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.dilog.AllApplockPermationDialog;
import com.telterio.dilog.AppLicationDetails;
import com.telterio.settings.RecyclerItemClickListener;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.telterio.unlockedapp.UnlockAppData;
import com.renbeza.applock.R;
import com.renbeza.serviceslock.Utility_lock;
import com.callevex.lockscre.Buttonclick;
import com.callevex.lockscre.Finger_Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AndroidLDialog;
import valmevel.androidL.dialog.AppThemeUtility;
import valmevel.androidL.dialog.AssibilityServicsDilog;

/**
 * Implements the wave layout's refresh listener so that a pull-down gesture on the list calls
 * onRefresh.
 */
public class Installapplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    /**
     * Stays null until assibility_poup finds a permission missing, so onResume only touches the
     * dialog after it has been created.
     */
    AllApplockPermationDialog allApplockPermationDialog = null;
    public static  TextView totalappText ;
  /**
   * Static reference to this activity, set in the constructor so it already exists when onCreate
   * starts; most methods and GetInstalledAppsTask use it as their Context.
   */
  public static Installapplication installapplication;
    String version="";

  AndroidLDialog androidLDialog ;
   /**
    * Read only in onResume; when it and Utility_lock.ispoupshow are both true, the Settings entry
    * is handled through getsettingpakage.
    */
   public static boolean settinglock_unlock=false;

    DataBaseAdapter dataBaseAdapter ;
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * Filled in onCreate with seven fixed names; six of them are the names the scan gives its
     * fixed entries, and "Recent Task" comes from getrecent_task_pakagename.
     */
    public static String up_appname[];
    int totalappinphone=0;
    int totalapploked =0;
    /**
     * Set to the size of MainActivity.arrlist_Top in saveAppList and again in the onCreate loop.
     */
    public static int toplistsize =0;
    /**
     * Holds every scanned app outside the fixed group; GetInstalledAppList replaces it with a new
     * list at the start of each scan.
     */
    ArrayList<Applications> arrlist=new ArrayList<Applications>();

    int j=-1;
public  static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;

    All_app_Recycler_Adapter adapter;

    public RecyclerView recyclerView;
    ImageView backserch;
    EditText sertext;
    ImageView cleartext;
    LinearLayout layout;
    public static Toolbar toolbar;
    SerchListView serchListView;
    public static RelativeLayout nativeaddlayout;
     private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;

    /**
     * Runs before onCreate, so the static installapplication is valid for the first statement of
     * onCreate.
     */
    public Installapplication() {
        installapplication = this;
        serchListView=new SerchListView(this);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KillAllActivity.kill_activity(installapplication);

        AppThemeUtility.settheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);
        // The names are matched case-insensitively against stored names elsewhere, so each
        // spelling must match the names GetInstalledAppList writes.
        up_appname=new String[]{"ds","Package installer","Play Store","Settings","Incoming Call","Recent Task","zzz"};

        actiobar();

        MainActivity.arrlist_Top =new ArrayList<>();

        dataBaseAdapter=new DataBaseAdapter(Installapplication.this);
        dataBaseUnlockapp=new DataBaseUnlockapp(Installapplication.this);
        KillAllActivity.kill_activity(installapplication);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layout= (LinearLayout) findViewById(R.id.linearLayout_search);
        serchListView=new SerchListView(this);
        backserch= (ImageView) findViewById(R.id.image_search_back);
        sertext= (EditText) findViewById(R.id.editText1);
        cleartext= (ImageView) findViewById(R.id.clearSearch);
        // When the RATE_DILOG flag is stored as true, the DILOG flag is reset to false.
        boolean rate_dilog = Saveboolean.getbooleandata(installapplication, "RATE_DILOG");
        if(rate_dilog){
            Saveboolean.savebooleandata(installapplication,"DILOG", false);
        }
        initView() ;
        // A non-empty stored list means the apps were already scanned. Otherwise the launcher
        // query runs once off the main thread in GetInstalledAppsTask.
        int size_unlok = dataBaseUnlockapp.getAllapps_lock_unlock(false, Installapplication.installapplication).size();
        if (size_unlok > 0) {
            // Both checks add a fixed entry the database lacks, before the reload below, so the
            // reload already includes it.
            if(!dataBaseUnlockapp.isappName_Avlable("Package installer")){

                Hide_ImageAlbumActivity.pakage_installer_add(installapplication);
            }
            if(!dataBaseUnlockapp.isappName_Avlable("Recent Task")){
                getrecent_task_pakagename();

            }

            // Passes each fixed name to getfive_uperapp in array order and records the current
            // top-list size after each call.
            for (int i = 0; i < up_appname.length; i++) {

                dataBaseUnlockapp.getfive_uperapp(up_appname[i]);

                toplistsize = MainActivity.arrlist_Top.size();


            }
            // Replaces the list object with a fresh database read. The adapter and
            // arrlist_permanent are pointed at this new object afterwards, not at the one built
            // earlier.
            MainActivity.arrlist_Top = dataBaseUnlockapp.getAllapps_lock_unlock(true ,Installapplication.installapplication);

            // The adapter receives the same list object that the long-click handler indexes by
            // position, so the positions line up.
            adapter=new All_app_Recycler_Adapter(MainActivity.arrlist_Top,Installapplication.this ,recyclerView,true,true);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(Installapplication.installapplication));

            // Copies only the reference, so arrlist_permanent and arrlist_Top are the same list
            // object until one of them is reassigned.
            MainActivity.arrlist_permanent = MainActivity.arrlist_Top;

        } else {
            // Everything after this call in onCreate runs before the task finishes, so the adapter
            // is still null until onPostExecute sets it.
            new GetInstalledAppsTask().execute();

        }
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(Installapplication.this, recyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        // Reads from MainActivity.arrlist_Top at the touched position, which
                        // relies on the adapter being backed by that list.
                        Applications applications = MainActivity.arrlist_Top.get(position);
                        String a_pakagename = applications.getName();
                        // Only the five fixed system entries open the details dialog; a long press
                        // on any other row does nothing.
                        if (a_pakagename.equalsIgnoreCase("Incoming Call") || a_pakagename.equalsIgnoreCase("Package installer")||a_pakagename.equalsIgnoreCase("Play Store")||a_pakagename.equalsIgnoreCase("Settings")||a_pakagename.equalsIgnoreCase("Recent Task")) {

                            appinfoDilog(applications);
                        }
                    }
                })
        );
        // On the first-run path GetInstalledAppsTask is still filling the list; its onPostExecute counts it.
        if (size_unlok > 0) {
            noapparefound(MainActivity.arrlist_Top.size());
        }

        // The ad container is looked up and hidden on every creation.
        nativeaddlayout= (RelativeLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);

    }




    /**
     * Runs on the GetInstalledAppsTask worker thread. The query returns one ResolveInfo per launcher
     * activity, so a package with several launcher activities adds several entries. Play Store and
     * Settings go to the top list under fixed names; everything else goes to arrlist under its
     * label.
     */
    private void GetInstalledAppList() {
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        // Uses the static instance as Context, which is valid because the constructor sets it
        // before onCreate can start this task.
        final PackageManager packageManager = installapplication.getPackageManager();
        List<ResolveInfo> ril = packageManager.queryIntentActivities(i, 0);


        arrlist = new ArrayList<>();

        for (int z = 0; z < ril.size(); z++) {

            ResolveInfo ri = ril.get(z);
            String packageName = ri.activityInfo.packageName;

            String label = ri.activityInfo.loadLabel(packageManager).toString();
            System.out.println("setting=" + label+"paString="+packageName);


            // Matches case-insensitively, and each of the two packages gets a fixed display name
            // instead of its launcher label.
            if (packageName.equalsIgnoreCase("com.android.vending")||packageName.equalsIgnoreCase("com.android.settings")) {

                Applications applications = new Applications();
                applications.setA_pakagename(packageName);
                if(packageName.equalsIgnoreCase("com.android.settings")){

                    applications.setName("Settings");
                }else {

                applications.setName("Play Store");
                }
                // Every entry built by the scan starts with status 1, and saveAppList writes
                // status 1 again regardless.
                applications.setStatus(1);
                MainActivity.arrlist_Top.add(applications);

            } else {

                Applications applications = new Applications();
                applications.setA_pakagename(packageName);
                applications.setName(label);
                applications.setStatus(1);
                arrlist.add(applications);
            }
            // Runs once, after the first resolve entry is handled, and always inserts at index 0.
            // If that first entry was Settings, the top list becomes [ds, Settings]; if the query
            // returns nothing, no spacer is added.
            if(z == 0){

                Applications applications = new Applications();
                applications.setA_pakagename("SPACE");
                applications.setName("ds");
                applications.setStatus(1);
                MainActivity.arrlist_Top.add(z, applications);
            }

        }
        // The package-name lookup is tried first by API level and then with a fallback. If every
        // lookup fails, the lists are saved without an installer entry.
        ApplicationInfo pakageinstaller = null;
        try {
            // API 22 and lower use the platform package name; newer releases try the Google
            // package name first.
            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1){
             pakageinstaller =installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller",0);

            }else {
                pakageinstaller =installapplication.getPackageManager().getApplicationInfo("com.google.android.packageinstaller",0);

            }
        }catch (Exception e){
            // Retries with the platform package name when the first lookup throws, for example
            // with NameNotFoundException on a device that lacks the Google installer.
            try{

                pakageinstaller =installapplication.getPackageManager().getApplicationInfo("com.android.packageinstaller",0);
            }catch (Exception e2){
                // Sorts and saves what was gathered so far and returns; if that throws, the same
                // step is tried once more before returning.
                try {
                    pakageinstallererror();
                }catch (Exception e3){
                    e3.printStackTrace();
                    pakageinstallererror();
                    return  ;
                }
                return;
            }

        }

        // Any exception in this block still leads to a sort and save through pakageinstallererror.
        try {
            String packanamestring =pakageinstaller.packageName;
            String displayname =pakageinstaller.loadLabel(installapplication.getPackageManager()).toString(); // Its shows app name
            // Since the lookup asked for one of these two names, a found package normally takes
            // this branch.
            if(packanamestring.equalsIgnoreCase("com.android.packageinstaller")||packanamestring.equalsIgnoreCase("com.google.android.packageinstaller")){
                Applications applications = new Applications();
                applications.setA_pakagename(packanamestring);
                applications.setName("Package installer");
                applications.setStatus(1);

                MainActivity.arrlist_Top.add(applications);
                    Applications applications_in_call = new Applications();
                    applications_in_call.setA_pakagename("com.android.afsar");
                    applications_in_call.setName("Incoming Call");
                    applications_in_call.setStatus(1);
                    // On API 26 and higher only the zzz entry is appended; Incoming Call is added
                    // to the top list only on older releases.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){

                        Applications applications_group = new Applications();
                        applications_group.setA_pakagename("com.zzzz.space");
                        applications_group.setName("zzz");
                        applications_group.setStatus(1);

                        // Inserting at the current size appends the entry to the end of the list.
                        MainActivity.arrlist_Top.add(MainActivity.arrlist_Top.size(), applications_group);

                    }else {

                        MainActivity.arrlist_Top.add(applications_in_call);
                        Applications applications_group = new Applications();
                        applications_group.setA_pakagename("com.zzzz.space");
                        applications_group.setName("zzz");
                        applications_group.setStatus(1);

                        MainActivity.arrlist_Top.add(MainActivity.arrlist_Top.size(), applications_group);

                    }
            }else {

                Applications applications = new Applications();
                applications.setA_pakagename(packanamestring);
                applications.setName(displayname);
                applications.setStatus(1);
                arrlist.add(applications);
            }


            // Both lists are sorted by name, ignoring case. For example, the fixed names order as
            // ds, Incoming Call, Package installer, Play Store, Settings, zzz.
            Collections.sort(arrlist, new Comparator<Applications>() {
                @Override
                public int compare(Applications o1, Applications o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }

            });
            Collections.sort(MainActivity.arrlist_Top, new Comparator<Applications>() {
                @Override
                public int compare(Applications o1, Applications o2) {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }

            });
            // Writes the sorted lists to DataBaseUnlockapp, and onPostExecute reads them back from
            // there.
            saveAppList();
        } catch (Exception e) {
            e.printStackTrace();

            pakageinstallererror();
        }

    }
    /**
     * Must run after setContentView, because it looks up the swipe layout by id.
     */
    private void initView()  {

        mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        // The wave uses the same theme color as the app bar, read through the static instance.
        mWaveSwipeRefreshLayout.setWaveColor( AppThemeUtility.getupbarlayoutcolor(installapplication));
    }

    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc");
    }

    /**
     * After 3000 ms the list is redrawn and the spinner stops. The Handler binds to the calling
     * thread's looper, which is the main thread for both onRefresh and onResume.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The adapter is still null while the first-run scan is running, so the redraw is
                // skipped then.
                if(adapter != null){

                adapter.notifyDataSetChanged();
                }
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

    @Override
    public void onResume() {

        // Both flags must be true before getsettingpakage is called with the Settings name.
        if(Utility_lock.ispoupshow && settinglock_unlock){

            dataBaseUnlockapp.getsettingpakage("Settings", installapplication);
        }
        // Recomputes the toolbar title every time the activity returns to the foreground.
        totaapploked();
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh();
        try {
            // Each resume, for example on returning from a system permission screen, rebuilds the
            // dialog's three permission layouts.
            if(allApplockPermationDialog != null){

                allApplockPermationDialog. permatio_one_layout();
                allApplockPermationDialog. permatio_Two_layout();
                allApplockPermationDialog. permatio_Three_layout();
                // The dialog is dismissed only when usage-stats access, overlay permission and
                // ignored battery optimization are all granted.
                if (AssibilityServicsDilog.hasUsageStatsPermission(this) && Finger_Utility.check_overlay(this) && AndroidEightUtility.checkIfBatteryOptimizationIgnored(this)) {
                    if(allApplockPermationDialog != null) {
                        allApplockPermationDialog.dismiss();
                    }
                }
            }

        }catch (NullPointerException e){

        }

        // Calls super.onResume last, after the dialog checks; Android requires the call, and this
        // order still makes it.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Writes every top-list entry first and then every arrlist entry, each with status 1. It
     * returns false on every path, and both callers ignore the result.
     */
    private boolean saveAppList() {
        // Records the top-list size before the writes, so toplistsize counts only the fixed group.
        toplistsize = MainActivity.arrlist_Top.size();

        for(int i=0;i<MainActivity.arrlist_Top.size();i++) {
            Applications applications = MainActivity.arrlist_Top.get(i);
            String a_pakagename = applications.getA_pakagename();
            String a_name = applications.getName();
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(a_pakagename);
            unlockAppData.setName(a_name);
            unlockAppData.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);


        }
        for(int i=0;i<arrlist.size();i++) {
            Applications applications = arrlist.get(i);
            String a_pakagename = applications.getA_pakagename();
            String a_name = applications.getName();
            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(a_pakagename);
            unlockAppData.setName(a_name);
            unlockAppData.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
        }

        return false;
    }
    /**
     * The fallback used when the installer lookup fails: it sorts both lists by name, ignoring
     * case, exactly as the normal path does, and then saves them.
     */
    private void pakageinstallererror() {
        Collections.sort(arrlist, new Comparator<Applications>() {
            @Override
            public int compare(Applications o1, Applications o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }

        });
        Collections.sort(MainActivity.arrlist_Top, new Comparator<Applications>() {
            @Override
            public int compare(Applications o1, Applications o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }

        });
        saveAppList();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        switch (id) {
            case R.id.serchview:
                // Focus and keyboard are requested 400 ms later, after the search animation
                // started below has had time to run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                        sertext.requestFocus();
                    }
                }, 400);
                // The "ALLAPP" tag is passed to SerchListView along with the search bar views.
                serchListView.serchanimation(layout, backserch, sertext, cleartext, "ALLAPP");

                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }


        // Returns true for every item, including unhandled ones, so the menu event is always
        // treated as consumed.
        return true;
    }

    /**
     * When gettotalapp returns a nonzero count, two rows are subtracted for the title. For
     * example, 40 stored rows and 5 locked apps give the Applock string followed by "(5 /38)"; a
     * count of 0 stays 0 rather than becoming -2.
     */
    private void totaapploked() {
        int headerRows = 0;
        int get_applock = dataBaseUnlockapp.gettotalapp();
        if (get_applock != 0) {
            headerRows = 2;
        }

        // Refreshes the adapter's locked list before the title is built.
        All_app_Recycler_Adapter.updatelockedapplist(installapplication);

        if (toolbar != null) {
            int totalappLoked = dataBaseAdapter.getTotalappLoked();
            int totalApps = get_applock - headerRows;
            String applock = getResources().getString(R.string.Applock);
            toolbar.setTitle(applock + " (" + totalappLoked + " /" + totalApps + ")");
        }

    }

    /**
     * Treats a package as a system app when its first signing certificate equals that of the
     * "android" platform package. A missing package returns false.
     */
    public boolean isSystemApp(String pkgName) {

        PackageInfo retSysInf;
        PackageInfo sysInf;

        boolean flag = false;

        try {

            PackageManager pm = installapplication.getPackageManager();

            retSysInf = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);

            sysInf = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);

            // Checks that the target package has signatures before indexing, while the platform
            // package's signatures are indexed without a check.
            if (retSysInf != null && retSysInf.signatures != null
                    && sysInf.signatures[0].equals(retSysInf.signatures[0])) {
                flag = true;
            }

            return flag;
        }

        catch (PackageManager.NameNotFoundException e) {
            return flag;
        }

    }
    private void appinfoDilog(Applications applications) {
        AppLicationDetails appLicationDetails = new AppLicationDetails(installapplication,applications);
        // requestFeature must come before show, because Window features cannot be requested once
        // the dialog's content has been created.
        appLicationDetails.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        appLicationDetails.show();
        appLicationDetails.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    private void actiobar() {

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Runs only on API 21 and higher, where setStatusBarColor exists; the bar is drawn only
        // because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added first.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor( AppThemeUtility.getstatuscolor(installapplication));

        }
    }

    /**
     * Both views are hidden first, and a size of 0 then shows the "no apps found" image and text;
     * any other size leaves them hidden.
     */
    public void noapparefound(int size) {
        TextView noapperefound = (TextView) findViewById(R.id.infotextlock);
        ImageView imageView= (ImageView) findViewById(R.id.iconlockunlok);
        imageView.setVisibility(View.INVISIBLE);
        noapperefound.setVisibility(View.INVISIBLE);
        if(size == 0){
            imageView.setVisibility(View.VISIBLE);
            noapperefound.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.noapparefound);
            noapperefound.setText(getResources().getString(R.string.No_apps_found));
        }else {
            imageView.setVisibility(View.INVISIBLE);
            noapperefound.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        try {

            // Exceptions from updating the lock list are swallowed, so back navigation always
            // reaches super.onBackPressed.
            Hide_ImageAlbumActivity.updat_applock_list();
        } catch (Exception e) {

        }

        super.onBackPressed();
    }

    /**
     * Writes a "Recent Task" row straight to the database under the systemui package name. It does
     * nothing if systemui is not installed or if Buttonclick.isRecentApps returns false.
     */
    private void getrecent_task_pakagename() {
        ApplicationInfo pakageinstaller;
        try {
                pakageinstaller =installapplication.getPackageManager().getApplicationInfo("com.android.systemui",0);
        } catch (Exception e){
            return;
        }
        String packanamestring =pakageinstaller.packageName;


        if(packanamestring.equalsIgnoreCase("com.android.systemui")){

            if(Buttonclick.isRecentApps(installapplication)){


            UnlockAppData unlockAppData = new UnlockAppData();
            unlockAppData.setA_pakagename(packanamestring);
            unlockAppData.setName("Recent Task");
            unlockAppData.setStatus(1);
            dataBaseUnlockapp.Unlockapp_insertApp(unlockAppData);
        }}

    }


    /**
     * Runs the launcher scan off the main thread and then, on the main thread, builds the adapter
     * from the saved data.
     */
    class GetInstalledAppsTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {
            // A RuntimeException from the scan is swallowed, so onPostExecute still runs and shows
            // whatever the database holds.
            try {
                GetInstalledAppList();
            } catch (RuntimeException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            for (int i = 0; i < up_appname.length; i++) {
                // The size is rechecked before each call, so getfive_uperapp is called for a name
                // only while the top list holds fewer than six entries.
                if(MainActivity.arrlist_Top.size() < 6){

                dataBaseUnlockapp.getfive_uperapp(up_appname[i]);
                }

            }

            // Reloads from the database instead of using the scanned lists directly, so both
            // launch paths show the list in the same way.
            MainActivity.arrlist_Top = dataBaseUnlockapp.getAllapps_lock_unlock(true, installapplication);
            adapter=new All_app_Recycler_Adapter(MainActivity.arrlist_Top,installapplication,recyclerView,true,true);


            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(installapplication));
            MainActivity.arrlist_permanent = MainActivity.arrlist_Top;
            noapparefound(MainActivity.arrlist_Top.size());

        }
    }

    /**
     * Does nothing when all three permissions are already granted; otherwise it shows a dialog
     * that a tap outside cannot close, and onResume dismisses it later.
     */
    public void assibility_poup() {
        if(AssibilityServicsDilog.hasUsageStatsPermission(this) && Finger_Utility.check_overlay(this) && AndroidEightUtility.checkIfBatteryOptimizationIgnored(this)) {


        }else {
            allApplockPermationDialog = new AllApplockPermationDialog(this);

            allApplockPermationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            allApplockPermationDialog.setCanceledOnTouchOutside(false);
            // The fully transparent background lets the dialog's own layout set its visible shape.
            ColorDrawable dialogColor = new ColorDrawable(Color.parseColor("#00000000"));
            allApplockPermationDialog.getWindow().setBackgroundDrawable(dialogColor);
            allApplockPermationDialog.show();
        }
    }

}
