package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.amap.mapapi.route.Route;

/**
 * Stand-in for the AMap SDK's route layer: draws the stand-in route, a line from its start to its
 * target. It has no draggable nodes, so a registered RouteMessageHandler is never called.
 */
public class RouteOverlay extends Overlay {
	private final Route route;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RouteOverlay(Context context, Route route) {
		this.route = route;
		paint.setColor(Color.rgb(0x22, 0x66, 0xdd));
		paint.setStrokeWidth(6);
	}

	public void registerRouteMessage(RouteMessageHandler handler) {
	}

	public void addToMap(MapView mapView) {
		if (!mapView.getOverlays().contains(this)) {
			mapView.getOverlays().add(this);
		}
		mapView.postInvalidate();
	}

	public void removeFromMap(MapView mapView) {
		mapView.getOverlays().remove(this);
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow) {
			Point from = mapView.getProjection().toPixels(route.getStartPos(), null);
			Point to = mapView.getProjection().toPixels(route.getTargetPos(), null);
			canvas.drawLine(from.x, from.y, to.x, to.y, paint);
		}
	}
}
