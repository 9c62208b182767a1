/*
 * Binds the app-lock list. Each row shows an installed app's label, its icon and a switch whose
 * state comes from the static lockedapp package list loaded from DataBaseAdapter. Position 0 and
 * the index of the "zzz" entry also show a section header, and that index is published to
 * Installapplication.toplistsize on the first bind. Tapping a switch first runs a chain of
 * permission checks that may open a popup instead. Only when every check passes is the change
 * stored in both DataBaseAdapter and DataBaseUnlockapp, the static list reloaded and the toolbar
 * count refreshed; unlocking Settings goes through a confirmation dialog first.
 */
package com.dalvanex.designdemo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.dilog.OtherPhoneAppLockPermation;
import com.telterio.settings.Saveboolean;
import com.telterio.showhideimage.Hide_ImageAlbumActivity;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.renbeza.applock.R;
import com.callevex.lockscre.Finger_Utility;

import java.util.ArrayList;

import valmevel.androidL.dialog.AssibilityServicsDilog;

public class All_app_Recycler_Adapter extends RecyclerView.Adapter<View_Holder> {
    /**
     * Last view inflated by onCreateViewHolder; each new holder overwrites it.
     */
    View v;
    ArrayList<Applications>list;
    Activity context;
    /**
     * Item of the row being bound. onBindViewHolder sets it on every call, so it only describes
     * the current bind; click handlers read list.get(position) instead.
     */
    Applications allapp;
    /**
     * dividetlist turns the two section headers on; issubtrack makes onBindViewHolder compute the
     * separator index once, on its first call.
     */
    boolean dividetlist = true, issubtrack = true;
    RecyclerView recycle;
    /**
     * Holds the locked packages: insertApp adds one, remove deletes by package name, and
     * getAllLockappPakge lists them for the static list.
     */
    DataBaseAdapter dataBaseAdapter;
    /**
     * Keeps a status per app, 2 when this adapter locks it and 1 when it unlocks it; gettotalapp
     * gives the denominator of the toolbar count.
     */
    DataBaseUnlockapp dataBaseUnlockapp;
    /**
     * This list is static, so all adapter instances share it. updatelockedapplist() replaces it
     * with a fresh read from the database.
     */
    public static ArrayList<String> lockedapp;


    public All_app_Recycler_Adapter(ArrayList<Applications> applicationList, Activity context, RecyclerView recycle, boolean dividetlist, boolean isSubtrack) {
        this.list = applicationList;
        this.context = context;
        this.recycle = recycle;
        this.dividetlist = dividetlist;
        dataBaseAdapter = new DataBaseAdapter(context);
        dataBaseUnlockapp = new DataBaseUnlockapp(context);
        lockedapp = new ArrayList<String>();
        // Because the field is static, building a new adapter also refreshes what every existing
        // instance reads through islocked().
        lockedapp = dataBaseAdapter.getAllLockappPakge();
        // Kept as a flag rather than used at once, because the separator index is only computed in
        // the first onBindViewHolder call.
        issubtrack = isSubtrack;



    }

