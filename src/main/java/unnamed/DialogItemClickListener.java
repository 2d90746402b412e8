/*
 * Handles a pick in the multi-item chooser dialog built by ShopItemOverlay.showMultiDialog: it
 * opens WXEntryActivity with the chosen item, the overlay's page-view type, the map center and the
 * stored city, then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.wxapi.WXEntryActivity;

import java.util.List;

class DialogItemClickListener implements AdapterView.OnItemClickListener {
	final ShopItemOverlay	overlay;
	final List				items;
	final AlertDialog		dialog;

	DialogItemClickListener(ShopItemOverlay overlay, List items, AlertDialog dialog) {
		this.overlay = overlay;
		this.items = items;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt,
			long paramLong) {
		Intent intent = new Intent(overlay.context, WXEntryActivity.class);
		// The position indexes the same list the dialog's adapter was built from, and the cast
		// requires each entry to be Parcelable.
		intent.putExtra("info", (Parcelable) items.get(paramInt));
		intent.putExtra("pv_type", overlay.pvType);
		intent.putExtra("double_lon_lat", overlay.getCenterLonLat());
		intent.putExtra("city", overlay.prefs.getString("loccityname", ""));
		overlay.context.startActivity(intent);
		dialog.dismiss();
	}

}
