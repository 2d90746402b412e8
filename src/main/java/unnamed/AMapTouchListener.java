/*
 * Watches touches on the map without consuming them, since onTouch always returns false. The first
 * ACTION_DOWN after the map has a width caches a quarter of its width and height as drag
 * thresholds, along with its centre. Down and move interrupt any refresh thread. On up,
 * searchAfterDrag runs when no search is in progress and the start point's screen position is off
 * centre by at least the threshold on either axis.
 */
package unnamed;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.elreza.selective.AMapActivity;

/**
 * 地图触摸事件处理
 */
public class AMapTouchListener implements View.OnTouchListener {

	final AMapActivity activity;

	public AMapTouchListener(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A halfWidth of 0 marks the metrics as not yet taken. For example, a 1080x1920 map
			// gives thresholds 270 and 480 and a centre of (540, 960). The values are not taken
			// again if the view later resizes.
			if (AMapActivity.getHalfWidth(activity) == 0
					&& AMapActivity.getMapView(activity).getWidth() > 0) {
				AMapActivity.setHalfWidth(activity,
						AMapActivity.getMapView(activity).getWidth() / 4);
				AMapActivity.setHalfHeight(activity,
						AMapActivity.getMapView(activity).getHeight() / 4);
				AMapActivity.setMapCenterX(activity,
						AMapActivity.getMapView(activity).getWidth() >> 1);
				AMapActivity.setMapCenterY(activity,
						AMapActivity.getMapView(activity).getHeight() >> 1);
			}
			AMapActivity.setMaybeDragging(activity, true);
			if (AMapActivity.getRefreshThread(activity) != null) {
				AMapActivity.getRefreshThread(activity).interrupt();
			}
			break;
		case MotionEvent.ACTION_UP:
			AMapActivity.setMaybeDragging(activity, true);
			Point touchPoint = AMapActivity.getMapView(activity).getProjection()
					.toPixels(AMapActivity.getStartPoint(activity), null);
			// 偏移未超出范围或正在搜索时不重新搜索
			if (Math.abs(touchPoint.x - AMapActivity.getMapCenterX(activity)) < AMapActivity.getHalfWidth(activity)
					&& Math.abs(touchPoint.y - AMapActivity.getMapCenterY(activity)) < AMapActivity.getHalfHeight(activity)
					|| AMapActivity.isSearching(activity)) {
				break;
			}
			AMapActivity.searchAfterDrag(activity);
			break;
		case MotionEvent.ACTION_MOVE:
			AMapActivity.setMaybeDragging(activity, true);
			if (AMapActivity.getRefreshThread(activity) != null) {
				AMapActivity.getRefreshThread(activity).interrupt();
			}
			break;
		default:
			break;
		}
		return false;
	}
}
