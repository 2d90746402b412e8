/*
 * Map overlay of group-buy markers sharing one popup. onTap hit-tests every marker near the tap
 * point. One hit moves the popup over that marker, fills in its texts and scrolls the map. Several
 * hits open a chooser dialog handled by DialogItemClickListener, and a tap while the popup shows
 * just hides it. Popup clicks go to InfoClickListener, and both listeners read context, prefs,
 * pvType, selectedItem and getCenterLonLat from this class.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Projection;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.selective.MyOverlayItem;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class ShopItemOverlay extends ItemizedOverlay {
	/**
	 * Backs createItem and size; every change is followed by populate().
	 */
	private ArrayList		items		= new ArrayList();
	/**
	 * Infos of the markers hit by the last tap, in item order.
	 */
	private List			matchedInfos	= new ArrayList();
	private Drawable		marker;
	private TextView		infoText, priceText, titleText;
	View					popupView;
	/**
	 * Popup offset from the marker point: offsetX is the marker's bounds center x, and offsetY is
	 * minus its height, so the popup sits above the marker.
	 */
	private int				offsetX		= 0, offsetY = 0;
	/**
	 * Sent as "pv_type" when opening details; stays 10 until setPvType is called.
	 */
	int						pvType		= 10;
	private MapView			mapView;
	private int				reserved1	= 0, reserved2 = 0, reserved3 = 0;
	/**
	 * First marker hit by the last tap; null after a tap that hit nothing.
	 */
	MyOverlayItem<GroupBuyDetail>			selectedItem;
	SharedPreferences		prefs;
	Context					context;

	public ShopItemOverlay(Context context, Drawable marker, View popupView, MapView mapView) {
		super(boundCenterBottom(marker));
		this.mapView = mapView;
		this.popupView = popupView;
		this.context = context;
		this.marker = marker;
		offsetX = marker.getBounds().centerX();
		offsetY = -marker.getBounds().height();

		// The listeners read "loccityname" from these preferences.
		prefs = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);

		infoText = (TextView) this.popupView.findViewById(R.id.info);
		priceText = (TextView) this.popupView.findViewById(R.id.newPrice);
		titleText = (TextView) this.popupView.findViewById(R.id.title);

		this.popupView.setOnClickListener(new InfoClickListener(this));
	}

	/**
	 * Records a page view, then lists the given infos in a dialog. The list is copied, so the
	 * dialog keeps its entries after matchedInfos is cleared by the next tap.
	 */
	private void showMultiDialog(List results) {
		AppUtils.recordPageView(this.context, "", 50);
		View view = LayoutInflater.from(context).inflate(R.layout.mapitem_dialoglist, null);
		ListView dialogList = (ListView) view.findViewById(R.id.dialog_list);
		List infos = new ArrayList();
		infos.addAll(results);
		// With fewer than 3 entries, the list is given MATCH_PARENT for both width and height.
		if (infos.size() < 3) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			dialogList.setLayoutParams(params);
		}
		MapPopAdapter adapter = new MapPopAdapter(context, infos);
		dialogList.setAdapter(adapter);

		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("该地址有多单团购，请选择")
				.setView(view).show();
		dialog.setCanceledOnTouchOutside(true);
		// The listener is set after show() because it needs the dialog in order to dismiss it.
		dialogList.setOnItemClickListener(new DialogItemClickListener(this, infos, dialog));
	}

	/**
	 * Returns {longitude, latitude} of the map center in degrees by dividing the microdegree
	 * values; for example, 116397000 becomes 116.397.
	 */
	final double[] getCenterLonLat() {
		double[] pos = new double[2];
		GeoPoint center = mapView.getMapCenter();
		pos[0] = center.getLongitudeE6() / 1E6;
		pos[1] = center.getLatitudeE6() / 1E6;
		return pos;
	}

	/**
	 * 清空项目
	 */
	public void clearItems() {
		items.clear();
		populate();
	}

	/**
	 * 设置pvType.
	 * 
	 * @param pvType
	 */
	public void setPvType(int pvType) {
		this.pvType = pvType;
	}

	/**
	 * 增加一个项目.
	 * 
	 * @param item
	 */
	public void addItem(MyOverlayItem item) {
		items.add(item);
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		// The cast requires every entry added through addItem to be an OverlayItem.
		return (OverlayItem) items.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		//不绘制阴影
		super.draw(canvas, mapView, false);
	}

	/*
	 * 在Overlay上点击
	 */
	@Override
	protected boolean onTap(int i) {
		// Reports every item tap as handled; selection is done in onTap(GeoPoint, MapView).
		return true;
	}

	/*
	 * 在MapView上点击
	 * 
	 * @see com.amap.mapapi.map.ItemizedOverlay#onTap(com.amap.mapapi.core.GeoPoint,
	 * com.amap.mapapi.map.MapView)
	 */
	@Override
	public boolean onTap(GeoPoint p, MapView mapView) {
		boolean result = false;
		// In this branch result stays false, so the tap that hides the popup is reported as
		// unhandled.
		if (popupView.getVisibility() != View.GONE) {//如果infoView是显示状态，则按任意位置将其关闭
			popupView.setVisibility(View.GONE);
			matchedInfos.clear();
		} else {//命中Marker测试
			matchedInfos.clear();
			selectedItem = null;
			/**
			 * 计算屏幕上的可点击判定范围
			 */
			Projection pj = mapView.getProjection();
			Point tapCenter = pj.toPixels(p, null);
			// Markers whose projected point lies in a square of 2*dp2px(20) centered on the tap
			// count as hits; if dp2px(20) is 40, the square is 80 px wide.
			int hitSize = AppUtils.dp2px(20);
			Rect hitRect = new Rect(tapCenter.x - hitSize, tapCenter.y - hitSize, tapCenter.x + hitSize,
					tapCenter.y + hitSize);
			/**
			 * 遍历所有的Item测试命中情况
			 */
			for (int i = 0, size = size(); i < size; i++) {
				MyOverlayItem item = (MyOverlayItem) items.get(i);
				Point pos = pj.toPixels(item.getPoint(), null);
				if (hitRect.contains(pos.x, pos.y)) {
					// Only the first hit becomes selectedItem; every hit's info is collected.
					if (matchedInfos.size() == 0)
						this.selectedItem = item;
					matchedInfos.add(item.getInfo());
				}
			}
			/**
			 * 如果仅命中一个Info，则将此Info的内容显示出来
			 * 如果命中多个Info，则打开选择对话框
			 */
			if (matchedInfos.size() > 1) {
				// The popup is hidden so that only the chooser is shown.
				popupView.setVisibility(View.GONE);
				showMultiDialog(matchedInfos);
			} else if (matchedInfos.size() == 1) {
				setFocus(selectedItem);
				MapView.LayoutParams geoLP = (MapView.LayoutParams) popupView.getLayoutParams();
				geoLP.point = selectedItem.getPoint();
				Point p2 = pj.toPixels(geoLP.point, null);
				geoLP.x = offsetX;
				// Places the popup over the marker point, shifted by the marker offsets.
				geoLP.y = offsetY + reserved3;
				this.mapView.updateViewLayout(popupView, geoLP);
				// Scrolls horizontally to center the marker, and vertically only when the marker
				// is above 2*dp2px(60). For example, with a limit of 120 px and the marker at
				// y=50, the map scrolls by -70.
				this.mapView.getController().scrollBy(p2.x - (mapView.getWidth() >> 1),
						p2.y > AppUtils.dp2px(60) * 2 ? 0 : p2.y - AppUtils.dp2px(60) * 2);
				titleText.setText(selectedItem.getInfo().getTitle());
				infoText.setText(selectedItem.getInfo().getLongTitle());
				priceText.setText("￥" + selectedItem.getInfo().getPrice());
				popupView.setVisibility(View.VISIBLE);
				AppUtils.recordPageView(context, "", 50);
			}
			// Reached with zero, one or several hits, so the tap is always reported as handled
			// here.
			this.mapView.invalidate();
			result = true;
		}
		return result;
	}

	@Override
	public int size() {
		return items.size();
	}
}
