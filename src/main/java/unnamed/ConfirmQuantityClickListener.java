/*
 * Confirms the model and quantity picked in the selector. It checks that a model is chosen, that
 * the quantity is positive and that it does not exceed the first selected model's stock. It then
 * hides the selector, merges the selection into the quantity list and shows the order list. Each
 * failed check shows a toast and returns while the selector is still visible.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;

import java.util.List;

/**
 * 确认选择按钮的监听器
 */
public class ConfirmQuantityClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public ConfirmQuantityClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ProduceOrderActivity.getSelectedInventory(activity) == null
				|| ProduceOrderActivity.getSelectedInventory(activity).size() <= 0) { // 如果没有选择商品型号
			Toast.makeText(ProduceOrderActivity.getContext(activity), "请先选择商品型号",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (ProduceOrderActivity.getSelectedQuantity(activity) <= 0) { // 如果数量选择器的数量不大于0
			Toast.makeText(ProduceOrderActivity.getContext(activity), "请选择商品数量", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			((Inventory) ProduceOrderActivity.getSelectedInventory(activity).get(0)).setQuantity(
					"" + ProduceOrderActivity.getSelectedQuantity(activity));
			// By this point the quantity has already been written onto the first selected item.
			// Stock is parsed as an integer, so a quantity of 5 against a stock of 3 is rejected.
			if (ProduceOrderActivity.getSelectedQuantity(activity) > Integer
					.parseInt(((Inventory) ProduceOrderActivity.getSelectedInventory(activity).get(0))
							.getStock())) { // 如果数量选择器的数量大于库存
				Toast.makeText(ProduceOrderActivity.getContext(activity), "该数量超过了库存,请重新选择",
						Toast.LENGTH_SHORT).show();
				return;
			}
			ProduceOrderActivity.getSelectScrollView(activity).setVisibility(View.GONE);
			final List mergedData = ProduceOrderActivity.mergeInventoryFor(activity,
					ProduceOrderActivity.getSelectedInventory(activity));
			ProduceOrderActivity.setQuantityList(activity, mergedData); // 准备列表数据
			ProduceOrderActivity.runBindOrderData(activity); // 显示订单列表
			ProduceOrderActivity.getOrderScrollView(activity).setVisibility(View.VISIBLE);
		}
	}
}
