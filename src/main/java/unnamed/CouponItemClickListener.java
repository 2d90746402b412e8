package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.VouchersActivity;
import com.elreza.entity.Coupon;

/**
 * A tap on a voucher row opens or folds its long description.
 */
public class CouponItemClickListener implements AdapterView.OnItemClickListener {

	final VouchersActivity activity;

	public CouponItemClickListener(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the pull-to-refresh header.
		int index = position - VouchersActivity.getListView(activity).getHeaderViewsCount();
		if (index < 0 || index >= activity.cpentity.size()) {
			return;
		}
		((Coupon) activity.cpentity.get(index)).toggleChecked();
		VouchersActivity.getAdapter(activity).notifyDataSetChanged();
	}
}
