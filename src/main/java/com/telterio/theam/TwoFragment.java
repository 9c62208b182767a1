/*
 * Shows a grid of four items that all use the same drawable, through Colortheamadpter. A tap
 * stores its position in the static wallpaperNo. The grid, the list, the adapter and the instance
 * are kept in static fields, so the static setcoloradpter can rebuild the adapter from elsewhere.
 * Until onCreateView has run once, that method does nothing.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.renbeza.applock.R;

import java.util.ArrayList;

public class TwoFragment extends Fragment {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    View rootView;

    static GridView gridView;
    public static int wallpaperNo;
    static ArrayList<Item> gridArray ;

    public static Colortheamadpter colortheamadpter;
    static TwoFragment twoFragment;
    /**
     * Cleared on the first tap and never set again here, so only the first tap per fragment
     * instance updates wallpaperNo.
     */
    boolean isclick =true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
        twoFragment=this;

        gridArray = new ArrayList<Item>();

        // Each of the four items decodes the same resource separately and has an empty title.
        for (int i = 0; i < 4; i++)
        {
            Bitmap bitmap;

            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.olorbg);
            gridArray.add(new Item(bitmap,""));
        }
        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        colortheamadpter=new Colortheamadpter(getLifecycleActivity(), R.layout.row_grid, gridArray,gridView);
        gridView.setAdapter(colortheamadpter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                if (isclick) {
                    isclick=false;
                    wallpaperNo = position;
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Makes a new adapter over the existing list and grid. A null adapter means onCreateView has
     * not run yet, so the rebuild is skipped.
     */
    public static void setcoloradpter()
    {
        if(colortheamadpter!=null) {
            colortheamadpter = new Colortheamadpter(twoFragment.getLifecycleActivity(), R.layout.row_grid, gridArray, gridView);
            gridView.setAdapter(colortheamadpter);
        }
    }



}
