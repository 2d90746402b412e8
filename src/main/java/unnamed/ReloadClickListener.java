/*
 * Restarts recommended apps from the first page: dataLoaded false makes the result replace the
 * list, and the keyword paging token is reset to "" before the fetch.
 */
package unnamed;

import android.view.View;

import com.elreza.more.RecommendAppActivity;

public class ReloadClickListener  implements View.OnClickListener {
	final RecommendAppActivity activity;
	
	public ReloadClickListener(RecommendAppActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		RecommendAppActivity.setDataLoaded(activity, false);

        RecommendAppActivity.setKeyword(activity, "");
        
        new RecommendLoadTask(activity).execute((Void) null);
	}
}
