/*
 * Checks whether the selected theme package is installed and loads its drawables. Both methods
 * index Theam_Utility.theam_pakage by the stored theme number.
 */
package com.renbeza.thema;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.Saveboolean;

public class TheamInstallerinfi {

	/**
	 * Returns false only when the package manager reports the theme package as missing.
	 */
	public static boolean isPackageInstalled(Context ctx) {
		try {
			int get_diy_no_of_thema = Saveboolean.get_diy_no_of_thema(ctx);
			ctx.getPackageManager().getPackageInfo(
					Theam_Utility.theam_pakage[get_diy_no_of_thema],
					PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	public static Drawable imageset_anotherpakage(Context ctx, int i) {
		int get_diy_no_of_thema = Saveboolean.get_diy_no_of_thema(ctx);
		try {
			// The first call loads every image in Theam_Utility.imagename into
			// LoginScreen.buttondrawable. Later calls return that cached array, so a theme change
			// only shows after the field is reset to null.
			if (LoginScreen.buttondrawable != null) {
				return LoginScreen.buttondrawable[i];
			}
			LoginScreen.buttondrawable = new Drawable[Theam_Utility.imagename.length];
			Resources res = ctx
					.getPackageManager()
					.getResourcesForApplication(
							Theam_Utility.theam_pakage[get_diy_no_of_thema]);
			for (int k = 0; k < Theam_Utility.imagename.length; k++) {
				// getIdentifier returns 0 for a missing name, and getDrawable then throws into the
				// catch below, which leaves that slot and all later slots null.
				int drawableId = res.getIdentifier(Theam_Utility.imagename[k],
						"drawable",
						Theam_Utility.theam_pakage[get_diy_no_of_thema]);
				LoginScreen.buttondrawable[k] = res.getDrawable(drawableId);

			}

		} catch (Exception e) {

		} catch (OutOfMemoryError e) {

		}

		// May return null when loading failed for that index.
		return LoginScreen.buttondrawable[i];

	}


}
