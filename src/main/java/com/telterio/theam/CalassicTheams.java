/*
 * Shows the classic theme grid: four wallpapers built into the app's drawables come first,
 * followed by every image stored in DataBaseImage, and a long press on a stored one offers to
 * delete it. onCreateView fills static fields with this instance, the item list, the grid and its
 * adapter. This lets the static setwall rebuild the grid from other classes, as Colortheamadpter
 * does after a color choice. Deleting removes the image from the database and the list, keeps the
 * saved classic theme index in step, and rebuilds the adapter.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

public class CalassicTheams extends Fragment {

    /** The activity this fragment is attached to, or null once it is detached. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    View rootView;

    /**
     * Shared with setwall; positions 0 to 3 are the built-in themes, and each later position maps
     * to a stored image.
     */
    static ArrayList<Item> gridArray;

    static CalassicTheams calassicTheams;
    DataBaseImage db;

    List<byte[]> saveimage;

    static GridView gridView;

    public static int wallpaperNo;

    boolean isclick = true;
    TextView deleteintro;

    public static CustomGridViewAdapter customGridAdapter;

    /**
     * The fixed count of four here is what the checks position > 3, position - 4 and
     * gridArray.size() == 4 rely on.
     */
    int[] theamdrawable = {R.drawable.sct1, R.drawable.sct2, R.drawable.sct3, R.drawable.sct4};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.gridactivity_main, container, false);

        calassicTheams = this;
        gridArray = new ArrayList<Item>();

        db = new DataBaseImage(getLifecycleActivity());
        saveimage = db.getAllImages();

        deleteintro = (TextView) rootView.findViewById(R.id.button1);

        // The delete hint is shown only when at least one stored image exists.
        deleteintro.setVisibility(View.GONE);

        if (saveimage.size() > 0) {
            deleteintro.setVisibility(View.VISIBLE);
        }


        //set all theam which is store on drawable......
        Bitmap b = null;

        for (int c = 0; c < theamdrawable.length; c++) {
            b = BitmapFactory.decodeResource(getResources(),
                    theamdrawable[c]);

            gridArray.add(new Item(b, ""));

        }


        // Stored images are decoded from their byte arrays in database order; one that fails to
        // decode still adds an item, with a null bitmap.
        for (int i = 0; i < saveimage.size(); i++) {
            Bitmap bitmap = BitmapFactory
                    .decodeStream(new ByteArrayInputStream(saveimage.get(i)));
            gridArray.add(new Item(bitmap, ""));

        }


        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        customGridAdapter = new CustomGridViewAdapter(getLifecycleActivity(),
                R.layout.row_grid, gridArray, gridView);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Only saved themes (after the four built-in ones) can be deleted
                if (position > 3) {


                    // Maps the grid position to db.imagename by subtracting the four built-ins,
                    // e.g. position 6 reads imagename index 2.
                    String directory = db.imagename.get(position - 4);

                    deletepoup(directory, position);
                }


                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {

        super.onResume();


    }

    private void deletepoup(final String deletedirectory, final int position) {


        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.Are_Y_Sure_delete))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        db.deleteImage(deletedirectory);
                        // saveimage is reloaded from the database after the delete rather than
                        // edited in place.
                        saveimage.clear();
                        saveimage = db.getAllImages();
                        gridArray.remove(position);

                        //if position == theam_no
                        if(Saveboolean.get_theamtype(getLifecycleActivity()).equalsIgnoreCase("TWO")){
                            if(Saveboolean.get_classic_no_theam(getLifecycleActivity()) ==position){
                                Saveboolean.saveclassic_no_theam(getLifecycleActivity(),0);

                            }else if(Saveboolean.get_classic_no_theam(getLifecycleActivity()) >=position){
                                int classicno  =Saveboolean.get_classic_no_theam(getLifecycleActivity()) -1;
                                Saveboolean.saveclassic_no_theam(getLifecycleActivity(),classicno);

                            }

                        }

                        // A new adapter is built on the same list instead of notifying the old
                        // one.
                        customGridAdapter = new CustomGridViewAdapter(getLifecycleActivity(),
                                R.layout.row_grid, gridArray, gridView);
                        gridView.setAdapter(customGridAdapter);

                        // Only the four built-ins remain, so the delete hint is hidden.
                        if (gridArray.size() == 4) {
                            deleteintro.setVisibility(View.GONE);
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.NO), null).show();


    }


    /**
     * Does nothing until onCreateView has set customGridAdapter and calassicTheams; any exception
     * while rebuilding is caught and ignored.
     */
    public static void setwall() {
        try {
            if (customGridAdapter != null) {

                if (calassicTheams != null) {

                    customGridAdapter = new CustomGridViewAdapter(
                            calassicTheams.getContext(), R.layout.row_grid,
                            gridArray, gridView);
                    gridView.setAdapter(customGridAdapter);

                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns the "Image" string from the "PROJECT_NAME" preferences, or an empty string when none
     * is saved.
     */
    public String getImage(final Activity a) {
        SharedPreferences sharedpreferences = a.getSharedPreferences(
                "PROJECT_NAME", Context.MODE_PRIVATE);
        return sharedpreferences.getString("Image", "");
    }

    /**
     * Decodes Base64 with default flags into a bitmap; malformed Base64 throws and yields null,
     * and bytes that are not an image also give null from decodeByteArray.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


}
