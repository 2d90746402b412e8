/*
 * Back button of the orders screen: it runs the activity's triggerBack hook before calling
 * finish(), so the hook runs while the activity is still active.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersBackClickListener implements View.OnClickListener {
    public WoWoOrdersBackClickListener(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WoWoOrdersActivity.triggerBack(this.activity);
        this.activity.finish();
    }

    final WoWoOrdersActivity activity;
}
