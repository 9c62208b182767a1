/*
 * Shows applications in a RecyclerView row, each with its icon, a short label, and a lock overlay
 * that appears when its package name is in the static lockedapp list. Pressing an item scales it
 * out and releasing scales it back in. On release the touch handler first checks usage-stats,
 * overlay and battery-optimization conditions and may call a popup or dialog instead of acting.
 * Otherwise it sets isclick to false, chains lock or unlock animations off the end of the
 * scale-in, and writes both databases and reloads lockedapp only in the last animation callback
 * before setting isclick back to true. An already locked entry named Settings goes through a
 * confirmation dialog instead of being unlocked directly.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.Applications;
import com.dalvanex.designdemo.DataBaseAdapter;
import com.dalvanex.designdemo.Installapplication;
import com.telterio.allarrylist.AndroidEightUtility;
import com.telterio.dilog.OtherPhoneAppLockPermation;
import com.telterio.settings.Saveboolean;
import com.telterio.unlockedapp.DataBaseUnlockapp;
import com.renbeza.applock.R;
import com.callevex.lockscre.Finger_Utility;

import java.util.ArrayList;

import valmevel.androidL.dialog.AssibilityServicsDilog;

public class ApplockAdpter_Horizontal extends RecyclerView.Adapter<View_Holder_applock> {

    /**
     * Items in display order; both binding and the touch handler index into this list by adapter
     * position.
     */
    ArrayList<Applications> list;
    RecyclerView recycle;
    Activity context;
    /**
     * Holds the item of the current bind only; onBindViewHolder overwrites it on each call and
     * reads it straight after.
     */
    Applications allapp;
    /**
     * Overwritten on every inflate; each holder keeps its own reference to its view, so this field
     * only ever points at the newest row.
     */
    View itemView;
    DataBaseAdapter dataBaseAdapter;
    DataBaseUnlockapp dataBaseUnlockapp;
    boolean dividetlist = true;
    Animation animation_out;
    Animation animation_in;
    /**
     * One instance of each animation serves every row, so a tap that calls setAnimationListener
     * replaces the listener set by any earlier tap.
     */
    Animation rotate_lock_animation, rotate_reverse_lock_animation, scale_lock_animation, scale_reverse_lock_animation;
    /**
     * Static, so every instance and updatelockedapplist share one list of locked package names.
     * islocked reads it on every bind and tap, so it must be reloaded after each database change.
     */
    public static ArrayList<String> lockedapp;
    /**
     * Gate for the whole touch handler: false from the start of a lock or unlock until its final
     * callback or a dialog button sets it true again, so every row ignores touches meanwhile.
     */
    boolean isclick = true;

    final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        public void onLongPress(MotionEvent e) {
        }
    });

    /**
     * Loads every animation once and fills lockedapp from the lock database; because that list is
     * static, other instances see the fresh copy too.
     */
    public ApplockAdpter_Horizontal(ArrayList<Applications> list, Activity context,
                                    RecyclerView recyclerView, boolean dividetlist) {
        this.list = list;
        this.context = context;
        this.recycle = recyclerView;
        this.dividetlist = dividetlist;
        dataBaseAdapter = new DataBaseAdapter(this.context);
        dataBaseUnlockapp = new DataBaseUnlockapp(this.context);
        lockedapp = new ArrayList<String>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();

        animation_out = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_out);
        animation_in = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_in);
        // Devices above Lollipop, API 22 and up, use rotate_lock and scale_lock, while API 21 and
        // below get the _4 variants.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            rotate_lock_animation = AnimationUtils.loadAnimation(context, R.anim.rotate_lock);
            scale_lock_animation = AnimationUtils.loadAnimation(context, R.anim.scale_lock);
        } else {
            rotate_lock_animation = AnimationUtils.loadAnimation(context, R.anim.roate_lock_4);
            scale_lock_animation = AnimationUtils.loadAnimation(context, R.anim.scale_lock_4);
        }

        // The reverse animations have one version for every API level.
        rotate_reverse_lock_animation = AnimationUtils.loadAnimation(context, R.anim.roate_reverse_lock_animation);
        scale_reverse_lock_animation = AnimationUtils.loadAnimation(context, R.anim.scale_reverse_lock);

    }

    @Override
    public View_Holder_applock onCreateViewHolder(ViewGroup parent, int vType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.applocklist_iteam, parent, false);
        View_Holder_applock holder = new View_Holder_applock(itemView);
        // The touch listener is tied to the holder when the view is created, not at bind, so it
        // follows the view through recycling and looks up the position on each touch.
        itemView.setOnTouchListener(new RecyclerView_click(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(final View_Holder_applock holder, int position) {
        allapp = list.get(position);
        // Three entries are matched by name, ignoring case, and get their label from string
        // resources; every other entry gets its label from the PackageManager.
        if (allapp.getName().equalsIgnoreCase("Incoming Call")) {
            String label = context.getResources().getString(R.string.incoming_call_ORG);
            // Labels longer than six characters are cut to their first six plus "...", so a
            // nine-character label is still shown as nine characters: six letters and the
            // ellipsis.
            if (label.length() > 6) {
                holder.appname.setText(label.subSequence(0, 6) + "...");
            } else {
                holder.appname.setText(label);
            }

        } else if (allapp.getName().equalsIgnoreCase("Package installer")) {
            String label = context.getResources().getString(R.string.install_uninstall);
            if (label.length() > 6) {
                holder.appname.setText(label.subSequence(0, 6) + "...");
            } else {
                holder.appname.setText(label);
            }

        } else if (allapp.getName().equalsIgnoreCase("Recent Task")) {
            String label = context.getResources().getString(R.string.Recent_Task);
            if (label.length() > 6) {
                holder.appname.setText(label.subSequence(0, 6) + "...");
            } else {
                holder.appname.setText(label);
            }

        } else {
            // The helper has already shortened labels past ten characters and returns an empty
            // string for an unknown package. A 15-character label arrives here as 12 characters
            // and is then cut again to 6 plus "...".
            String label = getAppNameFromPakagename(allapp.getA_pakagename());
            if (label.length() > 6) {
                holder.appname.setText(label.subSequence(0, 6) + "...");
            } else {
                holder.appname.setText(label);
            }

        }

        try {
            // Only Incoming Call uses a bundled drawable; the other two named entries are looked
            // up by package name like any app, and a package that is not found gets the default
            // activity icon.
            if (allapp.getName().equalsIgnoreCase("Incoming Call")) {
                Drawable icon = context.getResources().getDrawable(R.drawable.incomingcall);
                holder.appicon.setImageDrawable(icon);

            } else {
                Drawable icon = context.getPackageManager().getApplicationIcon(allapp.getA_pakagename());
                holder.appicon.setImageDrawable(icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            holder.appicon.setImageDrawable(context.getPackageManager().getDefaultActivityIcon());
        }
        // Both branches must set visibility because recycled holders keep the previous row's
        // state. INVISIBLE keeps the overlay's space in the layout.
        if (islocked(allapp.getA_pakagename())) {
            holder.lockbutton.setImageResource(R.drawable.applocknew_hr);
            holder.locklayout.setVisibility(View.VISIBLE);

        } else {
            holder.locklayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView parentView) {
        super.onAttachedToRecyclerView(parentView);
    }


    class RecyclerView_click implements RecyclerView.OnTouchListener {

        View_Holder_applock holder;

        public RecyclerView_click(View_Holder_applock holder) {
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // While a lock or unlock is running, even the press and release animations are
            // skipped, but the event is still consumed below.
            if (isclick) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int action = motionEvent.getAction();
                // The position is read from the view on each event rather than stored, since the
                // holder may have been rebound to another item.
                int position = recycle.getChildPosition(view);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Animations left on other visible rows and on their lock parts are
                        // cleared before this row scales out, so only the pressed row animates.
                        removeRecyleview_Animation();
                        view.startAnimation(animation_out);
                        layout_button_Animationremove();

                        break;
                    case MotionEvent.ACTION_UP:
                        // The listener of an earlier tap goes, so a tap that only prompts for a
                        // permission does not run that tap's lock or unlock again.
                        animation_in.setAnimationListener(null);
                        view.startAnimation(animation_in);
                        layout_button_Animationremove();
                        final Applications applications = list.get(position);
                        // The checks run in this order and the first match wins: usage-stats
                        // permission is always checked, while overlay and battery optimization are
                        // checked only when their IsOpen flags are true. Each of the three popup
                        // branches clears both flags, so the later two checks are skipped until
                        // those flags are set true again.
                        if (!AssibilityServicsDilog.hasUsageStatsPermission(context)) {
                            Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                            Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;
                            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.assibility_poup();

                        } else if (!Finger_Utility.check_overlay(context) && Hide_ImageAlbumActivity.IsOpenOverDraw) {
                            Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                            Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;
                            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.assibility_poup();

                        } else if (!(AndroidEightUtility.checkIfBatteryOptimizationIgnored(context)) && Hide_ImageAlbumActivity.IsOpenBatteryoptimizator) {
                            Hide_ImageAlbumActivity.IsOpenOverDraw = false;
                            Hide_ImageAlbumActivity.IsOpenBatteryoptimizator = false;
                            Hide_ImageAlbumActivity.hide_ImageAlbumActivity.assibility_poup();

                        } else if (AndroidEightUtility.ISOtherPhone(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                                && Saveboolean.getbooleandata(context, "IS_MI_FOUR_FIRST_TIME")) {
                            // The saved flag is cleared before the dialog is shown, so this prompt
                            // appears only on the first qualifying tap.
                            Saveboolean.savebooleandata(context, "IS_MI_FOUR_FIRST_TIME", false);
                            OtherPhoneAppLockPermation.OtherPhoneAppLockPermation_Dilog(context);
                        } else {
                            // The lock state is read from lockedapp at release time, and taps stay
                            // blocked until the chosen animation chain finishes.
                            isclick = false;
                            if (!islocked(applications.getA_pakagename())) {
                                // Lock path: when the scale-in ends, the lock animations start,
                                // and the database work waits for scale_lock to end. At that point
                                // the package is inserted with 1 into the lock table, set to 2 in
                                // the unlock table, and lockedapp is reloaded so later binds and
                                // taps see the change.
                                animation_in.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        holder.locklayout.startAnimation(scale_lock_animation);
                                        holder.lockbutton.startAnimation(rotate_lock_animation);
                                        // startNow resets each shared animation's start time, so
                                        // it begins at once even if it has run before on another
                                        // row.
                                        scale_lock_animation.startNow();
                                        rotate_lock_animation.startNow();
                                        holder.locklayout.setVisibility(View.VISIBLE);
                                        scale_lock_animation.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                holder.locklayout.setVisibility(View.VISIBLE);
                                                holder.lockbutton.setImageResource(R.drawable.applocknew_hr);
                                                dataBaseAdapter.insertApp(applications.getName(), applications.getA_pakagename(), 1);
                                                dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 2);
                                                // INCOMINGALL follows the lock state of the Incoming
                                                // Call entry: it is set true here and false on
                                                // unlock.
                                                if (applications.getName().equalsIgnoreCase("Incoming Call")) {
                                                    Saveboolean.savebooleandata(context, "INCOMINGALL", true);
                                                }
                                                updatelockedapplist(context);
                                                isclick = true;

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });


                            } else {
                                // An already locked entry named Settings stays locked with its
                                // icon shown until a dialog button is pressed; isclick stays false
                                // until then.
                                if (applications.getName().equalsIgnoreCase("Settings")) {
                                    animation_in.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            holder.lockbutton.setImageResource(R.drawable.applocknew_hr);
                                            holder.locklayout.setVisibility(View.VISIBLE);
                                            Setting_alert(applications, holder);
                                            updatelockedapplist(context);


                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });

                                } else {
                                    // Unlock path: the overlay is set GONE at once while the
                                    // reverse animations play. When rotate_reverse ends, the
                                    // unlock table gets 1, the package is removed from the lock
                                    // table, lockedapp is reloaded and taps are re-enabled.
                                    animation_in.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            rotate_reverse_lock_animation.startNow();
                                            scale_reverse_lock_animation.startNow();
                                            holder.lockbutton.startAnimation(rotate_reverse_lock_animation);
                                            holder.locklayout.startAnimation(scale_reverse_lock_animation);
                                            holder.locklayout.setVisibility(View.GONE);
                                            rotate_reverse_lock_animation.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);
                                                    dataBaseAdapter.remove(applications.getA_pakagename());
                                                    if (applications.getName().equalsIgnoreCase("Incoming Call")) {
                                                        Saveboolean.savebooleandata(context, "INCOMINGALL", false);
                                                    }
                                                    updatelockedapplist(context);
                                                    isclick = true;
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {

                                                }
                                            });


                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                }

                            }
                        }
                        break;
                }

            }
            // Every event is consumed, including while taps are blocked, so the item view never
            // runs its own click handling.
            return true;
        }
    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons always runs and sets isclick back
     * to true. The positive button only clears Installapplication.settinglock_unlock and leaves
     * the entry locked. The negative one plays the reverse animations and, when rotate_reverse
     * ends, unlocks the entry as the normal unlock path does.
     */
    private void Setting_alert(final Applications applications, final View_Holder_applock holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.settings_lock_info).setCancelable(
                false).setPositiveButton(context.getResources().getString(R.string.unlockbutton),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        Installapplication.settinglock_unlock = false;
                        isclick = true;
                        dialog.cancel();

                    }
                }).setNegativeButton(context.getResources().getString(R.string.lockbutton),
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        holder.lockbutton.startAnimation(rotate_reverse_lock_animation);
                        holder.locklayout.startAnimation(scale_reverse_lock_animation);
                        holder.locklayout.setVisibility(View.GONE);
                        rotate_reverse_lock_animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                Installapplication.settinglock_unlock = false;
                                dataBaseUnlockapp.update_lock_unlock_app(applications.getName(), applications.getA_pakagename(), 1);
                                dataBaseAdapter.remove(applications.getA_pakagename());

                                updatelockedapplist(context);
                                isclick = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();


    }

    /**
     * Exact, case-sensitive match against the cached list; no database read happens here.
     */
    private boolean islocked(String packagename) {

        if (lockedapp.contains(packagename)) {
            return true;
        }
        return false;
    }

    /**
     * Being static, it needs only a Context: it builds its own DataBaseAdapter and replaces
     * lockedapp with that adapter's list.
     */
    public static void updatelockedapplist(Context context) {
        System.out.println("settotoototafsar");
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(context);
        lockedapp = new ArrayList<String>();
        lockedapp = dataBaseAdapter.getAllLockappPakge();
    }

    /**
     * Returns the installed label, cut to its first nine characters plus "..." when longer than
     * ten. An 11-character label becomes 12 characters, while a 10-character label is kept whole.
     * An unknown package leaves the empty string.
     */
    private String getAppNameFromPakagename(String pakagename) {
        String label = "";
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(pakagename, PackageManager.GET_META_DATA)).toString();
            if (label.length() > 10) {
                label = label.substring(0, 9) + "...";
            }

        } catch (PackageManager.NameNotFoundException e) {

        }
        return label;
    }

    /**
     * Stops the lock animations on a holder leaving the window so they do not carry over to its
     * next item, and clears any animation on the RecyclerView itself.
     */
    @Override
    public void onViewDetachedFromWindow(View_Holder_applock holder) {
        recycle.clearAnimation();
        holder.lockbutton.clearAnimation();
        holder.locklayout.clearAnimation();

        super.onViewDetachedFromWindow(holder);

    }

    private void removeRecyleview_Animation() {

        // Walks every adapter position, but findViewByPosition gives null for rows not laid out,
        // so only views that are present get cleared.
        for (int i = 0; i < list.size(); i++) {
            View view = recycle.getLayoutManager().findViewByPosition(i);
            if (view != null) {
                view.clearAnimation();
            }

        }

    }

    private void layout_button_Animationremove() {
        try {
            // Children are indexed up to the list size. When there are fewer child views,
            // getChildAt gives null, and the NullPointerException caught below ends the loop.
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = (ImageView) recycle.getChildAt(i).findViewById(R.id.lockappicon);
                if (imageView != null) {
                    imageView.clearAnimation();

                }
                RelativeLayout relativeLayout = (RelativeLayout) recycle.getChildAt(i).findViewById(R.id.locklayout);
                if (relativeLayout != null) {
                    relativeLayout.clearAnimation();
                }
            }
        } catch (NullPointerException e) {

        }

    }
}
