/*
 * Shows an AMap map in one of two modes picked from the launch intent. If a "venders" list is
 * present, vendor mode marks either one vendor or all of them with popup markers. Otherwise browse
 * mode plots the group-buy details passed as "selectlist", then searches for nearby items around
 * the map centre or the stored user position. Route calculation and nearby searches run on worker
 * threads (RouteCalcTask, GroupBuyFetchTask). Messages come back through AMapHandler, and helper
 * classes reach the activity's private state through the static accessors at the end. onCreate
 * builds the map, the popup view and the location overlay, and the first onResume then builds the
 * buttons and overlays.
 */
package com.elreza.selective;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.amap.mapapi.map.RouteMessageHandler;
import com.amap.mapapi.map.RouteOverlay;
import com.amap.mapapi.route.Route;
import com.baidu.location.BDLocation;
import com.elreza.LoadingActivity;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Vendor;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AMapClickListener;
import unnamed.AMapHandler;
import unnamed.AMapTouchListener;
import unnamed.AMapZoomListener;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.DelayedFailTask;
import unnamed.GroupBuyFetchTask;
import unnamed.LayoutWaitTask;
import unnamed.LoadWaitTask;
import unnamed.LocationOverlay;
import unnamed.PopupOverlay;
import unnamed.RouteCalcTask;
import unnamed.ShopItemOverlay;
import unnamed.SpeechResultParser;

public class AMapActivity extends MapActivity implements RouteMessageHandler {
	private PopupOverlay vendorLayer = null;
	public String vendorName = "";
	private int vendorIndex;
	private GeoPoint vendorPoint;
	/**
	 * Parcelable list from the "venders" extra; when it is non-null the screen runs in vendor mode
	 * (singleVendorMode true).
	 */
	private ArrayList venders;
	private SharedPreferences prefs;
	/**
	 * Point that nearby searches and onResume centre on; it comes from the intent extras or from
	 * setLastUseGpsPoint.
	 */
	private GeoPoint centerPoint;
	private String pendingText = "";
	private int pageSize = 10;
	private int pageLimit = 10;
	private String vendorId;
	private int loadThread;
	private String sortType = "1";
	private Thread loadThread2;
	/**
	 * These four fields form the bounding box of the points plotted so far, in degrees; 0 means
	 * the bound is not yet set, which is why refreshDetailOverlays resets all four to 0 before a
	 * new pass.
	 */
	private double minLon;
	private double minLat;
	private double maxLon;
	private double maxLat;
	/**
	 * Filled with the "selectlist" entries in onCreate; helpers read or replace it through
	 * getSelectedVendors/setSelectedVendors.
	 */
	private List selectedVendors = new ArrayList();
	private ArrayList selectList = new ArrayList();
	private String isMore = "0";
	private int pageIndex;
	private List overlays;// 地图图层对象
	private RouteOverlay routeOverlay;
	private List routeList;
	private Button locationButton;
	private ShopItemOverlay vendorOverlay = null;
	private MapView mapView;
	private LocationOverlay locationOverlay;
	private View popupView;
	private boolean inBackground = false;
	private long backgroundTime = 0L;
	private int savedZoom = 0;
	private int anchorX;
	private int anchorY;
	private Button backButton;
	private ProgressBar progressBar;
	private boolean locating = false;
	private boolean requestPending = false;
	private MapController mapController;
	private boolean drawing = false;
	private boolean locationBusy = false;
	private Button driveButton;
	private boolean locationEnabled = false;
	private boolean singleVendorMode = false;
	private boolean multiVendorMode = false;
	private boolean ignoreZoomEvent = true;
	private SpeechResultParser dataHelper;
	private long lastClickTime;
	private int halfWidth;
	private int halfHeight;
	private boolean maybeDragging;
	private boolean touched;
	private boolean needLocate;
	private boolean needRefresh;
	private View poiListContainer;
	private boolean poiListShown;

	/**
	 * Results and errors from worker threads arrive here, for example what=12 with an "err" string
	 * when there is no network, and what=5 from checkBoundsAndRefresh.
	 */
	private Handler handler = new AMapHandler(this);

	private View.OnClickListener clickListener = new AMapClickListener(this);

