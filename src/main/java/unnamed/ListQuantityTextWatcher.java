/*
 * Reacts to edits of one quantity box in the order list. It clamps the count to stock, stores it
 * on the matching quantity-list item and picks the minus and plus drawables. It then sums every
 * box in items into the page's shared total count. Finally it updates the postage against the
 * free-shipping threshold and shows the total price.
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

import java.util.List;

public class ListQuantityTextWatcher implements TextWatcher {

	final ProduceOrderActivity activity;
	final EditText editText;
	/**
	 * position indexes this box's entry in the quantity list; count is how many boxes of items are
	 * summed into the total.
	 */
	final int minQuantity, stock, position, count;
	final TextView minusView, plusView;
	final List items;

	public ListQuantityTextWatcher(
			final ProduceOrderActivity activity, final EditText editView,
			final int minQuantity, final int stock, final int position,
			final TextView minusView, final TextView plusView, final int count,
			final List items) {
		this.activity = activity;
		this.editText = editView;
		this.minQuantity = minQuantity;
		this.stock = stock;
		this.position = position;
		this.minusView = minusView;
		this.plusView = plusView;
		this.count = count;
		this.items = items;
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
		if (minQuantity <= stock) { // 库存不少于起订量时才记录购买数量
			if (!(buyCountString == null || buyCountString.equals("")
					|| buyCountString.equals("0") || buyCountString
					.equals("000"))) { // 当数量不为空，不为"0"和"000"时
				// Each setText here re-runs this watcher on the new text before the rest of this
				// call carries on with the original string. For example, 0005 is rewritten as 05.
				if (buyCountString.startsWith("000")) {
					editText.setText(buyCountString.substring(2,
							buyCountString.length()));
				}
				if (minQuantity > stock) {
					editText.setText("0");
				} else {
					// A count above stock is replaced by the stock, so 12 against a stock of 10
					// becomes 10. The stored quantity below is read back from the box after this.
					if (Integer.parseInt(buyCountString) > stock) {
						editText.setText("" + stock);
					}
				}
				ProduceOrderActivity.getQuantityList(activity).get(position).setQuantity(
						editText.getText().toString());
			} else {
				ProduceOrderActivity.getQuantityList(activity).get(position).setQuantity("0");
			}
		}
		// Drawable pairs follow the count. At the stock the pair passed is plus then reduce, and
		// at the minimum it is reduce then plus. In between it is plus twice. When the minimum
		// equals or exceeds the stock it is reduce twice.
		if (minQuantity != stock) { // 当起订量和库存不一致时
			if (minQuantity > stock) { // 起订量大于库存
				ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_reduce_drawable);
			} else { // 起订量小于库存
				String text = editText.getText().toString();
				if (!TextUtils.isEmpty(text)) { // 当数字显示框中的数量不为空时
					if (Integer.parseInt(text) == stock) {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_plus_drawable, R.drawable.amount_reduce_drawable);
					} else if (Integer.parseInt(text) == minQuantity) {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_plus_drawable);
					} else {
						ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_plus_drawable, R.drawable.amount_plus_drawable);
					}
				}
			}
		} else { // 起订量和库存相等
			ProduceOrderActivity.applyButtonDrawables(activity, minusView, plusView, R.drawable.amount_reduce_drawable, R.drawable.amount_reduce_drawable);
		}
		// The total is rebuilt from scratch on each edit by summing every non-empty box, so boxes
		// of 2, empty and 3 give 5.
		ProduceOrderActivity.setTotalCount(activity, 0); // 重置总数，并在收尾部分重新设置
		for (int m = 0; m < count; m++) {
			final EditText view = (EditText) items.get(m);
			if (!TextUtils.isEmpty(view.getText().toString())) {
				final int old = ProduceOrderActivity.getTotalCount(activity);
				final int now = old + Integer.parseInt(view.getText()
						.toString());
				ProduceOrderActivity.setTotalCount(activity, now);
			}
		}
		// 当达到免运费时
		if (!TextUtils.isEmpty(ProduceOrderActivity.getFreeShipThreshold(activity))
				&& Integer.parseInt(ProduceOrderActivity.getFreeShipThreshold(activity)) > 0) {
			// Only a positive free-shipping threshold changes the postage. With a threshold of 10,
			// a total of 12 sets the postage to 0.00, while a total of 8 uses the goods' postage,
			// or 0 when that is empty. With no threshold the postage keeps its previous value.
			if (ProduceOrderActivity.getTotalCount(activity) >= Integer
					.parseInt(ProduceOrderActivity.getFreeShipThreshold(activity))) { // 当总份数不小于免运费份数
				ProduceOrderActivity.getPostPriceView(activity).setText("0.00元");
				ProduceOrderActivity.setPostage(activity, "0.00");
			} else {
				ProduceOrderActivity.setPostage(activity, ProduceOrderActivity.getGoodsInfo(activity).getPostage());
				if (TextUtils.isEmpty(ProduceOrderActivity.getPostage(activity))) {
					ProduceOrderActivity.setPostage(activity, "0");
				}
				ProduceOrderActivity.getPostPriceView(activity).setText(ProduceOrderActivity.getGoodsInfo(activity).getPostage() + "元");
			}
		}
		// The unit price times the total count plus the postage gives the shown price, so 2.5 × 4
		// + 6 shows 16.0 before the shared price format is applied.
		float totalPrice = Float.parseFloat(ProduceOrderActivity.getGoodsInfo(activity).getPrice())
				* ProduceOrderActivity.getTotalCount(activity);
		totalPrice = totalPrice + Float.parseFloat(ProduceOrderActivity.getPostage(activity));
		ProduceOrderActivity.getTotalPriceView(activity).setText(NumberParser.priceFormat.format(totalPrice) + "元");
	}
}
