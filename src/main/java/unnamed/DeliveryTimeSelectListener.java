/*
 * Applies a delivery time picked in the dialog. The entry at the given position is shown in the
 * delivery time view, marked as default with 1, and its id is stored on the page. Every other
 * entry has its default mark cleared to an empty string, so one entry at most stays marked.
 */
package unnamed;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Deliverytime;

/**
 * 送货时间选择器的选择结果回调
 */
public class DeliveryTimeSelectListener implements SelectionCallback {

	final ProduceOrderActivity activity;

	public DeliveryTimeSelectListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		final Deliverytime selected = (Deliverytime) ProduceOrderActivity.getDeliveryTimes(activity).get(position);
		ProduceOrderActivity.getDeliveryTimeView(activity).setText(selected.getName());
		final int size = ProduceOrderActivity.getDeliveryTimes(activity).size();
		for (int j = 0; j < size; j++) {
			final Deliverytime current = (Deliverytime) ProduceOrderActivity.getDeliveryTimes(activity).get(j);
			if (j == position) {
				ProduceOrderActivity.getDeliveryTimeView(activity).setText(selected.getName());
				current.setIsDefault("1");
				ProduceOrderActivity.setDeliveryTimeId(activity, current.getId()); // 设置送货时间的ID
			} else {
				current.setIsDefault("");
			}
		}
	}
}
