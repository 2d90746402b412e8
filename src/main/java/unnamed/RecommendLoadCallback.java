/*
 * Reloads recommended apps from scratch. The keyword is reset to "", and hasMore false means no
 * dialog. dataLoaded false makes the result replace the list, and noData true keeps an empty or
 * failed result from showing the reload prompt. These flags are set after execute but before the
 * result is applied on the UI thread.
 */
package unnamed;

import com.elreza.more.RecommendAppActivity;

public class RecommendLoadCallback implements OnBackListener {
	final RecommendAppActivity activity;
	
	public RecommendLoadCallback(RecommendAppActivity recommendappactivity) {
		super();
		
		this.activity = recommendappactivity;
	}
	
	@Override
	public void onBack() {
        RecommendAppActivity.setKeyword(activity, "");
        RecommendAppActivity.setHasMore(activity, false);
        new RecommendLoadTask(activity).execute((Void) null);
        RecommendAppActivity.setDataLoaded(activity, false);
        RecommendAppActivity.setNoData(activity, true);
	}
}
