/*
 * Shows the about screen. onCreate only inflates the layout, and each onResume re-runs setupViews,
 * which sizes the text block by screen fractions, fills in the version label and wires the phone
 * button to DialPhoneListener.
 */
package com.elreza;

import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.utils.Utils;
import com.wwt.hotel.R;

import unnamed.DialPhoneListener;

public class AboutActivity extends BaseActivity{

	/**
	 * Runs on every resume, so the margins are applied again and a new click listener is created
	 * each time the screen returns.
	 */
	private void setupViews() {
		Display display = getWindowManager().getDefaultDisplay();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		lp.setMargins(display.getWidth() / 30, display.getHeight() / 40,
				display.getWidth() / 30, display.getHeight() / 40);
		TextView tv = (TextView) findViewById(R.id.about);
		LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins scale with the display. On a 720x1280 screen this gives 36 px left and right and
		// 213 px on top, since 1280 / 6 is 213 in integer division.
		clp.setMargins(display.getWidth() / 20, display.getHeight() / 6,
				display.getWidth() / 20, 0);
		tv.setLayoutParams(clp);

		/* 设置应用版本信息 */
		TextView versionInfo = (TextView) findViewById(R.id.version);
		// If reading the version name throws, the exception is ignored and the label keeps the
		// text it has from the layout.
		try {
			versionInfo.setText("V"
					+ Utils.getInstance().getVersionName(AboutActivity.this));
		} catch (Exception e) {
		}

		/* 设置拨打客服电话按钮点击事件监听器 */
		ImageView dialPhoneBt = (ImageView) findViewById(R.id.bt_telephone);
		dialPhoneBt.setOnClickListener(new DialPhoneListener(AboutActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {

		super.onResume();
		setupViews();
	}

}
