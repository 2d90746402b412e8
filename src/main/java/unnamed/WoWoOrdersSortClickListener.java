/*
 * Opens a new sort popup over the orders screen, highlighting the current page index and sending
 * picks to the activity's handler, where message 2 reloads the chosen category.
 */
package unnamed;

import android.view.View;

import com.elreza.my55.WoWoOrdersActivity;

public class WoWoOrdersSortClickListener implements View.OnClickListener {
    public WoWoOrdersSortClickListener(WoWoOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new SortMenuPopup().show(this.activity, WoWoOrdersActivity.getPage(this.activity), WoWoOrdersActivity.getCategories(this.activity), this.activity.handler);
    }

    final WoWoOrdersActivity activity;
}
