/*
 * Dialog in the Cate_Dialog style whose window, once created, is pinned to the top of the screen
 * 36 dp down, wraps its content height and takes 70% of the display width; on a 720 px display it
 * is 504 px wide.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.wwt.hotel.R;

public class TopDialog extends Dialog {
	private Activity	activity	= null;

	public TopDialog(Context context) {
		super(context, R.style.Cate_Dialog);
		// The context must be an Activity: the cast fails otherwise, and onCreate needs its window
		// manager.
		activity = (Activity) context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display d = activity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
		Window w = getWindow();
		WindowManager.LayoutParams lp;
		lp = w.getAttributes();
		lp.gravity = Gravity.TOP;
		lp.y = AppUtils.dp2px(36);
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = (int) (d.getWidth() * 0.7);
		w.setAttributes(lp);
	}

}
