/*
 * Click listener for a thumbnail grid built in ActivityMessageHandler's 200001 case. The clicked
 * position indexes the shown Thumimg list, and that image's URL goes to
 * WXEntryActivity.openPhotoViewer with fixed arguments.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.Thumimg;
import com.elreza.wxapi.WXEntryActivity;

import java.util.List;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityMessageHandler parent;
	final List images;

	ListItemClickListener(ActivityMessageHandler parent, List images) {
		this.parent = parent;
		this.images = images;
	}

	@Override
	public void onItemClick(@SuppressWarnings("rawtypes") AdapterView parent, View view, int position, long id) {
		WXEntryActivity.openPhotoViewer(this.parent.activity, ((Thumimg) images.get(position)).getUrl(), "2",
				233);
	}
}