	/**
	 * Runs once, from the first onResume, while locationButton is still null, so mapView,
	 * popupView and overlays must already be set by onCreate. In vendor mode the locate button is
	 * hidden and the drive button is shown only when a single vendor was chosen. Browse mode
	 * builds the item overlay, fits the first items (isMovingTo true) and installs the drag/touch
	 * listener.
	 */
	private void initViews() {
		locationButton = (Button) findViewById(R.id.btn_map_location);
		driveButton = (Button) findViewById(R.id.btn_map_drive);
		progressBar = (ProgressBar) findViewById(R.id.bar);
		progressBar.setVisibility(View.GONE);

		if (singleVendorMode) {
			locationButton.setVisibility(View.GONE);
			if (!multiVendorMode) {
				driveButton.setVisibility(View.VISIBLE);
				driveButton.setOnClickListener(clickListener);
			}
			showVendorOverlay();
		} else {
			locationButton.setOnClickListener(clickListener);

			vendorOverlay = new ShopItemOverlay(this, getResources()
					.getDrawable(R.drawable.class_jiudian), popupView, mapView);
			vendorOverlay.setPvType(pageSize);
			refreshDetailOverlays(true);

			mapView.setOnTouchListener(new AMapTouchListener(this));
		}
	}

	/**
	 * Widens the box to include the point; a bound still at 0 is seeded directly. Example: (116.3,
	 * 39.9) then (116.5, 39.8) gives minLon 116.3, maxLon 116.5, minLat 39.8, maxLat 39.9.
	 */
	private void updateBounds(double lon, double lat) {
		if (minLon == 0) {
			minLon = lon;
		} else {
			if (minLon > lon)
				minLon = lon;
		}

		if (minLat == 0) {
			minLat = lat;
		} else {
			if (minLat > lat)
				minLat = lat;
		}

		if (maxLon == 0) {
			maxLon = lon;
		} else {
			if (maxLon < lon)
				maxLon = lon;
		}

		if (maxLat == 0) {
			maxLat = lat;
		} else {
			if (maxLat < lat)
				maxLat = lat;
		}
	}

	/**
	 * Adds the popup for the vendor at the given index; vendorLayer must already exist, which
	 * showVendorOverlay ensures. Both coordinate strings must be non-empty, or no marker is shown
	 * and vendorPoint stays null.
	 */
	private void addVendorMarker(int paramInt) {
		MyOverlayItem localMyOverlayItem;
		vendorPoint = null;
		String str1 = ((Vendor) venders.get(paramInt)).getLatitude();
		String str2 = ((Vendor) venders.get(paramInt)).getLongitude();

		if (str1 != null && !"".equals(str1) && str2 != null
				&& !"".equals(str2)) {
			// Float.parseFloat throws NumberFormatException on text that is not a number.
			float f1 = Float.parseFloat(str1);
			float f2 = Float.parseFloat(str2);
			// GeoPoint takes microdegrees in (latitude, longitude) order, so 39.909 becomes
			// 39909000.
			GeoPoint localGeoPoint = new GeoPoint((int) (f1 * 1E06),
					(int) (f2 * 1E06));
			// vendorPoint keeps the last parsed point; getDestinationPoint hands it out as the
			// route destination.
			vendorPoint = localGeoPoint;
			updateBounds(f2, f1);
			// With several vendors only index 0 centres the map, so later markers do not move it
			// again.
			if (multiVendorMode) {
				if (paramInt == 0)
					mapController.setCenter(vendorPoint);
			} else
				mapController.setCenter(vendorPoint);
		}

		if (vendorPoint != null) {
			localMyOverlayItem = new MyOverlayItem(vendorPoint, "", "",
					(Vendor) venders.get(paramInt));
			// Every marker carries the same intent "id", whichever vendor it shows.
			localMyOverlayItem.id = this.vendorId;
			vendorLayer.showItemPopup(localMyOverlayItem);

		}
	}

	private void requestRoute(GeoPoint paramGeoPoint1, GeoPoint paramGeoPoint2) {
		Route.FromAndTo localFromAndTo = new Route.FromAndTo(paramGeoPoint1,
				paramGeoPoint2);
		// While a nearby search is running (locationBusy), the route request is dropped rather
		// than queued.
		if (!locationBusy)
			new Thread(new RouteCalcTask(this, localFromAndTo)).start();

	}

