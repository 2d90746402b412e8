/*
 * Tracks which listed items are checked for deletion. Each checkbox gets its own listener holding
 * its inventory item. A change swaps the checkbox icon and adds the item to, or removes it from,
 * the page's checked-items list.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;
import com.wwt.hotel.R;

/**
 * 每个已选择商品项的监听器
 */
public class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final ProduceOrderActivity activity;
	final CheckBox checkBox;
	final Inventory inventory;

	public ItemCheckedChangeListener(final ProduceOrderActivity activity,
			final CheckBox checkBox, final Inventory inventory) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.inventory = inventory;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The state is read from the stored checkbox rather than from isChecked, so this listener
		// must be attached to that same checkbox.
		if (checkBox.isChecked()) { // 当前checkbox被选中
			checkBox.setButtonDrawable(R.drawable.icon_yixuanze);
			ProduceOrderActivity.getCheckedItems(activity).add(inventory);
		} else { // 当前checkbox未被选中
			checkBox.setButtonDrawable(R.drawable.icon_weixuanze);
			ProduceOrderActivity.getCheckedItems(activity).remove(inventory);
		}
	}
}
