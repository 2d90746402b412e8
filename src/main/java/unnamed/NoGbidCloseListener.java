/*
 * Click handler that finishes the goods web page activity it holds, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.elreza.mywowo.NoGbidActivity;

public class NoGbidCloseListener implements View.OnClickListener {
    
    final NoGbidActivity activity;

    public NoGbidCloseListener(NoGbidActivity nogbidactivity) {
        activity = nogbidactivity;
    }

    public void onClick(View v) {
        activity.finish();
    }
    
}