	/**
	 * Rebuilds the browse-mode markers from selectList. Each detail's xy text is "lon,lat" in
	 * degrees. A comma at index 0 (empty longitude) or no comma at all leaves that entry
	 * unplotted.
	 */
	private void refreshDetailOverlays(boolean isMovingTo) {
		vendorOverlay.clearItems();
		minLon = 0;
		minLat = 0;
		maxLon = 0;
		maxLat = 0;

		if (selectList.size() > 0) {
			int total = selectList.size();
			for (int i = 0; i < total; i++) {
				GroupBuyDetail detail = (GroupBuyDetail) selectList.get(i);
				GeoPoint geoPoint = null;
				String xy = detail.getDetailTimeXy();
				int splitIndex = xy.indexOf(",");
				if (xy != null && splitIndex > 0) {

					float lon = Float.parseFloat(xy.substring(0, splitIndex));
					float lat = Float.parseFloat(xy.substring(splitIndex + 1));
					// 纬度超过90度的点跳过
					if (lat > 90) {
						continue;
					}
					geoPoint = new GeoPoint((int) (lat * 1E06),
							(int) (lon * 1E06));
					// Only a fitting pass (isMovingTo) grows the bounding box that
					// checkBoundsAndRefresh later compares with the view.
					if (isMovingTo)
						updateBounds(lon, lat);
				}
				if (geoPoint != null) {
					MyOverlayItem item = new MyOverlayItem(geoPoint, "", "",
							detail);
					item.id = detail.getCityId();
					vendorOverlay.addItem(item);
				}
				// A fitting pass stops after index 14, so at most 15 entries are plotted; for
				// example, 20 details give 15 markers, while a non-fitting pass plots all 20.
				if (isMovingTo && i == 14) {
					break;
				}
			}
			// The contains check keeps repeated refreshes from adding the overlay twice; with an
			// empty selectList the items are cleared but the overlay is not added.
			if (!overlays.contains(vendorOverlay))
				overlays.add(vendorOverlay);
		}
	}

	private void showVendorOverlay() {
		// The layer is created before the markers because addVendorMarker shows its popups on it.
		vendorLayer = new PopupOverlay(this, getResources().getDrawable(
				R.drawable.class_jiudian), popupView, mapView,
				multiVendorMode);
		if (multiVendorMode) {
			int total = venders.size();
			for (int i = 0; i < total; i++) {
				addVendorMarker(i);
			}
		} else {
			addVendorMarker(vendorIndex);
		}
		overlays.add(vendorLayer);
	}

	/**
	 * Starts one background search for nearby items. Passing true searches around
	 * AppConstants.longitude/latitude; false searches around the current map centre. The
	 * locationBusy flag blocks a second search until onResume or setLocationBusy clears it.
	 */
	private void loadNearby(boolean b) {
		BDLocation currentLocation;
		if (!locationBusy) {
			locationBusy = true;
			// A running location request is marked finished so that its next fix does not start
			// another search.
			if (locationEnabled) {
				locationEnabled = false;
				locating = false;
				requestPending = false;
			}
			progressBar.setVisibility(View.VISIBLE);

			currentLocation = new BDLocation("");
			String s;
			if (b) {
				s = (new StringBuilder()).append(AppConstants.longitude)
						.append(",").append(AppConstants.latitude).toString();
				currentLocation.setLongitude(AppConstants.longitude);
				currentLocation.setLatitude(AppConstants.latitude);

			} else {
				GeoPoint geopoint = mapView.getMapCenter();
				s = (new StringBuilder()).append(
						(double) geopoint.getLongitudeE6() / 1000000D)
						.append(",")
						.append((double) geopoint.getLatitudeE6() / 1000000D)
						.toString();
				currentLocation.setLongitude(Double.valueOf((double) geopoint
						.getLongitudeE6() / 1000000D));
				currentLocation.setLatitude(Double.valueOf((double) geopoint
						.getLatitudeE6() / 1000000D));

			}
			// 半径：纬度跨度换算成米后取一半
			String s1 = String.valueOf((int) (110840F * (mapView
					.getLatitudeSpan() / 1E+06F)) >> 1);
			(new Thread(new GroupBuyFetchTask(this, s, s1))).start();

		}
	}

