package com.nev.IntruderSelfe;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * Hidden camera preview of the lock screens. It runs the open camera's preview on the lock
 * screen's tiny SurfaceView, which a picture needs. One camera is open at a time.
 */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

    static Camera camera;
    private final SurfaceHolder holder;

    public Preview(Activity activity, SurfaceView surfaceView) {
        super(activity);
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    void setCamera(Camera opened) {
        camera = opened;
        startPreview();
    }

    private void startPreview() {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception e) {
            // no surface yet: surfaceCreated starts it
        }
    }

    // releases the camera; safe when none is open
    public static void releasecamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
