/*
 * Shows a list of Child items as text cells. Each cell's text colour and background follow the
 * item's check state: checked, unchecked or ashed. getChildren exposes the same list object the
 * adapter reads, so changes made through it show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.Child;
import com.wwt.hotel.R;

import java.util.List;

public class ChildAdapter extends BaseAdapter {
	private Context context;
	private List childes;

	public ChildAdapter(Context context, List childes) {
		this.childes = childes;
		this.context = context;
	}

	

	public List getChildren() {
		return childes;
	}



	public int getCount() {
		return childes.size();
	}

	public Object getItem(int position) {

		return childes.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated without a parent, and a recycled view is reused as it is.
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tc2, null);
		}
		Child c = (Child) childes.get(position);
		TextView t = (TextView) convertView.findViewById(R.id.tc_name);
		t.setText(c.getValue());
		// A state other than the three listed leaves the colour and background from the view's
		// last use.
		if (CheckState.CHECKED.equals(c.getState())) {
			t.setTextColor(0xffff7800);
			t.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.set_selected));
		} else if (CheckState.UNCHECKED.equals(c.getState())) {
			t.setTextColor(0xff393939);
			t.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.set_unselected));
		} else if (CheckState.ASHED.equals(c.getState())) {
			t.setTextColor(0xff969696);
			t.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.set_ash));
		}

		return convertView;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
