package com.telterio.image;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;

import com.telterio.allarrylist.Hide_and_Unhide_DB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves files into the vault and back. A hidden file lives under the app's own storage, in the
 * dot-folder ".hide/&lt;type&gt;" that the media scanner skips, and Hide_and_Unhide_DB remembers where it
 * came from.
 */
public class Image_Video_Copy {

    public static File hidefolder(Context context, String type) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File folder = new File(root, ".hide/" + type);
        folder.mkdirs();
        return folder;
    }

    /**
     * Hides one file in a folder of the vault and returns its hidden path.
     */
    public static String hide(Context context, String orignalPath, String type, String folder) throws IOException {
        File source = new File(orignalPath);
        File target = new File(hidefolder(context, type), System.currentTimeMillis() + "_" + source.getName());
        move(source, target);
        new Hide_and_Unhide_DB(context).insertApp_Data(target.getAbsolutePath(), orignalPath, type, folder);
        MediaScannerConnection.scanFile(context, new String[]{orignalPath}, null, null);
        return target.getAbsolutePath();
    }

    /**
     * Puts a hidden file back where it came from; the caller drops its row. A file that stands
     * there already stays: "report.pdf" comes back as "report (1).pdf", and so on.
     */
    public static void restore(Context context, String hidePath, String orignalPath) throws IOException {
        File target = new File(orignalPath);
        String name = target.getName();
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        for (int i = 1; target.exists(); i++) {
            target = new File(target.getParentFile(), name.substring(0, dot) + " (" + i + ")" + name.substring(dot));
        }
        target.getParentFile().mkdirs();
        move(new File(hidePath), target);
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
    }

    /**
     * Hides a video the camera has just recorded into the given video folder.
     */
    public void Hide_video(String path, Activity activity, String folder) throws IOException {
        hide(activity, path, "video", folder);
    }

    private static void move(File source, File target) throws IOException {
        if (source.renameTo(target)) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        if (!source.delete()) {
            throw new IOException("cannot delete " + source);
        }
    }
}
