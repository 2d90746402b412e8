/*
 * Binds a list of Certificate items into recycled rows, keeping each row's CertificateViewHolder
 * in the view tag. Each call sets the striped background, order id, deadline and state text, plus
 * a blue colour when the state is 2. When the certificate has group-buy details, it also sets the
 * subtitle, a thumbnail and an optional buy-again button. A code image is loaded when the
 * certificate has a code. The field imageHidden is shared by all getView calls, so a row that
 * hides images can keep later rows hidden while there is no network.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.Certificate;
import com.elreza.entity.GroupBuyDetail;
import com.wwt.hotel.R;

import java.util.List;

public class CertificateAdapter extends BaseAdapter {

	Context context;

	public List items;

	/**
	 * Read once from the imghide preference at construction, so a later change to the setting only
	 * takes effect in a new adapter.
	 */
	private boolean hideImages;

	/**
	 * Carries over from one row to the next. Once it is set, rows stay imageless until some
	 * network is available again.
	 */
	private boolean imageHidden;

	private SharedPreferences prefs;

	public CertificateAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		prefs = context.getSharedPreferences("wowoPrefs", 0);
		hideImages = prefs.getBoolean("imghide", false);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		CertificateViewHolder holder = null;

		// Inflation happens only for new rows. A recycled row keeps its old holder and its old
		// view state, so every property must be set again on each call.
		if (convertView == null) {
			View view = (LinearLayout) View.inflate(context, R.layout.mycouponsitem, null);
			holder = new CertificateViewHolder(this, view);
			view.setTag(holder);
			convertView = view;
		} else {
			holder = (CertificateViewHolder) convertView.getTag();
		}

		// Even positions get list_bg and odd positions get list_bg2; for example, position 3 gets
		// list_bg2.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.drawable.list_bg);
		} else {
			convertView.setBackgroundResource(R.drawable.list_bg2);
		}

		Certificate certificate = (Certificate) items.get(position);
		GroupBuyDetail groupBuyDetail = certificate.getGroupBuyDetail();

		TextView couponsorderidV = holder.getOrderIdView();
		ImageView couponssmallimaV = holder.getSmallImageView();
		TextView couponscontentV = holder.getContentView();
		TextView couponscloseTimeV = holder.getCloseTimeView();
		TextView stateV = holder.getStateView();

		couponsorderidV.setText(certificate.getOrderId());
		couponscloseTimeV.setText(certificate.getDeadline());

		TextView stateV1 = holder.getStateTextView();

		stateV.setText(certificate.getDesc());
		String state = certificate.getState();
		// The state is trimmed, so " 2 " also counts as 2 and gets the blue colour.
		if (state != null && state.trim().equals("2")) {
			stateV.setTextColor(Color.parseColor("#008be8"));
			stateV1.setTextColor(Color.parseColor("#008be8"));
		} else {
			stateV.setTextColor(Color.parseColor("#393939"));
			stateV1.setTextColor(Color.parseColor("#393939"));
		}

		LinearLayout coupon_layout_imageview = holder.getImageLayout();
		Button payAheadL = holder.getPayButton();

		if (groupBuyDetail != null) {// my groupbuy coupons
			couponscontentV.setText(AppUtils.normalizeBrackets(AppUtils
					.toHalfWidth(groupBuyDetail.getSubTitle())));
			// Images are hidden when mobile data is in use and the user chose to hide them, or
			// when images were already hidden and no network is available at all.
			if ((AppUtils.isMobileConnected(context) && hideImages)
					|| (imageHidden && !AppUtils.isNetworkAvailable(context))) {
				coupon_layout_imageview.setVisibility(View.GONE);
				imageHidden = true;
			} else {
				coupon_layout_imageview.setVisibility(View.VISIBLE);
				couponssmallimaV.setTag(groupBuyDetail.getImageUrl());// 加入key值
				// The default picture is set before loading, so a recycled row does not keep
				// showing the previous item's thumbnail.
				couponssmallimaV.setImageResource(R.drawable.defaultpic_bg);
				try {
					ImageLoader.getInstance().display(context,
							".coupons",
							couponssmallimaV, null);
				} catch (Exception e) {
					couponssmallimaV
							.setImageResource(R.drawable.defaultpic_bg);
				}

				imageHidden = false;
			}
			String canBuy = groupBuyDetail.getCanBuy();
			String groupBuyId = groupBuyDetail.getGroupBuyId();
			// The button shows only when canBuy trims to 1. Each binding attaches a fresh listener
			// holding this row's detail and id.
			if (canBuy != null && canBuy.trim().equals("1")) {
				payAheadL.setVisibility(View.VISIBLE);
				payAheadL.setText(R.string.buy_again);
				payAheadL.setOnClickListener(new CertificateBuyAgainListener(
						this, groupBuyDetail, groupBuyId));
			} else {
				payAheadL.setVisibility(View.GONE);
			}
		} else {
			// Without group-buy details, the content and button are cleared and the listener is
			// removed, so a recycled row cannot act on a previous item.
			couponscontentV.setText("");
			payAheadL.setVisibility(View.GONE);
			payAheadL.setOnClickListener(null);
		}

		// The same condition is checked again, now with imageHidden possibly updated by this same
		// call above, so both image blocks agree for rows with details.
		if ((AppUtils.isMobileConnected(context) && hideImages)
				|| (imageHidden && !AppUtils.isNetworkAvailable(context))) {
			coupon_layout_imageview.setVisibility(View.GONE);
		} else {
			coupon_layout_imageview.setVisibility(View.VISIBLE);

			LinearLayout layoutimage = holder.getCodeImageLayout();
			ImageView codeimage = holder.getCodeImage();
			String code = certificate.getDCode();// my groupbuy certificate

			// The code image layout is shown only for a non-null, non-empty code, and is removed
			// otherwise.
			if (code != null && !"".trim().equals(code)) {

				codeimage.setTag(code);// 加入key值
				try {
					layoutimage.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().display(context,
							".coupons",
							codeimage, null);
				} catch (Exception e) {
					layoutimage.setVisibility(View.VISIBLE);
					codeimage.setImageResource(R.drawable.defaultpic_bg);
				}
			} else {
				layoutimage.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Only delegates to BaseAdapter.
	 */
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
