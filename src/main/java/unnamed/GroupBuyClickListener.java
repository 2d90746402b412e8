/*
 * Click handler for one package row. It wraps the Tcgb id in a new GroupBuyDetail that carries
 * only that id, then starts WXEntryActivity with it as the info extra plus the adapter's city. It
 * also records page view 228 for the id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Tcgb;
import com.elreza.wxapi.WXEntryActivity;

class GroupBuyClickListener implements View.OnClickListener {

	final GroupBuyAdapter adapter;
	final Tcgb tcgb;
	
	GroupBuyClickListener(GroupBuyAdapter adapter, Tcgb tcgb) {
		this.adapter = adapter;
		this.tcgb = tcgb;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(adapter.context, WXEntryActivity.class);
		GroupBuyDetail groupBuyDetail = new GroupBuyDetail();
		groupBuyDetail.setGroupBuyId(tcgb.getId());

		it.putExtra("city", adapter.city);
		it.putExtra("info", groupBuyDetail);
		adapter.context.startActivity(it);
		AppUtils.recordPageView(adapter.context, tcgb.getId(), 228);
	}

}
