/*
 * Shows a paged coupon list and, when started with an "orderid" extra, lets the user pick one for
 * that order. Loads run on a new thread through CouponLoadRunnable, and results come back through
 * CouponHandler. Helper listeners reach the list, adapter, dialog and flags through the static
 * accessors. In picker mode the "dontuse" button stays visible, the adapter is built with its
 * selection flag set, and back returns the selected coupon with result code 110.
 */
package com.elreza;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.view.CustomListView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CouponAdapter;
import unnamed.CouponHandler;
import unnamed.CouponItemClickListener;
import unnamed.CouponLoadRunnable;
import unnamed.CouponRefreshListener;
import unnamed.CouponReloadListener;
import unnamed.CouponScrollListener;
import unnamed.LoadingDialogBuilder;
import unnamed.VouchersClickListener;
import unnamed.WaitingKeyListener;

public class VouchersActivity extends BaseActivity {


    private ImageButton backBtn;

    private Button addBtn;


    private CustomListView listview;

    private CouponAdapter cpadapter;

    /**
     * Paging key read by the load thread; "" means start from the first page.
     */
    public String pageKey ="";

    /**
     * Passed to the adapter at construction, and read on back to fetch the coupon at the adapter's
     * selected position.
     */
    public ArrayList cpentity = new ArrayList();

    public List ctindex = new ArrayList();
    
    private LinearLayout reloadLayout;
    private TextView message;
    
    private long selectId = 0;
    
    private boolean loading = false;
    
    public boolean isRefresh;
    
    private String orderid;
    
    private Dialog waitingDialog;
    
    private Button dontuse;
    
    private Handler handler = new CouponHandler(this);
    
    private View.OnClickListener clickListener = new VouchersClickListener(this);

    /**
     * Static accessors for the helper classes of this screen.
     */
    public static CustomListView getListView(VouchersActivity activity) {
	return activity.listview;
    }

    public static CouponAdapter getAdapter(VouchersActivity activity) {
	return activity.cpadapter;
    }

    public static LinearLayout getReloadLayout(VouchersActivity activity) {
	return activity.reloadLayout;
    }

    public static TextView getMessageView(VouchersActivity activity) {
	return activity.message;
    }

    public static String getOrderId(VouchersActivity activity) {
	return activity.orderid;
    }

    public static Dialog getWaitingDialog(VouchersActivity activity) {
	return activity.waitingDialog;
    }

    public static Handler getHandler(VouchersActivity activity) {
	return activity.handler;
    }

    public static void setLoading(VouchersActivity activity, boolean loading) {
	activity.loading = loading;
    }

    public static void runShowWaitingDialog(VouchersActivity activity) {
	activity.showWaitingDialog();
    }

    public static void runLoadCoupons(VouchersActivity activity, boolean isRefresh) {
	activity.loadCoupons(isRefresh);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.vouchers_layout);

	orderid = getIntent().getStringExtra("orderid");

	backBtn = (ImageButton) findViewById(R.id.btn_back);
	backBtn.setOnClickListener(clickListener);
	addBtn = (Button) findViewById(R.id.add);
	addBtn.setOnClickListener(clickListener);
	dontuse = (Button) findViewById(R.id.dontuse);
	dontuse.setOnClickListener(clickListener);
	// Without an order there is nothing to decline a coupon for, so the button is hidden.
	if (TextUtils.isEmpty(orderid)) {
	    dontuse.setVisibility(View.GONE);
	}

	reloadLayout = (LinearLayout) findViewById(R.id.reload);
	message = (TextView) findViewById(R.id.message);
	listview = (CustomListView) findViewById(R.id.listview);
	listview.setOverlayView(reloadLayout);
	
	cpadapter = new CouponAdapter(this, cpentity, !TextUtils.isEmpty(orderid), handler);
	listview.setAdapter(cpadapter);
	cpadapter.notifyDataSetChanged();
	
	listview.setOnItemClickListener(new CouponItemClickListener(this));
	listview.setRefreshListener(new CouponRefreshListener(this));
	
	listview.setOnScrollListener(new CouponScrollListener(this));
	
	reloadLayout.setOnClickListener(new CouponReloadListener(this));

	// The first load passes false, so it starts from an empty page key.
	showWaitingDialog();
	loadCoupons(false);

    }
    
    private void showWaitingDialog() {
	// A dialog that is still showing is reused, so repeated calls do not stack dialogs; otherwise
	// a new one is built with WaitingKeyListener attached.
	if (waitingDialog == null || !waitingDialog.isShowing()) {
	    waitingDialog = new LoadingDialogBuilder(this, getString(R.string.alert_waiting)).show();
	    waitingDialog.setOnKeyListener(new WaitingKeyListener(this));
	}
    }
    
    private void loadCoupons(boolean isRefresh) {
	// A call made while a load runs is dropped, not queued. loading must be reset through
	// setLoading, or no later load can start. isRefresh is stored before the thread starts so the
	// runnable can read it. Calls with false clear pageKey, while calls with true keep it.
	if (!loading) {
	    loading = true;
	    if (!isRefresh) {
		pageKey = "";
	    }
	    this.isRefresh = isRefresh;
	    new Thread(new CouponLoadRunnable(this)).start();
	}
    }
    
    @Override
    protected void onResume() {
	super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// In picker mode with at least one coupon, the item at the selected position is cast to
	// Parcelable and returned under "coupon" with code 110. With an empty list no result is set.
	// finish runs first, and super.onKeyDown is still called afterwards.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    if (!TextUtils.isEmpty(orderid)) {
		if (cpadapter != null && cpentity.size() > 0) {
		    Intent i = new Intent();
		    i.putExtra("coupon", (Parcelable) cpentity.get(cpadapter.getSelectedPosition()));
		    setResult(110, i);
		}
	    }
	    finish();
	}
	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only result code 502 matters here, and it triggers a reload from the first page; super is
	// not called.
	if (resultCode == 502) {
	    loadCoupons(false);
	}
    }
    

}
