/*
 * Builds the payment-method panel from the basepay layout and keeps the chosen method in the
 * wowoPrefs preferences. The constructor reads the offered codes from getPayType and adds a radio
 * button and a divider for each known code. It takes the first code as the default, and
 * restorePayMethod then checks the stored or default choice. PayMethodCheckListener and
 * PayClickListener update checkedId and selectedValue and call savePayMethod. PayClickListener
 * also drives showValidateDialog and the dialog fields it fills.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.response.PlaceOrderResponse;
import com.wwt.hotel.R;

public class PayMethodView {
    // 支付方式对应的布局
    LinearLayout payMethodLayout;
    // 余额抵用券布局
    private LinearLayout voucherLayout;
    //余额抵用券
    TextView voucherText;
    //提示对应的布局
    private LinearLayout tipsLayout;
    // 支付方式
    int checkedId;
    // 选中的支付方式
    String selectedValue;
    // 支付方式单选组
    private RadioGroup payMethodGroup;
    // 支付宝网页支付
    private RadioButton alipayWebButton;
    // 支付宝客户端支付
    private RadioButton alipayClientButton;
    // 财付通网页支付方式
    private RadioButton tenpayButton;
    // 微信支付
    private RadioButton weixinButton;
    // 单选按钮右侧图标
    private Drawable drawableWeb, drawableClient, drawableTenpay, drawableWeixin;
    // 立即支付按钮
    private Button buyButton;
    // 支付方式对应的支付来源
    private String payMethodsCode, balance, orderAmount;
    // 默认的支付方式
    private int defaultMethod = 1;
    private View webDivider, clientDivider, tenpayDivider, weixinDivider;
    // 根布局
    private LinearLayout rootView;
    //提示密码对话框
    PayPasswordInputDialog validateDialog;
    /**
     * Filled by showValidateDialog and used by PayClickListener; they stay null until that method
     * first runs.
     */
    LinearLayout dialogInputLayout, dialogLoadLayout;
    Button okButton, cancelButton;
    EditText validateCodeEdit;
    /**
     * Holds the last checked method under the key paymethod as 1, 2, 4 or 6.
     */
    private SharedPreferences prefs;

    public PayMethodView(Context context, TransferGoodsInfo goodsInfo,
                         PlaceOrderResponse placeOrderResponse, String locationCode, int buttonTpye, CheckBox checkBox) {
        // The same preferences file that WeChatPayHelper writes to.
        prefs = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
        rootView = (LinearLayout) View.inflate(context, R.layout.basepay, null);
        voucherLayout = (LinearLayout) rootView.findViewById(R.id.voucherlayout);
        voucherText = (TextView) rootView.findViewById(R.id.vouchertext);

        // The separator view and the voucher layout both follow getUseCoupons.
        if (placeOrderResponse.getUseCoupons()) {
            getVoucherView().setVisibility(View.VISIBLE);
            voucherLayout.setVisibility(View.VISIBLE);
        } else {
            getVoucherView().setVisibility(View.GONE);
            voucherLayout.setVisibility(View.GONE);
        }

        payMethodGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
        drawableWeb = createDrawable(context);
        drawableClient = createDrawable(context);
        drawableTenpay = createDrawable(context);
        drawableWeixin = createDrawable(context);

        alipayWebButton = createRadioButton(context, "支付宝网页支付", drawableWeb);
        alipayClientButton = createRadioButton(context, "支付宝客户端支付", drawableClient);
        tenpayButton = createRadioButton(context, "财付通网页支付", drawableTenpay);
        weixinButton = createRadioButton(context, "", drawableWeixin);
        // Html.fromHtml gives the WeChat option a two-colour label with a smaller hint line.
        weixinButton.setText(Html.fromHtml("<font color=\"#393939\">微信支付</font><br><small><font color=\"#969696\">推荐已安装微信客户端的用户使用</font></small>"));

        webDivider = createDivider(context);
        clientDivider = createDivider(context);
        tenpayDivider = createDivider(context);
        weixinDivider = createDivider(context);

        buyButton = (Button) rootView.findViewById(R.id.buy);
        payMethodLayout = (LinearLayout) rootView.findViewById(R.id.paymlayout);
        tipsLayout = (LinearLayout) rootView.findViewById(R.id.tips);

        // balance holds getPayedAmount() and orderAmount holds getBalance(); both fall back to the
        // text 0 when empty.
        balance = placeOrderResponse.getPayedAmount();
        // 携带余额后的支付方式
        payMethodsCode = placeOrderResponse.getPayType();

        orderAmount = placeOrderResponse.getBalance();

        if ("10049".equals("8080")) {
            payMethodsCode = "2";
        }

        // Null or empty codes show all four methods in a fixed order, with web payment as the
        // default.
        if (payMethodsCode == null || "".equals(payMethodsCode)) {
            defaultMethod = 1;
            // 显示支付方式
            showPayMethod(alipayWebButton, webDivider);
            showPayMethod(alipayClientButton, clientDivider);
            showPayMethod(tenpayButton, tenpayDivider);
            showPayMethod(weixinButton, weixinDivider);
        } else {
            // Codes are comma-separated and trimmed. 1, 2, 4 and 6 show web, client, tenpay and
            // weixin in the order listed, and other codes are skipped. Only index 0 sets
            // defaultMethod, so an unknown first code leaves it at 1. Example: 2,6 shows client
            // then weixin, with default 2. A repeated code would add a button that already has a
            // parent, which addView rejects with an exception.
            String[] array = payMethodsCode.split(",");
            int length = array.length;
            for (int index = 0; index < length; index++) {
                String code = array[index].trim();

                if (code.equals("1")) { // 支付宝网页支付
                    showPayMethod(alipayWebButton, webDivider);
                } else if (code.equals("2")) { // 支付宝客户端支付
                    showPayMethod(alipayClientButton, clientDivider);
                } else if (code.equals("4")) {// 财付通网页支付
                    showPayMethod(tenpayButton, tenpayDivider);
                } else if (code.equals("6")) {// 微信支付
                    showPayMethod(weixinButton, weixinDivider);
                }
                //默认选择第一个支付方式
                if (index == 0) {
                    if (code.equals("1")) {
                        defaultMethod = 1;
                    } else if (code.equals("2")) {
                        defaultMethod = 2;
                    } else if (code.equals("4")) {
                        defaultMethod = 4;
                    } else if (code.equals("6")) {// 微信支付
                        defaultMethod = 6;
                    }

                }
            }
        }
        if (TextUtils.isEmpty(balance)) {
            balance = "0";
        }
        // 设置订单金额
        if (TextUtils.isEmpty(orderAmount)) {
            orderAmount = "0";
        }
        // 恢复支付方式
        restorePayMethod();
        // Attached only after restorePayMethod has run, so checking a button there does not reach
        // PayMethodCheckListener; restorePayMethod sets checkedId itself.
        payMethodGroup.setOnCheckedChangeListener(new PayMethodCheckListener(this));
        // 绑定立即支付事件
        buyButton.setOnClickListener(new PayClickListener(this, buttonTpye, checkBox, context,
                placeOrderResponse, goodsInfo, locationCode));

    }

    /**
     * Buttons start hidden so that only showPayMethod reveals them. The transparent button
     * drawable hides the standard circle, and radiobg is drawn on the right instead.
     */
    private RadioButton createRadioButton(Context context, String text, Drawable drawable) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setLineSpacing(0.2F, 1.0F); // 行间距
        radioButton.setTextColor(Color.parseColor("#393939"));
        radioButton.setPadding(AppUtils.dp2px(10.0F), 0, AppUtils.dp2px(10.0F), 0);
        // Full width and a fixed 46dp height, converted to pixels with AppUtils.dp2px.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = AppUtils.dp2px(46.0F);
        radioButton.setLayoutParams(params);
        // Selector图片
        radioButton.setButtonDrawable(android.R.color.transparent);
        // 设置右侧图标
        radioButton.setCompoundDrawables(null, null, drawable, null);
        // 设置背景图片，颜色
        radioButton.setBackgroundResource(R.drawable.list_bg);
        radioButton.setText(text);
        radioButton.setVisibility(View.GONE);
        return radioButton;
    }

    /**
     * Creates the dialog only while validateDialog is null, so callers reset it to get a new one.
     * The dialog cannot be cancelled, and its view fields are looked up after show().
     */
    final void showValidateDialog(Context context) {
        if (validateDialog == null) {
            validateDialog = new PayPasswordInputDialog(context);
            validateDialog.setCancelable(false);
            validateDialog.show();
            dialogInputLayout = (LinearLayout) validateDialog.findViewById(R.id.inputlayout);
            dialogLoadLayout = (LinearLayout) validateDialog.findViewById(R.id.loadlayout);
            okButton = (Button) validateDialog.findViewById(R.id.btn_ok);
            cancelButton = (Button) validateDialog.findViewById(R.id.btn_cancel);
            validateCodeEdit = (EditText) validateDialog.findViewById(R.id.validatecodeet);
        }
    }

    /**
     * Appends the button and its divider to the group, so the on-screen order follows the order of
     * the calls.
     */
    private void showPayMethod(RadioButton radioButton, View webDivider) {
        payMethodGroup.addView(radioButton);
        payMethodGroup.addView(webDivider);
        radioButton.setVisibility(View.VISIBLE);
        webDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Maps checkedId to a code: web gets the first argument, client the second, tenpay the fourth
     * and weixin the fifth. If no button matches, selectedValue keeps its previous value.
     */
    final void setPayMethodValue(String web, String client, String reserved, String tenpay, String weixin) {
        if (checkedId == alipayWebButton.getId()) {
            selectedValue = web;
        } else if (checkedId == alipayClientButton.getId()) {
            selectedValue = client;
        } else if (checkedId == tenpayButton.getId()) {
            selectedValue = tenpay;
        } else if (checkedId == weixinButton.getId()) {
            selectedValue = weixin;
        }
    }

    /**
     * Dividers are 2dp tall, full width, and hidden until showPayMethod shows them.
     */
    private View createDivider(Context context) {
        View divider = new View(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(2.0F));
        divider.setLayoutParams(params);
        divider.setVisibility(View.GONE);
        divider.setBackgroundResource(R.drawable.list_divider_line);
        divider.setVisibility(View.GONE);
        return divider;
    }

    private Drawable createDrawable(Context context) {
        // Bounds are set to the intrinsic size because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws with the bounds already on the drawable.
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.radiobg);
        // 画出图片的尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * The panel is inflated with no parent, so it must be attached elsewhere to be seen.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public LinearLayout getPayMethodLayout() {
        return payMethodLayout;
    }

    public LinearLayout getTipsLayout() {
        return tipsLayout;
    }

    public LinearLayout getVoucherLayout() {
        return voucherLayout;
    }

    public TextView getVoucherText() {
        return voucherText;
    }

    /**
     * These lookups run on every call rather than being cached.
     */
    public LinearLayout getAgoLayout1() {
        return (LinearLayout) rootView.findViewById(R.id.agolayout1);
    }

    public TextView getAgoPayText() {
        return (TextView) rootView.findViewById(R.id.agopay);
    }

    public LinearLayout getAgoLayout2() {
        return (LinearLayout) rootView.findViewById(R.id.agolayout2);
    }

    public TextView getNeedPayTip() {
        return (TextView) rootView.findViewById(R.id.needpay_tip);
    }

    public TextView getNowPayText() {
        return (TextView) rootView.findViewById(R.id.nowpay);
    }

    public View getVoucherView() {
        return rootView.findViewById(R.id.view);
    }

    public void savePayMethod() {
        // Writes with commit(), which saves synchronously; a checkedId that matches no button
        // writes nothing.
        if (checkedId == alipayWebButton.getId()) {
            prefs.edit().putInt("paymethod", 1).commit();
        } else if (checkedId == alipayClientButton.getId()) {
            prefs.edit().putInt("paymethod", 2).commit();
        } else if (checkedId == tenpayButton.getId()) {
            prefs.edit().putInt("paymethod", 4).commit();
        } else if (checkedId == weixinButton.getId()) {
            prefs.edit().putInt("paymethod", 6).commit();
        }
    }

    public void restorePayMethod() {
        // A stored code wins over defaultMethod, but only if that button is shown; otherwise
        // nothing is checked here and checkedId stays as it was. Example: stored 4 with codes 1,2
        // checks nothing.
        int method = prefs.getInt("paymethod", defaultMethod);
        if(method == 1 && alipayWebButton.getVisibility() == View.VISIBLE) {
            alipayWebButton.setChecked(true);
            checkedId = alipayWebButton.getId();
        }else if(method == 2 && alipayClientButton.getVisibility() == View.VISIBLE){
            alipayClientButton.setChecked(true);
            checkedId = alipayClientButton.getId();
        }else if(method == 4 && tenpayButton.getVisibility() == View.VISIBLE){
            tenpayButton.setChecked(true);
            checkedId = tenpayButton.getId();
        }else if(method == 6 && weixinButton.getVisibility() == View.VISIBLE){
            weixinButton.setChecked(true);
            checkedId = weixinButton.getId();
        }
        // Writing back the restored choice stores the default on first use.
        savePayMethod();// 历史支付方式

    }
}
