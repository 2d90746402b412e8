/*
 * Handles taps on the map screen's buttons, reading and writing all state through AMapActivity's
 * static accessors. A tap within 1000 ms of the last accepted one is ignored. Back is replayed as
 * a back key to onKeyDown, and the location button calls showUserLocation. The route button
 * searches a route from the start point to the destination. Without a start point it may store the
 * shared GPS fix, then posts message 12 with an error text to the activity's handler.
 */
package unnamed;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import com.amap.mapapi.core.GeoPoint;
import com.elreza.selective.AMapActivity;

/**
 * 地图页面按钮的点击事件处理
 */
public class AMapClickListener implements View.OnClickListener {
	final AMapActivity activity;

	public AMapClickListener(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 一秒内的重复点击不处理
		if (Math.abs(System.currentTimeMillis() - AMapActivity.getLastClickTime(activity)) > 1000L) {
			AMapActivity.setLastClickTime(activity, System.currentTimeMillis());
			// 返回，交给按键处理
			if (view == AMapActivity.getBackButton(activity)) {
				KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP,
						KeyEvent.KEYCODE_BACK);
				activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);
			}
			// 我的位置
			else if (view == AMapActivity.getLocationButton(activity)) {
				AMapActivity.showUserLocation(activity);
			}
			// 路线
			else if (view == AMapActivity.getRouteButton(activity)) {
				if (AMapActivity.getStartPoint(activity) != null) {
					AppUtils.recordPageView(activity, null, 45);
					AMapActivity.searchRoute(activity,
							AMapActivity.getStartPoint(activity),
							AMapActivity.getDestinationPoint(activity));
				} else {
					// A longitude of exactly 0 is treated as no fix. Degrees are stored in
					// millionths, so 30.5 becomes 30500000.
					if (AppConstants.longitude != 0d) {
						GeoPoint userLocation = new GeoPoint(
								(int) (AppConstants.latitude * 1e6),
								(int) (AppConstants.longitude * 1e6));
						AMapActivity.setLastUseGpsPoint(activity, userLocation);
						if (AMapActivity.isOnlyMapToUser(activity)) {
							AMapActivity.updateUserLocation(activity,
									AppConstants.longitude, AppConstants.latitude);
						}
					}
					// 提示用户定位尚未完成
					Message msg = new Message();
					msg.getData()
							.putString(
									"err",
									"\u5b9a\u4f4d\u672a\u5b8c\u6210\uff0c\u8bf7\u7b49\u5f85\u5b9a\u4f4d\u540e\u518d\u67e5\u8be2\u8def\u7ebf");
					// In AMapHandler, message 12 hides the progress view and shows this "err"
					// text. It is posted even when a fix was just stored.
					msg.what = 12;
					AMapActivity.getHandler(activity).sendMessage(msg);
				}
			}
		}
	}
}
