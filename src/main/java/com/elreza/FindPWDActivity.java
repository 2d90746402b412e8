/*
 * Runs a four-step password recovery flow inside one screen: account entry with a captcha image,
 * phone code verification, new password entry, and a finish notice. Each step is a LinearLayout in
 * the same content view. The show* methods switch visibility, then call the matching init* method,
 * which rebinds that step's views and listeners every time the step appears. Outside listener and
 * handler classes move between steps through the static showVerifyView, showResetView and
 * showDoneView bridges. They read or write the username, code, phone number, email and response
 * through the static accessors. The back key walks one step backward.
 */
package com.elreza;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.response.ChangePWDResponse;
import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AutoCompleteAdapter;
import unnamed.BackPressListener;
import unnamed.CaptchaImageListener;
import unnamed.ClearIconFocusListener;
import unnamed.ClearTextListener;
import unnamed.DropdownItemClickListener;
import unnamed.EmailTextWatcher;
import unnamed.FindPwdCloseListener;
import unnamed.FindPwdHandler;
import unnamed.FindPwdSubmitListener;
import unnamed.InputCheckFilter;
import unnamed.KeyIgnoreListener;
import unnamed.LoadingDialogBuilder;
import unnamed.RefreshCaptchaListener;
import unnamed.ResendCountDownTimer;
import unnamed.ResetPasswordListener;
import unnamed.SendCodeListener;
import unnamed.VerifyCodeListener;

public class FindPWDActivity extends BaseActivity {
    /**
     * Suffixes fed into the account field's autocomplete adapter in initUsernameStep.
     */
    public static final String[] emailSuffixes = new String[]{"@163.com", "@qq.com", "@126.com",
            "@gmail.com", "@sina.com", "@sohu.com", "@hotmail.com", "@yahoo.com"};
    /**
     * At most one waiting dialog is kept; showWaitingDialog builds a new one only when this is
     * null or no longer showing.
     */
    private Dialog waitingDialog;
    /**
     * Handler bound to this activity; the messages it receives are processed by FindPwdHandler.
     */
    public Handler handler = new FindPwdHandler(this);
    /**
     * Read and written only through isSuggestionLocked and setSuggestionLocked.
     */
    private boolean codeSent;
    /**
     * Recreated each time the phone step is initialized; the previous timer is cancelled first so
     * two countdowns never drive the resend button.
     */
    private CountDownTimer resendTimer;
    private ImageView closeButton;
    /**
     * Reset to null by every showWaitingDialog call and filled through setResponse.
     */
    private ChangePWDResponse changePwdResponse;
    /**
     * The four step containers; their visibility is how onKeyDown decides which step is current.
     */
    private LinearLayout usernameLayout;
    private LinearLayout phoneVerifyLayout;
    private LinearLayout newPwdLayout;
    private LinearLayout finishLayout;
    private TextView titleView;

    // data
    private String username;
    private String verifyCode;
    /**
     * Cleared when step one is initialized; initFinishStep uses its emptiness to choose between
     * phone and email success texts.
     */
    private String phoneNumber;
    private String email;

    /**
     * Raw list reached only through getMatchedEmails and setMatchedEmails.
     */
    private List itemList;
    /**
     * Captcha input and image are looked up again on every initUsernameStep and exposed through
     * static getters.
     */
    private EditText verifyCodeInput;
    private AsyncImageView verifyCodeImage;
    private AutoCompleteAdapter emailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, whose findViewById calls resolve against this layout.
        this.setContentView(R.layout.activity_findpwd);
        this.initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown. The checks are independent ifs, and their
        // order matters. On step three, the phone check is false, so only showPhoneVerifyStep
        // runs. If the phone check came after the new-password check, that move back would make
        // the phone layout visible, and the next check would jump straight to step one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // close on the first and the last step
            if (this.usernameLayout.getVisibility() == View.VISIBLE
                    || this.finishLayout.getVisibility() == View.VISIBLE) {
                // finish() does not return from this method, so the remaining checks still run
                // afterwards.
                this.finish();
            }

