/*
 * Shows a payment-failure screen filled from intent extras and controls how the user leaves it.
 * onCreate inflates the layout, looks up views through initViews, then copies the failure message,
 * title, total fee and order id into their views. A missing or empty extra leaves that view's
 * layout text. The pay-again button only finishes, while the other button and the back key first
 * send the "com.wwt.hotel.alipayclose" broadcast and then finish.
 */
package com.elreza.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.wwt.hotel.R;

import unnamed.AlipayFailedCloseListener;

public class AlipayFailedActivity  extends BaseActivity implements View.OnClickListener{
	private ImageView closeImage;
	private Intent intent;
	private String failedMessage;
	private TextView titleText;
	private String totalFee;
	private String orderId;
	
	private TextView sumMoneyText;
	private TextView orderIdText;
	private Button payAgainButton;
	private Button buyAheadButton;
	private TextView titleView;
	private String title;


	/**
	 * Must run after setContentView, because findViewById searches the layout set there; called
	 * earlier, every field would be null.
	 */
	private void initViews(){
		sumMoneyText=(TextView)findViewById(R.id.alipay_back_sum_money);
		orderIdText=(TextView)findViewById(R.id.alipay_back_orderid);
		titleText=(TextView)findViewById(R.id.alipay_back_title);
		payAgainButton=(Button)findViewById(R.id.payagainlayout);
		buyAheadButton=(Button)findViewById(R.id.buyaheadlayout);
		titleView = (TextView)findViewById(R.id.title);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Unlike the other button, no broadcast is sent here, so only this screen closes.
		case R.id.payagainlayout:
			finish();
			break;
		case R.id.buyaheadlayout:
			sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			finish();
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alipay_failed);
		initViews();
		// The close icon's behaviour is in AlipayFailedCloseListener, which is handed this
		// activity.
		closeImage=(ImageView)findViewById(R.id.closeiv);
		closeImage.setOnClickListener(new AlipayFailedCloseListener(this));
		intent=getIntent();
		failedMessage=intent.getStringExtra("alipay_failed");
		totalFee=intent.getStringExtra("ordertotalfee");
		orderId=intent.getStringExtra("orderid");
		title = intent.getStringExtra("title");
		// The two tab characters indent the message inside its view.
		if(!TextUtils.isEmpty(failedMessage)){
			titleText.setText("\t\t"+failedMessage);
		}
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
		if(!TextUtils.isEmpty(totalFee)){
			sumMoneyText.setText(totalFee);
		}
		if(!TextUtils.isEmpty(orderId)){
			orderIdText.setText(orderId);
		}
		payAgainButton.setOnClickListener(this);
		buyAheadButton.setOnClickListener(this);
	}
	  
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) { //捕获返回事件按钮  
        // The back key acts like the second button; super still receives the event after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {  
        	sendBroadcast(new Intent("com.wwt.hotel.alipayclose"));
			finish();  
        }  
        return super.onKeyDown(keyCode, event); 
    } 
}
