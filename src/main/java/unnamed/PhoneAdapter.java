/*
 * Shows a list of phone numbers in phoneitem rows, reusing recycled row views and setting the
 * phone TextView on each bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wwt.hotel.R;

import java.util.List;

/**
 * 拨号列表适配器
 * 
 */
public class PhoneAdapter extends BaseAdapter {
	private Context context;
	/**
	 * getView casts each element to CharSequence, so elements must be strings or other
	 * CharSequences.
	 */
	private List phones;

	public PhoneAdapter(Context context, List phones) {
		this.context = context;
		this.phones = phones;
	}

	@Override
	public int getCount() {
		// There is no null check here, so phones must be non-null.
		return phones.size();
	}

	@Override
	public Object getItem(int position) {
		return phones.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The context must be an Activity for its layout inflater; this is needed only when a
			// new row is inflated.
			Activity activity = (Activity) context;
			convertView = activity.getLayoutInflater().inflate(
					R.layout.phoneitem, null);
		}
		TextView phoneNum = (TextView) convertView.findViewById(R.id.phone);
		phoneNum.setText((CharSequence) phones.get(position));
		return convertView;
	}
}
