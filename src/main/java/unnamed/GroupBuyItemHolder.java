/*
 * Caches the child views of one row whose owner is a CouponAdapter. Each getter finds its view by
 * id under the row root the first time it is called, stores it in a field, and returns the stored
 * view afterwards. A view whose id is absent stays null and is searched for again on the next
 * call, so callers must not assume non-null results.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

public  class GroupBuyItemHolder{

	final CouponAdapter owner;

	private TextView closeView;

	private ImageView selectView;

	private TextView timeView;

	private TextView desc1View;

	private TextView desc2View;

	/**
	 * The row root. All lookups run under it, so the holder is tied to exactly one inflated row.
	 */
	private View itemView;

	private LinearLayout leftView;

	private TextView priceView;

	private LinearLayout leftView2;

	private View lineView;

	private TextView codeView;

	private TextView usedView;

	private TextView currencyView;

	private TextView belongView;

	public GroupBuyItemHolder(CouponAdapter owner, View itemView) {

		this.owner = owner;

		this.itemView = itemView;
	}

	/**
	 * left_view2 is looked up separately from left_view, and each is cached on its own.
	 */
	public LinearLayout getLeftView2() {
		if (leftView2 == null) {
			leftView2 = (LinearLayout) itemView.findViewById(R.id.left_view2);
		}
		return leftView2;

	}

	/**
	 * Returned as a plain View with no cast, so the line element may be any view type.
	 */
	public View getLine() {
		if (lineView == null) {
			lineView = itemView.findViewById(R.id.line);
		}
		return lineView;
	};

	public LinearLayout getLeftView() {
		if (leftView == null) {
			leftView = (LinearLayout) itemView.findViewById(R.id.left_view);
		}
		return leftView;
	}

	public TextView getUsed() {
		if (usedView == null) {
			usedView = (TextView) itemView.findViewById(R.id.used);
		}
		return usedView;
	}
	public ImageView getSelect() {
		if (selectView == null) {
			selectView = (ImageView) itemView.findViewById(R.id.select);
		}
		return selectView;
	}
	/**
	 * The currency text is found under the id fuhao.
	 */
	public TextView getCurrency() {
		if (currencyView == null) {
			currencyView = (TextView) itemView.findViewById(R.id.fuhao);
		}
		return currencyView;
	}

	/**
	 * The price and the currency are separate views, so each must be set on its own.
	 */
	public TextView getPrice() {
		if (priceView == null) {
			priceView = (TextView) itemView.findViewById(R.id.price);
		}
		return priceView;
	}

	public TextView getBelong() {
		if (belongView == null) {
			belongView = (TextView) itemView.findViewById(R.id.belong);
		}
		return belongView;
	}

	public TextView getTime() {
		if (timeView == null) {
			timeView = (TextView) itemView.findViewById(R.id.time);
		}
		return timeView;
	}

	public TextView getCode() {
		if (codeView == null) {
			codeView = (TextView) itemView.findViewById(R.id.code);
		}
		return codeView;
	}

	public TextView getDesc1() {
		if (desc1View == null) {
			desc1View = (TextView) itemView.findViewById(R.id.desc1);
		}
		return desc1View;
	}

	public TextView getDesc2() {
		if (desc2View == null) {
			desc2View = (TextView) itemView.findViewById(R.id.desc2);
		}
		return desc2View;
	}


	/**
	 * Same lazy pattern as the other getters, for the close text.
	 */
	public TextView getClose() {
		if (closeView == null) {
			closeView = (TextView) itemView.findViewById(R.id.close);
		}
		return closeView;
	}

}