	/**
	 * Creates the wait thread lazily and starts it only when it is not already running;
	 * setLoadThread lets helpers replace it.
	 */
	private// 线程加载
	void startLoadThread() {
		if (this.loadThread2 == null)
			this.loadThread2 = new Thread(new LoadWaitTask(this));
		if (!this.loadThread2.isAlive())
			this.loadThread2.start();
	}

	private void startFetchThread() {
		// Each call starts a fresh DelayedFailTask thread.
		new Thread(new DelayedFailTask(this)).start();
	}

	// 检查网络
	private void checkNetworkAndLocate() {
		// Sets locating and requestPending before the network check; both are cleared again when
		// there is no network, so the handler's error path sees them off.
		AppUtils.recordPageView(this, "", 52);
		locating = true;
		requestPending = true;
		progressBar.setVisibility(View.VISIBLE);
		popupView.setVisibility(View.GONE);

		if (!AppUtils.isNetworkAvailable(this)) {
			locating = false;
			requestPending = false;
			Message localMessage = new Message();
			Bundle localBundle = new Bundle();
			localBundle.putString("err", "网络连接失败");
			localMessage.setData(localBundle);
			localMessage.what = 12;
			handler.sendMessage(localMessage);
		} else {
			// Disabling first and then enabling restarts location updates even if they were
			// already on; locationEnabled marks the request as live for loadNearby.
			locationOverlay.disableMyLocation();
			locationOverlay.enableMyLocation();
			locationEnabled = true;
		}
	}

	private// 刷新
	void startRefreshThread() {
		// Each call starts a fresh LayoutWaitTask thread.
		new Thread(new LayoutWaitTask(this)).start();
	}

	// 验证检查
	private void checkBoundsAndRefresh() {
		// Compares the plotted bounding box with the visible area and sends message 5 once as soon
		// as any bound lies outside it. Pixel (0,0) gives the west longitude and north latitude,
		// and (width, height) gives the east longitude and south latitude. Example: a visible
		// longitude range of 116.30 to 116.50 with minLon 116.25 sends message 5. Nothing is
		// checked at zoom level 1 or below.
		int i = mapView.getZoomLevel();
		if (i > 1) {
			Projection localProjection = mapView.getProjection();
			GeoPoint localGeoPoint1 = localProjection.fromPixels(0, 0);
			GeoPoint localGeoPoint2 = localProjection.fromPixels(
					mapView.getWidth(), mapView.getHeight());
			double d1 = localGeoPoint1.getLongitudeE6() / 1E+06D;
			double d2 = localGeoPoint1.getLatitudeE6() / 1E+06D;
			double d3 = localGeoPoint2.getLongitudeE6() / 1E+06D;
			double d4 = localGeoPoint2.getLatitudeE6() / 1E+06D;
			if (minLon < d1 && mapView.getZoomLevel() > 1) {
				handler.sendEmptyMessage(5);
				return;
			}

			if (maxLat > d2) {
				handler.sendEmptyMessage(5);
				return;
			}

			if (maxLon > d3) {
				handler.sendEmptyMessage(5);
				return;
			}

			if (minLat < d4)
				handler.sendEmptyMessage(5);

		}
	}

