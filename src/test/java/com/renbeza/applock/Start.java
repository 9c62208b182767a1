/*
 * Drives the app from its launcher entry the way the system would. It builds each started
 * activity, runs its posted UI work, and follows the next started intent. The window of the
 * activity kept at the end is drawn into a bitmap. Native graphics mode and fixed screen
 * qualifiers give that drawing a real canvas and a stable size.
 */
package com.renbeza.applock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the launcher entry of the manifest as Android would, then each activity
 * the app starts in turn, and writes the screen of the last one to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        // The loop ends when no new activity was started (a null intent), or after ten steps if
        // activities keep starting one another.
        for (int i = 0; intent != null && i < 10; i++) {
            Activity next = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            // The first activity is always kept so there is something to draw. A later one
            // replaces it only if it stays open, so a screen that finishes right after starting
            // the next one is skipped.
            if (activity == null || !next.isFinishing()) {
                activity = next;
            }
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out decor size; at 360x640dp and xhdpi that is 720x1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // The quality of 100 has no effect for PNG, which is lossless. The relative target/
            // path must already exist under the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + ", screen in target/start.png");
    }
}
