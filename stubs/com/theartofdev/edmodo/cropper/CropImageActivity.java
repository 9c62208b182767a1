/*
 * Stand-in for Android-Image-Cropper's CropImageActivity: shows the source image in a
 * CropImageView with the options CropImage.activity(..) set; its crop action writes the crop,
 * scaled to fit the requested size, as a JPEG in the cache folder and returns its file Uri. A
 * failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {

    private static final int MENU_CROP = 1, MENU_ROTATE = 2, MENU_FLIP = 3;
    /** Longest side an image is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;

    private CropImageView cropImageView;
    private Bundle options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getExtras();
        cropImageView = new CropImageView(this);
        setContentView(cropImageView);
        if (options.getCharSequence(CropImage.TITLE) != null) {
            setTitle(options.getCharSequence(CropImage.TITLE));
        }
        if (options.getSerializable(CropImage.GUIDELINES) != null) {
            cropImageView.setGuidelines((CropImageView.Guidelines) options.getSerializable(CropImage.GUIDELINES));
        }
        if (options.getSerializable(CropImage.SHAPE) != null) {
            cropImageView.setCropShape((CropImageView.CropShape) options.getSerializable(CropImage.SHAPE));
        }
        cropImageView.setAspectRatio(options.getInt(CropImage.ASPECT_X), options.getInt(CropImage.ASPECT_Y));
        cropImageView.setMinCropResultSize(options.getInt(CropImage.MIN_WIDTH), options.getInt(CropImage.MIN_HEIGHT));
        try {
            cropImageView.setImageBitmap(decode((Uri) options.getParcelable(CropImage.SOURCE)));
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    /** Decodes the image, halving its size until its longest side is at most MAX_DECODE_SIZE. */
    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, decodeOptions);
        }
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inSampleSize = 1;
        while (Math.max(decodeOptions.outWidth, decodeOptions.outHeight) / decodeOptions.inSampleSize > MAX_DECODE_SIZE) {
            decodeOptions.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, decodeOptions);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Bundle.getBoolean gives false for a missing key, so Rotate and Flip appear only when the
        // builder set them; the library's options allow rotation and flipping by default.
        if (options.getBoolean(CropImage.ALLOW_ROTATION)) {
            menu.add(Menu.NONE, MENU_ROTATE, Menu.NONE, "Rotate");
        }
        if (options.getBoolean(CropImage.ALLOW_FLIPPING)) {
            menu.add(Menu.NONE, MENU_FLIP, Menu.NONE, "Flip");
        }
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, options.getCharSequence(CropImage.CROP_TITLE, "Crop"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_CROP:
                crop();
                return true;
            case MENU_ROTATE:
                cropImageView.rotateImage(90);
                return true;
            case MENU_FLIP:
                cropImageView.flipImageHorizontally();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void crop() {
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            int requestedWidth = options.getInt(CropImage.REQUESTED_WIDTH), requestedHeight = options.getInt(CropImage.REQUESTED_HEIGHT);
            if (requestedWidth > 0 && requestedHeight > 0) {
                // The scale can exceed 1, so a crop smaller than the requested size is enlarged;
                // the library's default size option only shrinks a larger crop to fit inside the
                // requested size.
                float scale = Math.min(requestedWidth / (float) cropped.getWidth(), requestedHeight / (float) cropped.getHeight());
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                        Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            }
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Could not write " + file);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.RESULT_URI, Uri.fromFile(file)));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.RESULT_ERROR, error));
        finish();
    }
}
