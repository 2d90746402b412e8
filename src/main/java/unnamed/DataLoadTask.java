/*
 * Background fetch of group-buy results for a SelectiveActivity. It reads the keyword, filter,
 * page count and order type through the activity's static accessors and calls ApiClient. It then
 * writes the items and paging state back, and posts message code 2 to the activity's handler with
 * an optional "err" text and the pull-refresh flag.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.elreza.response.GroupBuysResponse;
import com.elreza.selective.SelectiveActivity;
import com.wwt.hotel.R;

public class DataLoadTask implements Runnable {

	final SelectiveActivity activity;
	final boolean pullRefresh;

	public DataLoadTask(SelectiveActivity selectiveActivity,
			boolean isPullRefresh) {
		 this.activity= selectiveActivity;
		 this.pullRefresh=isPullRefresh;
	}

	public void run() {
		Message message = new Message();
		try {
			// When the activity is not in hot mode the filter is emptied first, so the request
			// goes out with an empty filter argument.
			if(!SelectiveActivity.isHot(activity))
				SelectiveActivity.setFilter(activity,"");
			// The keyword is HTML-encoded before sending, so a keyword such as a&b is sent as
			// a&amp;b.
			String str = TextUtils.htmlEncode(SelectiveActivity.getKeyword(activity));
			
			GroupBuysResponse response = ApiClient.getInstance()
					.getGroupBuys(activity,
							"", str,SelectiveActivity.getFilter(activity), 
							String.valueOf(SelectiveActivity.getPageCount(activity)),SelectiveActivity.getOrderType(activity),
							null,"");
			if (response != null) {
				SelectiveActivity.setItems(activity,response.getItems());
				SelectiveActivity.setSortKey(activity,response.getHmCode());
				// The response's page value is stored as the filter. When it is non-empty, sortKey
				// becomes "1", which SelectiveScrollListener requires before it sends message 9 at
				// the end of the list.
				SelectiveActivity.setFilter(activity,response.getPage());
				
				if (!TextUtils.isEmpty(SelectiveActivity.getFilter(activity)))
					SelectiveActivity.setSortKey(activity,"1");
				// A ret of "-1" passes the server's text on as the error, and an empty ret uses
				// the generic network error string. Any other ret adds no "err" key.
				if ("-1".equals(response.getRet()))
					message.getData().putString("err",response.getText());
				else if ("".equals(response.getRet()))
					message.getData().putString("err",activity
							.getString(R.string.netErrorInfo));
			}
			else {
				message.getData().putString("err",activity
						.getString(R.string.netErrorInfo));
			}
		} catch (Exception e) {
			message.getData().putString("err",
					activity.getString(R.string.netErrorInfo));
		} finally {
			// Sending sits in finally, so the success, error and exception paths all reach the
			// handler with the pull-refresh flag. A failure while sending is swallowed.
			try {
			   message.getData().putBoolean("isPullRef", pullRefresh);
			   message.what = 2;
			   SelectiveActivity.getHandler(activity).sendMessage(message);
			} catch (Exception e)
			{
			}
		}
	}
}
