/*
 * On click, shows the sort menu popup and passes it the current category index, the category list
 * and the activity's handler.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoCouponsActivity;

public class CouponsShareClickListener implements View.OnClickListener {
	final WoWoCouponsActivity activity;
	
	public CouponsShareClickListener(WoWoCouponsActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        SortMenuPopup window = new SortMenuPopup();
        window.show(activity, WoWoCouponsActivity.getPage(activity), WoWoCouponsActivity.getCategories(activity), activity.handler);
    
	}
}
