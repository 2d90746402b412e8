/*
 * Displays a photo album named by the "id", "t" and "imgurl" extras. onCreate binds the pager,
 * caption and page-count views, shows the progress bar, and starts AlbumFetchRunnable on a new
 * thread with this activity. The fetched list, the adapter and any view updates reach the activity
 * only through the static setters and getters and the PhotosHandler built with it. Until photos is
 * set, lifting a finger anywhere closes the screen, and back always closes it with a fade.
 */
package com.elreza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elreza.view.PhotosViewPager;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.AlbumFetchRunnable;
import unnamed.AppConstants;
import unnamed.PhotosHandler;
import unnamed.PhotosPagerAdapter;

public class PhotosActivity extends BaseActivity{
	private String imageUrl;
	private String photoId;
	private String photoType;
	/**
	 * A raw list that stays null until setPhotos is called; the touch handler treats null and
	 * empty the same way.
	 */
	private List photos;
	private TextView pageText;
	private TextView titleText;
	private TextView infoText;
	private PhotosPagerAdapter photoAdapter;
	private ScrollView scrollView;
	private ProgressBar progressBar;
	private PhotosViewPager viewPager;
	/**
	 * Built during field initialization, before onCreate runs, and handed out through getHandler.
	 */
	private Handler handler = new PhotosHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photos_layout);
		Intent it = this.getIntent();
		photoId = it.getStringExtra("id");
		photoType = it.getStringExtra("t");
		imageUrl = it.getStringExtra("imgurl");

		scrollView = (ScrollView)findViewById(R.id.txt_view);
		pageText = (TextView)findViewById(R.id.pages);
		titleText = (TextView)findViewById(R.id.title);
		infoText = (TextView)findViewById(R.id.info);
		viewPager = (PhotosViewPager)findViewById(R.id.photos_pager);
		// Keeps one page built on each side of the current one.
		viewPager.setOffscreenPageLimit(1);

		progressBar = (ProgressBar) findViewById(R.id.img_progressBar);

		// Called last, after every view is bound, because the fetch task receives this activity
		// and can reach the views through the getters.
		loadPhotos();
	}

	private void loadPhotos() {
		showProgress();
		Runnable task = new AlbumFetchRunnable(this);
		Thread t = new Thread(task);
		t.start();
	}

	private void showProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// Clears a shared static field when this screen is destroyed.
		AppConstants.cityName = null;
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// 没有图片时，抬起手指即关闭页面
			if (photos == null|| photos.size() == 0) {
				this.finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				// Consumes the event, so super never sees it after finish.
				return true;
			}
			break;
		}
		flag = super.onTouchEvent(event);
		return flag;
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false after starting the fade-out finish; only other keys reach super.
		boolean bFlag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			this.finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);

		} else {
			bFlag = super.onKeyDown(keyCode, event);
		}
		return bFlag;
	}

	public static ProgressBar  getProgressBar(PhotosActivity activity){
		return activity.progressBar;
	}

	public static PhotosPagerAdapter setPhotoAdapter(PhotosActivity activity,PhotosPagerAdapter adapter){
		activity.photoAdapter = adapter;
		return activity.photoAdapter;
	}


	public static List setPhotos(PhotosActivity activity,List photos){
		activity.photos = photos;
		return activity.photos;
	}

	public static List getPhotos(PhotosActivity activity){
		return activity.photos;
	}


	public static TextView getPageText(PhotosActivity activity){
		return activity.pageText;
	}


	public static TextView getTitleText(PhotosActivity activity){
		return activity.titleText;
	}


	public static TextView getInfoText(PhotosActivity activity){
		return activity.infoText;
	}


	public static ScrollView getScrollView(PhotosActivity activity){
		return activity.scrollView;
	}


	public static String getImageUrl(PhotosActivity activity){
		return activity.imageUrl;
	}

	public static PhotosPagerAdapter getPhotoAdapter(PhotosActivity activity){
		return activity.photoAdapter;
	}

	public static PhotosViewPager getViewPager(PhotosActivity activity){
		return activity.viewPager;
	}

	public static String getPhotoId(PhotosActivity activity){
		return activity.photoId;
	}


	public static String getPhotoType(PhotosActivity activity){
		return activity.photoType;
	}
	public static Handler getHandler(PhotosActivity activity){
		return activity.handler;
	}
}
