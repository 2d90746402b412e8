package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's map view, a map renderer: a plain ViewGroup on a light background
 * that keeps its overlays, centre and zoom, draws the overlays in order, projects latitude and
 * longitude linearly (see Projection) and places each child at its LayoutParams point. A drag
 * scrolls the map; a tap goes to the overlays from the top one down and, when none takes it, to
 * the click listener; a double tap zooms in when double-click zooming is on. It draws no tiles and
 * reads no setting.
 */
public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private final ZoomButtonsController zoomButtons;
	private boolean doubleClickZooming = true;
	private float lastX, lastY;
	private boolean dragging;
	private long lastTapTime = -1;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(0xee, 0xea, 0xe0));
		zoomButtons = new ZoomButtonsController(this);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int x;
		public int y;
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public ZoomButtonsController getZoomButtonsController() {
		return zoomButtons;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public int getLatitudeSpan() {
		// Before its first layout the map spans the screen it is shown on.
		int height = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
		return (int) Math.round(height * projection.degreesPerPixel() * 1E6);
	}

	public void setBuiltInZoomControls(boolean on) {
		View container = zoomButtons.getContainer();
		if (on && container.getParent() == null) {
			addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
					Gravity.BOTTOM | Gravity.RIGHT));
		} else if (!on) {
			removeView(container);
		}
	}

	public void setDoubleClickZooming(boolean on) {
		doubleClickZooming = on;
	}

	void moved() {
		requestLayout();
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = 0, y = 0, alignment = Gravity.TOP | Gravity.LEFT;
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				Point p = lp.point != null ? projection.toPixels(lp.point, null) : new Point();
				x = p.x + lp.x;
				y = p.y + lp.y;
				alignment = lp.alignment;
				if (lp.point == null && child == zoomButtons.getContainer()) {
					x = r - l;
					y = b - t;
				}
			}
			int horizontal = alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
			int vertical = alignment & Gravity.VERTICAL_GRAVITY_MASK;
			x -= horizontal == Gravity.CENTER_HORIZONTAL ? w / 2 : horizontal == Gravity.RIGHT ? w : 0;
			y -= vertical == Gravity.CENTER_VERTICAL ? h / 2 : vertical == Gravity.BOTTOM ? h : 0;
			child.layout(x, y, x + w, y + h);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, false);
		}
		super.dispatchDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (lastX - event.getX()), dy = (int) (lastY - event.getY());
			if (dragging || Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				dragging = true;
				controller.scrollBy(dx, dy);
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				tap((int) event.getX(), (int) event.getY(), event.getEventTime());
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	private void tap(int x, int y, long time) {
		if (doubleClickZooming && lastTapTime >= 0 && time - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
			lastTapTime = -1;
			controller.setZoom(zoom + 1);
			return;
		}
		lastTapTime = time;
		GeoPoint point = projection.fromPixels(x, y);
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).onTap(point, this)) {
				return;
			}
		}
		performClick();
	}
}
