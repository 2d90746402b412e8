/*
 * Closes the recommended-apps activity on click, without changing any of its state first.
 */
package unnamed;

import android.view.View;

import com.elreza.more.RecommendAppActivity;

public class RecommendAppFinishListener implements View.OnClickListener {
	final RecommendAppActivity activity;
	
	public RecommendAppFinishListener(RecommendAppActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
