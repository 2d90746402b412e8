/*
 * Handles clicks on the overlay's popup: it opens WXEntryActivity for the selected item with the
 * map center, page-view type and stored city, then hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.wxapi.WXEntryActivity;

class InfoClickListener implements View.OnClickListener {
	final ShopItemOverlay	overlay;

	InfoClickListener(ShopItemOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(overlay.context, WXEntryActivity.class);
		intent.putExtra("double_lon_lat", overlay.getCenterLonLat());
		// The popup is only made visible after onTap has set selectedItem to the single marker
		// that was hit.
		intent.putExtra("info", overlay.selectedItem.getInfo());
		intent.putExtra("pv_type", overlay.pvType);
		intent.putExtra("city", overlay.prefs.getString("loccityname", ""));
		overlay.context.startActivity(intent);
		overlay.popupView.setVisibility(View.GONE);

	}
}
