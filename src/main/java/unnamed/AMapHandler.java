/*
 * Carries out the map screen's UI updates on the handler's thread, chosen by msg.what, with an
 * optional "err" string in the message data. 2 finishes a POI search, 5 zooms out one level and
 * searches again, and 8 calls clearLine. 11 hides the POI list when no search is running, 12 hides
 * progress and shows an error, 14 applies a new user location, and 2002 draws a route. All map
 * state goes through AMapActivity's static accessors, and messages 2 and 2002 are dropped once the
 * activity reports itself stopped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.elreza.selective.AMapActivity;

/**
 * 处理地图页面消息的Handler
 */
public class AMapHandler extends Handler {

	final AMapActivity activity;

	public AMapHandler(AMapActivity activity) {
		// The no-argument super binds the handler to the Looper of the thread that constructs it,
		// and that thread must have one.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message is dropped while the thread running the handler is marked interrupted.
		if (Thread.currentThread().isInterrupted()) {
			return;
		}
		String errText = msg.getData().getString("err");
		switch (msg.what) {
		case 2:
			if (AMapActivity.isStopped(activity)) {
				break;
			}
			// On error the old POI list is kept. Otherwise it is replaced by the temp list, which
			// may be empty, and the markers are redrawn from it.
			if (!TextUtils.isEmpty(errText)) {
				Toast.makeText(activity, errText, Toast.LENGTH_SHORT).show();
			} else {
				AMapActivity.getPoiList(activity).clear();
				if (AMapActivity.getPoiTmpList(activity) != null
						&& AMapActivity.getPoiTmpList(activity).size() > 0) {
					AMapActivity.getPoiList(activity).addAll(
							AMapActivity.getPoiTmpList(activity));
				}
				AMapActivity.refreshDetailOverlays(activity, false);
			}
			// This runs after both outcomes: the refresh flag is cleared, the last-used point
			// moves to the current map centre, the touch state is cleared, and the progress and
			// list views are hidden if present.
			AMapActivity.setRefreshMap(activity, false);
			AMapActivity.setLastUseGpsPoint(activity,
					AMapActivity.getMapView(activity).getMapCenter());
			AMapActivity.getMapView(activity).postInvalidate();
			AMapActivity.setTouched(activity, false);
			if (AMapActivity.getProgress(activity) != null) {
				AMapActivity.getProgress(activity).setVisibility(View.INVISIBLE);
			}
			if (AMapActivity.getPoiListContainer(activity) != null) {
				AMapActivity.getPoiListContainer(activity).setVisibility(View.GONE);
			}
			break;
		case 5:
			// The zoom drops one level, for example from 12 to 11, and searchPoi then runs at the
			// new level.
			AMapActivity.setNeedRefresh(activity, false);
			// 地图缩小一档重新搜索
			AMapActivity.getMapController(activity).setZoom(
					AMapActivity.getMapView(activity).getZoomLevel() - 1);
			AMapActivity.searchPoi(activity);
			break;
		case 8:
			AMapActivity.clearLine(activity);
			break;
		case 11:
			// While a search is running, this message has no effect.
			if (!AMapActivity.isSearching(activity)) {
				AMapActivity.getPoiListContainer(activity).setVisibility(View.GONE);
				AMapActivity.setPoiListShown(activity, false);
			}
			break;
		case 12:
			AMapActivity.getProgress(activity).setVisibility(View.GONE);
			if (!TextUtils.isEmpty(errText)) {
				AppUtils.showMessage(activity, errText);
			}
			break;
		case 14: // 用户位置更新
			AMapActivity.setNeedLocate(activity, false);
			// Built from the shared fix in millionths of a degree. With the bubble shown, the
			// point is stored without moving the map. Otherwise the map animates to it only in
			// item mode, and the POI list is flagged as shown when the network is available.
			GeoPoint userLocation = new GeoPoint(
					(int) (AppConstants.latitude * 1e6),
					(int) (AppConstants.longitude * 1e6));
			// 是否显示bubble
			if (AMapActivity.isShowBubble(activity)) {
				AMapActivity.setLastUseGpsPoint(activity, userLocation);
				if (AMapActivity.isOnlyMapToUser(activity)) {
					AMapActivity.updateUserLocation(activity,
							AppConstants.longitude, AppConstants.latitude);
				}
			} else {
				if (AMapActivity.isShowItem(activity)) {
					AMapActivity.setLastUseGpsPoint(activity, userLocation);
					AMapActivity.getMapController(activity).animateTo(userLocation);
				}
				if (AMapActivity.isOnlyMapToUser(activity)
						&& AppUtils.isNetworkAvailable((Context) activity)) {
					AMapActivity.setPoiListShown(activity, true);
				}
			}
			// Both locate flags are cleared whichever branch ran.
			AMapActivity.setLocateRequested(activity, false);
			AMapActivity.setLocateCentered(activity, false);
			break;
		case 2002:
			if (AMapActivity.isStopped(activity)) {
				break;
			}
			// Only element 0 is drawn, so the route list must not be empty when 2002 is posted.
			Route route = (Route) AMapActivity.getRouteList(activity).get(0);
			// Any earlier overlay is removed first, so only one route stays on the map.
			if (AMapActivity.getRouteOverlay(activity) != null) {
				AMapActivity.getRouteOverlay(activity).removeFromMap(
						AMapActivity.getMapView(activity));
			}
			AMapActivity.setRouteOverlay(activity, new RouteOverlay(activity, route));

			// 向地图上添加线路
			AMapActivity.getRouteOverlay(activity).registerRouteMessage(activity);
			AMapActivity.getRouteOverlay(activity).addToMap(
					AMapActivity.getMapView(activity));
			AMapActivity.getMapController(activity).animateTo(
					AMapActivity.getDestinationPoint(activity));
			// Message 8 is posted only when both shared coordinates are positive. It is queued and
			// runs after this case returns.
			if (AppConstants.longitude > 0.0 && AppConstants.latitude > 0.0) {
				AMapActivity.getHandler(activity).sendEmptyMessage(8);
			}
			break;
		default:
			break;
		}
	}

}
