/*
 * Starts the page's order submission each time the view it is attached to is tapped.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

public class RefreshClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public RefreshClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ProduceOrderActivity.runSubmitOrder(activity); // 提交订单
	}
}
