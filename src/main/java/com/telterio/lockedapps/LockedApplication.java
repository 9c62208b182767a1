/*
 * Shows the apps stored as locked in the database in a swipe-to-refresh list, with a search bar
 * that filters them by the start of their name. onCreate reads every locked app into lockedapp and
 * gives that same list object to a Recycler_View_Adapter, together with the empty-state icon and
 * text, so the adapter can show them once its last row is removed. serchlist_lockapp builds a new
 * adapter from a fresh database read, filtered by getFilterList when the text is not empty. A pull
 * to refresh waits three seconds, rebinds the current adapter and stops the wave.
 */
package com.telterio.lockedapps;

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
import com.benhirashima.deviceadminbugdemo.Rate_Share_Moreapps;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.SerchListView;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.renbeza.applock.R;

import java.util.ArrayList;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import valmevel.androidL.dialog.AppThemeUtility;

public class LockedApplication extends AppCompatActivity implements WaveSwipeRefreshLayout.OnRefreshListener {
	DataBaseAdapter dataBaseAdapter;
	/**
	 * Assigned in onCreate, so it points at the most recently created instance; the adapter uses
	 * it as the context for its Settings dialog.
	 */
	public static LockedApplication lockedApplication;
	Recycler_View_Adapter adapter;
	private WaveSwipeRefreshLayout mWaveSwipeRefreshLayout;
	TextView textinfo;
	ImageView iconinfo;
	LinearLayout layout;
 
	SerchListView serchListView;
	ImageView backserch;
	EditText sertext;
	ImageView cleartext;
	View startappLayout;
	/**
	 * Holds the result of the last getFilterList call; serchlist_lockapp reads its size to choose
	 * the empty state.
	 */
	ArrayList<LockedAppData> filteredList;
 
