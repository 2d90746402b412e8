package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap SDK's projection: a linear one. The view's centre pixel is the map centre
 * and one pixel is 360 / (256 * 2^zoom) degrees of latitude and of longitude (y grows southward).
 */
public class Projection {
	private static final double METERS_PER_DEGREE = 40075016.686 / 360;
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	double degreesPerPixel() {
		return 360.0 / (256L << mapView.zoom);
	}

	public GeoPoint fromPixels(int x, int y) {
		double d = degreesPerPixel() * 1E6;
		GeoPoint center = mapView.center;
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - mapView.getHeight() / 2) * d),
				(int) Math.round(center.getLongitudeE6() + (x - mapView.getWidth() / 2) * d));
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null) {
			out = new Point();
		}
		double d = degreesPerPixel() * 1E6;
		GeoPoint center = mapView.center;
		out.x = mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - center.getLongitudeE6()) / d);
		out.y = mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - center.getLatitudeE6()) / d);
		return out;
	}

	public float metersToEquatorPixels(float meters) {
		return (float) (meters / METERS_PER_DEGREE / degreesPerPixel());
	}
}
