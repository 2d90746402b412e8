/*
 * Opens the in-app web screen with the score rules title string and a fixed help page address,
 * passed as the title and url extras, just as the indemnification listener does for its page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elreza.LotteryWebActivity;
import com.elreza.more.MoreActivity;
import com.wwt.hotel.R;

public class ScoreRegularClickListener implements View.OnClickListener {
	final MoreActivity activity;
	
	public ScoreRegularClickListener(MoreActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
    	Intent intent = new Intent(activity, LotteryWebActivity.class);
		intent.putExtra("title", activity.getResources().getString(R.string.score_regular));
		intent.putExtra("url", "http://msite.groupbuy.example/ClientAssist/help02.html");
		activity.startActivity(intent);
	}
}
