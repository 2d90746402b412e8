/*
 * Shows the payment screen for an order from two Parcelable lists in the launching intent, a
 * placed-order response and a goods-info record, and lets the user apply a voucher. onCreate loads
 * those extras, fills the order and balance text, builds a PayMethodView panel and takes its
 * sub-views for later updates. When a voucher screen returns, onActivityResult recomputes the
 * remaining amount (order amount minus already-paid amount minus voucher value) and shows or hides
 * the remaining-payment rows. Four broadcast receivers are registered in onCreate and unregistered
 * in onDestroy, and the back key and the finishWithResult helper both return RESULT_OK to the
 * caller.
 */
package com.elreza.createorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.entity.Coupon;
import com.elreza.entity.TMessage;
import com.elreza.response.PlaceOrderResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import unnamed.PayHalfBackReceiver;
import unnamed.PayMethodView;
import unnamed.PayWithNoBalanceBackClickListener;
import unnamed.PayWithNoBalanceCloseReceiver;
import unnamed.PayWithNoBalanceCountDownTimer;
import unnamed.PayWithNoBalanceFinishReceiver;
import unnamed.PayWithNoBalanceHintCloseListener;
import unnamed.PayWithNoBalanceVouchersClickListener;
import unnamed.PayWithNoBalanceWebBackReceiver;

/**
 * 代金券抵用或使用余额完全抵用时，支付页面
 */
public class PayWithNoBalanceActivity extends BaseActivity {

    private TextView dangerView;
    private TextView titleView;
    private TextView sumView;
    // 订单金额
    private TextView moneyView;
    private TextView accountView;
    private TextView balanceView;
    private TransferGoodsInfo goodsInfo;
    private String source;
    private String titleText;
    private String sumText;
    private String moneyText;
    private String accountText;
    private String balanceText;
    /**
     * Amount already paid towards this order, as a decimal string; shown only when non-empty and
     * non-zero.
     */
    private String payedAmount;
    private String dangerText;
    /**
     * Raw list whose elements are cast to TMessage when building the notice text.
     */
    private List messages;
    private LinearLayout messageLayout;
    private TextView messageView;
    private LinearLayout contentLayout;
    private PlaceOrderResponse placeOrder;
    private Context context;
    private Intent intent;
    private ScrollView scrollView;
    private ImageView closeImage;
    private ImageButton closeButton;
    private PayMethodView paymentPanel;
    private TextView remainAmountView;
    /**
     * Fixed two-decimal formatter; created in onCreate and needed by onActivityResult.
     */
    private DecimalFormat priceFormat;
    private TextView previousPaidView;
    private LinearLayout payRemainLayout;
    private LinearLayout couponInfoLayout;
    private TextView remainHintView;
    private TextView couponView;
    private LinearLayout couponLayout;
    private LinearLayout remainLayout;

    /**
     * Created at construction so they exist before onCreate registers them; halfBackReceiver is
     * built later because it needs the coupon views from the payment panel.
     */
    private BroadcastReceiver modifyOrderReceiver = new PayWithNoBalanceWebBackReceiver(this);
    private BroadcastReceiver alipayCloseReceiver = new PayWithNoBalanceFinishReceiver(this);
    private BroadcastReceiver orderSuccessReceiver = new PayWithNoBalanceCloseReceiver(this);
    private PayHalfBackReceiver halfBackReceiver;
    /**
     * Coupon chosen on the voucher screen, or null once that screen returns any result code other
     * than 110.
     */
    Coupon coupon;

    /**
     * Must run right after setContentView, because it looks up views and reads the intent that
     * onCreate uses next.
     */
    private void bindViews() {
        dangerView = (TextView) findViewById(com.wwt.hotel.R.id.dangermsg);
        titleView = (TextView) findViewById(com.wwt.hotel.R.id.title);
        sumView = (TextView) findViewById(com.wwt.hotel.R.id.sum);
        moneyView = (TextView) findViewById(com.wwt.hotel.R.id.money);
        accountView = (TextView) findViewById(com.wwt.hotel.R.id.account);
        balanceView = (TextView) findViewById(com.wwt.hotel.R.id.balance);
        intent = this.getIntent();
        // The intent must carry non-empty lists under both keys, or get(0) throws; only the first
        // element of each is used.
        placeOrder = intent.<PlaceOrderResponse> getParcelableArrayListExtra("placeorderinfo")
                .get(0);
        goodsInfo = intent.<TransferGoodsInfo> getParcelableArrayListExtra("goodsinfo").get(0);
        scrollView = (ScrollView) findViewById(com.wwt.hotel.R.id.scrollview);
        scrollView.setVerticalFadingEdgeEnabled(false);
        context = this;
        contentLayout = (LinearLayout) findViewById(com.wwt.hotel.R.id.svlayout);
        messageLayout = (LinearLayout) findViewById(com.wwt.hotel.R.id.linearlayout);
        messageView = (TextView) findViewById(com.wwt.hotel.R.id.messagetextview);
        closeButton = (ImageButton) findViewById(com.wwt.hotel.R.id.closebutton);
    }

