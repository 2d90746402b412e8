/*
 * Starts a payment as soon as the object is constructed, and does nothing more if the payment
 * plugin is not installed. When the response has a partner id and a seller, it builds a quoted
 * key=value order string, signs it with RSA using the response's private key, and appends the
 * URL-encoded signature and the sign type. It then hands the string to AlipayPayTask with a
 * handler built over this object. If the task reports that it started, a progress dialog replaces
 * any earlier one. Prefs and handler are set at the top of the constructor because the later steps
 * read them.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.elreza.response.PayOrderResponse;
import com.wwt.hotel.R;

import java.net.URLEncoder;
import java.util.ArrayList;

public class AlipayPayment {
    ArrayList items;
    String extra;
    Context context;
    PayOrderResponse response;
    String orderNo;
    FourStrings params;
    private ProgressDialog progressDialog = null;// 进度条
    private Handler handler;
    private SharedPreferences prefs;
    static String logTag = "AppDemo4";

    public AlipayPayment(Context context, FourStrings params, PayOrderResponse response, String orderNo,
                         ArrayList items, String extra) {
        super();
        this.context = context;
        this.params = params;
        this.response = response;
        this.orderNo = orderNo;
        this.items = items;
        this.extra = extra;
        // The handler has to exist before alipay.start, which receives it along with the value 1.
        this.handler = new AlipayHandler(this);
        // Prefs must be assigned here, before buildOrderParam, because that method reads the
        // stored token from them.
        prefs = context.getSharedPreferences("wowoPrefs", 0);// 获得一个配置文件
        AlipayChecker checker = new AlipayChecker(context);
        boolean isMobile_spExist = checker.isInstalled();
        AppConstants.log("alipay", "isMobile_spExist=" + isMobile_spExist);
        // When the plugin is absent, the constructor ends here with no dialog and no toast.
        if (isMobile_spExist) {// plugin exists
            if (!hasRequiredFields()) {// invalid
                // Context is cast to Activity on this path and on the start path, so the caller
                // must pass an Activity.
                DialogUtil.showDialog((Activity) context, "提示", "支付错误",
                        R.drawable.infoicon);
            } else {
                try {
                    // start the pay.
                    String info = buildOrderParam(params, response);

                    String sign_type = getSignType();
                    String sign = sign(sign_type, info);
                    // The signature covers only the fields built so far. For example, info
                    // partner="P"&…&notify_url="U" becomes
                    // partner="P"&…&notify_url="U"&sign="<encoded>"&sign_type="RSA".
                    sign = URLEncoder.encode(sign);
                    info += "&sign=\"" + sign + "\"&" + sign_type;
                    AlipayPayTask alipay = new AlipayPayTask();

                    boolean wasStarted = alipay.start(info, handler,
                            1, (Activity) context);

                    // The old dialog is dismissed first, so this object holds at most one progress
                    // dialog. A pay that was not started leaves the UI unchanged.
                    if (wasStarted) {
                        dismissDialog();
                        progressDialog = DialogUtil.showProgress((Activity) context,
                                null, "正在支付", false, true);
                    }

                } catch (Exception ex) {
                    // Any exception from building, signing or starting the pay shows this toast
                    // and nothing else.
                    Toast.makeText(context, R.string.remote_call_failed,
                            Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Both values must be non-null and non-empty. An empty seller alone is enough to show the
     * error dialog.
     */
    private boolean hasRequiredFields() {
        String partnerId = response.getPartnerId();
        String seller = response.getSeller();
        return partnerId != null && partnerId.length() > 0 && seller != null
                && seller.length() > 0;
    }

    String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Only info and the private key from the response go into the RSA signature.
     */
    String sign(String signType, String info) {
        String sign = "";
        sign = RsaSigner.signWithRsa(info, response.getPriKey());
        return sign;
    }

    /**
     * Fields are added in a fixed order, with every value wrapped in double quotes. The third
     * value of params is not used. Example with subject A, body B and fourth 9.9:
     * partner="P"&seller="S"&out_trade_no="R"&subject="A"&body="B"&total_fee="9.9"&notify_url="U".
     */
    String buildOrderParam(FourStrings params, PayOrderResponse response) {

        String signString = "";

        signString += "partner=\"" + response.getPartnerId() + "\"";// 1

        signString += "&";

        signString += "seller=\"" + response.getSeller() + "\"";// 2

        signString += "&";

        // When getOneKey is null, out_trade_no becomes an empty quoted value instead of throwing.
        signString += "out_trade_no=" + "\""
                + (response.getOneKey() == null ? "" : response.getOneKey().getRcode())
                + "\"";// 3

        signString += "&";

        signString += "subject=" + "\"" + params.getFirst() + "\"";// 4

        signString += "&";

        signString += "body=" + "\"" + params.getSecond() + "\"";// 5

        signString += "&";

        signString += "total_fee=" + "\"" + params.getFourth() + "\"";// 6 price

        signString += "&";

        signString += "notify_url=" + "\"" + response.getNotifyUrl() + "\"";// 7

        // 支付宝token
        String alipay_token = prefs.getString("alipay_token", "");
        // extern_token is appended, after notify_url, only when a non-empty token is stored under
        // alipay_token.
        if (!TextUtils.isEmpty(alipay_token)) {
            signString += "&";
            signString += "extern_token=" + "\"" + alipay_token + "\"";
        }

        return signString;
    }

    // 取消提示
    void dismissDialog() {
        // Clearing the reference makes a second call do nothing. Exceptions from dismiss are
        // printed and swallowed.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
