/*
 * Touch listener that passes events to NavigationActivity's gesture detector only while navigation
 * has not happened and the last help page is showing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.elreza.NavigationActivity;

public class NavigationTouchListener implements View.OnTouchListener {
    final NavigationActivity activity;
    
    public NavigationTouchListener(NavigationActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if (!NavigationActivity.isNavigated(activity) && NavigationActivity.isSinglePage(activity)) {
            return NavigationActivity.getGestureDetector(activity).onTouchEvent(event);
        }
        // In every other case, returning false leaves the touch to the view's own handling.
        return false;
    }
}
