package com.nev.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;

public class CameraUtility {

    /**
     * Opens the front camera into the preview, set so that the photo comes out upright for the
     * current screen rotation. Without a front camera, or when it cannot be opened (busy, no
     * permission), no photo will be taken.
     */
    public static void setCamera(Activity activity, Preview preview) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Preview.releasecamera();
                try {
                    Camera camera = Camera.open(i);
                    int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setRotation((info.orientation + degrees) % 360);
                    camera.setParameters(parameters);
                    preview.setCamera(camera);
                } catch (RuntimeException e) {
                }
                return;
            }
        }
    }
}
