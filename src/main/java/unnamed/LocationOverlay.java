/*
 * Custom my-location layer for the AMap view. It draws a translucent blue disc with a solid
 * outline for a 50 m radius when that radius exceeds 15 px, then a 30x30 px icon centered on the
 * location. On each location update it stores the coordinates in AppConstants and sends message 14
 * to the handler passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.MyLocationOverlay;
import com.wwt.hotel.R;

public class LocationOverlay extends MyLocationOverlay {
	private Handler				handler;
	private Drawable			icon;

	public LocationOverlay(Context context, MapView mapView, Handler handler) {
		super(context, mapView);
		this.handler = handler;
		icon = context.getResources().getDrawable(R.drawable.loc1);
	}

	@Override
	protected void drawMyLocation(Canvas canvas, MapView mapView, Location location,
			GeoPoint myLocation, long when) {
		Point p = mapView.getProjection().toPixels(myLocation, null);
		// metersToEquatorPixels gives the 50 m radius in pixels at the current zoom; a circle of
		// 15 px or less would lie within the 30 px icon.
		int size = (int) mapView.getProjection().metersToEquatorPixels(50);
		if (size > 15) {
			Paint innerPaint = new Paint();
			innerPaint.setAntiAlias(true);
			innerPaint.setColor(0xff4cbdf7);
			// One Paint serves both passes: alpha 30 for the fill, then full alpha with STROKE
			// style for a 2 px outline.
			innerPaint.setAlpha(30);
			canvas.drawCircle(p.x, p.y, size, innerPaint);
			innerPaint.setAlpha(255);
			innerPaint.setStyle(Paint.Style.STROKE);
			innerPaint.setStrokeWidth(2);
			canvas.drawCircle(p.x, p.y, size, innerPaint);
		}
		icon.setBounds(p.x - 15, p.y - 15, p.x + 15, p.y + 15);
		icon.draw(canvas);
	}

	@Override
	public void onLocationChanged(Location location) {
		super.onLocationChanged(location);
		// The static fields are written before the message is sent, so the handler reads the new
		// coordinates.
		AppConstants.latitude = location.getLatitude();
		AppConstants.longitude = location.getLongitude();
		handler.sendEmptyMessage(14);
	}
}
