/*
 * Each click builds a new AlipayInstaller from the payment activity's context and calls
 * launchAlipay on it.
 */
package unnamed;

import android.view.View;

import com.elreza.wxapi.WXPayEntryActivity;

public class PayHelpListener implements View.OnClickListener {

    final WXPayEntryActivity activity;

    public PayHelpListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        AlipayInstaller helper = new AlipayInstaller(WXPayEntryActivity.getContext(activity));
        helper.launchAlipay();
    }
}
