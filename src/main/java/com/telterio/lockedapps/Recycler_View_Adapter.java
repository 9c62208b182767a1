/*
 * Binds each locked app to a row with a title, an icon and a switch that starts on. Turning the
 * switch off unlocks the app: it is recorded with value 1 in DataBaseUnlockapp, removed from the
 * list with an animation, and deleted from DataBaseAdapter. The "Settings" entry first asks for
 * confirmation in a dialog. The adapter works on the list object its caller passes in, and shows
 * the caller's empty-state views when that list becomes empty.
 */
package com.telterio.lockedapps;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.renbeza.applock.R;

import java.util.ArrayList;

public class Recycler_View_Adapter extends RecyclerView.Adapter<View_Holder> {
 
	Context context;
	View v;
	ArrayList<LockedAppData> list;
	/**
	 * Overwritten on every bind; the switch listener does not use it and reads the list at the
	 * row's current position instead.
	 */
	LockedAppData lockedAppData;
	DataBaseAdapter db;
	DataBaseUnlockapp dataBaseUnlockapp;
	RecyclerView recycle;
	ImageView iconinfo;
	TextView infotext;
	/**
	 * Starts true; the dialog's negative button sets it to false, and from then on Setting_alert
	 * does nothing.
	 */
	private boolean poup = true;
	public Recycler_View_Adapter(ArrayList<LockedAppData> applicationList, Context context, RecyclerView recycle,ImageView iconinfo, TextView infotext) {
		this.list = applicationList;
		this.context = context;
		this.recycle=recycle;
		db=new DataBaseAdapter(context);
		dataBaseUnlockapp=new DataBaseUnlockapp(context);
		this.iconinfo=iconinfo;
		this.infotext=infotext;
			 
	}
 
	@Override
	public View_Holder onCreateViewHolder(ViewGroup parent, final int viewType) {
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent, false);
		return new View_Holder(v);
	}
 
	@Override
	public void onBindViewHolder(final View_Holder holder, final int position) {
 
		lockedAppData = list.get(position);
		// Three built-in entries get localized titles; every other row uses the installed app's
		// label.
		if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")) {
			
			holder.title.setText(context.getResources().getString(R.string.incoming_call_ORG));
		}else if (lockedAppData.getName().equalsIgnoreCase("Package installer")) {
			
			holder.title.setText(context.getResources().getString(R.string.install_uninstall));
		}else if(lockedAppData.getName().equalsIgnoreCase("Recent Task")){
			holder.title.setText(context.getResources().getString(R.string.Recent_Task));
		}else{
			holder.title.setText(getAppNameFromPakagename(lockedAppData.getA_pakagename()));
		}
        try {
        		
				// Incoming Call takes its icon from a bundled drawable; every other row asks the
				// package manager for the app's icon.
				if (lockedAppData.getName().equalsIgnoreCase("Incoming Call")) {
					Drawable icon = context.getResources().getDrawable(R.drawable.incomingcall);
					holder.appicon.setImageDrawable(icon);
				}else{
					Drawable appIcon = context.getPackageManager().getApplicationIcon(lockedAppData.getA_pakagename());
					holder.appicon.setImageDrawable(appIcon);
					
					
				}
			
			} catch (PackageManager.NameNotFoundException exc) {
				// An app no longer installed shows no icon but keeps its switch, so it can be unlocked.
				holder.appicon.setImageDrawable(null);
			}
        
		// Set before this bind's listener is attached; a recycled row's old listener may fire
		// here, but it acts only when isChecked is false.
		holder.checkbox.setChecked(true);
		holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				
				// The row's current position: rows below a removed one have moved up.
				int position = holder.getAdapterPosition();
				if(position != RecyclerView.NO_POSITION && position<list.size()){
					if(!isChecked){
						
						LockedAppData data=list.get(position);
						
						if (data.getName().equalsIgnoreCase("Settings")){
							// Settings is not unlocked at once; Setting_alert turns the switch
							// back on and asks first.
							Setting_alert(position,holder.checkbox);
						}else{
							holder.checkbox.setChecked(false);
							// The order here is: mark the app unlocked, drop its row, then delete
							// it from the locked-app table.
							dataBaseUnlockapp.update_lock_unlock_app(data.getName(),data.getA_pakagename(), 1);
							remove(data);
							db.remove(data.getA_pakagename());
							if (data.getName().equalsIgnoreCase("Incoming Call")) {
								// Unlocking Incoming Call also sets the "INCOMINGALL" flag to
								// false.
								Saveboolean.savebooleandata(context, "INCOMINGALL",false);
							}
								
						}
						
						
					}
				}
			}
		});
 
	}
 
	@Override
	public int getItemCount() {
		return list.size();
	}
	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
 
	}
 
	
	
	public void remove(LockedAppData data) {
	    // indexOf compares with LockedAppData.equals; if no entry matches, only the delayed rebind
	    // and the empty check run.
	    int position = list.indexOf(data);
	    if (position != -1) {
	        list.remove(position);
	        notifyItemRemoved(position);
	    }
	    
	    // A full rebind 1 s later, after the remove animation, refreshes the rows.
	    new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 1000);
	    
	    
	    
	    // Shows the caller's empty state once the last row is gone, for example after unlocking
	    // the only locked app.
	    if(list.size()==0){
			iconinfo.setVisibility(View.VISIBLE);
			infotext.setVisibility(View.VISIBLE);
			
			iconinfo.setImageResource(R.drawable.lockedappicon);
	         infotext.setText(context.getResources().getString(R.string.N0_Apps_R_Loked));
		}
	}
	
	
	
	private void Setting_alert(final int position,final SwitchCompat btn){
        try{
            if(poup==true){
            	// The switch is put back on before the dialog opens, so cancelling leaves the row
            	// locked.
            	btn.setChecked(true);
            	
                // The adapter's own context is the Application, so the dialog is built on the
                // activity instance saved in LockedApplication.
                AlertDialog.Builder builder = new AlertDialog.Builder(LockedApplication.lockedApplication);
                builder.setMessage(R.string.settings_lock_info)
                .setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.unlockbutton), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                    	dialog.cancel();
						Installapplication.settinglock_unlock = false;
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.lockbutton), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                    	poup = false;
                		Installapplication.settinglock_unlock = false;
                		// Uses the position captured when the switch was turned off, which is
                		// still valid while the dialog holds the screen.
                		LockedAppData data=list.get(position);
						btn.setChecked(false);
						dataBaseUnlockapp.update_lock_unlock_app(data.getName(),data.getA_pakagename(), 1);
						remove(data);
						db.remove(data.getA_pakagename());
                        
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
               
            }
        }catch (Exception e) {
                    System.out.println("e"+e);
        }
        
        
    }
	/**
	 * Returns an empty string when the package is not installed, so such a row shows a blank
	 * title.
	 */
	private String getAppNameFromPakagename(String pakagename) {
		String Appname = "";
		try {
			PackageManager pm = context.getPackageManager();
			Appname = pm.getApplicationLabel(pm.getApplicationInfo(pakagename, PackageManager.GET_META_DATA)).toString();
		} catch (PackageManager.NameNotFoundException e) {
		}
		return Appname;
	}	
}
