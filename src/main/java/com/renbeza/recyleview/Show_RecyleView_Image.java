package com.renbeza.recyleview;

import com.telterio.image.TabbarActivityMain;

/**
 * The recycle bin under the name the video screen starts it by (extra ACTIVITYNAME "video"); it
 * is the same screen as TabbarActivityMain.
 */
public class Show_RecyleView_Image extends TabbarActivityMain {
}
