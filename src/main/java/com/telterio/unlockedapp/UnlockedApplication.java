/*
 * Lists the apps stored as unlocked in DataBaseUnlockapp, sorted by name ignoring case, in a
 * RecyclerView backed by Recycler_Unlockedapp_Adapter, with an icon and message shown when the
 * list is empty. The search menu item animates a search bar in through SerchListView.
 * serchlist_unlockapp rebuilds the adapter, from a prefix-filtered list via getFilterList or, for
 * an empty query, from the full sorted list. Pulling the wave layout down calls onRefresh, which
 * only redraws the current adapter after a delay. Leaving through Back first asks
 * Hide_ImageAlbumActivity to update its list.
 */
package com.telterio.unlockedapp;

import android.content.Context;
import android.graphics.Color;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrera.com.KillAllActivity;
import com.dalvanex.designdemo.SerchListView;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.renbeza.applock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AppThemeUtility;

public class UnlockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
    LinearLayout layout;
    SerchListView serchListView = null;
    ImageView backserch;
    ImageView cleartext;
    EditText sertext;
    /**
     * Reassigned rather than changed in place on every reload, so a reassignment does not alter
     * the list an adapter was already given.
     */
    public  ArrayList<UnlockAppData> unlockapp_list;
    Recycler_Unlockedapp_Adapter adapter;
    DataBaseUnlockapp dataBaseUnlockapp;
    TextView textinfo;
    ImageView iconinfo,LodingImage;
    /**
     * Set as the very first step of onCreate, before super.onCreate, so the helpers called next
     * and any code reading this field get the running instance.
     */
    public static UnlockedApplication unlockedApplication;
    private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
    /**
     * Filled only by getFilterList; it stays null until the first non-empty search.
     */
    ArrayList<UnlockAppData> filteredList;
    View startappLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        unlockedApplication =this;
        // The kill and theme helpers run before super.onCreate and setContentView, so they act
        // before any view is inflated.
        KillAllActivity.kill_activity(unlockedApplication);
        AppThemeUtility.settheme(unlockedApplication);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockapp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.UnLockedApps));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // setStatusBarColor below take effect.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(AppThemeUtility.getstatuscolor(unlockedApplication));

        }
        // Must follow setContentView because initView looks up the main_swipe view.
        initView();
        dataBaseUnlockapp=new DataBaseUnlockapp(getApplicationContext());
        unlockapp_list=new ArrayList<>();
        textinfo = (TextView) findViewById(R.id.infotextlock);
        iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
        // The empty-state views start hidden and are shown below only when the database returns no
        // apps.
        iconinfo.setVisibility(View.INVISIBLE);
        textinfo.setVisibility(View.INVISIBLE);
        layout=(LinearLayout)findViewById(R.id.linearLayout_search);
        serchListView = new SerchListView(this);
        backserch=(ImageView)findViewById(R.id.image_search_back);
        sertext=(EditText)findViewById(R.id.editText1);
        cleartext=(ImageView)findViewById(R.id.clearSearch);
        // Replaces the empty list made above with the database contents.
        unlockapp_list = dataBaseUnlockapp.getAllunlockedapp();
        // Case-insensitive order: "apple" sorts before "Banana", whereas plain compareTo would put
        // "Banana" first because uppercase letters have lower char codes.
        Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
            @Override
            public int compare(UnlockAppData appOne, UnlockAppData appTwo) {
                return appOne.getName().compareToIgnoreCase(appTwo.getName());
            }

        });

        if ( unlockapp_list.size()==0)
        {
            iconinfo.setVisibility(View.VISIBLE);
            textinfo.setVisibility(View.VISIBLE);
            iconinfo.setImageResource(R.drawable.lockedappicon);
            textinfo.setText(getResources().getString(R.string.N0_Apps_R_Un_Loked));

        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter also receives the empty-state views and the RecyclerView itself.
        adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(),recyclerView,iconinfo,textinfo);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows animate in over 1000 ms and out over 300 ms; serchlist_unlockapp repeats the same
        // timings each time it rebuilds the adapter.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);
        // All ad containers and the ad loading image are kept hidden on this screen.
        nativeBannerAdContainer =(RelativeLayout) findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);
        nativeaddlayout =(RelativeLayout) findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);
        LodingImage =(ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.GONE);
        startappLayout = findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);

    }
    /**
     * Registers this activity as the refresh listener, so a pull-down gesture calls onRefresh; the
     * wave color comes from the current theme.
     */
    private void initView() {
        mWaveSwipeRefreshLayout = findViewById(R.id.main_swipe);
        mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        mWaveSwipeRefreshLayout.setOnRefreshListener(this);
        mWaveSwipeRefreshLayout.setWaveColor(AppThemeUtility.getupbarlayoutcolor(unlockedApplication));
    }

    private LinearLayout adView;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any Exception from updat_applock_list is swallowed, so super.onBackPressed still runs and
     * the screen closes.
     */
    @Override
    public void onBackPressed() {
        try {
            Hide_ImageAlbumActivity.updat_applock_list();

        }catch (Exception ne) {

        }
        super.onBackPressed();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar Up arrow goes through onBackPressed, so it also triggers the album list
            // update.
            onBackPressed();
        }
        else if (id ==R.id.serchview) {
            // The search bar animation starts at once; 400 ms later the keyboard is forced open
            // and the search field takes focus.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    sertext.requestFocus();
                }
            }, 400);
            serchListView.serchanimation(layout, backserch, sertext,cleartext,"UNLOCKAPP");
        }

        return true;
    }

    @Override
    public void onRefresh() {
        refresh();
        System.out.println("dddcc" );

    }

    /**
     * After 3000 ms, redraws whatever list the current adapter holds without rereading the
     * database, then stops the wave spinner even if no adapter is set.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ( adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                mWaveSwipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }


    /**
     * Prefix match ignoring case, e.g. "wh" matches "WhatsApp" because
     * "WHATSAPP".startsWith("WH"), but "app" does not. Reloads from the database on every call and
     * replaces unlockapp_list; matches keep database order. The result is also stored in filteredList.
     */
    public ArrayList<UnlockAppData> getFilterList(String text) {
        unlockapp_list= dataBaseUnlockapp.getAllunlockedapp();
        int data_list_size= unlockapp_list.size();
        UnlockAppData app;
        filteredList=new ArrayList<>();
        for(int i=0;i<data_list_size;i++) {
            app = unlockapp_list.get(i);
            String name=app.getName().toUpperCase();
            // An empty text gives an empty prefix, and every name starts with "", so all apps
            // match; the text "gm" against the name "Gmail" compares "GMAIL" with "GM" and
            // matches.
            String prefix =text.toUpperCase();

            System.out.println("S1="+name+" s "+prefix);
            if(name.startsWith(prefix)){
                filteredList.add(app);
            }
        }
        return filteredList;
    }
    /**
     * Rebuilds the list for a search query. A non-empty query shows the getFilterList matches in
     * database order, while an empty one reloads and sorts the full list as onCreate does. Each
     * call creates a fresh adapter, layout manager and animator.
     */
    public void serchlist_unlockapp(String serchTEXT) {
        // equalsIgnoreCase("") is true only for the empty string, so a query of spaces still goes
        // through the prefix filter.
        if(!serchTEXT.equalsIgnoreCase("")) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(getFilterList(serchTEXT), getApplication(), recyclerView,iconinfo,textinfo);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            // filteredList is only valid here because getFilterList filled it just above.
            if (filteredList.size() == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinfo.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinfo.setText("" + getResources().getString(R.string.N0_Apps_R_Un_Loked));

            } else {
                // Both branches set the same icon and text; only their visibility differs, and
                // here they are hidden because at least one app matched.
                iconinfo.setVisibility(View.INVISIBLE);
                textinfo.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinfo.setText("" + getResources().getString(R.string.N0_Apps_R_Un_Loked));
            }
        }else {
            unlockapp_list = dataBaseUnlockapp.getAllunlockedapp();
            Collections.sort(unlockapp_list, new Comparator<UnlockAppData>() {
                @Override
                public int compare(UnlockAppData appOne, UnlockAppData appTwo) {
                    return appOne.getName().compareToIgnoreCase(appTwo.getName());
                }

            });
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
            adapter = new Recycler_Unlockedapp_Adapter(unlockapp_list, getApplication(), recyclerView,iconinfo,textinfo);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
            itemAnimator.setAddDuration(1000);
            itemAnimator.setRemoveDuration(300);
            recyclerView.setItemAnimator(itemAnimator);
            // This empty-state check runs on the freshly loaded full list, mirroring the filtered
            // branch.
            if (unlockapp_list.size() == 0) {
                iconinfo.setVisibility(View.VISIBLE);
                textinfo.setVisibility(View.VISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinfo.setText("" + getResources().getString(R.string.N0_Apps_R_Un_Loked));

            } else {
                iconinfo.setVisibility(View.INVISIBLE);
                textinfo.setVisibility(View.INVISIBLE);
                iconinfo.setImageResource(R.drawable.lockedappicon);
                textinfo.setText("" + getResources().getString(R.string.N0_Apps_R_Un_Loked));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any keyboard opened by the search item when the screen goes to the background.
        InputMethodManager imm =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
    }

    private RelativeLayout nativeBannerAdContainer;
    RelativeLayout nativeaddlayout;
}
