/*
 * Shows the help images in a ViewPager with a page indicator and leaves for the next screen at
 * most once, through openMain. Two things trigger leaving: the back key when singlePage is set, or
 * a horizontal scroll that the gesture callbacks here add up past 150 pixels. openMain picks the
 * city list or the main tabs from the "firstlogin" preference, turns "shownavigation" off and
 * finishes; navigated stops a second launch.
 */
package com.elreza;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.elreza.cityswitch.CustomerListView;
import com.elreza.view.Navigationdicator;
import com.wwt.hotel.R;

import unnamed.NavigationPageListener;
import unnamed.NavigationPagerAdapter;
import unnamed.NavigationTouchListener;

public class NavigationActivity extends BaseActivity implements GestureDetector.OnGestureListener{
	/**
	 * There are three images, so singlePage stays false unless setSinglePage changes it.
	 */
	private final int[] helpImages = { R.drawable.help1, R.drawable.help2,
			R.drawable.help3 };
	private ViewPager pager;
	private boolean navigated;
	private boolean singlePage;
	private GestureDetector gestureDetector;
	/**
	 * Reset in each onDown and added to in onScroll, so it measures a single gesture.
	 */
	private float scrollDistance;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 尚未跳转且允许离开引导页时，返回键进入主界面
			if (!navigated && singlePage) {
				openMain();
			}
		}
		// Always returns false and never calls super, so back leaves this screen only through
		// openMain.
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_navigation);
		pager = (ViewPager) findViewById(R.id.pager_nav);

		NavigationPagerAdapter adapter = new NavigationPagerAdapter(this,helpImages);
		if (helpImages.length == 1) {
			singlePage = true;
		}
		pager.setAdapter(adapter);

		Navigationdicator controler = (Navigationdicator) findViewById(R.id.galleryControl);
		controler.setCount(helpImages.length);
		controler.setCurrentIndex(0);
		// Only events passed to this detector reach the callbacks below; the detector is exposed
		// through getGestureDetector.
		gestureDetector = new GestureDetector(NavigationActivity.this);

		pager.setOnPageChangeListener(new NavigationPageListener(this,controler));
		pager.setOnTouchListener(new NavigationTouchListener(this));
	}

	private void openMain() {
		navigated = true;
		Intent intent = null;
		// prefs comes from BaseActivity; a missing key counts as a first login and opens
		// CustomerListView.
		if(prefs.getBoolean("firstlogin", true)){
			intent = new Intent(this,
					CustomerListView.class);
		}else{
			intent = new Intent(this,
					TabMainActivity.class);
		}
		startActivity(intent);
		//修改shownavigation配置值
		prefs.edit().putBoolean("shownavigation", false).commit();
		this.finish();
	}


	@Override
	public boolean onDown(MotionEvent e) {
		scrollDistance = 0.0f;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}


	@Override
	public void onLongPress(MotionEvent e) {

	}


	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// GestureDetector reports distanceX as the previous x minus the current x, so a finger
		// moving left adds positive values. Three steps of 60 give 180, which passes 150 and opens
		// the main screen from any page.
		scrollDistance = scrollDistance + distanceX;
                //如果向左滑动，则进入主页面
		if(!navigated && scrollDistance > 150.0f) openMain();
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e) {
	}


	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public static boolean setSinglePage(NavigationActivity activity, boolean isSinglePage){
		activity.singlePage = isSinglePage;
		return activity.singlePage;
	}

	public static int[] getHelpImages(NavigationActivity activity){
		 return activity.helpImages;
	}



	public static boolean isNavigated(NavigationActivity activity){
		return activity.navigated;
				
	}
	
	public static boolean isSinglePage(NavigationActivity activity){
		return activity.singlePage;
				
	}
	

	public static GestureDetector getGestureDetector(NavigationActivity activity){
		return activity.gestureDetector;
				
	}

}
