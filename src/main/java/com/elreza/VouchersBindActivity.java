/*
 * Lets the user type a coupon code and bind it. Clicks go to BindClickListener and text changes to
 * CouponTextWatcher. bindCoupon shows a waiting dialog and then runs BindRunnable on a new thread,
 * whose results come back through BindHandler. Helpers reach the input field, add button, dialog
 * and handler through the static accessors.
 */
package com.elreza;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wwt.hotel.R;

import unnamed.BindClickListener;
import unnamed.BindHandler;
import unnamed.BindKeyListener;
import unnamed.BindRunnable;
import unnamed.CouponTextWatcher;
import unnamed.LoadingDialogBuilder;

public class VouchersBindActivity extends BaseActivity{

    private ImageButton backBtn;
    private Button addBtn;
    private EditText inputCode;
    private TextView whereGet;
    private Dialog waitingDialog;
    
    private long bindId = 0;
    
    private Handler handler = new BindHandler(this);
    
    private View.OnClickListener clickListener = new BindClickListener(this);

    /**
     * Static accessors for the helper classes of this screen.
     */
    public static EditText getInputCode(VouchersBindActivity activity) {
	return activity.inputCode;
    }

    public static Button getAddButton(VouchersBindActivity activity) {
	return activity.addBtn;
    }

    public static Dialog getWaitingDialog(VouchersBindActivity activity) {
	return activity.waitingDialog;
    }

    public static Handler getHandler(VouchersBindActivity activity) {
	return activity.handler;
    }

    public static void runBindCoupon(VouchersBindActivity activity) {
	activity.bindCoupon();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.vouchersbind_layout);
	backBtn = (ImageButton) findViewById(R.id.btn_back);
	backBtn.setOnClickListener(clickListener);
	addBtn = (Button) findViewById(R.id.add);
	addBtn.setOnClickListener(clickListener);
	whereGet = (TextView) findViewById(R.id.howget);
	whereGet.setOnClickListener(clickListener);
	inputCode = (EditText) findViewById(R.id.input_quan);
	
	inputCode.addTextChangedListener(new CouponTextWatcher(this));
    }
    
    private void bindCoupon() {	
	// The dialog is shown before the thread starts, so it is already up while the bind runs; each
	// call starts its own BindRunnable thread.
	showWaitingDialog();
	new Thread(new BindRunnable(this)).start();
    }
    
    private void showWaitingDialog() {
	// A dialog that is still showing is reused instead of opening a second one; a new dialog gets
	// BindKeyListener for its key events.
	if (waitingDialog == null || !waitingDialog.isShowing()) {
	    waitingDialog = new LoadingDialogBuilder(this, getString(R.string.alert_waiting)).show();
	    waitingDialog.setOnKeyListener(new BindKeyListener(this));
	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back closes the screen without setting a result, and super.onKeyDown is still called.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    finish();
	}
	return super.onKeyDown(keyCode, event);
    }
}
