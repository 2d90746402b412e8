/*
 * Sets the home screen's mask view to GONE when the animation it listens to ends; the repeat and
 * start callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.elreza.HomeActivity;

public class HideAfterAnimationListener implements Animation.AnimationListener {
	final HomeActivity activity;
	public HideAfterAnimationListener(HomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		HomeActivity.getMaskView(activity).setVisibility(View.GONE);
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
