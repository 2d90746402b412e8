/*
 * Holds the child views of one order row. Each is found by id under the row root on first access
 * and cached for later bindings of that recycled row. OrderAdapter creates one per inflated
 * myordersitem row and keeps it in the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

public  class OrderViewHolder{

	final OrderAdapter adapter;

	private TextView orderIdView;

	private ImageView smallImageView;

	private TextView contentView;

	private TextView sumView;

	private TextView stateView;

	private TextView costView;

	private LinearLayout imageLayout;

	private TextView statusTextView;

	private Button payButton;

	/**
	 * The root of the inflated row; every findViewById runs under it.
	 */
	private View itemView;

	public OrderViewHolder(OrderAdapter adapter, View itemView) {

		this.adapter = adapter;

		this.itemView = itemView;
	}

	/**
	 * Package-private and final, unlike the other getters, so only classes in this package such as
	 * OrderAdapter can call it.
	 */
	final Button getPayButton() {
		if (payButton == null) {
			payButton = (Button) itemView.findViewById(R.id.pay);
		}
		return payButton;
	}

	public LinearLayout getImageLayout() {
		if (imageLayout == null) {
			imageLayout = (LinearLayout) itemView.findViewById(R.id.layout_imageview);
		}
		return imageLayout;
	};

	/**
	 * status_text is separate from state; the adapter colours both together.
	 */
	public TextView getStatusTextView() {
		if (statusTextView == null) {
			statusTextView = (TextView) itemView.findViewById(R.id.status_text);
		}
		return statusTextView;
	}

	/**
	 * A missing id leaves the field null and is looked up again on every call.
	 */
	public TextView getOrderIdView() {
		if (orderIdView == null) {
			orderIdView = (TextView) itemView.findViewById(R.id.orderid);
		}
		return orderIdView;
	}

	public ImageView getSmallImageView() {
		if (smallImageView == null) {
			smallImageView = (ImageView) itemView.findViewById(R.id.ordersmallimg);
		}
		return smallImageView;
	}

	public TextView getContentView() {
		if (contentView == null) {
			contentView = (TextView) itemView.findViewById(R.id.ordercontent);
		}
		return contentView;
	}

	public TextView getSumView() {
		if (sumView == null) {
			sumView = (TextView) itemView.findViewById(R.id.ordersum);
		}
		return sumView;
	}

	public TextView getStateView() {
		if (stateView == null) {
			stateView = (TextView) itemView.findViewById(R.id.state);
		}
		return stateView;
	}

	public TextView getCostView() {
		if (costView == null) {
			costView = (TextView) itemView.findViewById(R.id.ordercost);
		}
		return costView;
	}
}
