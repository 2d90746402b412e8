/*
 * Uploads a location fix on a worker thread and then posts message 9, which makes TabMainHandler
 * compare the saved city with the located one.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.elreza.TabMainActivity;

public class LocationReportRunnable implements Runnable {
    final TabMainActivity activity;
    final BDLocation location;
    
    public LocationReportRunnable(TabMainActivity activity, BDLocation location) {
        this.activity = activity;
        this.location = location;
    }
    
    public void run() {
        try {
            ApiClient.getInstance().uploadLocation(activity, location, String.valueOf(318));
            // Message 9 is sent only after the upload returns normally. An exception skips it
            // silently.
            activity.handler.sendEmptyMessage(9);
        } catch (Exception e) {}
    }
}
