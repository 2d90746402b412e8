package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.mapapi.core.GeoPoint;

/**
 * Stand-in for the AMap SDK's own-location layer, a device (the phone's positioning): each
 * enableMyLocation() gives onLocationChanged, on the main thread, the position in the system
 * property "amap.location" = "latitude,longitude" (e.g. "39.915,116.404"); with no such property
 * there is no fix and nothing is called. draw() shows the last fix through drawMyLocation.
 */
public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Location lastFix;
	private boolean enabled;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.mapView = mapView;
	}

	public boolean enableMyLocation() {
		enabled = true;
		String setting = System.getProperty("amap.location");
		if (setting == null) {
			return false;
		}
		String[] parts = setting.split(",");
		final Location location = new Location("amap.location");
		location.setLatitude(Double.parseDouble(parts[0].trim()));
		location.setLongitude(Double.parseDouble(parts[1].trim()));
		location.setTime(System.currentTimeMillis());
		handler.post(new Runnable() {
			public void run() {
				if (enabled) {
					onLocationChanged(location);
				}
			}
		});
		return true;
	}

	public void disableMyLocation() {
		enabled = false;
	}

	public void onLocationChanged(Location location) {
		lastFix = location;
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow && lastFix != null) {
			GeoPoint point = new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
			drawMyLocation(canvas, mapView, lastFix, point, lastFix.getTime());
		}
	}

	protected void drawMyLocation(Canvas canvas, MapView mapView, Location location, GeoPoint myLocation, long when) {
		Point p = mapView.getProjection().toPixels(myLocation, null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
