/*
 * Adapter that shows city names in rows inflated from R.layout.list_item and picks a single, top,
 * middle or bottom background for each row. Rows are recycled through a CityListViewHolder kept in
 * the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.cityswitch.CustomerListView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

	final CustomerListView view;
	private LayoutInflater inflater; // 视图容器
	private ArrayList cities;
	/**
	 * This count is fixed at construction, unlike getCount, which reads the live list size;
	 * backgrounds are chosen from this snapshot.
	 */
	private int count;

	// 赋值
	public CityListAdapter(CustomerListView view, Context context,
			ArrayList cities) {
		super();
		this.view = view;
		inflater = LayoutInflater.from(context);
		this.cities = cities;
		count = cities.size();
	}

	// 用于滚动判断当前滚动行是否是全行
	public List getCities() {
		return this.cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityListViewHolder holder = null;

		// A new row and holder are created only when no recycled view is offered; otherwise the
		// holder stored in the tag is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, null);

			holder = new CityListViewHolder(this.view);
			holder.textView = (TextView) convertView
					.findViewById(R.id.content);
			convertView.setTag(holder);
		}
		// 加载holder
		else {
			holder = (CityListViewHolder) convertView.getTag();
		}

		// For example, with count 5, position 0 gets the top drawable, position 4 the bottom and
		// positions 1 to 3 the middle. The loop assigns the same drawable on every pass, so only
		// position and count decide the result.
		if (count == 1)
			holder.textView.setBackgroundResource(R.drawable.back);
		else if (count == 2) {
			if (position == 0)
				holder.textView
						.setBackgroundResource(R.drawable.city_toplayerlist);
			else if (position == 1)
				holder.textView
						.setBackgroundResource(R.drawable.city_bottomlayerlist);
		} else {
			for (int i = 0; i < count; i++) {
				if (position == 0) {
					holder.textView
							.setBackgroundResource(R.drawable.city_toplayerlist);
				} else if (position == count - 1) {
					holder.textView
							.setBackgroundResource(R.drawable.city_bottomlayerlist);
				} else {
					holder.textView
							.setBackgroundResource(R.drawable.city_midlayerlist);
				}
			}
		}
		// Items are cast to CharSequence, so the list must hold text.
		holder.textView.setText((CharSequence) cities.get(position));
		return convertView;
	}
}
