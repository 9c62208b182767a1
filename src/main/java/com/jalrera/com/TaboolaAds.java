package com.jalrera.com;

import android.view.View;

import com.renbeza.applock.R;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.TaboolaEventListener;

public class TaboolaAds {

    /**
     * The view must contain R.id.taboola_widget; otherwise the cast yields null and the setter
     * chain throws.
     */
    public static void ShowTaboolaAds(View view) {
        TaboolaWidget widgetID;
        widgetID = (TaboolaWidget) view.findViewById(R.id.taboola_widget);
        // we will use this widget as our runtime widget instance to force it to fetch content.

        widgetID.setPublisher("YOUR_TABOOLA_PUBLISHER_ID") // set publisher name.
                .setMode("thumbnails-a")
                .setPageType("article")
                .setPageUrl("http://www.app.example") // set page url.
                .setPlacement("App Below Main Column Thumbnails");  // set placement (recommendation box).

        // You can pass true/false (prevent view scroll while selecting a thumbnail)

        widgetID.setInterceptScroll(true);

// Taboola View Listeners
        widgetID.setTaboolaEventListener(new TaboolaEventListener() {
            // Returning true here leaves the clicked item for the widget to handle.
            @Override
            public boolean taboolaViewItemClickHandler(String clickedItemURL, boolean organic) {
                return true;
            }

            // Height changes are ignored, so the surrounding layout is not adjusted here.
            @Override
            public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int newHeight) {
            }
        });

// fetch content
        widgetID.fetchContent();
    }
}