    /**
     * 关闭自己
     */
    public static void finishWithResult(final PayWithNoBalanceActivity activity) {
        activity.setResultAndFinish();
    }

    /**
     * Passes the activity's own intent back as the result, so the caller gets every extra it sent
     * plus "orderid", which is filled from goodsInfo.getGoodsImage().
     */
    private void setResultAndFinish() {
        Intent intentTemp = this.getIntent();
        intentTemp.putExtra("orderid", goodsInfo.getGoodsImage());
        this.setResult(RESULT_OK, intentTemp);
        this.finish();
    }

    /**
     * Static accessors expose private state to helper classes such as the listeners and timer,
     * which only receive this activity.
     */
    public static LinearLayout getMessageLayout(final PayWithNoBalanceActivity activity) {
        return activity.messageLayout;
    }

    public static Context getActivityContext(final PayWithNoBalanceActivity activity) {
        return activity.context;
    }

    public static PlaceOrderResponse getPlaceOrder(final PayWithNoBalanceActivity activity) {
        return activity.placeOrder;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Voucher value in yuan as a string; it stays "0" when no coupon is applied, so the
        // subtraction below leaves the amount unchanged.
        String facevalueString = "0";
        // Result code 110 is the only case that reads a coupon from data; any other code, cancel
        // included, clears a previously chosen coupon.
        if (resultCode == 110) {
            coupon = data.getParcelableExtra("coupon");
            facevalueString = coupon.getFaceValue();
            if (TextUtils.isEmpty(facevalueString)) {
                facevalueString = "0";
            }
            // The tags keep the coupon id on couponView and its face value on couponLayout;
            // without a coupon they become "" and "0".
            couponView.setTag(coupon.getCouponId());
            couponLayout.setTag(facevalueString);
            couponView.setText("已使用" + facevalueString + "元代金券");
        } else {
            coupon = null;
            couponView.setTag("");
            couponLayout.setTag("0");
            couponView.setText("");
        }

        // Example: amount "100", paid "30", voucher "20" gives 50, formatted as "50.00"; with
        // voucher "80" it gives -10, formatted as "-10.00".
        String remainAmountString = priceFormat.format(Float.parseFloat(placeOrder.getAmount())
                - Float.parseFloat(placeOrder.getPayedAmount())
                - Float.parseFloat(facevalueString));
        // A zero or negative remainder means the voucher and earlier payment cover the order, so
        // every remaining-payment row is hidden.
        if (Float.parseFloat(remainAmountString) > 0) {
            payRemainLayout.setVisibility(View.VISIBLE);
            remainHintView.setText("您还需支付:");

            // The voucher detail row appears only when a non-zero face value string was applied.
            if (!facevalueString.equals("0")) {
                couponInfoLayout.setVisibility(View.VISIBLE);
            } else {
                couponInfoLayout.setVisibility(View.GONE);
            }
            remainAmountView.setText("" + remainAmountString);
            remainLayout.setVisibility(View.VISIBLE);
        } else {
            couponInfoLayout.setVisibility(View.GONE);
            payRemainLayout.setVisibility(View.GONE);
            remainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.wwt.hotel.R.layout.pay_nobalancelayout);
        bindViews();
        // Locale.US forces '.' as the decimal separator, so the formatted remainder can be parsed
        // back with Float.parseFloat in onActivityResult.
        priceFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        closeImage = (ImageView) findViewById(com.wwt.hotel.R.id.closeiv);
        closeImage.setOnClickListener(new PayWithNoBalanceBackClickListener(this));
        // Each receiver registered here is paired with an unregisterReceiver call in onDestroy.
        IntentFilter orderSuccessFilter = new IntentFilter("com.wwt.hotel.10002");
        registerReceiver(orderSuccessReceiver, orderSuccessFilter);
        IntentFilter alipayFilter = new IntentFilter("com.wwt.hotel.alipayclose");
        registerReceiver(alipayCloseReceiver, alipayFilter);

        IntentFilter modifyOrderFilter = new IntentFilter("close_modify_order_activity");
        registerReceiver(modifyOrderReceiver, modifyOrderFilter);
        // Passed on to the PayMethodView constructor below.
        source = intent.getStringExtra("lo");
        titleText = goodsInfo.getGoodsName();
        messages = placeOrder.getItemList();
        StringBuffer messageBuffer = new StringBuffer();
        if (messages != null) {
            int size = messages.size();
            if (size > 0) {

                // Joins the notices with "<br>" between them, not before the first; three items a,
                // b, c give "a<br>b<br>c", which Html.fromHtml renders as separate lines.
                for (int arrayIndex = 0; arrayIndex < size; arrayIndex++) {
                    if (1 <= arrayIndex && arrayIndex <= size - 1) {
                        messageBuffer.append("<br>");
                    }
                    messageBuffer.append(((TMessage) messages.get(arrayIndex)).getContent());
                }
                messageView.setText(Html.fromHtml(messageBuffer.toString()));
                messageLayout.setVisibility(View.VISIBLE);
                // Started only when notices exist: five seconds in total, ticking every second.
                CountDownTimer timer = new PayWithNoBalanceCountDownTimer(this, 5 * 1000L, 1000L);
                timer.start();
            }
        }
        closeButton.setOnClickListener(new PayWithNoBalanceHintCloseListener(this));
        moneyText = placeOrder.getAmount();
        sumText = placeOrder.getBuycount();
        accountText = placeOrder.getAccount();
        balanceText = placeOrder.getBalance();
        payedAmount = placeOrder.getPayedAmount();

        dangerText = placeOrder.getUserMsg();
        // Hidden when the message is null or exactly empty; a message made only of spaces is still
        // shown.
        if (dangerText == null || "".trim().equals(dangerText)) {
            dangerView.setVisibility(View.GONE);
        } else {
            dangerView.setVisibility(View.VISIBLE);
            dangerView.setText(dangerText);
        }
        if (titleText != null && !"".trim().equals(titleText)) {
            titleView.setText(titleText);
        }
        if (sumText != null && !"".trim().equals(sumText)) {
            sumView.setText(sumText);
        }
        if (moneyText != null && !"".trim().equals(moneyText)) {
            this.moneyView.setText(moneyText + "元");
        }
        if (accountText != null && !"".trim().equals(accountText)) {
            accountView.setText(accountText);
        }

        if (balanceText != null && !"".trim().equals(balanceText)) {
            // Balance must be numeric or parseFloat throws; a zero balance and a missing balance
            // both use the same color and show as "0元".
            if (Float.parseFloat(balanceText) == 0) {
                balanceView.setTextColor(Color.parseColor("#393939"));
            } else {
                balanceView.setTextColor(Color.parseColor("#008fea"));
            }
            balanceView.setText(balanceText + "元");
        } else {
            balanceView.setTextColor(Color.parseColor("#393939"));
            balanceView.setText("0元");
        }
        // The panel's views replace direct layout lookups, and the fields taken from it here are
        // the ones onActivityResult updates later.
        paymentPanel = new PayMethodView(context, goodsInfo, placeOrder, source, 0, null);
        remainLayout = paymentPanel.getPayMethodLayout();
        contentLayout.addView(paymentPanel.getRootView());
        remainHintView = paymentPanel.getNeedPayTip();
        previousPaidView = paymentPanel.getAgoPayText();
        remainAmountView = paymentPanel.getNowPayText();
        payRemainLayout = paymentPanel.getAgoLayout1();
        couponInfoLayout = paymentPanel.getAgoLayout2();
        // Kept hidden until onActivityResult applies a non-zero voucher with an amount still to
        // pay.
        couponInfoLayout.setVisibility(View.GONE);
        // Shows the earlier payment only for a non-empty, non-zero amount; a non-numeric value
        // makes parseFloat throw.
        if (payedAmount != null && !payedAmount.trim().equals("") && !(Float.parseFloat(payedAmount) == 0)) {
            previousPaidView.setVisibility(View.VISIBLE);
            previousPaidView.setText("您上次已经支付:" + payedAmount + "元");
        } else {
            previousPaidView.setVisibility(View.GONE);
        }
        couponLayout = paymentPanel.getVoucherLayout();
        couponView = paymentPanel.getVoucherText();

        // Receives the coupon text view and its layout, the same views whose tags onActivityResult
        // sets.
        halfBackReceiver = new PayHalfBackReceiver(null, couponView, couponLayout);
        IntentFilter halfBackFilter = new IntentFilter("com.wwt.hotel.half_back_reciever");
        registerReceiver(halfBackReceiver, halfBackFilter);

        couponLayout.setOnClickListener(new PayWithNoBalanceVouchersClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every receiver must be unregistered here, or the activity leaks its registrations after
        // it is destroyed.
        unregisterReceiver(orderSuccessReceiver);
        unregisterReceiver(alipayCloseReceiver);
        unregisterReceiver(modifyOrderReceiver);
        unregisterReceiver(halfBackReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK and finishes before the default handling runs, so the caller always
        // gets the "orderid" extra.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResultAndFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
