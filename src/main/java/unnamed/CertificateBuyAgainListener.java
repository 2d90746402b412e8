/*
 * Handles a tap on a certificate's buy-again button. It records a page view under 67 for the
 * group-buy id. When the detail has no buy URL, it opens ProduceOrderActivity with a TransferOrder
 * parcel under transferorder_zx, made from the deal id and the stored city name. Otherwise it
 * opens BuyActivity with the URL under buyurl.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.elreza.BuyActivity;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.GroupBuyDetail;

class CertificateBuyAgainListener implements View.OnClickListener {
    final String dealId;
    final GroupBuyDetail detail;
    final CertificateAdapter adapter;

    CertificateBuyAgainListener(CertificateAdapter adapter, GroupBuyDetail detail, String dealId) {
        this.adapter = adapter;
        this.detail = detail;
        this.dealId = dealId;
    }

    @Override
    public void onClick(View arg0) {
        AppUtils.recordPageView(adapter.context, detail.getGroupBuyId(), 67);
        String url = detail.getBuyUrl();
        // A URL made only of spaces counts as missing.
        if (url == null || url.trim().equals("")) {
            Intent intent = new Intent(adapter.context, ProduceOrderActivity.class);
            SharedPreferences prefs = adapter.context.getSharedPreferences("wowoPrefs", 0);
            // The city falls back to an empty string when none is stored under loccityname.
            String loccityname = prefs.getString("loccityname", "");
            // Passes the deal id, the 67 tag and the city; the first value is empty and the
            // boolean is false.
            TransferOrder info = new TransferOrder("", dealId, "67", false, loccityname);
            Bundle bundle = new Bundle();
            bundle.putParcelable("transferorder_zx", info);
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.context, BuyActivity.class);
            intent.putExtra("buyurl", url);
            adapter.context.startActivity(intent);
        }
    }
}