            // back to first step.
            if (this.phoneVerifyLayout.getVisibility() == View.VISIBLE) {
                this.showUsernameStep();
            }

            // back to second step.
            if (this.newPwdLayout.getVisibility() == View.VISIBLE) {
                this.showPhoneVerifyStep();
            }

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        this.closeButton = (ImageView) this.findViewById(R.id.closeiv);
        this.closeButton.setOnClickListener(new BackPressListener(this));

        // init layout
        this.usernameLayout = (LinearLayout) this.findViewById(R.id.layout_input_username);
        this.phoneVerifyLayout = (LinearLayout) this.findViewById(R.id.layout_input_phoneverify);
        this.newPwdLayout = (LinearLayout) this.findViewById(R.id.layout_input_newpwd);
        this.titleView = (TextView) this.findViewById(R.id.findpwd_title);
        this.finishLayout = (LinearLayout) this.findViewById(R.id.layout_finish);

        // Only step one is built at creation; the other steps are initialized when they are first
        // shown.
        this.initUsernameStep();
    }

    private void initUsernameStep() {
        this.titleView.setText(R.string.title_findpwd);

        // step 1:username
        this.phoneNumber = null;

        AutoCompleteTextView phoneInput = (AutoCompleteTextView) this
                .findViewById(R.id.input_username);
        ImageView delPhoneButton = (ImageView) this.findViewById(R.id.del_input_username);
        phoneInput.setOnFocusChangeListener(new ClearIconFocusListener(this, delPhoneButton,
                phoneInput));

        // verify code
        this.verifyCodeInput = (EditText) this.findViewById(R.id.input_username_verify);
        // Clears any captcha typed earlier, since returning to this step loads a fresh image.
        this.verifyCodeInput.setText("");
        Button nextButton = (Button) this.findViewById(R.id.bt_input_username_next);
        this.verifyCodeImage = (AsyncImageView) this.findViewById(R.id.findpwd_verifycode);
        this.verifyCodeImage.setPlaceholderType(1);
        LinearLayout loadingLayout = (LinearLayout) this
                .findViewById(R.id.findpwd_verify_progress);

        this.verifyCodeImage.setOnLoadListener(new CaptchaImageListener(this, loadingLayout));
        // Drops the previous bitmap so an old captcha is not shown while the new one loads.
        this.verifyCodeImage.setImageBitmap(null);
        // The URL is the stored captcha base plus the session id as the wwsid query parameter,
        // e.g. base B and session S give "B?wwsid=S". Missing prefs fall back to empty strings, so
        // with neither stored the URL is "?wwsid=".
        String url = this.prefs.getString("verifycodeurl", "") + "?wwsid="
                + this.prefs.getString("sessionid", "");
        this.verifyCodeImage.setUrlAndLoad(url);
        // Tapping the image requests a new captcha through RefreshCaptchaListener.
        this.verifyCodeImage.setOnClickListener(new RefreshCaptchaListener(this));

        nextButton.setOnClickListener(new FindPwdSubmitListener(this, phoneInput));
        delPhoneButton.setOnClickListener(new ClearTextListener(this, phoneInput, delPhoneButton));

        // init adapter
        this.emailAdapter = new AutoCompleteAdapter(this, R.layout.autocomplete_layout,
                Arrays.asList(emailSuffixes));
        phoneInput.setAdapter(this.emailAdapter);
        // Suggestions start after a single typed character.
        phoneInput.setThreshold(1);
        // The drop-down takes a quarter of the display height, e.g. 200 pixels on an
        // 800-pixel-tall display.
        phoneInput.setDropDownHeight(this.getWindowManager().getDefaultDisplay().getHeight() / 4);
        phoneInput.setDropDownVerticalOffset(5);

        phoneInput.setOnItemClickListener(new DropdownItemClickListener(this));
        phoneInput.addTextChangedListener(new EmailTextWatcher(this, delPhoneButton, phoneInput));
    }

    private void initPhoneVerifyStep() {
        // Stops a countdown left from an earlier visit before a new one starts.
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }

        this.titleView.setText(R.string.title_findpwd);

        TextView phoneView = (TextView) this.findViewById(R.id.phonenumber);
        phoneView.setText(this.phoneNumber);

        EditText verifyInput = (EditText) this.findViewById(R.id.input_phone_verify);
        verifyInput.setText("");

        Button resendButton = (Button) this.findViewById(R.id.resend);
        // The resend button stays unclickable when the countdown starts: 60000 ms with 1000 ms
        // ticks, i.e. 60 ticks. ResendCountDownTimer receives the button.
        resendButton.setClickable(false);
        this.resendTimer = new ResendCountDownTimer(this, 60000L, 1000L, resendButton);
        this.resendTimer.start();

        resendButton.setOnClickListener(new SendCodeListener(this));
        Button nextButton = (Button) this.findViewById(R.id.bt_input_phoneverify_next);
        nextButton.setOnClickListener(new VerifyCodeListener(this, verifyInput));
    }

    private void initNewPwdStep() {
        this.titleView.setText(R.string.title_findpwd);

        TextView phoneView = (TextView) this.findViewById(R.id.newpwd_phonenumber);
        phoneView.setText(this.phoneNumber);

        EditText pwdInput = (EditText) this.findViewById(R.id.input_newpwd);
        // Replaces any existing filters. Android applies filters in array order, so input is first
        // capped at 16 characters and then passed to InputCheckFilter.
        pwdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), new InputCheckFilter(this, pwdInput)});
        Button completeButton = (Button) this.findViewById(R.id.bt_input_newpwd_next);
        completeButton.setOnClickListener(new ResetPasswordListener(this, pwdInput));
    }

    private void initFinishStep() {
        this.titleView.setText(R.string.title_findpwd);

        Button completeButton = (Button) this.findViewById(R.id.bt_finish);
        completeButton.setOnClickListener(new FindPwdCloseListener(this));

        TextView finishTip = (TextView) this.findViewById(R.id.findpwd_finish);
        TextView finishAlert = (TextView) this.findViewById(R.id.findpwd_finish_alert);

        // A stored phone number selects the phone success texts; otherwise the mail text is shown
        // with the email address as the alert line.
        if (!TextUtils.isEmpty(this.phoneNumber)) {
            finishTip.setText(R.string.txt_findpwd_phone_success);
            finishAlert.setText(R.string.alert_findpwd_phone_success);
        } else {
            finishTip.setText(R.string.txt_findpwd_mail_success);
            finishAlert.setText(this.email);
        }
    }

    /**
     * Hides only the phone layout, since back from step two is the only caller.
     */
    private void showUsernameStep() {
        this.usernameLayout.setVisibility(View.VISIBLE);
        this.phoneVerifyLayout.setVisibility(View.GONE);

        this.initUsernameStep();
    }

    private void showPhoneVerifyStep() {
        this.phoneVerifyLayout.setVisibility(View.VISIBLE);
        this.usernameLayout.setVisibility(View.GONE);
        this.newPwdLayout.setVisibility(View.GONE);

        this.initPhoneVerifyStep();
    }

    private void showNewPwdStep() {
        this.newPwdLayout.setVisibility(View.VISIBLE);
        this.phoneVerifyLayout.setVisibility(View.GONE);

        this.initNewPwdStep();
    }

    /**
     * Hides the close icon, so the finish screen is left through its button or the back key.
     */
    private void showFinishStep() {
        this.finishLayout.setVisibility(View.VISIBLE);
        this.newPwdLayout.setVisibility(View.GONE);
        this.usernameLayout.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.GONE);

        this.initFinishStep();
    }

    private void showWaitingDialog() {
        this.changePwdResponse = null;

        // Prevents a second dialog from stacking on one that is still visible.
        if (this.waitingDialog == null || !this.waitingDialog.isShowing()) {
            this.waitingDialog = new LoadingDialogBuilder(this, this.getString(R.string.alert_waiting))
                    .show();
            // Key events on the dialog go to KeyIgnoreListener.
            this.waitingDialog.setOnKeyListener(new KeyIgnoreListener(this));
        }
    }

    /**
     * Static bridges let outside listener and handler classes call this activity's private step
     * methods.
     */
    public static void showProgressDialog(FindPWDActivity activity) {
        activity.showWaitingDialog();
    }

    public static void showVerifyView(FindPWDActivity activity) {
        activity.showPhoneVerifyStep();
    }

    public static void showResetView(FindPWDActivity activity) {
        activity.showNewPwdStep();
    }

    public static void showDoneView(FindPWDActivity activity) {
        activity.showFinishStep();
    }

    public static String getUsername(FindPWDActivity activity) {
        return activity.username;
    }

    /**
     * Each static setter returns the value it stored, so callers can use the assignment inside an
     * expression.
     */
    public static String setUsername(FindPWDActivity activity, String username) {
        activity.username = username;
        return username;
    }

    public static String getVerifyCode(FindPWDActivity activity) {
        return activity.verifyCode;
    }

    public static String setVerifyCode(FindPWDActivity activity, String verifyCode) {
        activity.verifyCode = verifyCode;
        return verifyCode;
    }

    public static String getPhoneNumber(FindPWDActivity activity) {
        return activity.phoneNumber;
    }

    public static String setMobile(FindPWDActivity activity, String phoneNumber) {
        activity.phoneNumber = phoneNumber;
        return phoneNumber;
    }

    public static List getMatchedEmails(FindPWDActivity activity) {
        return activity.itemList;
    }

    public static List setMatchedEmails(FindPWDActivity activity, List itemList) {
        activity.itemList = itemList;
        return itemList;
    }

    public static EditText getVerifyInput(FindPWDActivity activity) {
        return activity.verifyCodeInput;
    }

    public static AsyncImageView getVerifyImage(FindPWDActivity activity) {
        return activity.verifyCodeImage;
    }

    /**
     * Returns the step-one container, usernameLayout.
     */
    public static LinearLayout getVerifyLayout(FindPWDActivity activity) {
        return activity.usernameLayout;
    }

    public static AutoCompleteAdapter getSuggestionAdapter(FindPWDActivity activity) {
        return activity.emailAdapter;
    }

    public static AutoCompleteAdapter setSuggestionAdapter(FindPWDActivity activity, AutoCompleteAdapter emailAdapter) {
        activity.emailAdapter = emailAdapter;
        return emailAdapter;
    }

    public static Dialog getProgressDialog(FindPWDActivity activity) {
        return activity.waitingDialog;
    }

    public static CountDownTimer getResendTimer(FindPWDActivity activity) {
        return activity.resendTimer;
    }

    public static ChangePWDResponse getResponse(FindPWDActivity activity) {
        return activity.changePwdResponse;
    }

    public static ChangePWDResponse setResponse(FindPWDActivity activity, ChangePWDResponse changePwdResponse) {
        activity.changePwdResponse = changePwdResponse;
        return changePwdResponse;
    }

    /**
     * Reads the codeSent field.
     */
    public static boolean isSuggestionLocked(FindPWDActivity activity) {
        return activity.codeSent;
    }

    public static boolean setSuggestionLocked(FindPWDActivity activity, boolean codeSent) {
        activity.codeSent = codeSent;
        return codeSent;
    }

    public static String setEmail(FindPWDActivity activity, String email) {
        activity.email = email;
        return email;
    }

}
