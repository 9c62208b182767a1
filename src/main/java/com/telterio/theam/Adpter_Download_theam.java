package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.renbeza.thema.Theam_Utility;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.util.ArrayList;

/**
 * Adapter for the featured (DIY) themes. Position p is the theme package Theam_Utility.theam_pakage[p];
 * the tick marks the saved DIY theme.
 */
public class Adpter_Download_theam extends ArrayAdapter<Item> {
    Context context;
    int layoutResourceId;
    ArrayList<Item> data = new ArrayList<Item>();
    GridView gridView;
    Adpter_Download_theam adpter_download_theam;
    RecordHolder holder = null;

    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem;
        ImageView tickbutton;
    }

    public Adpter_Download_theam(Context context, int layoutResourceId,
                                 ArrayList<Item> data, GridView gridView) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.gridView = gridView;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            row.setTag(holder);

            // Same size as the other theme grids: 70% of the screen width, 7/6 as high.
            int width_image = MainActivity.width / 100 * 70;
            holder.imageItem.getLayoutParams().height = width_image + width_image / 6;
            holder.imageItem.getLayoutParams().width = width_image;
        } else {
            holder = (RecordHolder) row.getTag();
        }

        Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());
        holder.imageItem.setImageBitmap(item.getImage());
        if (Saveboolean.get_diy_no_of_thema(context) == position) {
            holder.tickbutton.setVisibility(View.VISIBLE);
        } else {
            holder.tickbutton.setVisibility(View.INVISIBLE);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String pakage = Theam_Utility.theam_pakage[position];
                // A theme's pictures live in its own package; one not installed opens its store
                // page instead of being chosen.
                try {
                    context.getPackageManager().getPackageInfo(pakage, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakage)));
                    return;
                }

                Theamemain.adcont++;
                if (Theamemain.adcont == 3) {
                    Theamemain.adcont = 0;
                    MainActivity.full_add_1(context);
                }

                Saveboolean.saveclassic_no_theam(context, 1000);
                Saveboolean.savecolor_no_theam(context, 1000);
                Saveboolean.save_Diy_no_theam(context, position);
                Saveboolean.savetheamtype(context, "DIY");
                // The lock screens load the new theme's pictures afresh.
                LoginScreen.buttondrawable = null;

                adpter_download_theam = new Adpter_Download_theam(context, R.layout.row_grid, data, gridView);
                gridView.setAdapter(adpter_download_theam);
                gridView.setSelection(position);

                // Rebuilds the other theme grids so their tick marks clear.
                CalassicTheams.setwall();
                ColorTheams.setcoloradpter();

                Theamemain.theamemain.changeactionbar_button();
            }
        });

        return row;
    }
}
