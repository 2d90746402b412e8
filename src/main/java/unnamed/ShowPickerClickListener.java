/*
 * Opens the delivery time dialog over the page's delivery time list and hands it the page's
 * selection callback. A null or empty list makes the tap do nothing, so the dialog is never built
 * without entries.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

/**
 * 显示送货时间选择器的监听器
 */
public class ShowPickerClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public ShowPickerClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ProduceOrderActivity.getDeliveryTimes(activity) == null
				|| ProduceOrderActivity.getDeliveryTimes(activity).size() <= 0) {
			return;
		}
		final DeliveryTimeDialog dialog = new DeliveryTimeDialog(
				ProduceOrderActivity.getContext(activity), ProduceOrderActivity.getDeliveryTimes(activity),
				ProduceOrderActivity.getSelectionCallback(activity));
		dialog.show();
	}
}
