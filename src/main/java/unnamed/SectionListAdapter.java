package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Vendor;
import com.elreza.view.PinnedHeaderListView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the vendors of VendorArrayAdapter grouped by district (VendorItem.remark): a section row
 * before each new district, then one row per vendor with its call and map buttons. For
 * PinnedHeaderListView it tells which district header to pin over the rows.
 */
public class SectionListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, ItemLayoutCallback {

	final LayoutInflater inflater;

	final VendorArrayAdapter linkedAdapter;

	public Context context;

	public GroupBuyDetail detail;

	/**
	 * One entry per row: a String for a section row, a VendorItem for a vendor row.
	 */
	private List rows = new ArrayList();

	private int headerCount;

	public SectionListAdapter(LayoutInflater inflater, VendorArrayAdapter linkedAdapter) {
		this.inflater = inflater;
		this.linkedAdapter = linkedAdapter;
		this.context = linkedAdapter.getContext();
		linkedAdapter.registerDataSetObserver(new AdapterDataObserver(this));
		buildRows();
	}

	public void setGroupBuyDetail(GroupBuyDetail detail) {
		this.detail = detail;
	}

	void onDataChanged() {
		buildRows();
		notifyDataSetChanged();
	}

	private void buildRows() {
		rows.clear();
		String section = null;
		for (int i = 0; i < linkedAdapter.getCount(); i++) {
			VendorItem item = (VendorItem) linkedAdapter.getItem(i);
			if (!item.remark.equals(section)) {
				section = item.remark;
				rows.add(section);
			}
			rows.add(item);
		}
	}

	private boolean isSection(int position) {
		return rows.get(position) instanceof String;
	}

	/**
	 * The district of the row at position: its own for a section row, else the nearest above.
	 */
	private String sectionOf(int position) {
		for (int i = position; i >= 0; i--) {
			if (isSection(i)) {
				return (String) rows.get(i);
			}
		}
		return "";
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return isSection(position) ? 0 : 1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return !isSection(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isSection(position)) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.list_section, parent, false);
			}
			((TextView) convertView).setText((String) rows.get(position));
			return convertView;
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vendor_list_item, parent, false);
		}
		Vendor vendor = ((VendorItem) rows.get(position)).vendor;
		((TextView) convertView.findViewById(R.id.vendor_name)).setText(vendor.getName());
		((TextView) convertView.findViewById(R.id.vendor_address)).setText(vendor.getAddress());
		((TextView) convertView.findViewById(R.id.vendor_hours)).setText(vendor.getOpenHours());
		convertView.findViewById(R.id.vendor_call).setOnClickListener(new ActionClickListener(this, vendor.getPhone()));
		convertView.findViewById(R.id.vendor_map).setOnClickListener(new SectionVendorMapClickListener(this, vendor));
		return convertView;
	}

	/**
	 * 0 hides the pinned header (the list's own header rows are on top), 2 lets the next section
	 * row push it up, 1 pins it.
	 */
	@Override
	public int measureItem(int position) {
		int row = position - headerCount;
		if (row < 0 || row >= rows.size()) {
			return 0;
		}
		if (row + 1 < rows.size() && isSection(row + 1)) {
			return 2;
		}
		return 1;
	}

	@Override
	public void layoutItem(View header, int position, int alpha) {
		((TextView) header).setText(sectionOf(position - headerCount));
		if (header.getBackground() != null) {
			header.getBackground().setAlpha(alpha);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		headerCount = ((ListView) view).getHeaderViewsCount();
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeader(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
