/*
 * Builds the color theme grid from identical olorbg placeholder items, four by default or five
 * when a custom color is saved, while Colortheamadpter paints each cell's background color.
 * onCreateView stores this instance, the list, the grid and the adapter in static fields. This
 * lets setcoloradpter and setcoloradpter_fivecolor rebuild the grid from elsewhere.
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

import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.util.ArrayList;

public class ColorTheams extends Fragment {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    View rootView;

    static ArrayList<Item> gridArray;

    static ColorTheams colorTheams;


    static GridView gridView;

    public static int wallpaperNo;

    boolean isclick = true;


    public static Colortheamadpter colortheamadpter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.gridactivity_main, container, false);
        colorTheams = this;
        gridArray = new ArrayList<Item>();

        //set all theam which is store on drawable......
        Bitmap b = null;

        // A saved color of 0 means no custom color, so only the four preset cells are made;
        // otherwise a fifth cell is added for the custom color.
        if (Saveboolean.getcolor(getLifecycleActivity()) == 0) {
            for (int i = 0; i < 4; i++) {
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.olorbg);
                gridArray.add(new Item(b, ""));

            }
        } else {
            for (int i = 0; i < 5; i++) {
                b = BitmapFactory.decodeResource(getResources(),
                        R.drawable.olorbg);
                gridArray.add(new Item(b, ""));

            }

        }



        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        colortheamadpter = new Colortheamadpter(getLifecycleActivity(),
                R.layout.row_grid, gridArray, gridView);
        gridView.setAdapter(colortheamadpter);


        // Colortheamadpter.getView sets its own item click listener on this same grid, replacing
        // this one once any cell is drawn.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, android.view.View v,
                                    final int position, long id) {
                // Only the first click after creation records wallpaperNo, since isclick is
                // cleared here.
                if (isclick) {
                    isclick = false;
                    wallpaperNo = position;

                }
            }
        });


        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                // Returns false, so the long press is not consumed.
                return false;
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();


    }

    /**
     * Rebuilds the adapter on the current list. Does nothing before onCreateView. Needs
     * colorTheams to still be attached to an activity.
     */
    public static void setcoloradpter() {

        if (colortheamadpter != null) {
            colortheamadpter = new Colortheamadpter(colorTheams.getLifecycleActivity(),
                    R.layout.row_grid, gridArray, gridView);
            gridView.setAdapter(colortheamadpter);


        }

    }

    /**
     * Ensures a fifth, blank item for the custom color exists and scrolls to it. Does nothing
     * before onCreateView, and needs colorTheams to be attached to an activity.
     */
    public static void setcoloradpter_fivecolor() {

        if (colortheamadpter != null) {

            // Inserting at index 4 needs at least four items; from the usual four it appends,
            // giving five.
            if (gridArray.size()!=5){
                gridArray.add(4,new Item(null, ""));

            }



            colortheamadpter = new Colortheamadpter(colorTheams.getLifecycleActivity(),
                    R.layout.row_grid, gridArray, gridView);

            gridView.setAdapter(colortheamadpter);
            // Selects index 4, the custom color cell.
            gridView.setSelection(4);


        }


    }
}