	public ArrayList<LockedAppData> lockedapp;
	private LinearLayout adView;
 
 
	private RelativeLayout nativeBannerAdContainer;
	ImageView LodingImage;
	RelativeLayout nativeaddlayout;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must be set before settheme, initView and the status-bar colour, which all pass
		// lockedApplication; otherwise they would get null or an older instance.
		lockedApplication=this;
		KillAllActivity.kill_activity(this);
		// The theme is applied before setContentView inflates the layout, so the inflated views
		// use it.
		AppThemeUtility.settheme(lockedApplication);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockapp);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getResources().getString(R.string.LockedApps));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
 
		if(Build.VERSION.SDK_INT >Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
            // setStatusBarColor only takes effect with the translucent flag cleared and the
            // system-bar-background flag added.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(AppThemeUtility.getstatuscolor(lockedApplication));
		}
 
 
		initView();
		dataBaseAdapter = new DataBaseAdapter(getApplicationContext());
 
		lockedapp = new ArrayList<LockedAppData>();
		// The adapter removes rows from this same list object, so an unlock made in the list also
		// shortens lockedapp.
		lockedapp = dataBaseAdapter.getAllLockedapp();
 
		
		textinfo = findViewById(R.id.infotextlock);
 
		iconinfo = (ImageView) findViewById(R.id.iconlockunlok);
		iconinfo.setVisibility(View.INVISIBLE);
		textinfo.setVisibility(View.INVISIBLE);
		
		layout=(LinearLayout)findViewById(R.id.linearLayout_search);
		serchListView =  new SerchListView(LockedApplication.this);
 
 
		backserch = (ImageView) findViewById(R.id.image_search_back);
		sertext = (EditText) findViewById(R.id.editText1);
		cleartext =(ImageView) findViewById(R.id.clearSearch);
 
		// With no locked apps the empty-state icon and message are shown from the start; otherwise
		// they stay invisible until the adapter empties its list.
		if(lockedapp.size()==0){
			iconinfo.setVisibility(View.VISIBLE);
			textinfo.setVisibility(View.VISIBLE);
			
			iconinfo.setImageResource(R.drawable.lockedappicon);
	         textinfo.setText(getResources().getString(R.string.N0_Apps_R_Loked));
		}
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The adapter receives the empty-state views so it can show them itself when its last row
        // is removed.
        adapter = new Recycler_View_Adapter(lockedapp, getApplication(),recyclerView,iconinfo,textinfo);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); //Linear Items
        
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Rows fade in over 1000 ms and out over 300 ms; the adapter's full rebind, 1000 ms after
        // a removal, comes after the remove animation.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);
        
        // All ad views start hidden; onResume may later make nativeaddlayout visible.
        LodingImage = (ImageView) findViewById(R.id.nativeadsloding);
        LodingImage.setVisibility(View.GONE);
        nativeBannerAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        nativeBannerAdContainer.setVisibility(View.GONE);
        nativeaddlayout=(RelativeLayout)findViewById(R.id.nativeaddlayout);
        nativeaddlayout.setVisibility(View.GONE);
        startappLayout=findViewById(R.id.startapp_Ad_layout);
        startappLayout.setVisibility(View.GONE);
        
 
	}
 
	private void initView() {
		mWaveSwipeRefreshLayout = (WaveSwipeRefreshLayout) findViewById(R.id.main_swipe);
		mWaveSwipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
		mWaveSwipeRefreshLayout.setOnRefreshListener(this);
		mWaveSwipeRefreshLayout.setWaveColor(AppThemeUtility.getupbarlayoutcolor(lockedApplication));
	}
 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected void onResume() {
		
						// The native ad layout is shown only when a network is available and the
						// get_IsAds setting is false; otherwise it stays hidden.
						if(Rate_Share_Moreapps.isNetworkAvaliable(lockedApplication)){ 
                            
                            if(!Saveboolean.get_IsAds(getApplicationContext())) {
                                
                                LodingImage.setVisibility(View.GONE);
                                nativeaddlayout.setVisibility(View.VISIBLE);
                                
                            }
                            
              }
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		try{
			
			// Any exception from this call is caught and ignored, so back navigation always goes
			// ahead.
			Hide_ImageAlbumActivity.updat_applock_list();
			
		}catch (Exception e) {
		}
		super.onBackPressed();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
 
		int id = item.getItemId();
 
		switch (id) {
 
			case R.id.serchview:
				
				
				// The keyboard is forced open and the field focused 400 ms later, while the search
				// bar animates in.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						InputMethodManager inputMethodManager = (InputMethodManager)
								getSystemService(INPUT_METHOD_SERVICE);
						inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
						sertext.requestFocus();
					}
				}, 400);
				
 				serchListView.serchanimation(layout, backserch, sertext, cleartext, "LOCKEDAPP");
				break;
			case android.R.id.home:
				// The toolbar up arrow goes through onBackPressed, so it also runs the list update
				// there.
				onBackPressed();
				break;
			
 
		}
 
		// Returns true for every item, including ones this switch does not handle.
		return true;
	}
 
	@Override
	public void onRefresh() {
		refresh();
		System.out.println("dddcc");
	}
 
	/**
	 * The database is not read again here; after 3000 ms the adapter rebinds the list it already
	 * holds, and the wave animation stops.
	 */
	private void refresh() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
 
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				mWaveSwipeRefreshLayout.setRefreshing(false);
			}
		}, 3000);
	}
	/**
	 * Case-insensitive prefix match on the app name, re-read from the database on every call. For
	 * example, "ca" matches "Camera" but not "Tocall". An empty string matches every app. This
	 * replaces lockedapp and filteredList.
	 */
	public ArrayList<LockedAppData> getFilterList(String sertext){
		
		lockedapp = dataBaseAdapter.getAllLockedapp();
		int length=lockedapp.size();
		filteredList=new ArrayList<LockedAppData>() ;
 
		for (int i = 0; i < length; i++) {
 
			LockedAppData   app= lockedapp.get(i); 
 
			String name=app.getName().toUpperCase();
			String prefix=sertext.toUpperCase();
 
				System.out.println("S1="+name+" s "+prefix);
				if(name.startsWith(prefix))
				filteredList.add(app);
		}
		return filteredList;
	}
	
	public void serchlist_lockapp(String sertext){
		// Non-empty text shows the filtered list, and empty text shows every locked app; either
		// way a new adapter replaces the old one.
		if(!sertext.equalsIgnoreCase("")){
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The new adapter holds filteredList, so unlocking a row during a search removes it from
        // filteredList and the database, not from lockedapp.
        adapter = new Recycler_View_Adapter(getFilterList(sertext), getApplication(),recyclerView,iconinfo,textinfo);
       recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); //Linear Items
        
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(itemAnimator);
       
           
        // filteredList was just filled by getFilterList above, so that call must come first.
        if(filteredList.size()==0){
			iconinfo.setVisibility(View.VISIBLE);
			textinfo.setVisibility(View.VISIBLE);
			iconinfo.setImageResource(R.drawable.lockedappicon);
	         textinfo.setText(getResources().getString(R.string.N0_Apps_R_Loked));
		}else{
			
			// Hides any empty-state views that an earlier search with no matches made visible.
			iconinfo.setVisibility(View.INVISIBLE);
			textinfo.setVisibility(View.INVISIBLE);
			iconinfo.setImageResource(R.drawable.lockedappicon);
	         textinfo.setText(getResources().getString(R.string.N0_Apps_R_Loked));
		}
		}else{ 
 
			
			// The database is read again so that apps unlocked during a search no longer appear in
			// the full list.
			lockedapp = dataBaseAdapter.getAllLockedapp();

	        
			RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
	        adapter = new Recycler_View_Adapter(lockedapp, getApplication(),recyclerView,iconinfo,textinfo);
            recyclerView.setAdapter(adapter);
	        recyclerView.setLayoutManager(new LinearLayoutManager(this)); //Linear Items
	        
	        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
	        itemAnimator.setAddDuration(1000);
	        itemAnimator.setRemoveDuration(300);
	        recyclerView.setItemAnimator(itemAnimator);
	        
	        if(lockedapp.size()==0){
				iconinfo.setVisibility(View.VISIBLE);
				textinfo.setVisibility(View.VISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
		         textinfo.setText(getResources().getString(R.string.N0_Apps_R_Loked));
			}else{
				
				iconinfo.setVisibility(View.INVISIBLE);
				textinfo.setVisibility(View.INVISIBLE);
				iconinfo.setImageResource(R.drawable.lockedappicon);
		         textinfo.setText(getResources().getString(R.string.N0_Apps_R_Loked));
			}
            
	        
		}
	}
 
 
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard opened for the search field, so it does not stay open when the
		// screen is paused.
		InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(sertext.getWindowToken(), 0);
	}
}
