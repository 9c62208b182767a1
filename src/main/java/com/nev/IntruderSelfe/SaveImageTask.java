package com.nev.IntruderSelfe;

import android.content.Context;

import com.telterio.settings.Saveboolean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves an intruder photo as "<app name>_<time>.jpg" in the intruder folder and sets "SELFE",
 * which shows the red dot on the home screen until the photos are looked at.
 */
public class SaveImageTask {

    public SaveImageTask(byte[] data, Context context, String appName) {
        File folder = folder(context);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(
                new File(folder, appName + "_" + System.currentTimeMillis() + ".jpg"))) {
            out.write(data);
            Saveboolean.savebooleandata(context, "SELFE", true);
        } catch (IOException e) {
        }
    }

    public static File folder(Context context) {
        return new File(context.getFilesDir(), "IntruderSelfe");
    }
}
