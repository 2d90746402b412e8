/*
 * Click handler for the phone list that rewrites the chosen number and opens the dialer with a
 * tel: URI.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class CallItemClickListener implements AdapterView.OnItemClickListener {
    final ArrayList items;
    final Context context;

    CallItemClickListener(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * A last dash after index 6 that is not the final character becomes a comma, unless the number
     * starts with 800 or 400; every 转 also becomes a comma. Example: "0571-8888888-123" →
     * "0571-8888888,123". context must be an Activity.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String telStr = (String) items.get(position);
        int lastDash = telStr.lastIndexOf("-");
        if ((lastDash > 6) && (lastDash < telStr.length() - 1) && (!telStr.startsWith("800"))
                && (!telStr.startsWith("400"))) {
            telStr = telStr.substring(0, lastDash) + "," + telStr.substring(lastDash + 1);
        }
        telStr = telStr.replace("转", ",");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telStr));
        ((Activity) context).startActivity(intent);
    }
}
