/*
 * Adds a locked app's icon and name to an activity as extra views placed by screen size. The
 * constructor must run first. It stores the display width and height in static fields and keeps
 * the activity whose PackageManager geticonfrompakagename uses. setimageview and settextview then
 * size and place their views as fractions of those dimensions.
 */
package com.callevex.lockscre;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ImageViewAnsTextView {

    static int width;
    static int height;
    Activity activityapp;

    ImageView imageView;
    TextView textView;

    /**
     * Static and kept between calls. After a failed lookup, geticonfrompakagename returns the last
     * icon it found, or null if none was ever found.
     */
    public static Drawable icon;
    Typeface custom_font;

    //get screen height width first
    public ImageViewAnsTextView(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight(); // deprecated
        activityapp = activity;
    }

    public void setimageview(Activity activity, String packagename) {

        imageView = new ImageView(activity);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

        Drawable drawable = geticonfrompakagename(packagename);
        imageView.setImageDrawable(drawable);

        imageView.setLayoutParams(params);
        // Integer division happens first: width 1080 gives 10 * 17 = 170 px, and width 720 gives 7
        // * 17 = 119 px.
        int iconSize = ((width / 100) * 17);
        imageView.getLayoutParams().height = iconSize;
        imageView.getLayoutParams().width = iconSize;


        // With 1080x1920 and iconSize 170: x = 526.8 - 85 = 441.8 and y = 220.7 - (85 + 42) = 93.7.
        imageView.setX((float) ((((width / 2.05)) - (iconSize / 2))));
        imageView.setY((float) (((height / 8.7)) - ((iconSize / 2) + (iconSize / 4))));
        // addContentView lays the view over the existing content, and each call adds another view.
        activity.addContentView(imageView, params);


    }

    public Drawable geticonfrompakagename(String pakagename) {
        try {
            icon = activityapp.getPackageManager().getApplicationIcon("" + pakagename);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activityapp, "error in getting icon", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return icon;

    }

    /**
     * Throws NameNotFoundException before any view is added when the package is not installed.
     */
    public void settextview(Activity activity, String packagename) throws PackageManager.NameNotFoundException {
        custom_font = Typeface.createFromAsset(activity.getAssets(), "fonts/bold-font.ttf");

        String appName = null;

        PackageManager packageManager = activity.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packagename, PackageManager.GET_META_DATA);
        appName = packageManager.getApplicationLabel(applicationInfo).toString();


        textView = new TextView(activity);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        // Names longer than 10 characters show their first 8 plus "..": "Calculator Pro" becomes
        // "Calculat..". A name of exactly 10 characters is shown whole.
        if (appName.length() > 10) {
            CharSequence ch = appName.subSequence(0, 8);
            textView.setText("" + ch + "..");

        } else {
            textView.setText(appName);
        }
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setMaxLines(1);


        textView.setLayoutParams(params);
        // Screens 480 px wide or narrower get text size 17; wider screens get 20.
        if (width <= 480) {
            textView.setTextSize(17);
        } else {

            textView.setTextSize(20);
        }

        textView.setTypeface(custom_font);
        // On a 1080x1920 display the label is placed at x = 135, y = 274.
        int x = (width / 8);
        textView.setX(x);
        int y = (height / 7);
        textView.setY(y);
        activity.addContentView(textView, params);
    }

}
