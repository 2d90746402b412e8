package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.VouchersBindActivity;
import com.elreza.response.BaseResponse;

/**
 * A bound voucher closes the page with result 502, which makes the voucher list reload; a refusal
 * shows the server's text.
 */
public class BindHandler extends Handler {

	final VouchersBindActivity activity;

	public BindHandler(VouchersBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (VouchersBindActivity.getWaitingDialog(activity) != null) {
			VouchersBindActivity.getWaitingDialog(activity).dismiss();
		}
		BaseResponse response = (BaseResponse) msg.obj;
		if (response == null) {
			NetworkUtils.showConnectError(activity);
		} else if ("0".equals(response.getRet())) {
			Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
			activity.setResult(502);
			activity.finish();
		} else if (!TextUtils.isEmpty(response.getText())) {
			Toast.makeText(activity, response.getText(), Toast.LENGTH_SHORT).show();
		}
	}
}
