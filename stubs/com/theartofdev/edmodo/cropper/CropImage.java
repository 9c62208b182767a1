/*
 * Stand-in for Android-Image-Cropper's CropImage: starts the image picker (request 200) and
 * CropImageActivity (request 203) with the builder's options, and reads the crop result back.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CropImage {

    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    // extras: the options CropImageActivity reads, and its result
    static final String SOURCE = "crop.source", GUIDELINES = "crop.guidelines", TITLE = "crop.title",
            SHAPE = "crop.shape", CROP_TITLE = "crop.cropTitle", MIN_WIDTH = "crop.minWidth",
            MIN_HEIGHT = "crop.minHeight", ALLOW_FLIPPING = "crop.allowFlipping", ASPECT_X = "crop.aspectX",
            ASPECT_Y = "crop.aspectY", REQUESTED_WIDTH = "crop.requestedWidth",
            REQUESTED_HEIGHT = "crop.requestedHeight", ALLOW_ROTATION = "crop.allowRotation",
            RESULT_URI = "crop.resultUri", RESULT_ERROR = "crop.resultError";

    private CropImage() {
    }

    /** Lets the user choose an image from any app that offers one. */
    public static void startPickImageActivity(Activity activity) {
        // The chooser lists only apps that return an image; the library's picker also adds camera
        // apps to it.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, "Select source"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    public static Uri getPickImageResultUri(Context context, Intent data) {
        // With no data this stub returns null, where the library returns its camera capture Uri
        // and treats an empty result as a photo just taken.
        return data == null ? null : data.getData();
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity returned, or null if it returned nothing (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(RESULT_URI), (Exception) data.getSerializableExtra(RESULT_ERROR));
    }

    /** Collects the crop options, then starts CropImageActivity. */
    public static final class ActivityBuilder {
        private final Bundle options = new Bundle();

        private ActivityBuilder(Uri source) {
            options.putParcelable(SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putSerializable(GUIDELINES, guidelines);
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.putCharSequence(TITLE, title);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            options.putSerializable(SHAPE, cropShape);
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            options.putCharSequence(CROP_TITLE, title);
            return this;
        }

        public ActivityBuilder setMinCropResultSize(int minWidth, int minHeight) {
            options.putInt(MIN_WIDTH, minWidth);
            options.putInt(MIN_HEIGHT, minHeight);
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allowFlipping) {
            options.putBoolean(ALLOW_FLIPPING, allowFlipping);
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            options.putInt(ASPECT_X, aspectRatioX);
            options.putInt(ASPECT_Y, aspectRatioY);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            options.putInt(REQUESTED_WIDTH, width);
            options.putInt(REQUESTED_HEIGHT, height);
            return this;
        }

        public ActivityBuilder setAllowRotation(boolean allowRotation) {
            options.putBoolean(ALLOW_ROTATION, allowRotation);
            return this;
        }

        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtras(options),
                    CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** A crop's outcome: the cropped image file's Uri, or the error that stopped it. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
