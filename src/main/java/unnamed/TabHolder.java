/*
 * Holds one TabHost in a static field for access from any class; it is null until some code
 * assigns it.
 */
package unnamed;

import android.widget.TabHost;

public class TabHolder {
    public static TabHost tabHost;
}