	@Override
	protected boolean isRouteDisplayed() {

		return false;

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The timestamp written here is what onStart compares against right after.
		dataHelper = new SpeechResultParser();
		prefs = getBaseContext().getSharedPreferences("wowoPrefs", 0);
		prefs.edit().putLong("backgroundtime", System.currentTimeMillis())
				.commit();

		setContentView(R.layout.amap_mapview);

		Window localWindow = getWindow();
		localWindow.clearFlags(134217728);

		// A missing "isMore" extra falls back to "0".
		isMore = getIntent().getStringExtra("isMore");
		if (isMore == null) {
			isMore = "0";
		}
		sortType = getIntent().getStringExtra("st");
		venders = getIntent().getParcelableArrayListExtra("venders");

		// "num" of -1 means no vendor was picked: a single vendor becomes index 0, and more than
		// one (or none) switches to multi-vendor mode.
		if (venders != null) {
			vendorIndex = getIntent().getIntExtra("num", -1);
			vendorId = getIntent().getStringExtra("id");
			vendorName = getIntent().getStringExtra("vendorname");
			requestPending = true;
			singleVendorMode = true;
			if (vendorIndex == -1) {
				if (venders.size() == 1) {
					vendorIndex = 0;
				} else {
					multiVendorMode = true;
				}
			}
		} else {
			// Browse mode: the chosen details are plotted from selectList, and a copy of the
			// entries also goes into selectedVendors.
			ArrayList arraylist = getIntent().getParcelableArrayListExtra(
					"selectlist");
			if (arraylist != null) {
				selectList = arraylist;
				selectedVendors.addAll(selectList);
			}
			// Centre extras are microdegrees; a longitude of 0 means none was given, and a fixed
			// default point is used instead.
			int vlon = getIntent().getIntExtra("centerLon", 0);
			int vlat = getIntent().getIntExtra("centerLat", 0);
			if (vlon != 0) {
				centerPoint = new GeoPoint(vlat, vlon);
			} else {
				centerPoint = new GeoPoint(39909230, 116397428);
			}
		}

		backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(clickListener);
		mapView = (MapView) findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(true);
		// 地图图层
		this.overlays = mapView.getOverlays();

		// 地图控制
		this.mapController = mapView.getController();
		mapView.getZoomButtonsController().setOnZoomListener(
				new AMapZoomListener(this));
		// ignoreZoomEvent is cleared before the zoom is set, so AMapZoomListener sees this first
		// zoom to level 14.
		if (mapController != null) {
			ignoreZoomEvent = false;
			mapController.setZoom(14);
		}

		// The popup layout differs between vendor and browse mode; it starts hidden and is shown
		// by the overlays.
		if (singleVendorMode) {
			popupView = getLayoutInflater().inflate(
					R.layout.lkfselect_mappop_item, null);

		} else {
			popupView = getLayoutInflater().inflate(
					R.layout.select_mappop, null);
		}

		this.mapView.addView(this.popupView, new MapView.LayoutParams(-2, -2,
				null, 81));
		this.popupView.setVisibility(View.GONE);

		locationOverlay = new LocationOverlay(this, mapView, handler);
		overlays.add(locationOverlay);
		// The extras are read again so that vendor mode can also be given a start centre; only
		// values that are both positive replace centerPoint.
		int vlon2 = getIntent().getIntExtra("centerLon", 0);
		int vlat2 = getIntent().getIntExtra("centerLat", 0);

		if (vlon2 > 0 && vlat2 > 0) {
			centerPoint = new GeoPoint(vlat2, vlon2);
		}
		if (centerPoint != null) {
			mapController.animateTo(centerPoint);
		}

	}

	// impl RouteMessageHandler
	public void onDrag(MapView paramMapView, RouteOverlay paramRouteOverlay,
			int paramInt, GeoPoint paramGeoPoint) {
	}

	// impl RouteMessageHandler
	public void onDragBegin(MapView paramMapView,
			RouteOverlay paramRouteOverlay, int paramInt,
			GeoPoint paramGeoPoint) {
	}

	// impl RouteMessageHandler
	public void onDragEnd(MapView paramMapView, RouteOverlay paramRouteOverlay,
			int paramInt, GeoPoint paramGeoPoint) {
	}

	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// The activity finishes on Back, and the key is still passed to super.
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	protected void onPause() {
		// Only browse mode remembers its zoom, and onResume uses it to decide whether to redraw.
		if (!singleVendorMode) {
			if (mapView != null) {
				savedZoom = mapView.getZoomLevel();
			}
		}
		// Location updates stop while the screen is hidden; onResume turns them back on.
		this.locationOverlay.disableMyLocation();
		super.onPause();
	}

	protected void onResume() {
		inBackground = false;
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
		}
		// Clearing the flag here lets a search start again after a pause cut one short.
		locationBusy = false;
		if (!singleVendorMode) {
			if (centerPoint != null) {
				mapController.setCenter(centerPoint);
			}
			// Zooming in and back out by one level returns to the same zoom but forces the map to
			// redraw.
			if (savedZoom > 0) {
				ignoreZoomEvent = false;
				mapController.setZoom(mapView.getZoomLevel() + 1);
				ignoreZoomEvent = false;
				mapController.setZoom(mapView.getZoomLevel() - 1);
				mapView.postInvalidate();
			}
		}
		// A null button means this is the first resume, so the views are built and a search runs
		// around centerPoint when one is set.
		if (locationButton == null) {
			initViews();
			if (centerPoint != null) {
				loadNearby(false);
			}
		}
		locationOverlay.enableMyLocation();

