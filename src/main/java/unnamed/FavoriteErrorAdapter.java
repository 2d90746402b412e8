/*
 * List adapter that draws every row as the same error view carrying one shared message. It shows
 * an error or empty state inside the favorites list. Changing the message calls
 * notifyDataSetChanged, so the list redraws with the new text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elreza.FavoriteActivity;
import com.wwt.hotel.R;

import java.util.List;

public class FavoriteErrorAdapter extends ArrayAdapter {

	public FavoriteErrorAdapter(final FavoriteActivity activity, final Context context, final List objects) {
		super(context, 0, objects);
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		message = "";
	}

	public void setMessageRes(final int res) {
		setMessage(getContext().getString(res));
	}

	public void setMessage(final String msg) {
		message = msg;
		notifyDataSetChanged();
	}

	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View view = inflater.inflate(R.layout.view_favorite_error, null);
		((TextView) view.findViewById(R.id.textview)).setText(message);

		// 垂直居中
		view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
		// The top padding centers the text vertically. With a 600-pixel content layout and a
		// 100-pixel measured view, the padding is 250. The result depends on the content layout
		// already having been laid out.
		view.setPadding(0, (FavoriteActivity.getContentLayout(activity).getHeight() - view.getMeasuredHeight()) / 2, 0, 0);

		return view;
	}

	LayoutInflater inflater;
	public String message;
	final FavoriteActivity activity;
}
