/*
 * Drives a ScaleImageView from touch events by editing its public fields and matrix and calling
 * its static helpers. With scale type CENTER it only forwards action code 1 as message 0 to the
 * view's gesture handler. Otherwise it passes the raw event to the view's TwoFingerScaleDetector
 * when one is set. It then handles each action code in turn: a one-finger drag, a pinch kept
 * between targetScale and maxScale, a second pointer arriving or leaving, and a release that tests
 * for taps and double taps. Finally it applies the matrix and redraws. touchCount carries the drag
 * or pinch mode between calls.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elreza.view.ScaleImageView;

import java.util.Timer;

/**
 * Touch listener handling drag, pinch zoom and double-tap zoom of a ScaleImageView.
 */
public class ScaleImageTouchListener implements View.OnTouchListener {

    final ScaleImageView scaleImageView;

    public ScaleImageTouchListener(ScaleImageView scaleimageview) {
        scaleImageView = scaleimageview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The wrapper supplies the action and coordinates, while the raw event goes to the
        // detector and supplies the pointer count.
        MotionEventWrapper motioneventwrapper = MotionEventWrapper.wrap(event);

        // In CENTER mode no matrix work happens, and the image matrix is not re-applied.
        if (scaleImageView.getScaleType() == ImageView.ScaleType.CENTER) {
            switch (motioneventwrapper.getAction() & 0xff) {
                case 1:
                    ScaleImageView.getGestureListener(scaleImageView).sendEmptyMessage(0);
                    break;
            }
        } else {
            if (ScaleImageView.getTouchHandlerOf(scaleImageView) != null) {
                ((TwoFingerScaleDetector) ScaleImageView.getTouchHandlerOf(scaleImageView))
                        .handleTouchEvent(event);
            }

            // Called here and again right after each matrix postScale below, before transX and
            // transY are read.
            ScaleImageView.fetchValuesOf(scaleImageView);
            PointF pointf = new PointF(motioneventwrapper.getX(), motioneventwrapper.getY());
            switch (motioneventwrapper.getAction() & 0xff) {
                // Starts a one-finger drag and saves the matrix. The touch point goes to pointA,
                // which follows the drag, and to pointC, which stays fixed for the tap test on
                // release.
                case 0:
                    scaleImageView.flinging = false;
                    scaleImageView.savedMatrix.set(scaleImageView.matrix);
                    scaleImageView.pointA.set(motioneventwrapper.getX(), motioneventwrapper.getY());
                    scaleImageView.pointC.set(scaleImageView.pointA);
                    scaleImageView.touchCount = 1;
                    break;
                case 2:
                    scaleImageView.flinging = false;
                    if (scaleImageView.touchCount == 1) {
                        // Translates by the change since the last point. flingDecay is distance
                        // over elapsed milliseconds times 0.9, so 20 px in 10 ms gives 1.8.
                        float f = pointf.x - scaleImageView.pointA.x;
                        float f1 = pointf.y - scaleImageView.pointA.y;
                        long l = System.currentTimeMillis();
                        scaleImageView.flingDecay = (float) ScaleImageView.distanceOf(scaleImageView,
                                pointf, scaleImageView.pointA)
                                / (float) (l - scaleImageView.lastTouchTime) * 0.9F;
                        scaleImageView.lastTouchTime = l;
                        ScaleImageView.translateOf(scaleImageView, f, f1);
                        scaleImageView.flingVelocity.set(f, f1);
                        scaleImageView.pointA.set(pointf.x, pointf.y);
                    } else if (ScaleImageView.getTouchHandlerOf(scaleImageView) == null
                            && scaleImageView.touchCount == 2) {
                        // This pinch path runs only with no detector attached. minScale here holds
                        // the previous finger spacing, not a scale.
                        float f2 = ScaleImageView.pointerSpacingOf(scaleImageView,
                                motioneventwrapper);
                        // ignore pinch steps that are too small or too large
                        if (event.getPointerCount() >= 2
                                && !(AppUtils.dp2px(10F) > Math.abs(scaleImageView.minScale - f2))
                                && !(Math.abs(scaleImageView.minScale - f2) > AppUtils.dp2px(50F))) {
                            // f5 is the ratio of new to previous spacing, so 200 to 220 px gives
                            // 1.1 and currentScale 1.5 becomes 1.65. If the result passes maxScale
                            // or falls below targetScale, currentScale is pinned and f5 is
                            // recomputed so the matrix lands exactly on the limit. For example,
                            // maxScale 1.6 gives f5 = 1.6 / 1.5.
                            float f5 = f2 / scaleImageView.minScale;
                            scaleImageView.minScale = f2;
                            float f6 = scaleImageView.currentScale;
                            scaleImageView.currentScale = scaleImageView.currentScale * f5;
                            if (scaleImageView.currentScale > scaleImageView.maxScale) {
                                scaleImageView.currentScale = scaleImageView.maxScale;
                                f5 = scaleImageView.maxScale / f6;
                            } else if (scaleImageView.currentScale < scaleImageView.targetScale) {
                                scaleImageView.currentScale = scaleImageView.targetScale;
                                f5 = scaleImageView.targetScale / f6;
                            }
                            ScaleImageView.computeOverflowOf(scaleImageView);
                            // When the scaled content is larger than the view in both width and
                            // height, it scales about the fingers' midpoint. When shrinking, it
                            // then shifts back any edge pulled inside the view, keeping transX
                            // between -overflowX and 0 and transY between -overflowY and 0.
                            if (!(scaleImageView.contentWidth * scaleImageView.currentScale <= scaleImageView.viewWidth)
                                    && !(scaleImageView.contentHeight * scaleImageView.currentScale <= scaleImageView.viewHeight)) {
                                PointF pointf1 = ScaleImageView.getMidpointOf(scaleImageView,
                                        motioneventwrapper);
                                scaleImageView.matrix
                                        .postScale(f5, f5, pointf1.x,
                                                pointf1.y);
                                ScaleImageView.fetchValuesOf(scaleImageView);
                                if (f5 < 1.0F) {
                                    if (scaleImageView.transX < -scaleImageView.overflowX) {
                                        scaleImageView.matrix
                                                .postTranslate(
                                                        -(scaleImageView.transX + scaleImageView.overflowX),
                                                        0.0F);
                                    } else if (scaleImageView.transX > 0.0F) {
                                        scaleImageView.matrix.postTranslate(-scaleImageView.transX,
                                                0.0F);
                                    }
                                    if (scaleImageView.transY < -scaleImageView.overflowY) {
                                        scaleImageView.matrix
                                                .postTranslate(
                                                        0.0F,
                                                        -(scaleImageView.transY + scaleImageView.overflowY));
                                    } else if (scaleImageView.transY > 0.0F) {
                                        scaleImageView.matrix.postTranslate(0.0F,
                                                -scaleImageView.transY);
                                    }
                                }
                            } else {
                                // Otherwise it scales about the view centre and, when shrinking,
                                // recentres the image with centerImageOf.
                                scaleImageView.matrix
                                        .postScale(f5, f5, scaleImageView.viewWidth / 2.0F,
                                                scaleImageView.viewHeight / 2.0F);
                                if (f5 < 1.0F) {
                                    ScaleImageView.fetchValuesOf(scaleImageView);
                                    if (f5 < 1.0F) {
                                        ScaleImageView.centerImageOf(scaleImageView);
                                    }
                                }
                            }
                            ScaleImageView.updateEdgesOf(scaleImageView);
                        }
                    }
                    break;
                case 5:
                    // Stores the pointer spacing in minScale. A pinch is armed (matrix saved,
                    // midpoint in pointB, touchCount 2) only if the spacing exceeds dp2px(10);
                    // closer fingers leave touchCount unchanged.
                    scaleImageView.minScale = ScaleImageView.pointerSpacingOf(scaleImageView,
                            motioneventwrapper);
                    if (scaleImageView.minScale > AppUtils.dp2px(10F)) {
                        scaleImageView.savedMatrix.set(scaleImageView.matrix);
                        ScaleImageView.setMidpointOf(scaleImageView, scaleImageView.pointB,
                                motioneventwrapper);
                        scaleImageView.touchCount = 2;
                    }
                    break;
                case 6:
                    // touchCount 0 makes later moves do nothing until a fresh code 0. minScale is
                    // reset to the spacing at this moment.
                    scaleImageView.touchCount = 0;
                    scaleImageView.flingDecay = 0.0F;
                    scaleImageView.savedMatrix.set(scaleImageView.matrix);
                    scaleImageView.minScale = ScaleImageView.pointerSpacingOf(scaleImageView,
                            motioneventwrapper);
                    break;
                case 1:
                    // A release counts as a tap only if the finger moved less than defaultEdgeDp
                    // from pointC on both axes.
                    scaleImageView.flinging = true;
                    scaleImageView.touchCount = 0;
                    int i = (int) Math.abs(motioneventwrapper.getX() - scaleImageView.pointC.x);
                    int j = (int) Math.abs(motioneventwrapper.getY() - scaleImageView.pointC.y);
                    if (i < ScaleImageView.defaultEdgeDp && j < ScaleImageView.defaultEdgeDp) {
                        long l1 = System.currentTimeMillis();
                        // a second tap within 400 ms toggles the zoom
                        if (l1 - scaleImageView.touchStartTime <= 400L) {
                            // Zeroing touchCount start time makes a third quick tap count as a
                            // first tap again. The timer started by the previous tap is cancelled.
                            scaleImageView.touchStartTime = 0L;
                            if (ScaleImageView.getZoomTimerOf(scaleImageView) != null) {
                                ScaleImageView.getZoomTimerOf(scaleImageView).cancel();
                            }
                            // At scale 1 it zooms to 2x around the tap point. At any other scale
                            // it returns to targetScale around the view centre; for example,
                            // currentScale 2 and targetScale 1 post a 0.5 scale.
                            if (scaleImageView.currentScale == 1.0F) {
                                scaleImageView.matrix.postScale(2.0F, 2.0F, scaleImageView.pointC.x,
                                        scaleImageView.pointC.y);
                                scaleImageView.currentScale = 2.0F;
                            } else {
                                scaleImageView.matrix
                                        .postScale(scaleImageView.targetScale
                                                / scaleImageView.currentScale,
                                                scaleImageView.targetScale
                                                        / scaleImageView.currentScale,
                                                scaleImageView.viewWidth / 2.0F,
                                                scaleImageView.viewHeight / 2.0F);
                                scaleImageView.currentScale = scaleImageView.targetScale;
                            }
                            ScaleImageView.computeOverflowOf(scaleImageView);
                            ScaleImageView.translateOf(scaleImageView, 0.0F, 0.0F);
                        } else {
                            // A first tap stores its time and schedules a ScaleCheckTask after 450
                            // ms, 50 ms past the double-tap window. It uses a new Timer that
                            // replaces the stored one.
                            scaleImageView.touchStartTime = l1;
                            ScaleImageView
                                    .setZoomTimer(scaleImageView,
                                            new Timer());
                            ScaleImageView.getZoomTimerOf(scaleImageView).schedule(
                                    new ScaleCheckTask(
                                            scaleImageView), 450L);
                        }
                        // Runs after both single and double taps, so a tap that leaves the image
                        // at targetScale also centres it.
                        if (scaleImageView.currentScale == scaleImageView.targetScale) {
                            ScaleImageView.centerImageOf(scaleImageView);
                        }
                    }
                    break;
            }
            // Applied after every action code in this branch, including codes the switch ignores.
            scaleImageView.setImageMatrix(scaleImageView.matrix);
            scaleImageView.invalidate();
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // receives it.
        return false;
    }
}
