/*
 * Starts the activity class it was built with from the more screen, with no extras or flags;
 * targetClass must be an activity the app declares, or startActivity throws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.more.MoreActivity;

public class OpenActivityClickListener implements View.OnClickListener {
	final MoreActivity activity;
	final Class targetClass;
	
	public OpenActivityClickListener(MoreActivity moreActivity, Class targetClass) {
		super();
		
		this.activity = moreActivity;
		this.targetClass = targetClass;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, targetClass);
		
        activity.startActivity(intent);
	}
}
