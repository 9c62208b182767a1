package com.telterio.theam;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * The cropper returns a file Uri for the cropped picture, so its path is the file.
     */
    public static File getFile(Context context, Uri uri) {
        return new File(uri.getPath());
    }
}
