/*
 * Switches the order list into and out of delete mode, using the add button's label as the state.
 * From 添加 it relabels the button 取消, sets the submit button to the can_notbuy_bg background, shows
 * the item rows and starts an empty checked-items list. From 取消 it asks for confirmation when
 * items are checked, or shows a toast when none are.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.createorder.ProduceOrderActivity;
import com.wwt.hotel.R;

import java.util.ArrayList;

/**
 * 删除按钮的监听器
 */
public class ToggleDeleteClickListener implements View.OnClickListener {

	final ProduceOrderActivity activity;

	public ToggleDeleteClickListener(final ProduceOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final TextView btn = ProduceOrderActivity.getAddButton(activity);
		final String text = btn.getText().toString();
		if (text.equals("添加")) {
			ProduceOrderActivity.getAddButton(activity).setText("取消");
			View submitButton = ProduceOrderActivity.getUploadButton(activity);
			submitButton.setBackgroundResource(R.drawable.can_notbuy_bg);
			ProduceOrderActivity.showInventoryRowsFor(activity,
					ProduceOrderActivity.getQuantityList(activity)); // 显示商品的数据列表
			ProduceOrderActivity.setCheckedItems(activity, new ArrayList());
		} else if (text.equals("取消")) {
			// 显示确认删除对话框
			if (ProduceOrderActivity.getCheckedItems(activity).size() > 0) {
				final MessageDialog dialog = new MessageDialog(ProduceOrderActivity.getContext(activity));
				dialog.setTitleText("提示");
				dialog.setContentText("确定删除该商品？");
				dialog.setCancelable(false);
				// Both the confirm and cancel listeners receive this instance and the dialog. The
				// confirm side reaches the page through this instance's activity to do the
				// removal.
				dialog.setOkButtonRes(R.string.bt_confirm,
						new ConfirmDeleteClickListener(this, dialog)); // 确定删除
				dialog.setCancelButtonRes(R.string.bt_cancle,
						new CancelDeleteClickListener(this, dialog)); // 取消删除
				dialog.show();
			} else {
				// 点击删除的时候，要选择删除的商品
				Toast.makeText(ProduceOrderActivity.getContext(activity), "请选择要删除的商品", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
