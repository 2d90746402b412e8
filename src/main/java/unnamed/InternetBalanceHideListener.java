/*
 * Click handler that records a page view with the fixed value 95 and then hides the tip layout,
 * the same layout the countdown timer hides when it expires.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceHideListener
        implements android.view.View.OnClickListener
{
	final InternetBalanceModifyActivity activity;

	public InternetBalanceHideListener(
			InternetBalanceModifyActivity modifyActivity) {
		activity = modifyActivity;
	}

	public void onClick(View v) {
		AppUtils.recordPageView(activity, "", 95);
		InternetBalanceModifyActivity.getTipLayout(activity).setVisibility(
				View.GONE);
	}
}
