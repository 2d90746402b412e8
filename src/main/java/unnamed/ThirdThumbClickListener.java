/*
 * On click, opens the photo viewer on the URL of the third thumb, with arguments "1" and 230. It
 * needs at least three entries in thumbs, or get(2) throws.
 */
package unnamed;

import android.view.View;

import com.elreza.entity.Thumimg;
import com.elreza.wxapi.WXEntryActivity;

public class ThirdThumbClickListener implements View.OnClickListener {

	final WXEntryActivity activity;
	
	public ThirdThumbClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WXEntryActivity.openPhotoViewer(
				activity, ((Thumimg) activity.thumbs.get(2)).getUrl(), "1",
				230);
	}

}
