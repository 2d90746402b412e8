package com.elreza.selective;

import android.os.Parcelable;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;

/**
 * Map marker that carries what it marks: a Vendor on the vendor map, a GroupBuyDetail on the
 * deals map. id is the id sent on when the marker is opened.
 */
public class MyOverlayItem<T extends Parcelable> extends OverlayItem {

	public String id;

	private T info;

	public MyOverlayItem(GeoPoint point, String title, String snippet, T info) {
		super(point, title, snippet);
		this.info = info;
	}

	public T getInfo() {
		return info;
	}
}
