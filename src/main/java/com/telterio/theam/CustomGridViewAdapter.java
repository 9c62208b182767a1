/*
 * Shows theme thumbnails in a grid and records the user's pick in shared settings. getView builds
 * or reuses a row, sizes its image from MainActivity.width, paints the item's bitmap, and ticks
 * the row whose position matches the stored classic choice. Each getView call also sets the grid's
 * click listener. A click saves the choice, stores items past index 3 as a Base64 PNG, binds a
 * fresh adapter over the same list, and asks the other tabs and Theamemain to refresh.
 */
package com.telterio.theam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;
import com.renbeza.applock.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class CustomGridViewAdapter extends ArrayAdapter<Item> {
    CustomGridViewAdapter customGridAdapter;
    Context context;
    int layoutResourceId;
    ArrayList<Item> data = new ArrayList<Item>();
    String[] colorname={"#1CFF2E","#007BFF","#58CF65","#001342","#00897A","#007EFF"};

    /**
     * Kept in each row's tag so that recycled rows skip the findViewById lookups.
     */
    static class RecordHolder {
        TextView txtTitle;
        ImageView imageItem;
        ImageView tickbutton;
        ImageView keybord_image;
    }
    GridView gridView ;
    public CustomGridViewAdapter(Context context, int layoutResourceId,
                                 ArrayList<Item> data,GridView gridview) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.gridView=gridview;
    }
    RecordHolder holder = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
            holder.imageItem = (ImageView) row.findViewById(R.id.item_image);
            holder.tickbutton = (ImageView) row.findViewById(R.id.tickbutton);
            holder.keybord_image = (ImageView) row.findViewById(R.id.keybord_image);
            holder.tickbutton.setVisibility(View.INVISIBLE);
            row.setTag(holder);


            // Integer division runs first, so the width drops to a multiple of 70. A screen width
            // of 1080 gives 10 * 70 = 700, a height of 700 / 6 = 116, and a total image height of
            // 816.
            int width_image  = ((MainActivity.width/100)) *70;
            int height_image  = width_image/6;
            int total_height =  width_image + height_image;
            holder.imageItem.getLayoutParams().height = total_height;
            holder.imageItem.getLayoutParams().width = width_image;

        } else {
            holder = (RecordHolder) row.getTag();
        }

        Item item = data.get(position);
        holder.txtTitle.setText(item.getTitle());
        Drawable d = new BitmapDrawable(context.getResources(),item.getImage());
        holder.imageItem.setBackground(d);
        // Positions 4 and up show the keyboard overlay. OneFragment supplies only positions 0 to
        // 3, so there it stays hidden.
        if(position > 3)
        {
            holder.keybord_image.setVisibility(View.VISIBLE);
        }
        else
            {
                holder.keybord_image.setVisibility(View.INVISIBLE);
            }
        // The else branch is needed because a recycled row may still show an earlier tick. A match
        // also writes 1000 to the color setting.
        if(Saveboolean.get_classic_no_theam(context) == position) {
            holder.tickbutton.setVisibility(View.VISIBLE);
            Saveboolean.savecolor_no_theam(context, 1000);
        }
        else
            {
            holder.tickbutton.setVisibility(View.INVISIBLE);
        }
        // Binding any row replaces the grid's listener, and every copy acts alike. The position
        // parameter here is the clicked item, which hides the row's own position.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, android.view.View v, int position, long id){

                // The shared counter calls MainActivity.full_add_1 on every third click, then
                // starts again from zero.
                Theamemain.adcont++;
                if(Theamemain.adcont==3)
                {
                    Theamemain.adcont=0;
                    MainActivity.full_add_1(context);
                }
                // Only items past index 3 are saved, as full-quality PNG bytes in Base64 through
                // saveImage.
                if(position > 3)
                {
                  Bitmap imagebitmap = data.get(position).getImage();
                  ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    imagebitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();
                    String encImage = Base64.encodeToString(b, Base64.DEFAULT);
                    saveImage(encImage,context);
                    // The lock screens decode the newly chosen picture again.
                    LoginScreen.custom_image_drawable = null;
                }
                // The classic index has to be saved before the new adapter binds, because its
                // getView compares each position against it to move the tick to the clicked item.
                Saveboolean.save_Diy_no_theam(context,1000);
                Saveboolean.saveclassic_no_theam(context,position);
                Saveboolean.savetheamtype(context,"TWO");
                customGridAdapter = new CustomGridViewAdapter(context,
                        R.layout.row_grid, data,gridView);

                gridView.setAdapter(customGridAdapter);
                gridView.setSelection(position);

                Saveboolean.savecolor_no_theam(context,1000);

                // Downloadtheam.setwall does nothing until that tab has built its view.
                ColorTheams.setcoloradpter();
                Downloadtheam.setwall();

                Theamemain.theamemain.changeactionbar_button();

            }
        });

            return row;
        }
    /**
     * commit writes synchronously to the "PROJECT_NAME" file under "Image", replacing any earlier
     * value.
     */
    public void saveImage(String encodedImage, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();

        System.out.println("game coin here save"+encodedImage);
        editor.putString("Image", encodedImage);
        editor.commit();
    }

}
