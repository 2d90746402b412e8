/*
 * Moves focus to the verification code input when an item in the suggestion list is chosen, so the
 * user goes straight to the next field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.FindPWDActivity;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener{

	final FindPWDActivity activity;
	
	public DropdownItemClickListener(FindPWDActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View v, int position,
			long id) {
		FindPWDActivity.getVerifyInput(activity).requestFocus();
		
	}
}
