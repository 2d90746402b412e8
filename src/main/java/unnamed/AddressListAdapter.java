/*
 * Binds the list activity's address list to item rows. Each row shows the consignee, the phone
 * number followed by the joined address parts, the in-range state, the radio mark for the selected
 * address and, in edit mode only, a delete icon. Rows are recycled through an AddressViewHolder
 * stored in the view's tag. The adapter reads the activity's address list on every call and keeps
 * no copy of it, so a change made to that list shows after notifyDataSetChanged.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.createorder.delivery.address.GoodsDeliveryAddressListActivity;
import com.elreza.entity.UserAddress;
import com.wwt.hotel.R;

/**
 * 列表适配器
 */
public class AddressListAdapter extends BaseAdapter {
	
	final GoodsDeliveryAddressListActivity activity;

	AddressListAdapter(GoodsDeliveryAddressListActivity goodsDeliveryAddressListActivity){
		this.activity = goodsDeliveryAddressListActivity;
	}
	
	@Override
	public int getCount() {
		return GoodsDeliveryAddressListActivity.getAddresses(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return GoodsDeliveryAddressListActivity.getAddresses(activity).get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row index, so ids are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View itemView;
		AddressViewHolder viewHolder;
		// A new row is inflated only when there is no view to recycle. Its holder is attached as
		// the tag so that later calls can reuse the looked-up child views.
		if (null == convertView) {
			itemView = (LinearLayout) View.inflate(GoodsDeliveryAddressListActivity.getActivityContext(activity),
					R.layout.goods_delivery_address_list_item, null);
			viewHolder = new AddressViewHolder(this, itemView);
			
			itemView.setTag(viewHolder);
		} else {
			itemView = convertView;
			viewHolder = (AddressViewHolder) itemView.getTag();
		}
		
		final UserAddress address = (UserAddress) GoodsDeliveryAddressListActivity.getAddresses(activity).get(position);

		ImageView checkedImageView = viewHolder.getCheckedImageView();

		TextView userNameTextView = viewHolder.getNameTextView();
		userNameTextView.setText(address.getConsignee());
		
		TextView detailAddressTextView = viewHolder.getDetailTextView();
		detailAddressTextView.setText(address.getMobile() + "  " + address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
		
		TextView msgTextView = viewHolder.getMsgTextView();

		// The in-range value picks the row style. A recycled row keeps the visibility and colours
		// of its last use whenever the value matches none of the three branches.
		String isAdd = address.getInRange();
		// A null value or "1" counts as in range: the radio is shown, the message is hidden and
		// the normal text colour is used.
		if (isAdd == null || isAdd.equals("1")) {
			checkedImageView.setVisibility(View.VISIBLE);
			msgTextView.setVisibility(View.GONE);
			userNameTextView.setTextColor(Color.parseColor("#393939"));
			detailAddressTextView.setTextColor(Color.parseColor("#393939"));
			
		} else if (isAdd != null && isAdd.equals("0")) {
			// A value of "0" hides the radio and shows the out-of-range message, with both text
			// views in the greyed colour.
			checkedImageView.setVisibility(View.GONE);
			msgTextView.setVisibility(View.VISIBLE);
			msgTextView.setText("不在配送范围");
			userNameTextView.setTextColor(Color.parseColor("#969696"));
			detailAddressTextView.setTextColor(Color.parseColor("#969696"));


		}else if(isAdd != null && isAdd.equals("")){
			// An empty string is styled the same way as "1".
			checkedImageView.setVisibility(View.VISIBLE);
			msgTextView.setVisibility(View.GONE);
			userNameTextView.setTextColor(Color.parseColor("#393939"));
			detailAddressTextView.setTextColor(Color.parseColor("#393939"));
		} 
		// The radio is checked only when the selected id is non-empty and equals this row's id.
		// For example, a selected id of "12" checks only the row whose address id is "12".
		if (!TextUtils.isEmpty(GoodsDeliveryAddressListActivity.getSelectedAddressId(activity)) && GoodsDeliveryAddressListActivity.getSelectedAddressId(activity).equals(address.getId())) {
			checkedImageView.setImageResource(R.drawable.radio_checked);
		} else {
			checkedImageView.setImageResource(R.drawable.radio_unchecked);
		}
		ImageView deleteImageView = viewHolder.getDeleteImageView();
		// Edit mode runs after the in-range branches and overrides them. The image is forced
		// visible with an arrow, and a fresh delete listener for this row's address replaces any
		// listener left from the row's earlier use.
		if (GoodsDeliveryAddressListActivity.isEditMode(activity)) {
			deleteImageView.setVisibility(View.VISIBLE);
			checkedImageView.setVisibility(View.VISIBLE);
			checkedImageView.setImageResource(R.drawable.rightarrow);
			deleteImageView.setOnClickListener(new DeleteAddressClickListener(this, address));
		} else {
			deleteImageView.setVisibility(View.GONE);
		}

		return itemView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
}
