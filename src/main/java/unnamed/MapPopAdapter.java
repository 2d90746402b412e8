/*
 * Lists GroupBuyDetail deals for a map pop-up in select_mappop_item rows, showing the title, the
 * cleaned long title and the sale price. Recycled rows are reused through a MapPopViewHolder
 * stored in the row tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elreza.entity.GroupBuyDetail;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 地图气泡点击适配器
 * 
 */
public class MapPopAdapter extends ArrayAdapter {

	public MapPopAdapter(Context context, List list) {
		// Passes resource id 0 because getView inflates its own layout and never uses the
		// ArrayAdapter default row.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MapPopViewHolder holder = null;
		// The adapter's context must be an Activity for this cast and for its layout inflater.
		Activity activity = (Activity) getContext();
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.select_mappop_item, null);
			holder = new MapPopViewHolder(this,convertView);
			convertView.setTag(holder);
		} else {
			holder = (MapPopViewHolder) convertView.getTag();
		}

		// Items come from the ArrayAdapter backing list and must be GroupBuyDetail instances.
		GroupBuyDetail detail = (GroupBuyDetail) getItem(position);
		// 酒店标题
		holder.getTitleView().setText(detail.getTitle());
		holder.getInfoView().setText(AppUtils.toHalfWidth(AppUtils.normalizeBrackets(detail.getLongTitle())));
		// 现售价
		holder.getPriceView().setText("￥" + detail.getPrice());

		return convertView;
	}

}
