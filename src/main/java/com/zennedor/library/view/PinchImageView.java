/*
 * Draws the image through one matrix made of a fit-to-view part and a user part. reset rebuilds
 * the fit whenever the drawable or the size changes, the gesture listeners edit only the user
 * part, and keepInBounds applies the product and then corrects it so the image never drifts out of
 * place. Touches go to the scale detector first, and to the tap and scroll detector only while no
 * pinch runs.
 */
package com.zennedor.library.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image, zooms it by pinching (1x to 4x) or double-tapping, and pans it
 * while zoomed. A zoomed image scrolls before an enclosing ViewPager pages.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    /**
     * Fits the image centred in the view.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after baseMatrix.
     */
    private final Matrix userMatrix = new Matrix();
    /**
     * baseMatrix followed by userMatrix; the matrix actually handed to the ImageView.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    private final float[] values = new float[9];

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                // Clamps the resulting total scale rather than the factor: at 3.5x a factor of 1.5
                // would give 5.25, so it is capped at 4 and the matrix is scaled by 4 / 3.5, about
                // 1.14, around the pinch focus.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // Scroll distances are old minus new position, hence the negation; panning at
                    // 1x is ignored since the fitted image has no hidden part.
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    keepInBounds();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                // A zoomed image returns to fit; a fitted one doubles around the tapped point, and
                // keepInBounds then closes any edge gap.
                if (getScale() > 1f) {
                    userMatrix.reset();
                } else {
                    userMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                keepInBounds();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                // Single taps become clicks only once a double tap is ruled out, so click
                // listeners do not fire on a zoom.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from the super constructor (android:src), before the matrices exist.
        if (baseMatrix != null) {
            reset();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        userMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // Without a view size or an intrinsic size (a plain colour drawable has none), baseMatrix
        // stays identity.
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    private float getScale() {
        userMatrix.getValues(values);
        // The user matrix only ever gets uniform scales and translations, so its x scale is the
        // zoom level.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the image is drawn now, in view coordinates.
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            imageRect.setEmpty();
        } else {
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(imageRect);
        }
        return imageRect;
    }

    /**
     * Centres the image along a side where it is smaller than the view, and otherwise leaves no
     * gap at the edges.
     */
    private void keepInBounds() {
        applyMatrix();
        // getImageRect maps through drawMatrix, which is why applyMatrix runs first; the second
        // applyMatrix shows the correction.
        RectF rect = getImageRect();
        userMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        applyMatrix();
    }

    private static float offset(float start, float end, int size) {
        // Image no wider than the view is centred: start -50, end 900, size 1000 gives 25 + 50 =
        // 75, moving it to 25..975.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // Larger than the view: close a gap at the start (start 20 gives -20) or at the end (start
        // -600, end 900, size 1000 gives +100, so the end lands at 1000).
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScale() <= 1f) {
            return false;
        }
        RectF rect = getImageRect();
        // A negative direction asks whether content is hidden past the left edge; the 0.5 px slack
        // absorbs float rounding after keepInBounds, so an image flush with an edge lets an
        // enclosing ViewPager take over.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true keeps the whole gesture stream coming after ACTION_DOWN, which both
        // detectors need.
        return true;
    }
}
