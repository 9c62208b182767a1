/*
 * Builds the download theme tab from four untitled bitmaps, decoded from the cst1 to cst4
 * drawables and shown in a grid through Adpter_Download_theam. The grid, the list, the adapter and
 * the fragment instance are kept in static fields. This lets setwall, which is called from other
 * classes, rebuild the adapter from outside.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renbeza.applock.R;

import java.util.ArrayList;

public class Downloadtheam extends Fragment {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
   static  GridView gridView;
   static  ArrayList<Item> gridArray ;
    public static Adpter_Download_theam adpter_Download_theam;
    public static int wallpaperNo;
    boolean isclick=true;
    TextView deleteintro;
    View rootView;
    static Downloadtheam downloadtheam;
    int[] theamdrawable={R.drawable.cst1,R.drawable.cst2,R.drawable.cst3,R.drawable.cst4};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
        downloadtheam=this;
        // Each view creation replaces the shared list, so setwall always works on the latest one.
        gridArray= new ArrayList<>();

        deleteintro = (TextView) rootView.findViewById(R.id.button1);
        // The shared layout's delete button is hidden on this tab.
        deleteintro.setVisibility(View.GONE);

        for(int i =0; i<4;i++)
        {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    theamdrawable[i]);
            gridArray.add(new Item(icon, ""));
        }


        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        adpter_Download_theam = new Adpter_Download_theam(getLifecycleActivity(),
                R.layout.row_grid, gridArray,gridView);
        gridView.setAdapter(adpter_Download_theam);


        return rootView;



    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Does nothing until onCreateView has built the first adapter. After that it binds a new
     * adapter to the same list and grid, which makes every row draw again. It uses the most
     * recently created fragment's context.
     */
    public static void setwall()
    {
        if(adpter_Download_theam!=null) {
            adpter_Download_theam = new Adpter_Download_theam(downloadtheam.getContext(),
                    R.layout.row_grid, gridArray,gridView);
            gridView.setAdapter(adpter_Download_theam);
        }
    }

}
