/*
 * UI-thread handler that applies the result of a group-buy load to SelectiveActivity. Message 2
 * carries an optional "err" string and an "isPullRef" flag. It updates the results list, empty
 * view, footer and adapter, and closes the loading and refresh indicators. Message 9 calls
 * requestLoad(true, false).
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.elreza.selective.SelectiveActivity;

public class SelectiveHandler extends Handler {
	final SelectiveActivity	activity;

	public SelectiveHandler(SelectiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// isInterrupted checks the thread running this handler, not the thread that sent the
		// message.
		if (!Thread.currentThread().isInterrupted()) {
			String err = msg.getData().getString("err");

			switch (msg.what) {
			case 2:
				boolean isPullRef = msg.getData().getBoolean("isPullRef", false);
				if (!TextUtils.isEmpty(err)) {// 出错
					// In hot mode or on a pull refresh, an error leaves the existing results on
					// screen; otherwise the list is emptied and the error text is shown.
					if (!SelectiveActivity.isHot(activity) && !isPullRef) {
						SelectiveActivity.getResults(activity).clear();
						SelectiveActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
						SelectiveActivity.getEmptyInfo(activity).setText(err);
					}
				} else {// 没有错误
					// When data arrives, non-hot mode replaces the results and hot mode appends to
					// them.
					if (SelectiveActivity.getItems(activity) != null && SelectiveActivity.getItems(activity).size() > 0) {// 有数据
						SelectiveActivity.getEmptyLayout(activity).setVisibility(View.GONE);
						if (!SelectiveActivity.isHot(activity))
							SelectiveActivity.getResults(activity).clear();
						SelectiveActivity.getResults(activity).addAll(SelectiveActivity.getItems(activity));
					} else {// 没有数据
						// An empty result in non-hot mode clears the list and shows a fixed
						// no-results text.
						if (!SelectiveActivity.isHot(activity)) {
							SelectiveActivity.getResults(activity).clear();
							SelectiveActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
							SelectiveActivity.getEmptyInfo(activity).setText("没有找到团购信息哦\n试试其他关键词");
						}
					}
				}
				// The footer depends only on the sort key being "1", whether or not the load
				// failed.
				if ("1".equals(SelectiveActivity.getSortKey(activity))) {
					SelectiveActivity.getResultList(activity).setFooterVisibility(View.VISIBLE);
				} else {
					SelectiveActivity.getResultList(activity).setFooterVisibility(View.GONE);
				}
				// Only non-hot mode sets the adapter again; both modes then notify it of the
				// change.
				if (!SelectiveActivity.isHot(activity))
					SelectiveActivity.getResultList(activity).setAdapter(SelectiveActivity.getResultAdapter(activity));
				SelectiveActivity.getResultAdapter(activity).notifyDataSetChanged();
				SelectiveActivity.setLoading(activity, false);
				if (SelectiveActivity.getResultList(activity).refreshState == 2) {
					SelectiveActivity.getResultList(activity).finishRefresh();
				}
				// The wait dialog and refresh layout are closed on every message 2, whether or not
				// there was an error.
				if (SelectiveActivity.getWaitingDialog(activity) != null) {// 关闭菊花对话框
					SelectiveActivity.getWaitingDialog(activity).dismiss();
				}
				if (SelectiveActivity.getRefreshLayout(activity).getVisibility() == View.VISIBLE)
					SelectiveActivity.getRefreshLayout(activity).setVisibility(View.GONE);
				break;
			case 9:
				SelectiveActivity.requestLoad(activity, true, false);
				break;
			default:
				break;
			}
		}
	}
}