    @Override
    public View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent, false);
        return new View_Holder(v);
    }

    @Override
    public void onBindViewHolder(final View_Holder holder, final int position) {

        // Runs once per adapter because the flag is cleared here, so later binds reuse
        // Installapplication.toplistsize. Example: with "zzz" at index 5, toplistsize becomes 5.
        if (issubtrack) {
            issubtrack = false;
            Installapplication.toplistsize = spacesize();

        }
        // Headers appear only at 0 and at toplistsize, and only while dividetlist is true. Every
        // other row hides both views, which a recycled header holder needs; INVISIBLE keeps their
        // space. With no "zzz" entry toplistsize is 0, so only the first row gets a header.
        if ((position != 0 && position != Installapplication.toplistsize) || !dividetlist) {
            holder.textimage.setVisibility(View.INVISIBLE);
            holder.marzineimage.setVisibility(View.INVISIBLE);


        } else {
            // Position 0 opens the Advanced section with chatlock2; the separator row opens the
            // General section with chatlock.
            if (position == 0) {
                holder.marzineimage.setVisibility(View.VISIBLE);
                holder.textimage.setVisibility(View.VISIBLE);
                holder.marzineimage.setBackgroundResource(R.drawable.chatlock2);
                holder.textimage.setText(context.getString(R.string.Advanced));
            } else {
                holder.marzineimage.setVisibility(View.VISIBLE);
                holder.textimage.setVisibility(View.VISIBLE);
                holder.marzineimage.setBackgroundResource(R.drawable.chatlock);
                holder.textimage.setText(context.getString(R.string.General));
            }
        }

        allapp = list.get(position);
        // Names are matched ignoring case. The five special rows get a fixed title or the package
        // label, plus a visible description. Any other row hides the description with GONE, which
        // a holder recycled from a special row needs.
        if (allapp.getName().equalsIgnoreCase("Incoming Call")) {
            holder.title.setText(context.getResources().getString(R.string.incoming_call_ORG));

            holder.appdescpration.setVisibility(View.VISIBLE);
            holder.appdescpration.setText(context.getResources().getString(R.string.in_call_info));


        } else if (allapp.getName().equalsIgnoreCase("Package installer")) {
            holder.title.setText(context.getResources().getString(R.string.install_uninstall));

            holder.appdescpration.setVisibility(View.VISIBLE);
            holder.appdescpration.setText(context.getResources().getString(R.string.googleplay_info));
        } else if (allapp.getName().equalsIgnoreCase("Play Store")) {
            // The Play Store and Settings rows take their title from the package label; an unknown
            // package gives an empty title.
            holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
            holder.appdescpration.setVisibility(View.VISIBLE);
            holder.appdescpration.setText(context.getResources().getString(R.string.googleplay_info));
        } else if (allapp.getName().equalsIgnoreCase("Settings")) {
            holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
            holder.appdescpration.setVisibility(View.VISIBLE);
            holder.appdescpration.setText(context.getResources().getString(R.string.setings_info));

        } else if (allapp.getName().equalsIgnoreCase("Recent Task")) {
            holder.title.setText(context.getResources().getString(R.string.Recent_Task));
            holder.appdescpration.setVisibility(View.VISIBLE);
            holder.appdescpration.setText(context.getResources().getString(R.string.recenttask_info));

        } else {
            holder.appdescpration.setVisibility(View.GONE);
            holder.title.setText(getAppNameFromPakagename(allapp.getA_pakagename()));
        }
        // A package the package manager cannot find (the "ds" and "zzz" header rows) gets no icon
        // and no switch, also in a holder recycled from an app row.
        try {
            if (allapp.getName().equalsIgnoreCase("Incoming Call")) {
                // Incoming Call has no package to take an icon from, so it uses a bundled
                // drawable.
                Drawable drawable = context.getResources().getDrawable(R.drawable.incomingcall);
                holder.appicon.setImageDrawable(drawable);
            } else {
                Drawable drawable = context.getPackageManager().getApplicationIcon(allapp.getA_pakagename());
                holder.appicon.setImageDrawable(drawable);
            }
        } catch (PackageManager.NameNotFoundException ee) {
            holder.appicon.setImageDrawable(null);
            holder.checkbox.setVisibility(View.INVISIBLE);
            return;
        }
        // Shown again because the same holder may have been hidden by an earlier bind of a header
        // row.
        holder.checkbox.setVisibility(View.VISIBLE);


        try {
            System.out.println("tttttrrr");
            // The initial state comes from the static list, not from the item's status field. Any
            // exception leaves the box as the recycled holder had it.
            if (islocked(allapp.getA_pakagename())) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }
        } catch (Exception e) {
        }
        // A new listener is set on each bind and captures this bind's position; it replaces the
        // listener left by the holder's previous row.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checks run in this order and the first failing one wins: usage-stats
                // permission, then overlay, then battery optimization. The overlay and battery
                // checks only count while their Hide_ImageAlbumActivity flags are set. Each popup
                // branch clears both flags before asking Installapplication to show the popup, so
                // no lock change is stored.
                if (!AssibilityServicsDilog.hasUsageStatsPermission(context)) {
                    Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                    Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;

                    Installapplication.installapplication.assibility_poup();
                } else if (!Finger_Utility.check_overlay(context) && Hide_ImageAlbumActivity.IsOpenOverDraw) {
                    Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                    Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;

                    Installapplication.installapplication.assibility_poup();
                } else if (!AndroidEightUtility.checkIfBatteryOptimizationIgnored(context) && Hide_ImageAlbumActivity.IsOpenBatteryoptimizator) {
                    Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                    Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;

                    Installapplication.installapplication.assibility_poup();
                } else if (AndroidEightUtility.ISOtherPhone(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Saveboolean.getbooleandata(context, "IS_MI_FOUR_FIRST_TIME")) {
                    Saveboolean.savebooleandata(context, "IS_MI_FOUR_FIRST_TIME", false);
                    OtherPhoneAppLockPermation.OtherPhoneAppLockPermation_Dilog(context);
                } else {
                    Applications applications = list.get(position);
                    CompoundButton cb = (CompoundButton) v;
                    // isChecked() already reflects the tap, so a checked box means the user is
                    // locking.
                    if (cb.isChecked()) {
                        cb.setChecked(true);

                        // Locking writes status 1 to the locked table and 2 to the unlock table;
                        // unlocking below writes 1 and removes the locked row.
                        dataBaseAdapter.insertApp(applications.getName(), applications.getA_pakagename(), 1);
                        dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 2);
                        // Incoming Call is also mirrored in the INCOMINGALL preference: true here,
                        // false on unlock.
                        if (applications.getName().equalsIgnoreCase("Incoming Call")) {

                            Saveboolean.savebooleandata(context, "INCOMINGALL", true);
                        }
                    } else {
                        // Settings is not unlocked directly. The box is forced back on and
                        // Setting_alert decides.
                        if (applications.getName().equalsIgnoreCase("Settings")) {
                            cb.setChecked(true);
                            Setting_alert(applications, v);
                        } else {
                            dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);

                            cb.setChecked(false);
                            dataBaseAdapter.remove(applications.getA_pakagename());
                            if (applications.getName().equalsIgnoreCase("Incoming Call")) {

                                Saveboolean.savebooleandata(context, "INCOMINGALL", false);
                            }
                        }
                    }

                    // Runs after every stored change, and also right after the Settings dialog
                    // opens, before the user answers; the dialog's unlocking button calls it
                    // again.
                    totaapploked();
                }
                // The box has already toggled: it shows the stored state again, so a change that was
                // refused or waits for the Settings dialog does not show as saved.
                ((CompoundButton) v).setChecked(islocked(list.get(position).getA_pakagename()));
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


    /**
     * Shows a dialog that back presses and outside taps cannot dismiss, so one of its two buttons
     * must close it. v is the row's checkbox.
     */
    private void Setting_alert(final Applications applications, final View v) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(R.string.settings_lock_info);
        builder1.setCancelable(false);

        // The button labelled unlockbutton only clears Installapplication.settinglock_unlock and
        // closes, so Settings stays locked and its box stays checked.
        builder1.setPositiveButton(
                context.getResources().getString(R.string.unlockbutton),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Installapplication.settinglock_unlock = false;
                        dialog.cancel();


                    }
                });

        // The button labelled lockbutton does the unlock: it stores status 1, unchecks the box,
        // removes the package from the locked table and refreshes the toolbar count.
        builder1.setNegativeButton(
                context.getResources().getString(R.string.lockbutton),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Installapplication.settinglock_unlock = false;
                        dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);

                        CompoundButton cb = (CompoundButton) v;
                        cb.setChecked(false);
                        dataBaseAdapter.remove(applications.getA_pakagename());

                        totaapploked();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Reloads the static list, then sets the toolbar title to locked count over total. Two rows
     * are subtracted whenever the total is non-zero. Example: 42 apps in DataBaseUnlockapp with 7
     * locked gives the Applock string followed by " (7 /40)". Nothing is shown while
     * Installapplication.toolbar is null.
     */
    private void totaapploked() {
        updatelockedapplist(context);
        int headerRows = 0;
        if (dataBaseUnlockapp.gettotalapp() != 0) {
            headerRows = 2;
        }
        if (Installapplication.toolbar != null) {
            Installapplication.toolbar.setTitle(context.getResources().getString(R.string.Applock) + " (" + (lockedapp.size()) + " /" + (dataBaseUnlockapp.gettotalapp() - headerRows) + ")");
        }
    }

    /**
     * Exact, case-sensitive match of the package name against the static list, which the
     * constructor or updatelockedapplist must have loaded.
     */
    private boolean islocked(String pakagename) {

        if (lockedapp.contains(pakagename)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads the locked packages from the database, so islocked() sees the latest changes.
     */
    public static void updatelockedapplist(Context context) {
        System.out.println("settotoototafsar");
        // Opens its own DataBaseAdapter, so this static method works without an adapter instance.
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
        lockedapp = new ArrayList<String>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();
    }

    /**
     * Looks the label up through getApplicationInfo. An unknown package is caught and yields an
     * empty string, not null.
     */
    private String getAppNameFromPakagename(String pakagename) {
        String applicationName = "";
        try {
            PackageManager pm = context.getPackageManager();
            applicationName = pm.getApplicationLabel(pm.getApplicationInfo(pakagename, PackageManager.GET_META_DATA)).toString();
        } catch (final PackageManager.NameNotFoundException e) {
        }
        return applicationName;
    }

    // Index of the "zzz" separator entry between the two sections, or 0 if there is none.
    public int spacesize() {
        // Returns the first match, compared ignoring case. Example: names ds, A, B, zzz, C give 3.
        // A separator at index 0 also returns 0, the same as having none.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equalsIgnoreCase("zzz")) {

                return i;
            }


        }
        return 0;
    }
}
