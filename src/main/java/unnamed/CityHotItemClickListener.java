/*
 * Click listener for one hot-city TextView: the view's current text becomes the located city, and
 * a CityLoginTask then logs in with it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elreza.cityswitch.CustomerListView;

/**
 * 热门城市点击选择事件监听器
 */
public class CityHotItemClickListener implements OnClickListener {

	final CustomerListView view;
	final TextView textView;

	public CityHotItemClickListener(CustomerListView view, TextView textView) {
		this.view = view;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		CustomerListView.setLocatedCity(view, textView.getText().toString());
		new CityLoginTask(view).execute((Void) null);
	}

}
