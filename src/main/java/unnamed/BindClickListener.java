package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elreza.VouchersBindActivity;
import com.wwt.hotel.R;

/**
 * Back closes the page, add binds the typed voucher code, howget tells where codes come from.
 */
public class BindClickListener implements View.OnClickListener {

	final VouchersBindActivity activity;

	public BindClickListener(VouchersBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.add:
			if (TextUtils.isEmpty(VouchersBindActivity.getInputCode(activity).getText().toString().trim())) {
				Toast.makeText(activity, "请输入代金券号", Toast.LENGTH_SHORT).show();
			} else {
				VouchersBindActivity.runBindCoupon(activity);
			}
			break;
		case R.id.howget:
			MessageDialog dialog = new MessageDialog(activity);
			dialog.setTitleText("如何获得代金券");
			dialog.setContentText("代金券由活动发放，券号在代金券上。");
			dialog.setOkButtonRes(R.string.bt_confirm, new DialogDismissListener(dialog));
			dialog.show();
			break;
		default:
			break;
		}
	}
}
