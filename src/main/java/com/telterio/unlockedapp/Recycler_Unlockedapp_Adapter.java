package com.telterio.unlockedapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.designdemo.DataBaseAdapter;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.util.ArrayList;

/**
 * Each row shows an unlocked app with its switch off. Turning a switch on locks the app in both
 * databases and removes the row.
 */
public class Recycler_Unlockedapp_Adapter extends RecyclerView.Adapter<View_Holder_Unlockedapp> {

    ArrayList<UnlockAppData> list;
    Context context;
    DataBaseAdapter db;
    DataBaseUnlockapp dataBaseUnlockapp;
    ImageView iconinfo;
    TextView infotext;

    /**
     * The context here is the Application, not an Activity.
     */
    public Recycler_Unlockedapp_Adapter(ArrayList<UnlockAppData> list, Context context, RecyclerView recycle, ImageView iconinfo, TextView infotext) {
        this.list = list;
        this.context = context;
        db = new DataBaseAdapter(context);
        dataBaseUnlockapp = new DataBaseUnlockapp(context);
        this.iconinfo = iconinfo;
        this.infotext = infotext;
    }

    @Override
    public View_Holder_Unlockedapp onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.applicationlist_item, parent, false);
        return new View_Holder_Unlockedapp(v);
    }

    @Override
    public void onBindViewHolder(final View_Holder_Unlockedapp holder, int position) {
        UnlockAppData data = list.get(position);
        PackageManager pm = context.getPackageManager();
        if (data.getName().equalsIgnoreCase("Incoming Call")) {
            holder.title.setText(R.string.incoming_call_ORG);
            holder.appicon.setImageResource(R.drawable.incomingcall);
        } else {
            try {
                holder.title.setText(pm.getApplicationLabel(pm.getApplicationInfo(data.getA_pakagename(), 0)));
                holder.appicon.setImageDrawable(pm.getApplicationIcon(data.getA_pakagename()));
            } catch (PackageManager.NameNotFoundException e) {
                holder.title.setText(data.getName());
                holder.appicon.setImageDrawable(null);
            }
            if (data.getName().equalsIgnoreCase("Package installer")) {
                holder.title.setText(R.string.install_uninstall);
            } else if (data.getName().equalsIgnoreCase("Recent Task")) {
                holder.title.setText(R.string.Recent_Task);
            }
        }

        // The listener of a recycled row goes first, so switching the row off again locks nothing.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(false);
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int position = holder.getAdapterPosition();
                if (isChecked && position != RecyclerView.NO_POSITION) {
                    UnlockAppData data = list.get(position);
                    db.insertApp(data.getName(), data.getA_pakagename(), 1);
                    dataBaseUnlockapp.update_lock_unlock_app(data.getName(), data.getA_pakagename(), 2);
                    if (data.getName().equalsIgnoreCase("Incoming Call")) {
                        Saveboolean.savebooleandata(context, "INCOMINGALL", true);
                    }
                    list.remove(position);
                    notifyItemRemoved(position);
                    if (list.size() == 0) {
                        iconinfo.setVisibility(View.VISIBLE);
                        infotext.setVisibility(View.VISIBLE);
                        iconinfo.setImageResource(R.drawable.lockedappicon);
                        infotext.setText(R.string.N0_Apps_R_Un_Loked);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
