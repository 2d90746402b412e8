/*
 * Map overlay that pins one vendor on the map. The constructor parses the vendor's latitude and
 * longitude strings into a microdegree GeoPoint, stores it as the only overlay item and calls
 * populate. draw projects that point to pixels and paints either the vendor's cached image or the
 * default marker in a box centred on it. Item taps are swallowed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.elreza.LkfVendorActivity;
import com.elreza.entity.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorMarkerOverlay extends ItemizedOverlay {

	final LkfVendorActivity activity;
	private Drawable marker;
	/**
	 * Holds one item, added in the constructor; size and createItem both read from this list.
	 */
	private List items = new ArrayList();
	private double latitude;
	private double longitude;
	GeoPoint point;
	public VendorMarkerOverlay(LkfVendorActivity activity,
			Drawable defaultMarker, Context context, Vendor vendor) {
		super(ItemizedOverlay.boundCenter(defaultMarker));
		this.activity = activity;
		marker = defaultMarker;
		// parseDouble throws NumberFormatException on non-numeric text and NullPointerException on
		// null, so the vendor must carry parsable coordinates.
		latitude = Double.parseDouble(vendor.getLatitude());
		longitude = Double.parseDouble(vendor.getLongitude());
		// Scaling by one million gives microdegrees, and the int cast truncates toward zero:
		// 31.2304567 becomes 31230456.
		point = new GeoPoint((int) (latitude * 1000000),
				(int) (longitude * 1000000));
		items.add(new OverlayItem(point, "", ""));
		// populate must come after the list is filled, because the base class then reads size and
		// createItem.
		populate();
	}

	public GeoPoint getPoint2() {
		return point;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {

		Projection projection = mapView.getProjection();
		Point markerPoint = new Point();
		// The loop runs down to index 0, so markerPoint ends as the pixel position of the first
		// item, here the vendor point.
		for (int i = this.size() - 1; i >= 0; i--) {
			OverlayItem item = this.getItem(i);
			markerPoint = projection.toPixels(item.getPoint(), null);
		}

		// use the cached image for this vendor if present, else the default marker
		Drawable front = (Drawable) LkfVendorActivity.getDrawableCache(activity).get(activity.groupBuyDetail.getImageUrl());
		if (front != null) {
			// A right shift by one halves each size. If dp2px(30.0F) gives 60 and dp2px(37.0F)
			// gives 74, the box spans x-30 to x+30 and y-37 to y+37.
			front.setBounds(markerPoint.x - (AppUtils.dp2px(30.0F) >> 1),
					markerPoint.y - (AppUtils.dp2px(37.0F) >> 1), markerPoint.x
							+ (AppUtils.dp2px(30.0F) >> 1), markerPoint.y
							+ (AppUtils.dp2px(37.0F) >> 1));
			front.draw(canvas);
		} else {
			marker.setBounds(markerPoint.x - (AppUtils.dp2px(30.0F) >> 1),
					markerPoint.y - (AppUtils.dp2px(37.0F) >> 1), markerPoint.x
							+ (AppUtils.dp2px(30.0F) >> 1), markerPoint.y
							+ (AppUtils.dp2px(37.0F) >> 1));
			marker.draw(canvas);

		}

	}

	@Override
	protected boolean onTap(int arg0) {
		// Returning true marks a tapped item as handled, so the item tap goes no further.
		return true;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		return super.onTap(point, mapView);
	}

	@Override
	public int size() {
		return items.size();
	}
}