		super.onResume();
	}

	public boolean onRouteEvent(MapView paramMapView,
			RouteOverlay paramRouteOverlay, int paramInt1, int paramInt2) {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		long current = System.currentTimeMillis();
		long time = prefs.getLong("backgroundtime", current);
		// 28800000 ms is 8 hours; after that long since onStop (or onCreate), the loading screen
		// is started again. A missing key defaults to now, giving a gap of 0.
		if (current - time > 28800000) {
			prefs.edit().putLong("backgroundtime", current).commit();
			startActivity(new Intent(this, LoadingActivity.class));
		} else {
			prefs.edit().putLong("backgroundtime", current).commit();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		prefs.edit().putLong("backgroundtime", System.currentTimeMillis())
				.commit();
		inBackground = true;
	}

	/**
	 * Static accessors for helper classes outside this class. Some pairs touch the same field, for
	 * example getProgress/getProgressBar, isInBackground/isStopped, setLocationBusy/setRefreshMap,
	 * and showUserLocation/locateUser.
	 */
	public static Handler getHandler(AMapActivity activity) {
		return activity.handler;
	}

	public static MapView getMapView(AMapActivity activity) {
		return activity.mapView;
	}

	public static MapController getMapController(AMapActivity activity) {
		return activity.mapController;
	}

	public static SharedPreferences getPrefs(AMapActivity activity) {
		return activity.prefs;
	}

	public static int getPageLimit(AMapActivity activity) {
		return activity.pageLimit;
	}

	public static void setIsMore(AMapActivity activity, String isMore) {
		activity.isMore = isMore;
	}

	public static Button getBackButton(AMapActivity activity) {
		return activity.backButton;
	}

	public static Button getLocationButton(AMapActivity activity) {
		return activity.locationButton;
	}

	public static Button getRouteButton(AMapActivity activity) {
		return activity.driveButton;
	}

	public static ProgressBar getProgress(AMapActivity activity) {
		return activity.progressBar;
	}

	public static ProgressBar getProgressBar(AMapActivity activity) {
		return activity.progressBar;
	}

	/**
	 * Returns the field itself, so changes made by callers show up in the next
	 * refreshDetailOverlays.
	 */
	public static ArrayList getPoiList(AMapActivity activity) {
		return activity.selectList;
	}

	public static List getPoiTmpList(AMapActivity activity) {
		return activity.selectedVendors;
	}

	public static List getSelectedVendors(AMapActivity activity) {
		return activity.selectedVendors;
	}

	public static void setSelectedVendors(AMapActivity activity, List vendors) {
		activity.selectedVendors = vendors;
	}

	public static List getRouteList(AMapActivity activity) {
		return activity.routeList;
	}

	public static void setRouteList(AMapActivity activity, List routeList) {
		activity.routeList = routeList;
	}

	public static RouteOverlay getRouteOverlay(AMapActivity activity) {
		return activity.routeOverlay;
	}

	public static void setRouteOverlay(AMapActivity activity, RouteOverlay routeOverlay) {
		activity.routeOverlay = routeOverlay;
	}

	public static GeoPoint getDestinationPoint(AMapActivity activity) {
		return activity.vendorPoint;
	}

	public static void searchRoute(AMapActivity activity, GeoPoint from, GeoPoint to) {
		activity.requestRoute(from, to);
	}

	public static void showUserLocation(AMapActivity activity) {
		activity.checkNetworkAndLocate();
	}

	public static void locateUser(AMapActivity activity) {
		activity.checkNetworkAndLocate();
	}

	public static void checkBoundsFor(AMapActivity activity) {
		activity.checkBoundsAndRefresh();
	}

	public static void searchPoi(AMapActivity activity) {
		activity.loadNearby(false);
	}

	public static void searchAfterDrag(AMapActivity activity) {
		activity.loadNearby(false);
	}

	/**
	 * Loads the items around the AppConstants position (the arguments are that position).
	 */
	public static void updateUserLocation(AMapActivity activity, double lon, double lat) {
		activity.loadNearby(true);
	}

	public static void refreshDetailOverlays(AMapActivity activity, boolean isMovingTo) {
		activity.refreshDetailOverlays(isMovingTo);
	}

	public static Thread getRefreshThread(AMapActivity activity) {
		return activity.loadThread2;
	}

	public static void setLoadThread(AMapActivity activity, Thread thread) {
		activity.loadThread2 = thread;
	}

	public static boolean isDrawing(AMapActivity activity) {
		return activity.drawing;
	}

	/**
	 * Sets the drawing flag that isDrawing reads.
	 */
	public static void setRouteBusy(AMapActivity activity, boolean drawing) {
		activity.drawing = drawing;
	}

	public static boolean isInBackground(AMapActivity activity) {
		return activity.inBackground;
	}

	public static boolean isStopped(AMapActivity activity) {
		return activity.inBackground;
	}

	public static void setLocationBusy(AMapActivity activity, boolean busy) {
		activity.locationBusy = busy;
	}

	public static boolean isSearching(AMapActivity activity) {
		return activity.locationBusy;
	}

	public static void setRefreshMap(AMapActivity activity, boolean busy) {
		activity.locationBusy = busy;
	}

	public static void setLocateRequested(AMapActivity activity, boolean pending) {
		activity.requestPending = pending;
	}

	public static void setLocateCentered(AMapActivity activity, boolean locating) {
		activity.locating = locating;
	}

	/**
	 * Reads the locating flag set by checkNetworkAndLocate.
	 */
	public static boolean isOnlyMapToUser(AMapActivity activity) {
		return activity.locating;
	}

	/**
	 * True between a location request being started and loadNearby consuming it.
	 */
	public static boolean isLocated(AMapActivity activity) {
		return activity.locationEnabled;
	}

	/**
	 * True in vendor mode; isShowItem is its opposite.
	 */
	public static boolean isShowBubble(AMapActivity activity) {
		return activity.singleVendorMode;
	}

	public static boolean isShowItem(AMapActivity activity) {
		return !activity.singleVendorMode;
	}

	/**
	 * Reads anchorX, which only setMapCenterX writes.
	 */
	public static int getMapCenterX(AMapActivity activity) {
		return activity.anchorX;
	}

	public static void setMapCenterX(AMapActivity activity, int x) {
		activity.anchorX = x;
	}

	public static int getMapCenterY(AMapActivity activity) {
		return activity.anchorY;
	}

	public static void setMapCenterY(AMapActivity activity, int y) {
		activity.anchorY = y;
	}

	public static long getLastClickTime(AMapActivity activity) {
		return activity.lastClickTime;
	}

	public static void setLastClickTime(AMapActivity activity, long time) {
		activity.lastClickTime = time;
	}

	/**
	 * The point the last search or location fix used (at first the centre the map opened on);
	 * a route starts there and onResume centres the map on it.
	 */
	public static GeoPoint getStartPoint(AMapActivity activity) {
		return activity.centerPoint;
	}

	public static void setLastUseGpsPoint(AMapActivity activity, GeoPoint point) {
		activity.centerPoint = point;
	}

	public static int getHalfWidth(AMapActivity activity) {
		return activity.halfWidth;
	}

	public static void setHalfWidth(AMapActivity activity, int halfWidth) {
		activity.halfWidth = halfWidth;
	}

	public static int getHalfHeight(AMapActivity activity) {
		return activity.halfHeight;
	}

	public static void setHalfHeight(AMapActivity activity, int halfHeight) {
		activity.halfHeight = halfHeight;
	}

	public static void setMaybeDragging(AMapActivity activity, boolean dragging) {
		activity.maybeDragging = dragging;
	}

	public static void setTouched(AMapActivity activity, boolean touched) {
		activity.touched = touched;
	}

	public static void setNeedLocate(AMapActivity activity, boolean needLocate) {
		activity.needLocate = needLocate;
	}

	public static void setNeedRefresh(AMapActivity activity, boolean needRefresh) {
		activity.needRefresh = needRefresh;
	}

	/**
	 * This screen's layout has no list panel, so this is null.
	 */
	public static View getPoiListContainer(AMapActivity activity) {
		return activity.poiListContainer;
	}

	public static void setPoiListShown(AMapActivity activity, boolean shown) {
		activity.poiListShown = shown;
	}

	/**
	 * Runs after a route is drawn: the progress bar is hidden.
	 */
	public static void clearLine(AMapActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
	}
}
