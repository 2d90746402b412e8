package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap SDK's map controller: it sets the stand-in MapView's centre and zoom
 * (levels 1 to 18); animateTo moves at once.
 */
public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int zoom) {
		mapView.zoom = Math.max(1, Math.min(18, zoom));
		mapView.moved();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.moved();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void scrollBy(int x, int y) {
		setCenter(mapView.getProjection().fromPixels(mapView.getWidth() / 2 + x, mapView.getHeight() / 2 + y));
	}
}
