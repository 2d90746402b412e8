/*
 * List adapter that shows each Tcgb as a tc_item row with its title and price. Each row gets a
 * click listener that opens the detail screen for that entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.Tcgb;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 套餐适配器类
 */
public class GroupBuyAdapter extends BaseAdapter {

	private List tcgbs;
	Context context;
	/**
	 * Passed through to each row's click listener, which sends it as the city extra.
	 */
	String city;

	/**
	 * 套餐适配器
	 * 
	 * @param context
	 * @param tcgbs
	 */
	public GroupBuyAdapter(Context context, List tcgbs, String city) {
		this.context = context;
		this.tcgbs = tcgbs;
		this.city = city;
	}

	@Override
	public int getCount() {
		return tcgbs.size();
	}

	@Override
	public Object getItem(int position) {
		return tcgbs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tc_item, null);
		}
		// Elements are cast to Tcgb, so the list must hold only that type.
		Tcgb tcgb = (Tcgb) tcgbs.get(position);
		TextView tc_name = (TextView) convertView.findViewById(R.id.tc_name);
		TextView tc_price = (TextView) convertView.findViewById(R.id.tc_price);

		tc_name.setText(tcgb.getTitle());
		tc_price.setText("￥" + tcgb.getGroupBuyPrice());

		// A new listener is attached on every bind. It replaces the one left on a recycled row, so
		// a click always opens the Tcgb now shown in that row.
		convertView.setOnClickListener(new GroupBuyClickListener(this, tcgb));

		return convertView;
	}

}
