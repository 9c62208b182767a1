/*
 * Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap (fitted to the view) under a
 * crop window of a fixed aspect ratio (or free, if none is set). Dragging inside the window moves
 * it; dragging a corner resizes it against the opposite corner, never below the minimum result
 * size nor past the image. getCroppedImage cuts the window's part out of the bitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    private static final int NONE = -1, MOVE = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF image = new RectF();
    private final RectF crop = new RectF();
    private final float density;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private CropShape cropShape = CropShape.RECTANGLE;
    private int aspectX, aspectY, minWidth, minHeight;
    /** NONE, a corner 0-3 (top left, top right, bottom right, bottom left) or MOVE. */
    private int drag = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fitImage();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        fitImage();
    }

    /** The smallest crop, in image pixels. */
    public void setMinCropResultSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public void rotateImage(int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        transform(matrix);
    }

    public void flipImageHorizontally() {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        transform(matrix);
    }

    private void transform(Matrix matrix) {
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // fitImage recentres a full-size crop window on the turned or flipped image, so the user's
        // window is lost; the library's view turns the existing window with the image.
        fitImage();
    }

    /** The part of the image inside the crop window, at the image's own resolution. */
    public Bitmap getCroppedImage() {
        float scale = bitmap.getWidth() / image.width();
        int x = Math.max(0, Math.round((crop.left - image.left) * scale));
        int y = Math.max(0, Math.round((crop.top - image.top) * scale));
        int width = Math.max(1, Math.min(Math.round(crop.width() * scale), bitmap.getWidth() - x));
        int height = Math.max(1, Math.min(Math.round(crop.height() * scale), bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fitImage();
    }

    /** Centres the image in the view and makes the crop window the largest that fits on it. */
    private void fitImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        image.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        crop.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the window's inside can be grabbed here; the library's
                // view also lets the user drag each edge on its own.
                drag = cornerAt(x, y);
                if (drag == NONE && crop.contains(x, y)) {
                    drag = MOVE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == MOVE) {
                    crop.offset(Math.max(image.left - crop.left, Math.min(x - lastX, image.right - crop.right)),
                            Math.max(image.top - crop.top, Math.min(y - lastY, image.bottom - crop.bottom)));
                } else if (drag != NONE) {
                    resize(x, y);
                }
                break;
            default:
                drag = NONE;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private int cornerAt(float x, float y) {
        for (int corner = 0; corner < 4; corner++) {
            if (Math.hypot(x - (isLeft(corner) ? crop.left : crop.right), y - (isTop(corner) ? crop.top : crop.bottom)) < 24 * density) {
                return corner;
            }
        }
        return NONE;
    }

    private static boolean isLeft(int corner) {
        return corner == 0 || corner == 3;
    }

    private static boolean isTop(int corner) {
        return corner < 2;
    }

    /** Moves the dragged corner to (x, y), keeping the opposite corner, the aspect ratio and the limits. */
    private void resize(float x, float y) {
        boolean left = isLeft(drag), top = isTop(drag);
        float anchorX = left ? crop.right : crop.left, anchorY = top ? crop.bottom : crop.top;
        float scale = image.width() / bitmap.getWidth();
        float w = Math.min(Math.max(Math.abs(x - anchorX), Math.max(minWidth * scale, 24 * density)),
                left ? anchorX - image.left : image.right - anchorX);
        float h = Math.min(Math.max(Math.abs(y - anchorY), Math.max(minHeight * scale, 24 * density)),
                top ? anchorY - image.top : image.bottom - anchorY);
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        crop.left = left ? anchorX - w : anchorX;
        crop.right = crop.left + w;
        crop.top = top ? anchorY - h : anchorY;
        crop.bottom = crop.top + h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(bitmap, null, image, paint);
        // dim the image outside the window
        paint.setColor(0x99000000);
        canvas.drawRect(image.left, image.top, image.right, crop.top, paint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * density);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(crop, paint);
        } else {
            canvas.drawRect(crop, paint);
        }
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && drag != NONE) {
            paint.setStrokeWidth(density);
            for (int i = 1; i < 3; i++) {
                float gx = crop.left + crop.width() * i / 3, gy = crop.top + crop.height() * i / 3;
                canvas.drawLine(gx, crop.top, gx, crop.bottom, paint);
                canvas.drawLine(crop.left, gy, crop.right, gy, paint);
            }
        }
    }
}
