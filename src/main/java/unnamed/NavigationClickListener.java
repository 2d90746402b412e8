/*
 * Handles the close button on the last guide page. It opens CustomerListView when "firstlogin" is
 * true or unset, and TabMainActivity otherwise. It then stores "shownavigation" as false and
 * finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elreza.TabMainActivity;
import com.elreza.cityswitch.CustomerListView;

class NavigationClickListener implements View.OnClickListener {
    final NavigationPagerAdapter adapter;

    NavigationClickListener(NavigationPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {


        // Defaults to true, so a preference file without this key takes the first branch.
        if (this.adapter.prefs.getBoolean("firstlogin", true)) {
            this.adapter.context.startActivity(new Intent(
                    this.adapter.context, CustomerListView.class));
        } else {
            this.adapter.context.startActivity(new Intent(
                    this.adapter.context, TabMainActivity.class));
        }
        // commit writes synchronously before finish runs; the adapter's context must be an
        // Activity for the cast below.
        this.adapter.prefs.edit().putBoolean("shownavigation", false)
                .commit();
        ((Activity) this.adapter.context).finish();
    }
}
