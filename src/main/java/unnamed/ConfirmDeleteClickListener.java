/*
 * Carries out the deletion confirmed in the dialog that ToggleDeleteClickListener builds, and
 * reaches the page through that listener's activity. It dismisses the dialog and restores the
 * submit button and the add button's label. When every listed item is checked, it also returns the
 * page to the empty model-selector state. It then removes checked items by name from the quantity
 * list and the purchase items, rebuilding the purchase rows after each removal.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;
import com.wwt.hotel.R;

import java.util.List;

class ConfirmDeleteClickListener implements View.OnClickListener {
	
	final ToggleDeleteClickListener owner;
	final MessageDialog dialog;

	ConfirmDeleteClickListener(final ToggleDeleteClickListener owner,
			final MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		View submitButton = ProduceOrderActivity.getUploadButton(owner.activity);
		submitButton.setBackgroundResource(R.drawable.buy_bg);
		// 当所有的checkbox都被勾选，执行选择型号的初始化工作
		if (ProduceOrderActivity.getCheckedItems(owner.activity).size() == ProduceOrderActivity
				.getQuantityList(owner.activity).size()) { // 移除所有商品
			ProduceOrderActivity.getOrderScrollView(owner.activity).setVisibility(View.GONE);
			ProduceOrderActivity.getSelectScrollView(owner.activity).setVisibility(View.VISIBLE);
			ProduceOrderActivity.getSumLayout(owner.activity).setVisibility(View.GONE);
			ProduceOrderActivity.getInitialLayout(owner.activity).setVisibility(View.VISIBLE);
			ProduceOrderActivity.runBuildModelSelectors(owner.activity); // 显示型号列表
			ProduceOrderActivity.setSelectedQuantity(owner.activity, 0);
			ProduceOrderActivity.setSelectedInventory(owner.activity, (List) null);
		}
		ProduceOrderActivity.getAddButton(owner.activity).setText("添加");
		
		for (int n = 0; n < ProduceOrderActivity.getCheckedItems(owner.activity).size(); n++) {
			final Inventory first = (Inventory) ProduceOrderActivity.getCheckedItems(owner.activity).get(n);
			for (int m = 0; m < ProduceOrderActivity.getQuantityList(owner.activity).size(); m++) {
				final Inventory second = ProduceOrderActivity.getQuantityList(owner.activity).get(m);
				// A match removes the same index m from both lists, so the quantity list and the
				// purchase items must stay aligned index for index.
				if (first.getName().equals(second.getName())) {
					ProduceOrderActivity.getQuantityList(owner.activity).remove(m);
					ProduceOrderActivity.getPurchaseItems(owner.activity).remove(m);
					ProduceOrderActivity.rebuildPurchaseRows(owner.activity,
							ProduceOrderActivity.getPurchaseItems(owner.activity)); // 重建已添加的型号列表
				}
			}
		}
	}
}
