/*
 * Click listener on the payment screen: each click records a page view, then hides the activity's
 * message layout while the activity stays open.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXPayEntryActivity;

public class CancelPayListener implements View.OnClickListener {

    final WXPayEntryActivity activity;

    public CancelPayListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        AppUtils.recordPageView(activity, "", 96);
        WXPayEntryActivity.getMessageLayout(activity).setVisibility(View.GONE);
    }
}
