/*
 * Reload button on the error layout: it clears the page cursor and the loading flag, so the new
 * load replaces the list from its first page, then sets firstPage true.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersReloadClickListener implements View.OnClickListener {
    public WoWoOrdersReloadClickListener(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WoWoOrdersActivity.setOrderId(this.activity, null);
        WoWoOrdersActivity.setLoading(this.activity, false);
        new WoWoOrdersLoadTask(this.activity).execute(new Void[]{null});
        WoWoOrdersActivity.setFirstPage(this.activity, true);
    }

    final WoWoOrdersActivity activity;
}
