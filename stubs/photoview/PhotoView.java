// Stand-in for the zoomable photo view that the image viewer library uses (no registry here serves it).
package photoview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture to the view and lets the user zoom it (pinch or double tap)
 * and move the zoomed picture. While zoomed it keeps a parent pager from taking the drag.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * These limits are fixed at 1, 2.5 and 4. PhotoView's defaults are 1, 1.75 and 3 for the
     * minimum, medium and maximum scale, and there they can be changed.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2.5f;
    private static final float MAX_SCALE = 4f;

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and move on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ValueAnimator scaleAnimator;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                final float scale = getScale();
                float factor = detector.getScaleFactor();
                if (scale * factor < MIN_SCALE) factor = MIN_SCALE / scale;
                if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) return false;
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Here a double tap only toggles between the fit and 2.5. PhotoView steps from
                // below medium to medium, then to maximum, and from maximum back to minimum.
                setScale(isZoomed() ? MIN_SCALE : MID_SCALE, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The base class may set a drawable while it is being built, before the matrices exist.
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    public float getMinimumScale() {
        return MIN_SCALE;
    }

    public float getMaximumScale() {
        return MAX_SCALE;
    }

    /** The user's zoom: 1 when the picture just fits. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public boolean isZoomed() {
        return getScale() > MIN_SCALE + 0.01f;
    }

    /** Zooms to scale around (focalX, focalY), at once or animated. */
    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        // Out-of-range scales are clamped here, whereas PhotoView throws IllegalArgumentException
        // for a scale outside its minimum and maximum.
        final float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        if (scaleAnimator != null) scaleAnimator.cancel();
        if (!animate) {
            zoomTo(target, focalX, focalY);
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(getScale(), target);
        scaleAnimator.setDuration(200L);
        scaleAnimator.addUpdateListener(animation -> zoomTo((Float) animation.getAnimatedValue(), focalX, focalY));
        scaleAnimator.start();
    }

    private void zoomTo(float scale, float focalX, float focalY) {
        final float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        final ViewParent parent = getParent();
        // While zoomed, this keeps the drag from the parent the whole time, even at the picture's
        // edge. PhotoView by default lets the parent take the drag once the picture reaches a
        // horizontal edge.
        if (parent != null) {
            // A zoomed picture is moved, not paged away.
            parent.requestDisallowInterceptTouchEvent(isZoomed() || scaleDetector.isInProgress());
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateBaseMatrix() {
        final Drawable drawable = getDrawable();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            final RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            final RectF target = new RectF(0, 0, width, height);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture on screen (centred where it is smaller than the view) and shows it. */
    private void applyMatrix() {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            final float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0f;
            float dy = 0f;
            if (displayRect.width() <= viewWidth) {
                dx = (viewWidth - displayRect.width()) / 2f - displayRect.left;
            } else if (displayRect.left > 0) {
                dx = -displayRect.left;
            } else if (displayRect.right < viewWidth) {
                dx = viewWidth - displayRect.right;
            }
            if (displayRect.height() <= viewHeight) {
                dy = (viewHeight - displayRect.height()) / 2f - displayRect.top;
            } else if (displayRect.top > 0) {
                dy = -displayRect.top;
            } else if (displayRect.bottom < viewHeight) {
                dy = viewHeight - displayRect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
