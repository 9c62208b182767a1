/*
 * Builds a ListAdapter whose rows are the platform's simple_list_item_1 TextViews, restyled in
 * getView with a fixed text colour and a left icon taken from the drawable id at the same
 * position.
 */
package valmevel.androidL.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * Rows of the lock screens' drop-down menu: an icon and a title, dark text on the white popup.
 */
public class PoupMenu {

    Context context;

    public PoupMenu(Context context) {
        this.context = context;
    }

    public ListAdapter settingMenu(String[] titles, final int[] drawableIds) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The root of the platform layout is a TextView, so the cast holds; recycled rows
                // are restyled on every call.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(Color.parseColor("#212121"));
                // drawableIds must be at least as long as titles, or this index throws.
                row.setCompoundDrawablesWithIntrinsicBounds(drawableIds[position], 0, 0, 0);
                row.setCompoundDrawablePadding(24);
                return row;
            }
        };
    }
}
