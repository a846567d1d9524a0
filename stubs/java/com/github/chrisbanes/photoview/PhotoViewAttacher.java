/*
 * Small working replacement for PhotoView's attacher (PhotoView 2 is not served here): fits the
 * image view's drawable by the given scale type through the view's matrix (again whenever the view's
 * size changes), and zooms it with a pinch, from 1x to MAX_SCALE, around the fingers' focus.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float scale = 1f;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    update();
                }
            }
        });
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                        scale *= factor;
                        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    /** Fits the current drawable again and drops the zoom. */
    public void update() {
        baseMatrix.reset();
        zoomMatrix.reset();
        scale = 1f;
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            // Every scale type other than CENTER_CROP is fitted here as FIT_CENTER, unlike
            // PhotoView, which also honours CENTER, CENTER_INSIDE, FIT_START, FIT_END and FIT_XY.
            if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                float fit = Math.max(viewWidth / width, viewHeight / height);
                baseMatrix.postScale(fit, fit);
                baseMatrix.postTranslate((viewWidth - width * fit) / 2f, (viewHeight - height * fit) / 2f);
            } else {
                baseMatrix.setRectToRect(new RectF(0, 0, width, height),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the pinch detector sees touches, so a drag or double tap does nothing in this stub,
        // unlike PhotoView, which pans the zoomed image and zooms on double tap.
        return scaleDetector.onTouchEvent(event);
    }
}
