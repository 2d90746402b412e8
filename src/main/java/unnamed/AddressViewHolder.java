/*
 * Caches the child views of one address row. Each getter looks up its view by id on first use and
 * returns the stored reference after that. The adapter keeps one holder per row view in its tag,
 * so lookups happen once per inflated row rather than on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * 列表视图持有者
 */
public class AddressViewHolder {

	private View itemView;
	private ImageView checkedImageView;
	private TextView nameTextView;
	private TextView msgTextView;
	private TextView detailTextView;
	private ImageView deleteImageView;
	

	final AddressListAdapter adapter;

	public AddressViewHolder(AddressListAdapter addressListAdapter,View rowView) {
		this.adapter = addressListAdapter;
		this.itemView = rowView;
	}

	public ImageView getDeleteImageView() {
		// If the id is absent from the row, findViewById returns null and the lookup is repeated
		// on every call.
		if (deleteImageView == null) {
			deleteImageView = (ImageView) itemView.findViewById(R.id.delete_imageview);
		}
		return deleteImageView;
	}

	public TextView getNameTextView() {
		if (nameTextView == null) {
			nameTextView = (TextView) itemView.findViewById(R.id.name_textview);
		}
		return nameTextView;
	}

	public TextView getMsgTextView() {
		if (msgTextView == null) {
			msgTextView = (TextView) itemView.findViewById(R.id.msg_textview);
		}
		return msgTextView;
	}

	public TextView getDetailTextView() {
		if (detailTextView == null) {
			detailTextView = (TextView) itemView.findViewById(R.id.detail_address_textview);
		}
		return detailTextView;
	}

	public ImageView getCheckedImageView() {
		if (checkedImageView == null) {
			checkedImageView = (ImageView) itemView.findViewById(R.id.checked_imageview);
		}
		return checkedImageView;
	}

}
