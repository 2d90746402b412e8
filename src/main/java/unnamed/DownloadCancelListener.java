/*
 * Cancel button handler for the download prompt that only dismisses the dialog it was given.
 */
package unnamed;

import android.view.View;

class DownloadCancelListener implements View.OnClickListener {
	final RecommendItemClickListener outer;
	final MessageDialog dialog;

	DownloadCancelListener(RecommendItemClickListener o, MessageDialog dg) {
		super();
		
		outer = o;
		dialog = dg;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
