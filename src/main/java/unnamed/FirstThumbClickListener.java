/*
 * On click, opens the photo viewer on the URL of the first element of thumbs, with arguments "1"
 * and 230. An empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import com.elreza.entity.Thumimg;
import com.elreza.wxapi.WXEntryActivity;

public class FirstThumbClickListener implements View.OnClickListener {
	
	final WXEntryActivity activity;
	
	public FirstThumbClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WXEntryActivity.openPhotoViewer(
				activity, ((Thumimg) activity.thumbs.get(0)).getUrl(), "1",
				230);
	}

}
