package unnamed;

import com.amap.mapapi.map.ZoomButtonsController;
import com.elreza.selective.AMapActivity;

/**
 * 更改缩放比例造成地图变化对当前状态的设置
 */
public class AMapZoomListener implements ZoomButtonsController.OnZoomListener {

	final AMapActivity activity;

	public AMapZoomListener(AMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVisibilityChanged(boolean visible) {

	}

	@Override
	public void onZoom(boolean zoomIn) {
		// In the deals mode every zoom searches again, as a drag does. The user is located again
		// first only when isShowBubble is false and isLocated is true.
		if (!AMapActivity.isShowBubble(activity) && AMapActivity.isLocated(activity)) {
			AMapActivity.locateUser(activity);
		}
		if (AMapActivity.isShowItem(activity)) {
			AMapActivity.searchAfterDrag(activity);
		}
	}
}
