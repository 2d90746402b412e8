/*
 * Shows a remote image that can be zoomed and dragged through a Matrix, and reports whether the
 * image touches each view edge so PhotosViewPager can decide when a swipe turns the page.
 * onMeasure fits the bitmap into the view and records the blank margins around it.
 * computeOverflow, translate and updateEdges keep the translation inside the scaled image's bounds
 * and refresh the edge flags; applyTargetScale zooms to targetScale around the view centre.
 * ScaleImageTouchListener and TwoFingerScaleDetector handle touches and reach private state
 * through the static ...Of accessors. The URL loading overrides also show and hide the progress
 * bar given to loadWithProgress.
 */
package com.elreza.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.elreza.utils.WoContext;

import java.util.Timer;

import unnamed.AppUtils;
import unnamed.FinishActivityHandler;
import unnamed.ImageRequest;
import unnamed.MotionEventWrapper;
import unnamed.ScaleImageListener;
import unnamed.ScaleImageTouchListener;
import unnamed.TwoFingerScaleDetector;

public class ScaleImageView extends AsyncImageView {
	private FinishActivityHandler gestureListener = new FinishActivityHandler(
			this);
	public Matrix matrix = new Matrix();
	public float[] matrixValues;
	public Matrix savedMatrix = new Matrix();
	/**
	 * isIdle treats the image as idle only while this is 0.
	 */
	public int touchCount = 0;
	public PointF pointA = new PointF();
	public PointF pointB = new PointF();
	public PointF pointC = new PointF();
	private Object touchHandler;
	// image coordinates and sizing information
	public float paddingX;
	public float paddingY;
	/**
	 * The fitted image size at scale 1 is the view size minus both paddings. Example: a 1000x500
	 * bitmap in a 500x500 view gives paddingY 125, paddingX 0 and a content area of 500x250.
	 */
	public float contentWidth;
	public float contentHeight;
	float imageWidth;
	float imageHeight;
	public float viewWidth;
	public float viewHeight;
	/**
	 * How far the scaled image reaches past the view; translate clamps the translation to the
	 * range 0 to -overflow.
	 */
	public float overflowX;
	public float overflowY;
	public float transX;
	public float transY;
	// scaling
	public float currentScale = 1.0f;
	public float targetScale = 1.0f;
	public float maxScale = 3.0f;
	public float minScale = 1.0f;
	// flinging
	public PointF flingVelocity = new PointF(0.0f, 0.0f);
	/**
	 * Multiplies flingVelocity each frame and shrinks by 0.9 on each onDraw while flinging.
	 */
	public float flingDecay = 0.0f;
	public long touchStartTime = 0;
	public long lastTouchTime = 0;
	public boolean flinging = false;

