/*
 * Handles a tap on a row's delete icon by asking for confirmation in a dialog. Each listener holds
 * the adapter, which gives access to the activity, and the single address this row showed.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.entity.UserAddress;
import com.wwt.hotel.R;

class DeleteAddressClickListener implements View.OnClickListener {

		final AddressListAdapter adapter;
		final UserAddress address;
		
		DeleteAddressClickListener(AddressListAdapter addressListAdapter,UserAddress address){
			this.adapter = addressListAdapter;
			this.address = address;
		}
		
		@Override
		public void onClick(View v) {
			MessageDialog diag = new MessageDialog(GoodsDeliveryAddressListActivity.getActivityContext(adapter.activity));
			diag.setTitleText("提示");
			diag.setContentText("确认删除该地址吗？");
			// Because the dialog is not cancelable, only its two buttons close it. Both button
			// listeners receive the dialog so that they can dismiss it.
			diag.setCancelable(false);
			diag.setOkButtonRes(R.string.bt_confirm, new AddressDeleteConfirmListener(this, diag));
			diag.setCancelButtonRes(R.string.bt_cancle, new AddressDeleteCancelListener(this, diag));
			diag.show();
		}
		
		

	}
