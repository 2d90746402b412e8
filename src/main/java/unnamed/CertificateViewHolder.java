/*
 * Holds the child views of one certificate row. Each view is found by id under the row root on the
 * first getter call and cached, so later bindings of a recycled row skip the lookup.
 * CertificateAdapter creates one per inflated row and stores it in the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

public  class CertificateViewHolder{

	final CertificateAdapter adapter;

	private TextView couponsorderidV;

	private ImageView couponssmallimaV;

	private TextView couponscontentV;

	private TextView stateV;

	private TextView couponscloseTimeV;

	private ImageView codeimage;

	private LinearLayout imageviewLayout;

	private LinearLayout layoutimage;

	private Button payAheadL;
	
	private TextView stateV1;

	/**
	 * The root of the inflated row; every lookup searches under it, so it must be the view
	 * inflated from mycouponsitem.
	 */
	private View itemView;

	public CertificateViewHolder(CertificateAdapter adapter, View itemView) {

		this.adapter = adapter;

		this.itemView = itemView;
	}

	public Button getPayButton() {
		// The null check also means that an id missing from the layout is looked up again on every
		// call.
		if (payAheadL == null) {
			payAheadL = (Button) itemView.findViewById(R.id.pay);
		}
		return payAheadL;
	}

	public LinearLayout getImageLayout() {
		if (imageviewLayout == null) {
			imageviewLayout = (LinearLayout) itemView.findViewById(R.id.layout_imageview);
		}
		return imageviewLayout;
	};

	public LinearLayout getCodeImageLayout() {
		if (layoutimage == null) {
			layoutimage = (LinearLayout) itemView.findViewById(R.id.layoutimage);
		}
		return layoutimage;
	}

	public ImageView getCodeImage() {
		if (codeimage == null) {
			codeimage = (ImageView) itemView.findViewById(R.id.codeimage);
		}
		return codeimage;
	}

	/**
	 * state_text is a separate view from state; the adapter gives both the same colour.
	 */
	public TextView getStateTextView() {
		if (stateV1 == null) {
			stateV1 = (TextView) itemView.findViewById(R.id.state_text);
		}
		return stateV1;
	}
	/**
	 * Returns the view that receives the certificate's order id.
	 */
	public TextView getOrderIdView() {
		if (couponsorderidV == null) {
			couponsorderidV = (TextView) itemView.findViewById(R.id.couponsorderid);
		}
		return couponsorderidV;
	}

	/**
	 * The adapter sets this image view's tag and picture on each binding.
	 */
	public ImageView getSmallImageView() {
		if (couponssmallimaV == null) {
			couponssmallimaV = (ImageView) itemView.findViewById(R.id.couponssmallimg);
		}
		return couponssmallimaV;
	}

	public TextView getContentView() {
		if (couponscontentV == null) {
			couponscontentV = (TextView) itemView.findViewById(R.id.couponscontent);
		}
		return couponscontentV;
	}

	public TextView getCloseTimeView() {
		if (couponscloseTimeV == null) {
			couponscloseTimeV = (TextView) itemView.findViewById(R.id.couponsclosetime);
		}
		return couponscloseTimeV;
	}

	public TextView getStateView() {
		if (stateV == null) {
			stateV = (TextView) itemView.findViewById(R.id.state);
		}
		return stateV;
	}

}
