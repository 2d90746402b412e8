package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.elreza.VouchersActivity;
import com.elreza.response.CouponsResponse;
import com.wwt.hotel.R;

/**
 * Message 1: a voucher was picked for the payment (result 110 with the voucher). Message 2: a
 * page of vouchers arrived in obj (null when the request failed).
 */
public class CouponHandler extends Handler {

	final VouchersActivity activity;

	public CouponHandler(VouchersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Intent intent = new Intent();
			intent.putExtra("coupon", (Parcelable) activity.cpentity.get(VouchersActivity.getAdapter(activity).getSelectedPosition()));
			activity.setResult(110, intent);
			activity.finish();
			break;
		case 2:
			if (VouchersActivity.getWaitingDialog(activity) != null) {
				VouchersActivity.getWaitingDialog(activity).dismiss();
			}
			VouchersActivity.getListView(activity).finishRefresh();
			CouponsResponse response = (CouponsResponse) msg.obj;
			// A first page replaces the list, a next page is appended to it.
			if (response != null && "0".equals(response.getRet())) {
				if (!activity.isRefresh) {
					activity.cpentity.clear();
				}
				if (response.getCoupons() != null) {
					activity.cpentity.addAll(response.getCoupons());
				}
				activity.pageKey = TextUtils.isEmpty(response.getPage()) ? "" : response.getPage();
				VouchersActivity.getAdapter(activity).notifyDataSetChanged();
				if (activity.cpentity.size() == 0) {
					VouchersActivity.getMessageView(activity).setText("您还没有代金券");
					VouchersActivity.getReloadLayout(activity).setVisibility(View.VISIBLE);
				} else {
					VouchersActivity.getReloadLayout(activity).setVisibility(View.GONE);
				}
			} else if (activity.cpentity.size() == 0) {
				VouchersActivity.getMessageView(activity).setText(activity.getString(R.string.connect_error));
				VouchersActivity.getReloadLayout(activity).setVisibility(View.VISIBLE);
			}
			VouchersActivity.setLoading(activity, false);
			break;
		default:
			break;
		}
	}
}
