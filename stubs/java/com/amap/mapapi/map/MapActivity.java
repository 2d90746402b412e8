package com.amap.mapapi.map;

import android.app.Activity;

/**
 * Stand-in for the AMap SDK's map activity: a plain Activity that hosts a MapView.
 */
public class MapActivity extends Activity {
	protected boolean isRouteDisplayed() {
		return false;
	}
}
