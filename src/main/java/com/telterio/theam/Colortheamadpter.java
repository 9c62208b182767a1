/*
 * Draws each color theme cell as the item's bitmap over a background color: positions 0 to 3 use a
 * fixed hex list, and any later position uses the saved custom color. A tick marks the cell
 * matching the saved color theme index. getView also installs the grid's item click listener. That
 * listener saves the chosen color theme through Saveboolean, rebuilds this adapter and the classic
 * and download theme grids, calls MainActivity.full_add_1 on every third click, and updates the
 * theme screen's action bar.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.util.ArrayList;

public class Colortheamadpter extends ArrayAdapter<Item> {
    Context context;
    int layoutResourceId;
    /**
     * Holds the list passed in, so removing from it in the click handler also changes the caller's
     * list, such as ColorTheams.gridArray.
     */
    ArrayList<Item> data = new ArrayList<Item>();
    /**
     * Background colors for positions 0 to 3, in order.
     */
    String[] colorname = {"#43B64F", "#67CBB7", "#2196F3", "#5C5C5C"};
    String[] colorname2;
    /**
     * Overwritten on every getView call with the holder of the row being drawn.
     */
    RecordHolder h = null;
    GridView gridView;
    Colortheamadpter colortheamadpter;

    public Colortheamadpter(Context context, int layoutResourceId,
                            ArrayList<Item> data, GridView gridView) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.gridView = gridView;
    }


    @Override
    public View getView(final int position, View row, final ViewGroup parent) {
        if (row == null) {
            LayoutInflater inflater = ((Activity) context)
                    .getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent,
                    false);
            h = new RecordHolder();
            h.txtTitle = (TextView) row.findViewById(R.id.item_text);
            h.imageItem = (ImageView) row.findViewById(R.id.item_image);
            h.keybord_image = (ImageView) row.findViewById(R.id.keybord_image);
            h.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            h.tickbutton.setVisibility(View.INVISIBLE);
            h.keybord_image.setVisibility(View.VISIBLE);


            row.setTag(h);
            // Integer math on MainActivity.width, e.g. 1080 gives 1080 / 100 * 70 = 700 wide and
            // 700 + 116 = 816 tall; the size is set only when a row is first inflated.
            int imagewidth = MainActivity.width / 100 * 70;
            h.imageItem.getLayoutParams().height = imagewidth
                    + imagewidth / 6;
            h.imageItem.getLayoutParams().width = imagewidth;


        } else {
            h = (RecordHolder) row.getTag();
        }

        Item item = data.get(position);
        h.txtTitle.setText(item.getTitle());
        h.imageItem.setImageBitmap(item.getImage());


        if (position < 4) {
            h.imageItem.setBackgroundColor(Color.parseColor(colorname[position]));

        } else {
            // Fifth entry shows the user's custom color
            int color = Saveboolean.getcolor(context);
            // Masking keeps the low 24 bits and drops alpha, so a saved 0xFF2196F3 formats to
            // "#2196F3" and is parsed back as opaque.
            String hexColor = String.format("#%06X", (0xFFFFFF & color));
            h.imageItem.setBackgroundColor(Color.parseColor(hexColor));
        }

        // The matching cell also writes 1000 to the classic theme index, the same value the click
        // handler writes when a color is picked.
        if (Saveboolean.get_color_no_theam(context) == position) {
            h.tickbutton.setVisibility(View.VISIBLE);
            Saveboolean.saveclassic_no_theam(context,1000);

        } else {
            h.tickbutton.setVisibility(View.INVISIBLE);
        }


        // Every getView replaces this listener; the replacements behave alike because they capture
        // the same context and data. Its position parameter is the clicked cell, not the row being
        // drawn.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A preset (positions 0 to 3) clears the custom color to 0 and drops the fifth
                // cell if present; position 4 keeps the custom color and its cell.
                if (position != 4) {

                    Saveboolean.savecolor(context, 0);

                    Saveboolean.saveclassic_no_theam(context,1000);
                    Saveboolean.save_Diy_no_theam(context,1000);

                    Saveboolean.savetheamtype(context, "ONE");
                    Saveboolean.savecolor_no_theam(context, position);

                    if (data.size() == 5) {
                        data.remove(4);
                    }

                    colortheamadpter = new Colortheamadpter(context, R.layout.row_grid,
                            data, gridView);
                    gridView.setAdapter(colortheamadpter);
                    gridView.setSelection(position);

                    // Rebuilds the other theme grids so they redraw against the newly saved
                    // selection.
                    CalassicTheams.setwall();
                    Downloadtheam.setwall();


                } else {


                    Saveboolean.saveclassic_no_theam(context,1000);
                    Saveboolean.save_Diy_no_theam(context,1000);

                    Saveboolean.savetheamtype(context, "ONE");

                    Saveboolean.savecolor_no_theam(context, position);

                    colortheamadpter = new Colortheamadpter(context, R.layout.row_grid,
                            data, gridView);
                    gridView.setAdapter(colortheamadpter);
                    gridView.setSelection(position);

                    CalassicTheams.setwall();
                    Downloadtheam.setwall();
                }
                // Counts clicks across adapters; the third click resets the count and calls
                // MainActivity.full_add_1, e.g. clicks 1 and 2 do nothing and click 3 calls it.
                Theamemain.adcont++;

                if (Theamemain.adcont == 3) {
                    Theamemain.adcont =0;
                    MainActivity.full_add_1(context);


                }




                Theamemain.theamemain.changeactionbar_button();

            }
        });


        return row;

    }

    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem;
        ImageView keybord_image;
        ImageView tickbutton;
    }


}
