/*
 * Lets the user pinch to zoom and drag the first child view of this layout. A touch listener
 * tracks one-finger drags and two-finger gestures. It passes each event to a ScaleGestureDetector,
 * whose onScale callback keeps the scale between 1x and 4x. It then clamps the offsets and applies
 * scale and translation to the child. Offsets carry over between gestures through prevDx and
 * prevDy.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

public class ZoomLinearLayout extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {
    private enum Mode {NONE, DRAG, ZOOM}

    ;

    /**
     * Mode is set by the touch listener and decides whether offsets are clamped and applied; scale
     * is changed only by onScale.
     */
    private Mode mode = Mode.NONE;
    private float scale = 1.0f;
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    // How much to translate the child view
    private float dx = 0f;
    private float dy = 0f;
    /**
     * Offset at the end of the last gesture, so a new drag continues from where the child was
     * left.
     */
    private float prevDx = 0f;
    private float prevDy = 0f;

    public ZoomLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {

        // Created once per init and captured by the listener; this layout receives its onScale
        // callbacks.
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent ev) {
                final int action = ev.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Dragging starts only when zoomed in, and at 1x a single finger leaves
                        // mode unchanged. Subtracting prevDx makes dx start at the old offset:
                        // with prevDx 50 and a touch at x 300, startX is 250, and a move to 320
                        // gives dx 70.
                        if (scale > MIN_ZOOM) {
                            mode = Mode.DRAG;
                            startX = ev.getX() - prevDx;
                            startY = ev.getY() - prevDy;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == Mode.DRAG) {
                            dx = ev.getX() - startX;
                            dy = ev.getY() - startY;
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        mode = Mode.ZOOM;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = Mode.DRAG;
                        // Keeps dragging with the finger still down, which is pointer 1 if pointer
                        // 0 lifted and pointer 0 otherwise; subtracting dx stops the child from
                        // jumping to that finger.
                        int remaining = ev.getActionIndex() == 0 ? 1 : 0;
                        startX = ev.getX(remaining) - dx;
                        startY = ev.getY(remaining) - dy;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = Mode.NONE;
                        // Saved so the next ACTION_DOWN resumes from this offset.
                        prevDx = dx;
                        prevDy = dy;
                        break;
                }

                scaleDetector.onTouchEvent(ev);

                // The parent is told not to take the gesture. The pan limit is half the extra size
                // at this scale: a width of 400 at scale 2 gives (400 - 200) / 2 * 2 = 200, so dx
                // stays within -200..200.
                if ((mode == Mode.DRAG && scale >= MIN_ZOOM) || mode == Mode.ZOOM) {

                    getParent().requestDisallowInterceptTouchEvent(true);
                    float maxDx = (child().getWidth() - (child().getWidth() / scale)) / 2 * scale;
                    float maxDy = (child().getHeight() - (child().getHeight() / scale)) / 2 * scale;
                    dx = Math.min(Math.max(dx, -maxDx), maxDx);
                    dy = Math.min(Math.max(dy, -maxDy), maxDy);
                    applyScaleAndTranslation();
                }
                // Returning true consumes each event, so later events of the gesture keep coming
                // to this listener.
                return true;
            }
        });
    }

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        float scaleFactor = scaleDetector.getScaleFactor();

        // A factor whose sign differs from the last applied one is skipped and clears
        // lastScaleFactor, so the next factor is applied. The product is clamped to 1..4: at scale
        // 3, a factor of 1.5 gives 4.5, which is stored as 4.
        if ((lastScaleFactor == 0) || (Math.signum(scaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= scaleFactor;
            scale = Math.max(MIN_ZOOM, Math.min(scale, MAX_ZOOM));
            lastScaleFactor = scaleFactor;
        } else {
            lastScaleFactor = 0;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
    }

    private void applyScaleAndTranslation() {
        child().setScaleX(scale);
        child().setScaleY(scale);
        child().setTranslationX(dx);
        child().setTranslationY(dy);
    }

    /**
     * Only the first child is transformed; the layout needs at least one child before it is
     * touched, since getChildAt returns null otherwise.
     */
    private View child() {
        return getChildAt(0);
    }
}
