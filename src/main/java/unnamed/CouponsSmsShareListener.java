/*
 * Shares a coupon by SMS. It fills a string resource template with the deal's subtitle, the
 * certificate's QR code text and its deadline, then hands the text to a messaging app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elreza.mywowo.WoWoCouponsDetailActivity;
import com.wwt.hotel.R;

public class CouponsSmsShareListener implements View.OnClickListener {
    final WoWoCouponsDetailActivity activity;

    public CouponsSmsShareListener(WoWoCouponsDetailActivity mywowocouponsdetailactivity) {
        activity = mywowocouponsdetailactivity;
    }

    public void onClick(View v) {
        // The share is recorded with code 109 and an empty id before the message is built.
        AppUtils.recordPageView(activity, "", 109);
        // Only CRLF pairs are removed from the code text, so a lone CR or LF stays in the message.
        String smsBody = String.format(activity.getString(R.string.certificate_send_by_sms),
                WoWoCouponsDetailActivity.getCertificate(activity).getGroupBuyDetail().getSubTitle(),
                WoWoCouponsDetailActivity.getCertificate(activity).getQrCode().replace("\r\n", ""),
                WoWoCouponsDetailActivity.getCertificate(activity).getDeadline());

        // The bare smsto: URI leaves the recipient empty, and the sms_body extra prefills the
        // text.
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", smsBody);
        activity.startActivity(intent);
    }
}
