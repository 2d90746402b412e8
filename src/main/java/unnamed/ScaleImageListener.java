package unnamed;

import android.graphics.Matrix;

import com.elreza.view.ScaleImageView;

/**
 * Pinch-zoom handler for ScaleImageView. It clamps each step and the total scale, then pulls the
 * image back inside the view when zooming out.
 */
public class ScaleImageListener extends SimpleScaleListener {
	final ScaleImageView view;

	private ScaleImageListener(ScaleImageView view) {
		this.view = view;
	}

	public ScaleImageListener(ScaleImageView scaleImageView, ScaleImageTouchListener scaleImageTouchListener) {
		this(scaleImageView);
	}

	@Override
	public boolean onScale(TwoFingerScaleDetector detector) {
		float factor = (float) Math.min(Math.max(0.95f, detector.getScaleFactor()), 1.05); // Bound
		// scale
		// to
		// [0.95,
		// 1.05]
		float lastScale;

		lastScale = view.currentScale;
		view.currentScale *= factor;
		// Total scale stays within [targetScale, maxScale]. When clamped, factor is recomputed so
		// the matrix gets exactly the change to the limit: current 2.0, max 2.05, factor 1.05
		// gives scale 2.05 and factor 1.025.
		if (view.currentScale > view.maxScale) {
			view.currentScale = view.maxScale;
			factor = view.maxScale / lastScale;
		} else if (view.currentScale < view.targetScale) { // Checks against
			// targetScale.
			view.currentScale = view.targetScale;
			factor = view.targetScale / lastScale; // readjust factor if
			// necessary
		}

		// Checks if we can pan the image within the screen.
		view.overflowX = view.viewWidth * view.currentScale - view.viewWidth - 2 * view.paddingX * view.currentScale;
		// Translations are kept within [-overflow, 0]. For example, width 400, scale 2 and padding
		// 0 give overflowX 400.
		view.overflowY = view.viewHeight * view.currentScale - view.viewHeight - 2 * view.paddingY * view.currentScale;

		// If content fits on either axis, scale around the view centre; otherwise scale around the
		// fingers' focus point.
		if (view.contentWidth * view.currentScale <= view.viewWidth || view.contentHeight * view.currentScale <= view.viewHeight) { // Checks the width/height.
			view.matrix.postScale(factor, factor, view.viewWidth / 2.0f, view.viewHeight / 2.0f);
			// Only zooming out can expose an edge, so bounds are corrected just then.
			if (factor < 1) {
				view.matrix.getValues(view.matrixValues);
				float x = view.matrixValues[Matrix.MTRANS_X];
				float y = view.matrixValues[Matrix.MTRANS_Y];
				if (factor < 1) {
					if (Math.round(view.contentWidth * view.currentScale) < view.viewWidth) { // Sets the larger dimension to center.
						// The image is centered horizontally, so we can CENTER it vertically. 
						if (y < -view.overflowY) { // Checks bounds.
							view.matrix.postTranslate(0, -(y + view.overflowY));
						} else if (y > 0) { // Checks bounds.
							view.matrix.postTranslate(0, -y);
						}
					} else { // The image is centered vertically, so we can CENTER it horizontally.
						if (x < -view.overflowX) { // Checks bounds.
							view.matrix.postTranslate(-(x + view.overflowX), 0);
						} else if (x > 0) { // Checks bounds.
							view.matrix.postTranslate(-x, 0);
						}
					}// end else
				}
			}
		} else { // The image is larger than the screen, so check
			// boundaries.
			view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());

			// Checks boundaries
			view.matrix.getValues(view.matrixValues);
			float x = view.matrixValues[Matrix.MTRANS_X];
			float y = view.matrixValues[Matrix.MTRANS_Y];

			if (factor < 1) {
				if (x < -view.overflowX) { // Checks bounds.
					view.matrix.postTranslate(-(x + view.overflowX), 0);
				} else if (x > 0) { // Checks bounds.
					view.matrix.postTranslate(-x, 0);
				}

				// Checks the y bound.
				if (y < -view.overflowY) { // Checks bounds.
					view.matrix.postTranslate(0, -(y + view.overflowY));
				} else if (y > 0) { // Checks bounds.
					view.matrix.postTranslate(0, -y);
				}
			}
		}

		return true;
	}

	@Override
	public boolean onScaleBegin(TwoFingerScaleDetector detector) {
		// Records two touch points on the view as the pinch begins.
		view.touchCount = 2;
		return true;
	}
}
