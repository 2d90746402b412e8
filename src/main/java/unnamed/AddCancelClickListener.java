/*
 * Handles taps on the order page's add button, whose label doubles as its mode. With the label 添加
 * it clears the current model selection and quantity, hides the order list and totals, and shows
 * the model selector. With the label 取消 it leaves delete mode by restoring the label, the submit
 * button background and the purchase rows.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.elreza.createorder.ProduceOrderActivity;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 添加按钮的监听器
 */
public class AddCancelClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public AddCancelClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final TextView btn = ProduceOrderActivity.getAddButton(activity);
		final String text = btn.getText().toString();
		if (text.equals("添加")) {
			ProduceOrderActivity.setSelectedQuantity(activity, 0); // 重置选择数量
			ProduceOrderActivity.setSelectedInventory(activity, (List) null); // 清空选择的型号
			ProduceOrderActivity.getSumLayout(activity).setVisibility(View.GONE);
			ProduceOrderActivity.getInitialLayout(activity).setVisibility(View.VISIBLE);
			ProduceOrderActivity.getOrderScrollView(activity).setVisibility(View.GONE);
			ProduceOrderActivity.getSelectScrollView(activity).setVisibility(View.VISIBLE);
			ProduceOrderActivity.runBuildModelSelectors(activity); // 显示型号列表
		} else if (text.equals("取消")) {
			ProduceOrderActivity.getAddButton(activity).setText("添加");
			View submitButton = ProduceOrderActivity.getUploadButton(activity);
			submitButton.setBackgroundResource(R.drawable.buy_bg);
			ProduceOrderActivity.rebuildPurchaseRows(activity,
					ProduceOrderActivity.getPurchaseItems(activity)); // 重建已添加的型号列表
		}
	}
}