	// animation
	private Timer zoomTimer;
	private boolean initialized = false;
	/**
	 * Starts at 15, but initialize overwrites it with 15 dp converted to pixels.
	 */
	public static int defaultEdgeDp = 15;
	// whether the image touches each edge of the view
	public boolean atLeftEdge = false;
	public boolean atTopEdge = false;
	public boolean atRightEdge = false;
	public boolean atBottomEdge = false;
	private ProgressBar progressBar;
	private Context context;
	
	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setClickable(true);
		this.context = context;
		initialize();
	}

	private double distance(PointF pointA, PointF pointB) {
		return Math.sqrt(Math.pow(pointA.x - pointB.x, 2)
				+ Math.pow(pointA.y - pointB.y, 2));
	}

	// static accessors used by the touch and gesture helpers
	public static double distanceOf(ScaleImageView view, PointF pointA, PointF pointB) {
		return view.distance(pointA, pointB);
	}

	/**
	 * The event must carry at least two pointers; this is their straight-line distance.
	 */
	private float pointerSpacing(MotionEventWrapper event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public static float pointerSpacingOf(ScaleImageView view, MotionEventWrapper event) {
		return view.pointerSpacing(event);
	}

	public static FinishActivityHandler getGestureListener(ScaleImageView view) {
		return view.gestureListener;
	}

	public static Timer setZoomTimer(ScaleImageView view, Timer timer) {
		view.zoomTimer = timer;
		return timer;
	}

	/**
	 * Writes into the given point instead of allocating one, unlike getMidpoint.
	 */
	private void setMidpoint(PointF pointC, MotionEventWrapper event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		pointC.set(x / 2, y / 2);
	}

	public static void translateOf(ScaleImageView view, float transX, float transY) {
		view.translate(transX, transY);
	}

	public static void setMidpointOf(ScaleImageView view, PointF point, MotionEventWrapper event) {
		view.setMidpoint(point, event);
	}

	private PointF getMidpoint(MotionEventWrapper event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		return new PointF(x / 2, y / 2);
	}

	public static PointF getMidpointOf(ScaleImageView view, MotionEventWrapper event) {
		return view.getMidpoint(event);
	}

	public static Object getTouchHandlerOf(ScaleImageView view) {
		return view.touchHandler;
	}

	public static void fetchValuesOf(ScaleImageView view) {
		view.fetchValues();
	}

	public static Timer getZoomTimerOf(ScaleImageView view) {
		return view.zoomTimer;
	}

	public static void computeOverflowOf(ScaleImageView view) {
		view.computeOverflow();
	}

	public static void centerImageOf(ScaleImageView view) {
		view.centerImage();
	}

	public static void updateEdgesOf(ScaleImageView view) {
		view.updateEdges();
	}

	public static Context getContextOf(ScaleImageView view) {
		return view.context;
	}

	private void computeOverflow() {
		// Example: view width 500 with paddingX 0 at scale 2 gives 1000 - 500 = 500 px of scroll;
		// with paddingX 50 it gives 1000 - 500 - 200 = 300.
		overflowX = (viewWidth * currentScale) - viewWidth - ((2 * paddingX) * currentScale);
		overflowY = (viewHeight * currentScale) - viewHeight - ((2 * paddingY) * currentScale);
	}

	private void fetchValues() {
		// transX and transY are copies read back from the matrix, so callers run this before using
		// them.
		matrix.getValues(matrixValues);
		transX = matrixValues[Matrix.MTRANS_X];
		transY = matrixValues[Matrix.MTRANS_Y];
	}

	private void centerImage() {
		// Moves the image so half the overflow lies on each side; offsets under half a pixel are
		// left as they are.
		if (Math.abs(0f - transX - (overflowX / 2)) > 0.5f) {
			matrix.postTranslate(0f - transX - (overflowX / 2), 0f);
		}
		if (Math.abs(0f - transY - (overflowY / 2)) > 0.5f) {
			matrix.postTranslate(0f, 0f - transY - (overflowY / 2));
		}
	}

	private void translate(float transX, float transY) {
		// The rounded size at the current scale decides which axes may move.
		float newWidth = (float) Math.round(contentWidth * currentScale);
		float newHeight = (float) Math.round(contentHeight * currentScale);
		fetchValues();
		if (newWidth < viewWidth) { // narrower than the view: only vertical
									// translation
			if (this.transY + transY > 0) {
				// Past the top: move back just enough to bring transY to 0.
				transX = 0;
				transY = -this.transY;
			} else if (this.transY + transY < ((-overflowY))) {
				// Past the bottom: stop at transY = -overflowY.
				transX = 0;
				transY = -(this.transY + overflowY);
			} else {
				// just apply vertical translation
				transX = 0;
			}
		} else if (newHeight < viewHeight) { // shorter than the view: only
												// horizontal translation
			if (this.transX + transX > 0) {
				transX = -this.transX;
				transY = 0;
			} else if (this.transX + transX < ((-overflowX))) {
				transX = -(this.transX + overflowX);
				transY = 0;
			} else {
				transY = 0;
			}
		} else { // both horizontal/vertical translation, trim both as
					// necessary
			if (this.transX + transX > 0) {
				// Both axes clamp the same way, so the final translation lands between 0 and
				// -overflow.
				transX = -this.transX;
			} else if (this.transX + transX < ((-overflowX))) {
				transX = -(this.transX + overflowX);
			}
			if (this.transY + transY > 0) {
				transY = -this.transY;
			} else if (this.transY + transY < ((-overflowY))) {
				transY = -(this.transY + overflowY);
			}
		}
		// Applies the clamped delta, then refreshes the edge flags that PhotosViewPager reads.
		matrix.postTranslate(transX, transY);
		updateEdges();
	}

	private void updateEdges() {
		fetchValues();
		float newWidth = (float) Math.round(contentWidth * currentScale);
		float newHeight = (float) Math.round(contentHeight * currentScale);
		atBottomEdge = false;
		atTopEdge = false;
		atRightEdge = false;
		atLeftEdge = false;
		// A 10 dp tolerance counts an image within 10 dp of an edge as touching it.
		if (-transX < AppUtils.dp2px(10.0f)) {
			atLeftEdge = true;
		}
		// The right edge counts as reached when a wide image's right side is within 10 dp of the
		// view's right, or when an image no wider than the view ends inside it.
		if ((newWidth >= viewWidth && transX + newWidth - viewWidth < AppUtils
				.dp2px(10.0f))
				|| ((newWidth <= viewWidth && newWidth + -transX <= viewWidth))) {
			atRightEdge = true;
		}
		if (-transY < AppUtils.dp2px(10.0f)) {
			atTopEdge = true;
		}
		// abs checks the gap below the image against 10 dp in either direction.
		if (Math.abs(-transY + viewHeight - newHeight) < AppUtils.dp2px(10.0f)) {
			atBottomEdge = true;
		}
		if (Float.isNaN(transX) || Float.isNaN(transY)) { // no valid
															// translation:
															// treat every
															// edge as reached
			atBottomEdge = true;
			atTopEdge = true;
			atRightEdge = true;
			atLeftEdge = true;
		}
	}

	/**
	 * Idle means no touch is in progress and no zoom is pending; PhotosViewPager then hands every
	 * swipe to the pager.
	 */
	public boolean isIdle() {
		return touchCount == 0 && (currentScale == targetScale);
	}

	public void applyTargetScale() {
		fetchValues();
		// postScale multiplies, so this is the ratio to the current scale. Example: going from 1
		// to 3 posts 3x, and going from 3 back to 1 posts 1/3.
		float adjustedScale = targetScale / currentScale;
		matrix.postScale(adjustedScale, adjustedScale, viewWidth / 2,
				viewHeight / 2);
		currentScale = targetScale;
		computeOverflow();
		// translate(0, 0) clamps the new position and refreshes the edges; centerImage then
		// centres the result.
		translate(0, 0);
		centerImage();
		this.setImageMatrix(matrix);
		this.invalidate();
	}

	protected void initialize() {
		defaultEdgeDp = AppUtils.dp2px(15.0f);
		skipRecycleCheck = true;
		matrix.setTranslate(1f, 1f);
		matrixValues = new float[9];
		this.setImageMatrix(matrix);
		this.setScaleType(ScaleType.MATRIX);
		// The two-finger detector is created only on API 8 and above; below that touchHandler
		// stays null.
		if (android.os.Build.VERSION.SDK_INT >= 8) {
			touchHandler = new TwoFingerScaleDetector(context,
					new ScaleImageListener(this,null));
		}
		setOnTouchListener(new ScaleImageTouchListener(this));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Each frame moves by velocity times decay, then decays by 10%; steps under 0.1 px on both
		// axes are skipped, and a step larger than the view returns before decaying.
		if (flinging) {
			float newTransX = flingVelocity.x * flingDecay;
			float newTransY = flingVelocity.y * flingDecay;
			if (newTransX > viewWidth || newTransY > viewHeight) {
				return;
			}
			flingDecay *= 0.9f;
			if (!(Math.abs(newTransX) < 0.1 && Math.abs(newTransY) < 0.1)) {
				translate(newTransX, newTransY);
				this.setImageMatrix(matrix);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = width;
		viewHeight = height;
		// The smaller ratio keeps the whole bitmap visible. Example: 1000x500 into 500x500 gives
		// min(0.5, 1) = 0.5.
		float scale = Math.min(width / imageWidth, height / imageHeight);
		matrix.setScale(scale, scale);
		this.setImageMatrix(matrix);
		// Measuring resets the zoom to 1 and rebuilds the matrix from the fit scale.
		currentScale = 1f;
		paddingY = height - (imageHeight * scale);
		paddingX = width - (scale * imageWidth);
		paddingY = paddingY / 2;
		paddingX = paddingX / 2;
		matrix.postTranslate(paddingX, paddingY);
		contentWidth = width - (2 * paddingX);
		contentHeight = height - (2 * paddingY);
		computeOverflow();
		this.setImageMatrix(matrix);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// For resources the recorded size is the view's current size, not the drawable's.
		imageWidth = getWidth();
		imageHeight = getHeight();
	}

	public void loadWithProgress(ProgressBar progress, String urlString) {
		progressBar = progress;
		forceNetwork = true;
		setUrlAndLoad(urlString);
	}

	@Override
	protected void applyUrl(String urlString) {
		// URLs containing this marker skip the cache and always start a new request.
		if (!TextUtils.isEmpty(urlString) && urlString.contains("wwsid")) {
			cacheEnabled = false;
			loadFailed = false;
			imageUrl = urlString;
			loadTask = new ImageRequest(imageUrl, this);
			loadTask.start(getContext(), localIconMode, needsWatermark,
					requestTag, requestExtra, forceNetwork);
		} else {
			// The same URL with a live bitmap is shown again without reloading.
			if (bitmap != null && !bitmap.isRecycled() && urlString != null && urlString.equals(imageUrl)) {
				showBitmap();
			} else {
				cancelLoad();
				imageUrl = urlString;
				if (TextUtils.isEmpty(imageUrl)) {
					bitmap = null;
					showPlaceholder();
				} else if (!cacheEnabled) {
					reload();
				} else {
					// Looks the bitmap up through the application's api client; on a miss nothing
					// more happens here.
					bitmap = ((WoContext) getContext()
							.getApplicationContext()).getApiClient()
							.get(imageUrl);
					if (bitmap != null) {
						showBitmap();
					}
				}
			}
		}
	}
	
	@Override
	public void onStart(ImageRequest imageRequest) {
		if (listener != null) {
			listener.onLoadStart(this);
		}
		// progressBar is set only by loadWithProgress, which must run before a load reports back.
		progressBar.setVisibility(VISIBLE);
	}

	@Override
	public void onLoaded(ImageRequest imageRequest, Bitmap bitmap,
			String imageUrl) {
		this.bitmap = bitmap;
		// The tag must hold the URL; a result for any other URL is stored in bitmap but not shown.
		String url = (String) getTag();
		if (url != null && url.equals(imageUrl)) {
			setScaleType(ScaleType.MATRIX);
			showBitmap();
			if (listener != null) {
				listener.onLoadSuccess(this, bitmap, imageUrl);
			}
			progressBar.setVisibility(GONE);
		}
		loadTask = null;
		loadFailed = false;
	}

	@Override
	public void onFailed(ImageRequest imageRequest, Throwable error,
			String imageUrl) {
		loadTask = null;
		String url = (String) this.getTag();
		if (url != null && url.equals(imageUrl)) {
			this.showPlaceholder();
			if (listener != null) {
				listener.onLoadFailed(this, error);
			}
			progressBar.setVisibility(GONE);
		}
		loadFailed = true;
	}

	@Override
	public void onCancelled(ImageRequest imageRequest) {
		loadTask = null;
		if (listener != null) {
			listener.onLoadFailed(this, null);
		}
		progressBar.setVisibility(GONE);
	}

	@Override
	public void loadImage(boolean delayed) {
		// Does nothing while a request runs or when no URL is set; delayed skips the cache lookup
		// and always starts a request.
		if ((loadTask == null) && (this.imageUrl != null)) {
			bitmap = null;
			if (!delayed) {
				bitmap = ((WoContext) getContext()
						.getApplicationContext()).getApiClient().get(imageUrl);
			}
			if (bitmap != null) {
				showBitmap();
			} else {
				loadTask = new ImageRequest(this.imageUrl, this);
				loadTask.start(getContext(), this.localIconMode,
						needsWatermark, requestTag, requestExtra, forceNetwork);
			}
		}
	}

	@Override
	protected void showPlaceholder() {
		// The placeholder is shown centred and unscaled, and only when there is no bitmap.
		if (bitmap == null) {
			setScaleType(ScaleType.CENTER);
			setImageResource(com.wwt.hotel.R.drawable.defaultpic_bg);
		}
	}
}
