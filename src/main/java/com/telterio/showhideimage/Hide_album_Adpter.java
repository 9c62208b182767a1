/*
 * Binds a list of hidden-image albums to RecyclerView rows, each showing a shortened album name, a
 * picture count and a cover image loaded with Glide. Each data entry is a String array: element 0
 * is the display name and element 1 is the key passed to the Hide_and_Unhide_DB and
 * CoverPhoto_DataBase lookups. The cover is the one stored in CoverPhoto_DataBase when its file
 * still exists, and otherwise the one Hide_and_Unhide_DB reports. Pressing a row scales it out and
 * releasing scales it back in. Taps and long presses go to the given ClickListener, and the
 * per-row menu button goes to the static Hide_ImageAlbumActivity instance.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.telterio.allarrylist.CoverPhoto_DataBase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.Utility;
import com.renbeza.applock.R;

import java.io.File;
import java.util.ArrayList;

public class Hide_album_Adpter extends SelectableAdapter<Hide_album_Adpter.ViewHolder> {


    /**
     * Only its return value is used, in RecyclerView_click; the listener overrides onLongPress
     * with an empty body, so no gesture triggers any action here.
     */
    final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {

        }
    });
    /**
     * Static so the static ViewHolder class can reach it; each new adapter overwrites it for every
     * instance.
     */
    private static Activity mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String[]> data;
    /**
     * Chooses the row layout in onCreateViewHolder: true gives the horizontal grid item, false the
     * album list item.
     */
    boolean isapply_l = false;
    /**
     * Static, so the flag passed to the most recently constructed adapter decides whether every
     * bind plays the scale-in effect.
     */
    static boolean isanimationstart;
    Animation animation_out;
    Animation animation_in;
    RecyclerView mrecyclerView;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    CoverPhoto_DataBase coverPhoto_DataBase;
    private ViewHolder.ClickListener clickListener;

    public Hide_album_Adpter(Activity context, ArrayList<String[]> data, boolean apply_l, RecyclerView mrecyclerView, ViewHolder.ClickListener clickListener, boolean animate) {
        mContext = context;
        isapply_l = apply_l;
        this.data = data;
        this.mrecyclerView = mrecyclerView;
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(mContext);
        coverPhoto_DataBase = new CoverPhoto_DataBase(mContext);
        this.clickListener = clickListener;
        isanimationstart = animate;
        animation_out = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_out);
        animation_in = AnimationUtils.loadAnimation(context, R.anim.scale_recyleview_in);

    }

    @Override
    public Hide_album_Adpter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View row;
        mLayoutInflater = LayoutInflater.from(mContext);
        if (isapply_l) {
            row = mLayoutInflater.inflate(R.layout.horizontal_iteamgride, viewGroup, false);
        } else {
            row = mLayoutInflater.inflate(R.layout.album_list_iteam, viewGroup, false);
        }
        // Every new row gets the press/release scale touch listener; its click and long-click
        // listeners are added in the ViewHolder constructor.
        row.setOnTouchListener(new RecyclerView_click());
        return new ViewHolder(row, clickListener);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Clears any leftover animation on the row just above this one; a null layout manager
            // throws NullPointerException, which is caught and ignored.
            View view = mrecyclerView.getLayoutManager().findViewByPosition(position - 1);
            if (view != null) {
                view.clearAnimation();

            }
        } catch (NullPointerException e) {

        }

        final String[] folder = data.get(position);
        String cover_image_path = hide_and_Unhide_DB.getcoverpic("image", folder[1]);
        String name = folder[0];

        // Names longer than 12 characters keep their first 11 and gain "...", so "SummerHoliday"
        // (13) becomes "SummerHolid..."; a 12-character name is shown whole.
        if (name.length() > 12) {
            name = name.substring(0, 11) + "...";
        }

        // The count comes from a static field of Hide_and_Unhide_DB, read right after the
        // getcoverpic call for this folder.
        holder.albumName.setText(name + "\n" + Hide_and_Unhide_DB.image_number_in_folder);
        ArrayList albumsdataarray = coverPhoto_DataBase.get_coverpic("image", folder[1]);

        // The text "null", not a Java null, marks that no cover was chosen; it stays so when
        // get_coverpic returns an empty list.
        String take_cover_image_path = "null";
        if (albumsdataarray.size() > 0) {
            String[] strings = (String[]) albumsdataarray.get(0);
            take_cover_image_path = strings[1];

        }

        // Use the chosen cover only if it is set and still exists on disk
        if (!take_cover_image_path.equalsIgnoreCase("null")) {
            File fcoverimage = new File(take_cover_image_path);

            if (!fcoverimage.exists()) {
                take_cover_image_path = cover_image_path;
            }
        } else {
            take_cover_image_path = cover_image_path;
        }


        GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(holder.setimage);

        // The GIF test runs on the original-file path mapped from the cover path, while Glide
        // always loads the cover path itself; GIFs skip centerCrop, and other images are cropped
        // to fill the view.
        if (Utility.IsGiffile(new File(hide_and_Unhide_DB.get_image_orignal("image", take_cover_image_path)))) {
            Glide.with(mContext).load(Uri.fromFile(new File(take_cover_image_path)).toString()).placeholder(R.drawable.imageloding).into(target);
        } else {
            Glide.with(mContext).load(Uri.fromFile(new File(take_cover_image_path)).toString()).placeholder(R.drawable.imageloding).centerCrop().into(target);
        }


        // When the flag is set this runs on every bind, so recycled rows replay the scale-in while
        // scrolling.
        if (isanimationstart) {
            ScaleInAnimation scaleInAnimation = new ScaleInAnimation(holder.itemView);
            scaleInAnimation.animate();

        }


        holder.optionmenubutton.setVisibility(View.VISIBLE);

        holder.optionmenubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Hide_ImageAlbumActivity.hide_ImageAlbumActivity != null) {
                    // Passes the holder's current position. The menu only opens while the album
                    // activity instance exists.
                    Hide_ImageAlbumActivity.hide_ImageAlbumActivity.option_dilog_Call(holder.getAdapterPosition());

                }


            }
        });


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Clears any animation on the RecyclerView itself, not on the detached row's view.
        mrecyclerView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }


    /**
     * Press clears all attached rows, then scales this row out; release scales it back in unless
     * the folder menu is showing. The detector's listener keeps the default false returns, so
     * the row's own click and long-click handling normally still runs.
     */
    class RecyclerView_click implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            event.getX();
            event.getY();
            int action = event.getAction();
            // ACTION_DOWN first clears every attached row so only the pressed row ends up scaled
            // out; other actions such as ACTION_MOVE or ACTION_CANCEL start no animation.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    removeRecyleview_Animation();
                    v.clearAnimation();
                    v.startAnimation(animation_out);
                    break;
                case MotionEvent.ACTION_UP:
                    // Reads the menu dialog through the activity's static instance; while the
                    // folder menu is showing, the row is left scaled out.
                    if (!Hide_ImageAlbumActivity.hide_ImageAlbumActivity.folderOption.isShowing()) {
                        v.clearAnimation();
                        v.startAnimation(animation_in);
                    }
                    break;
            }
            return gestureDetector.onTouchEvent(event);
        }
    }

    private void removeRecyleview_Animation() {
        // Walks every data position; findViewByPosition returns null for rows not laid out, so
        // only attached rows are touched, but the loop still runs data.size() times per press.
        for (int i = 0; i < data.size(); i++) {
            View view = mrecyclerView.getLayoutManager().findViewByPosition(i);

            if (view != null) {
                view.clearAnimation();

            }
        }
    }


    /*View Holder Class*/
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private TextView albumName;
        ImageView imagebg;
        ImageView setimage;
        ImageView optionmenubutton;
        private ClickListener listener;


        /**
         * Looks up the row's views by id, so both layouts chosen in onCreateViewHolder need these
         * ids; it sets the card background and sizes the views through Utility using the adapter's
         * static mContext.
         */
        public ViewHolder(View itemView, ViewHolder.ClickListener listener) {
            super(itemView);

            this.listener = listener;
            albumName = (TextView) itemView.findViewById(R.id.list_gallery_album_tv_albumname);
            imagebg = (ImageView) itemView.findViewById(R.id.transimage);
            setimage = (ImageView) itemView.findViewById(R.id.albumimage);
            optionmenubutton = (ImageView) itemView.findViewById(R.id.optionmenubutton);
            imagebg.setImageResource(R.drawable.imagecard);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            Utility.setimageview_textmargin_firstscreen(albumName, mContext);
            Utility.setimageview_firstscreen(imagebg, setimage);
            Utility.setOptionButton_po_firstscreen(optionmenubutton);


        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row was
                // removed before the click is delivered; the listener receives it unchanged.
                listener.onItemClicked(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's result decides whether the long press is consumed; without a listener
            // this returns false and the press is not consumed.
            if (listener != null) {
                return listener.onItemLongClicked(getAdapterPosition());
            }
            return false;
        }

        /**
         * Receives adapter positions from row taps and long presses; returning true from
         * onItemLongClicked consumes the long press.
         */
        public interface ClickListener {


            void onItemClicked(int position);

            boolean onItemLongClicked(int position);
        }


    }
}
