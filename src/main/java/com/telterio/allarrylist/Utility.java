package com.telterio.allarrylist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvanex.designdemo.MainActivity;
import com.image_video.utils.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared state of the picture and video pickers, and the sizes of the grid cells, worked out from
 * MainActivity.width.
 */
public class Utility {

    public static boolean[] image_selection;
    /** The videos of the open gallery album. */
    public static ArrayList<MediaItem> cursorData = new ArrayList<>();

    /**
     * By name, as the file itself has often moved into the vault by then.
     */
    public static boolean IsGiffile(File file) {
        return file.getName().toLowerCase(Locale.ROOT).endsWith(".gif");
    }

    /** A square picture cell of the folder grid. */
    public static void setimageview_show(ImageView imageView) {
        setsize(imageView, MainActivity.width / TabClass.folderRowandcolum());
    }

    /** The folder name under the cover, as wide as the cover. */
    public static void setimageview_textmargin_firstscreen(TextView textView, Activity activity) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = firstscreen_cover();
        textView.setLayoutParams(params);
    }

    public static void setimageview_firstscreen(ImageView imagebg, ImageView setimage) {
        setsize(imagebg, firstscreen_cover());
        setsize(setimage, firstscreen_cover());
    }

    /**
     * The option button over the cover's corner: a third of the cover, but no smaller than the
     * 48dp of its layout, which a finger hits.
     */
    public static void setOptionButton_po_firstscreen(ImageView optionButton) {
        setsize(optionButton, Math.max(firstscreen_cover() / 3, optionButton.getLayoutParams().width));
    }

    /**
     * The cover of a home-screen folder leaves room for two lines of text in its row, which is
     * MainActivity.width / TabClass.first_screen_row(false) high.
     */
    private static int firstscreen_cover() {
        return MainActivity.width / TabClass.first_screen_row(false) * 11 / 20;
    }

    private static void setsize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }
}
