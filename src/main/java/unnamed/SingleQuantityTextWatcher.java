/*
 * Watches the model selector's quantity box. It turns the typed count into the page's selected
 * quantity, clamped to the maximum, and sets the minus and plus drawables. It then replaces the
 * selected inventory with a new one-item list holding a copy of this model with that quantity.
 * ConfirmQuantityClickListener later reads both values.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.entity.Inventory;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class SingleQuantityTextWatcher implements TextWatcher {

	final ProduceOrderActivity activity;
	final EditText editText;
	final TextView minusView, plusView;
	final int maxQuantity, minQuantity;
	final Inventory inventory;

	public SingleQuantityTextWatcher(
			final ProduceOrderActivity activity, final EditText editView,
			final int maxQuantity, final int minQuantity, final TextView minusView,
			final TextView plusView, final Inventory inventory) {
		this.activity = activity;
		this.editText = editView;
		this.maxQuantity = maxQuantity;
		this.minQuantity = minQuantity;
		this.minusView = minusView;
		this.plusView = plusView;
		this.inventory = inventory;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		final String buyCountString = editText.getText().toString().trim();
		// Empty text, 0 or 000 resets the selected quantity to 0 and returns early, leaving the
		// selected inventory list as it was.
		if (buyCountString == null || buyCountString.equals("")
				|| buyCountString.equals("0") || buyCountString.equals("000")) {
			ProduceOrderActivity.setSelectedQuantity(activity, 0); // 重置选择的商品数量
			return;
		}
		// setText re-runs this watcher on the shortened text before this call carries on with the
		// original string, so 0007 becomes 07.
		if (buyCountString.startsWith("000")) {
			editText.setText(buyCountString.substring(2, buyCountString.length()));
		}
		// When the maximum is below the minimum, for example a maximum of 2 and a minimum of 5,
		// any count is forced to 0. Otherwise only counts over the maximum are cut back to it.
		if (maxQuantity >= minQuantity) {
			if (Integer.parseInt(buyCountString) > maxQuantity) {
				editText.setText("" + maxQuantity);
			}
		} else {
			editText.setText("0"); // 重置选择的商品数量
		}

		// Drawable pairs follow the same pattern as the order list: plus then reduce at the
		// maximum, reduce then plus at the minimum, plus twice in between, and reduce twice
		// otherwise.
		if (minQuantity != maxQuantity) {
			if (minQuantity < maxQuantity) {
				String text = editText.getText().toString();
				if (!TextUtils.isEmpty(text)) {
					if (Integer.parseInt(text) == maxQuantity) {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_plus_drawable, R.drawable.amount_reduce_drawable);
					} else if (Integer.parseInt(text) == minQuantity) {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_plus_drawable);
					} else {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_plus_drawable, R.drawable.amount_plus_drawable);
					}
				}
			} else {
				ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_reduce_drawable);
			}
		} else {
			ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_reduce_drawable);
		}
		// The count is read back from the box after clamping, so a typed 12 with a maximum of 10
		// stores 10.
		ProduceOrderActivity.setSelectedQuantity(activity, Integer.parseInt(editText.getText().toString()));
		// Only the name, id and stock are copied into the new item, together with the quantity.
		final Inventory singleInventory = new Inventory();
		singleInventory.setName(inventory.getName());
		singleInventory.setId(inventory.getId());
		singleInventory.setStock(inventory.getStock());
		singleInventory.setQuantity("" + ProduceOrderActivity.getSelectedQuantity(activity));
		ProduceOrderActivity.setSelectedInventory(activity, new ArrayList());
		final List list = ProduceOrderActivity.getSelectedInventory(activity);
		list.add(0, singleInventory);
	}
}
