/*
 * Closes the payment web screen when the attached view is clicked, by finishing the held activity.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.AlipayWebActivity;

public class AlipayWebBackListener implements android.view.View.OnClickListener {

	final AlipayWebActivity activity;

	public AlipayWebBackListener(AlipayWebActivity alipaywebactivity) {
		super();
		activity = alipaywebactivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
