package com.nev.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;

public class TakePicture {

    // takes the intruder photo with the camera CameraUtility opened; the JPEG goes to callback
    public TakePicture(Camera.PictureCallback callback, Activity activity) {
        try {
            if (Preview.camera != null) {
                Preview.camera.takePicture(null, null, callback);
            }
        } catch (RuntimeException e) {
            // preview not running
        }
    }
}
