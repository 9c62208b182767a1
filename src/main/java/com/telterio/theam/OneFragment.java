/*
 * The grid, the list, the adapter and the fragment instance are static, so setwall can rebuild the
 * tab from other classes. Each view creation replaces all of them with fresh objects.
 */
package com.telterio.theam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.telterio.loginscreen.LoginScreen;
import com.renbeza.applock.R;

import java.util.ArrayList;

/**
 * Classic theme tab. It holds four entries from LoginScreen.theamdrawable with empty titles, shown
 * through CustomGridViewAdapter.
 */
public class OneFragment extends Fragment {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
   static  GridView gridView;
   static  ArrayList<Item> gridArray ;
    public static CustomGridViewAdapter customGridAdapter;
    public static int wallpaperNo;
    boolean isclick=true;
    View rootView;
    static OneFragment oneFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.gridactivity_main, container, false);
        oneFragment=this;
        gridArray= new ArrayList<>();

        // Reads indices 0 to 3, so LoginScreen.theamdrawable needs at least four entries.
        for(int i =0; i<4;i++)
        {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    LoginScreen.theamdrawable[i]);
            gridArray.add(new Item(icon, ""));

        }



        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        // A click in the adapter later binds its own new adapter to this grid, and this field
        // keeps pointing at the one made here.
        customGridAdapter = new CustomGridViewAdapter(getLifecycleActivity(),
                R.layout.row_grid, gridArray,gridView);
        gridView.setAdapter(customGridAdapter);


        return rootView;



    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Skipped until onCreateView has run. Otherwise it binds a new CustomGridViewAdapter over the
     * same list, so every row reads the saved classic index again and the tick is redrawn. The
     * context comes from the most recently created fragment.
     */
    public static void setwall()
    {
        if(customGridAdapter!=null) {
            customGridAdapter = new CustomGridViewAdapter(oneFragment.getContext(),
                    R.layout.row_grid, gridArray,gridView);
            gridView.setAdapter(customGridAdapter);
        }
    }

}
