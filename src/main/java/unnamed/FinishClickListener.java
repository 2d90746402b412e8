/*
 * Ends the vendor activity by calling finish when the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.elreza.LkfVendorActivity;

public class FinishClickListener implements View.OnClickListener{

	final LkfVendorActivity activity;
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
	public FinishClickListener(LkfVendorActivity activity){
		this.activity = activity;
	}
	
}
