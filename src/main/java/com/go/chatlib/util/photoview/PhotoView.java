/*
 * A zoomable image view that draws its picture through the product of two matrices. The base
 * matrix fits the drawable into the view, and the supplementary matrix holds the user's zoom and
 * pan. Touch events go to a pinch detector and, when no pinch is in progress, to a gesture
 * detector. Every handler changes only the supplementary matrix and then calls applyMatrix, which
 * keeps the picture on screen and sets base times supplementary as the image matrix. A new
 * drawable or a new view size rebuilds the base matrix and drops the zoom, so a scale of 1 always
 * means fitted.
 */
package com.go.chatlib.util.photoview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Full-screen image page. The picture is fitted to the view; pinching zooms between 1x and 3x,
 * a double tap toggles 1x / 2x at the tapped point, a drag pans a zoomed picture, and a single
 * tap closes the hosting activity.
 */
public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final Activity mActivity;
    /**
     * Fit-to-view transform; only resetMatrix writes it.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base matrix; its x scale is the zoom level compared
     * with MIN, MID and MAX.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch product reused by getDisplayRect and applyMatrix so gestures allocate no new
     * matrices.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    /**
     * @param activity closed by a single tap; may be null, then a tap does nothing
     */
    public PhotoView(Context context, Activity activity) {
        super(context);
        mActivity = activity;
        // This calls super because this class's own setScaleType ignores every value; MATRIX must
        // be set for setImageMatrix to take effect.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Keeps the result inside MIN..MAX: at 2.8x a factor of 1.2 becomes 3 / 2.8.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                }
                // Scaling about the pinch focus keeps the point between the fingers still;
                // applyMatrix then centres or clamps the result.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // GestureDetector confirms a single tap only after the double-tap timeout, so a
                // double tap zooms and never closes the activity.
                if (mActivity != null) {
                    mActivity.finish();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x the tap zooms to 2x, otherwise back to 1x; from 1.5x after a pinch the
                // factor is 2 / 1.5 ≈ 1.33, and from 2.5x it is 1 / 2.5 = 0.4.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A fitted picture has nothing to pan, and returning false leaves the scroll
                // unconsumed.
                if (getScale() <= MIN_SCALE) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to move the picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                // At a horizontal edge the pager may take the gesture and turn the page.
                RectF rect = getDisplayRect();
                // applyMatrix has already clamped the picture, so a left edge at or right of 0
                // while the finger moves right (distanceX < 0) means the picture cannot move
                // further that way.
                boolean atEdge = rect != null
                        && ((distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= getWidth()));
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(!atEdge);
                }
                return true;
            }
        });
    }

    /**
     * Swallows scale types set later, from XML or by callers, so the MATRIX type set in the
     * constructor stays.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The matrix drives the drawing; other scale types would undo the zoom.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new picture is fitted again and starts at 1x.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, which is 0 before the first layout; this is where the
        // real base matrix is first built.
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On the first finger down the parent decides whether it may take the gesture; onScroll
        // updates that choice as the drag reaches an edge.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = getParent();
            if (parent != null) {
                // A zoomed picture keeps the drag; at 1x the pager may swipe.
                parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
            }
        }
        // The pinch detector sees every event so it can track both pointers, and the gesture
        // detector is skipped during a pinch so two-finger movement does not also count as a
        // scroll or tap.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always true, so the view keeps receiving the rest of every gesture.
        return true;
    }

    /**
     * Only the x scale is read: every postScale here uses the same factor on both axes, and
     * translations do not change it.
     */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Fits the drawable into the view, centred, and drops any zoom.
     */
    private void resetMatrix() {
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        // With no drawable, a view of size 0, or a drawable with no intrinsic size
        // (getIntrinsicWidth returns -1), the base stays the identity.
        if (d != null && getWidth() > 0 && getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 1000 x 500 picture in a 500 x 800 view is scaled by
            // 0.5 to 500 x 250 and moved down by (800 - 250) / 2 = 275.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // This is the same product that applyMatrix draws, so the rectangle is where the picture
        // sits in view coordinates.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger side may not
     * leave a gap at either edge. Then draws with base x zoom.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int w = getWidth();
            int h = getHeight();
            // In a view 500 wide, a picture 400 wide with its left edge at 30 gets dx = (500 -
            // 400) / 2 - 30 = 20 and ends with its left edge at 50, centred.
            if (rect.width() <= w) {
                dx = (w - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < w) {
                dx = w - rect.right;
            }
            if (rect.height() <= h) {
                dy = (h - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < h) {
                dy = h - rect.bottom;
            }
            // The correction is stored in the supplementary matrix, so the next gesture starts
            // from the clamped position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }
}
