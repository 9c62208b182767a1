/*
 * Builds the colour picker at runtime: onCreate lays the colours out as round dots, four to a row,
 * and a click on any dot saves its 1-based theme number through Saveboolean, closes the dialog and
 * recreates the activity that opened it.
 */
package valmevel.androidL.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renbeza.applock.R;
import com.telterio.settings.Saveboolean;

/**
 * The app's colour theme: a dot per theme 1 to 16 (see AppThemeUtility). Picking one saves it and
 * recreates the screen in the new colours.
 */
public class ColorPoup extends Dialog {

    static final int[] colors = {R.color.primary_t1, R.color.primary_t2, R.color.primary_t3, R.color.primary_t4,
            R.color.primary_t5, R.color.primary_t6, R.color.primary_t7, R.color.primary_t8, R.color.primary_t9,
            R.color.primary_t10, R.color.primary, R.color.primary_t12, R.color.primary_t13, R.color.primary_t14,
            R.color.primary_t15, R.color.primary_t16};
    Activity activity;

    public ColorPoup(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorpoup);
        LinearLayout list = findViewById(R.id.colorlist);
        // Dot height of 48 dp in pixels; at density 2.0 that is 96 px, and size / 8 gives 12 px of
        // padding on each side.
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            // A new row starts at indexes 0, 4, 8 and 12, so sixteen colours fill four rows, and
            // row is already set before the first addView.
            if (i % 4 == 0) {
                row = new LinearLayout(activity);
                list.addView(row);
            }
            // Copied into a final local so the listener can use it; index 0 saves theme 1 and
            // index 15 saves theme 16.
            final int theme = i + 1;
            ImageView dot = new ImageView(activity);
            dot.setImageResource(R.drawable.shape_circle);
            dot.setColorFilter(activity.getResources().getColor(colors[i]));
            dot.setPadding(size / 8, size / 8, size / 8, size / 8);
            dot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Saveboolean.save_apptheme(activity, theme);
                    dismiss();
                    activity.recreate();
                }
            });
            // A width of 0 with weight 1 splits each row's width equally among its four dots.
            row.addView(dot, new LinearLayout.LayoutParams(0, size, 1));
        }
    }
}
