/*
 * Page-change listener for NavigationActivity's help pager: it keeps the page indicator on the
 * selected page and hides the indicator on the last help image.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.elreza.NavigationActivity;
import com.elreza.view.Navigationdicator;

public class NavigationPageListener implements ViewPager.OnPageChangeListener {
    final NavigationActivity activity;
    final Navigationdicator indicator;
    
    public NavigationPageListener(NavigationActivity activity, Navigationdicator indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }
    
    public void onPageScrollStateChanged(int state) {}
    
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    
    public void onPageSelected(int position) {
        // The single-page flag is cleared first and set again only on the last image, and
        // NavigationTouchListener forwards touches only while it is true. With 4 images, selecting
        // position 3 sets the flag and hides the indicator, and positions 0 to 2 clear it.
        NavigationActivity.setSinglePage(activity, false);
        if (position == NavigationActivity.getHelpImages(activity).length - 1) {
            NavigationActivity.setSinglePage(activity, true);
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setCurrentIndex(position);
    }
}
