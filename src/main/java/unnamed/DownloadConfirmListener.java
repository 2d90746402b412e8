/*
 * Confirm button handler for the download prompt. It dismisses the dialog, then starts an
 * ACTION_VIEW intent for the stored URL from the outer listener's activity, so whichever installed
 * app handles that URL opens it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownloadConfirmListener implements View.OnClickListener {
	final RecommendItemClickListener outer;
	final MessageDialog dialog;
	final String url;
	
	DownloadConfirmListener(RecommendItemClickListener o, MessageDialog dg, String u) {
		super();
		
		outer = o;
		dialog = dg;
		url = u;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        outer.activity.startActivity(it);
	}
}
