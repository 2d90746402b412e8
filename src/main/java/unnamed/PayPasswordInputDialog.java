/*
 * Centered dialog that shows the pay password input layout, with its size taken from the host
 * screen's width.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.wwt.hotel.R;

public class PayPasswordInputDialog extends Dialog {

	private Activity activity;
	
	public PayPasswordInputDialog(Context context) {
		super(context,R.style.Cate_Dialog);
		// The context must be an Activity, because this cast is used later in onCreate to read the
		// display size.
		activity = (Activity)context;
		this.setContentView(R.layout.pay_password_input);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.gravity = Gravity.CENTER;
		// Both dimensions come from the screen width: on a 1080-pixel-wide screen the dialog is
		// 648 high and 972 wide.
		p.height = (int) (d.getWidth() * 0.6); // 高度设置为屏幕宽度的0.6
		p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
		getWindow().setAttributes(p);
		getWindow().setWindowAnimations(R.style.dialog_animstyle);
	}
}
