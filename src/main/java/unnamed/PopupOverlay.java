/*
 * ItemizedOverlay that shows vendor markers on a MapView and shares one popup view between them.
 * showItemPopup adds an item and, unless popups are suppressed, selects it; onTap(int) selects a
 * tapped marker. Both move the popup above the marker, show the vendor name and add a phone icon
 * when a number exists. Tapping elsewhere hides the popup. Clicking the title goes through
 * PopupClickListener to callPhone. items backs createItem and size for the base class, so populate
 * must follow each addition.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.OverlayItem;
import com.amap.mapapi.map.ItemizedOverlay;
import com.amap.mapapi.map.MapView;
import com.elreza.entity.Vendor;
import com.elreza.selective.MyOverlayItem;
import com.wwt.hotel.R;

import java.util.ArrayList;

public class PopupOverlay extends ItemizedOverlay{
	  TextView titleView;
	  /**
	   * Holds the negative marker height: a 40 px marker gives -40, which lifts the popup above
	   * the marker's bottom-center anchor.
	   */
	  int offsetY;
	  private MapView mapView;
	  private Context context;
      private View popupView;
      private boolean suppressPopup;
      private MyOverlayItem<Vendor> selectedItem;
      /**
       * Holds MyOverlayItem entries; createItem casts them to OverlayItem.
       */
      private ArrayList items = new ArrayList();
      private Drawable phoneIcon;
      /**
       * Shared with PopupClickListener for its one-second click throttle.
       */
      long lastClickTime = 0L;
      /**
       * Becomes true once any selected item with a phone number is shown.
       */
      boolean hasPhone = false;
      
      public PopupOverlay(Context context,Drawable marker,
    		  View popupView, MapView mapView,boolean suppressPopup) {
          // offsetY is read after boundCenterBottom has set the marker's bounds. Unset bounds
          // would give a height of 0.
          super(boundCenterBottom(marker));
          this.mapView = mapView;
          this.popupView = popupView;
          this.context = context;
          this.suppressPopup = suppressPopup;
          this.phoneIcon = context.getResources().getDrawable(R.drawable.icon_phone);
          this.titleView = ((TextView)this.popupView.findViewById(R.id.title));
          this.offsetY = (-marker.getBounds().height());
          titleView.setOnClickListener(new PopupClickListener(this));
   }
      
    /**
     * 记录点击并拨打选中项的电话
     */
    final void callPhone() {
    	AppUtils.recordPageView(context,"",60);
    	// With a null or empty number, only the page view is recorded.
    	String phoneNum= selectedItem.getInfo().getPhone();
    	if(phoneNum!=null&&!phoneNum.equals("")){
    		AppUtils.showCallDialog(context,phoneNum);
		}
    }

	public void showItemPopup(MyOverlayItem item) {
		this.items.add(item);
		// populate makes the base class reload its markers through size and createItem, including
		// the one just added.
		populate();
		// With suppressPopup set, the item is still added to the map, but the popup is neither
		// moved nor shown.
		if (!this.suppressPopup) {
			this.selectedItem = item;
			if (this.selectedItem != null) {
				setFocus(this.selectedItem);
				MapView.LayoutParams layoutParams = (MapView.LayoutParams) this.popupView
						.getLayoutParams();
				layoutParams.y = this.offsetY;
				layoutParams.point = this.selectedItem.getPoint();

				String tempTitle = this.selectedItem.getInfo().getName();
				String tempPhone= this.selectedItem.getInfo().getPhone();
				if ((tempTitle == null) || ("".equals(tempTitle)))
					this.titleView.setVisibility(View.GONE);
				else {
					this.titleView.setText(tempTitle);
					this.titleView.setVisibility(View.VISIBLE);
				}
				// setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
				// first given bounds equal to its minimum size.
				if(TextUtils.isEmpty(tempPhone)){
					this.titleView.setCompoundDrawables(null, null, null, null);
				} else {
					this.phoneIcon.setBounds(0, 0,phoneIcon.getMinimumWidth(),
						phoneIcon.getMinimumHeight());
					this.titleView.setCompoundDrawables(null, null,
					this.phoneIcon, null);
					hasPhone=true;
				}
				// The new position is applied before the popup is made visible.
				this.mapView.updateViewLayout(this.popupView,layoutParams);
				this.popupView.setVisibility(View.VISIBLE);
			}
		}
	}
      
     protected OverlayItem createItem(int index) {
		return (OverlayItem) this.items.get(index);
	}

	public void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		super.draw(canvas, mapView, shadow);
	}

	protected boolean onTap(int index) {
		// The base class passes an index into items. The method returns true, so every marker tap
		// is consumed.
		this.selectedItem = ((MyOverlayItem) this.items.get(index));
		
		if (this.selectedItem != null) {
			setFocus(this.selectedItem);
			MapView.LayoutParams layoutParams = (MapView.LayoutParams) this.popupView.getLayoutParams();
			layoutParams.y = this.offsetY;
			layoutParams.point = this.selectedItem.getPoint();

			String tempTitle = this.selectedItem.getInfo().getName();
			String tempPhone=this.selectedItem.getInfo().getPhone();
			if ((tempTitle == null) || ("".equals(tempTitle)))
				this.titleView.setVisibility(View.GONE);
			else {
				this.titleView.setText(tempTitle);
				this.titleView.setVisibility(View.VISIBLE);
			}
			if(TextUtils.isEmpty(tempPhone)){
				this.titleView.setCompoundDrawables(null, null, null, null);
			} else {
				this.phoneIcon.setBounds(0, 0,phoneIcon.getMinimumWidth(),phoneIcon.getMinimumHeight());
				this.titleView.setCompoundDrawables(null, null,this.phoneIcon, null);
				hasPhone=true;
			}
			this.mapView.updateViewLayout(this.popupView,layoutParams);
			this.popupView.setVisibility(View.VISIBLE);
		}
		// Redraws the map so the focus change shows.
		this.mapView.invalidate();
		return true;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		// Any tap hides a visible popup first and then passes the tap to the base class.
		if (this.popupView.getVisibility() == View.VISIBLE) {
			this.popupView.setVisibility(View.GONE);
		}
		return super.onTap(point, mapView);
	}

	public int size() {
		return this.items.size();
	}
}
