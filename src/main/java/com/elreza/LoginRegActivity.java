/*
 * Runs one screen with three modes: a login form, a registration form, and a web view that shows a
 * provider's login page. onCreate wires only the close button, the OAuth helper and the launch
 * path. Each onResume calls initViews, which sets up preferences, the e-mail suffix adapter, the
 * web view and cookies, and then calls initLoginView. The registration form replaces the login
 * form only when refreshRegisterLayout is called. Login, registration and provider-page lookups
 * run on new threads and report back through handler and uiHandler, and the many static accessors
 * let the separate listener, handler and runnable classes read and change this activity's private
 * fields.
 */
package com.elreza;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.tauth.Tencent;
import com.wowo.Secret;
import com.elreza.response.WoWoUserResponse;
import com.elreza.utils.Utils;
import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AppConstants;
import unnamed.AutoCompleteAdapter;
import unnamed.LoginPanelBackKeyListener;
import unnamed.CaptchaRefreshClickListener;
import unnamed.CaptchaRefreshListener;
import unnamed.ClearButtonTextWatcher;
import unnamed.ClearPasswordClickListener;
import unnamed.ClearUsernameClickListener;
import unnamed.EmailAutoCompleteWatcher;
import unnamed.EncryptedLoginRunnable;
import unnamed.FocusPasswordItemClickListener;
import unnamed.HideKeyboardClickListener;
import unnamed.ImageLoadProgressListener;
import unnamed.LegacyLoginRunnable;
import unnamed.LoginAccountClearListener;
import unnamed.LoginAccountEditClickListener;
import unnamed.LoginAccountFocusListener;
import unnamed.LoginAvatarLoadListener;
import unnamed.LoginBackClickListener;
import unnamed.LoginHandler;
import unnamed.LoginPageHandler;
import unnamed.LoginPasswordClearListener;
import unnamed.LoginPasswordEditClickListener;
import unnamed.LoginPasswordFocusListener;
import unnamed.LoginSubmitListener;
import unnamed.LoginUsernameClearListener;
import unnamed.LoginUsernameEditClickListener;
import unnamed.LoginUsernameFocusListener;
import unnamed.LoginWebViewClient;
import unnamed.PasswordInputFilter;
import unnamed.RegUsernameTextWatcher;
import unnamed.RegisterClickListener;
import unnamed.RemoteServiceClient;
import unnamed.ServiceConstants;
import unnamed.ShowPasswordKeyboardListener;
import unnamed.ShowUsernameKeyboardListener;
import unnamed.ToggleCheckBoxClickListener;
import unnamed.ToggleCheckClickListener;
import unnamed.TokenLoginListener;
import unnamed.UnionLoginAdapter;
import unnamed.UnionLoginDao;
import unnamed.WoWoUserParser;
import unnamed.UrlMessageRunnable;
import unnamed.UsernameClearFocusListener;
import unnamed.UsernameClearTextWatcher;
import unnamed.UsernameInputFilter;
import unnamed.LoadingDialogBuilder;
import unnamed.PasswordClearFocusListener;
import unnamed.EmailSuggestTextWatcher;
import unnamed.AccountItemClickListener;
import unnamed.ForgotPwdClickListener;
import unnamed.ForgotPwdLinkListener;
import unnamed.RememberToggleClickListener;
import unnamed.AgreementToggleClickListener;
import unnamed.UnionLoginItemClickListener;

public class LoginRegActivity
  extends BaseActivity
{
  /**
   * Suffixes offered by the address drop-downs on both forms. They reach mailAdapter through
   * Arrays.asList, which gives a fixed-size list backed by this array.
   */
  public static final String[] emailSuffixes = { "@163.com", "@qq.com", "@126.com", "@gmail.com", "@sina.com", "@sohu.com", "@hotmail.com", "@yahoo.com" };
  private Button toRegButton;
  private TextView titleView;
  private EditText loginPassword;
  private EditText regUsername;
  private EditText regPassword;
  private EditText loginVerifyCodeInput;
  private EditText regVerifyCodeInput;
  private AutoCompleteTextView loginUsername;
  private AutoCompleteTextView regMail;
  private WoWoUserResponse userResponse;
  /**
   * Written and read only through setLoginUrl and getLoginUrl.
   */
  private String loginData;
  private String regData;
  /**
   * Both getEmail and getSecret read this field, and both setEmail and setSecret write it.
   */
  private String regMailValue;
  private SharedPreferences prefs;
  private SharedPreferences.Editor prefsEditor;
  private Dialog waitDialog;
  /**
   * Taken from the "enter" intent extra in initViews and exposed through getFrom.
   */
  private String enterFrom;
  private AutoCompleteAdapter mailAdapter;
  private List unionLoginList;
  private GridView unionLoginGrid;
  private CookieManager cookieManager;
  /**
   * Reached through two reader pairs and two writer pairs, isDeleting/isInputBlocked and
   * setDeleting/setDropdownVisible. No method in this class reads it directly.
   */
  private boolean busy;
  private List emailList;
  /**
   * Set once a callback URL's data has been consumed, so repeated page loads of the same URL are
   * not decrypted twice. The back key or a redo of the union login resets it.
   */
  private boolean dataHandled;
  private Display display;
  /**
   * Rebuilt on every initLoginView. The login captcha and the registration captcha both load from
   * it.
   */
  private String verifyCodeUrl;
  private InputMethodManager inputMethodManager;
  private ImageView delLoginUsername;
  private ImageView delLoginPwd;
  private ImageView delRegUsername;
  private ImageView delRegMail;
  private ImageView delRegPwd;
  /**
   * Set through setLoginName and added to the end of the login title by showLoginFailed.
   */
  private String titleSuffix;
  private String savedUsername;
  private String savedPassword;
  /**
   * Taken from the "path" extra. On the back key, the value "logout" selects index 0 in the
   * broadcast.
   */
  private String launchPath;
  /**
   * Non-null only from a QQ login start in startTokenLogin until the next onActivityResult, which
   * forwards the result and clears it.
   */
  private Tencent tencentApi;
  /**
   * The login password starts masked, while showRegPwd below starts true, so the registration
   * password starts in plain text.
   */
  private boolean showLoginPwd = false;
  private ImageView loginShowPwdIcon;
  private ImageView regShowPwdIcon;
  /**
   * Assigned for Weibo in startTokenLogin and never cleared here, so every later activity result
   * is also forwarded to it.
   */
  RemoteServiceClient resultHandler;
  private ServiceConstants oauthHelper;
  private LinearLayout loginLayout;
  private LinearLayout regLayout;
  private LinearLayout loginVerifyLayout;
  private LinearLayout regVerifyLayout;
  private LinearLayout loginUsernameLayout;
  private LinearLayout loginPwdLayout;
  private LinearLayout regUsernameLayout;
  private LinearLayout regPwdLayout;
  private LinearLayout regMailLayout;
  private FrameLayout webviewLayout;
  private ProgressBar unionProgress;
  private ScrollView loginRegScroll;
  private WebView unionWebView;
  private Button loginButton;
  private Button regButton;
  private boolean showRegPwd = true;
  /**
   * handler receives what 0 or 100003 from handleCallback. uiHandler receives the token results
   * passed to TokenLoginListener.
   */
  public Handler handler = new LoginHandler(this);
  Handler uiHandler = new LoginPageHandler(this);
  
  /**
   * Runs on every onResume, so the adapter, web view client and cookie sync are set up again each
   * time the activity returns to the front.
   */
  private void initViews()
  {
    this.enterFrom = getIntent().getStringExtra("enter");
    this.display = getWindowManager().getDefaultDisplay();
    // Mode 0 is Context.MODE_PRIVATE. One editor is kept and shared through getEditor.
    this.prefs = getSharedPreferences("wowoPrefs", 0);
    this.prefsEditor = this.prefs.edit();
    this.mailAdapter = new AutoCompleteAdapter(this, R.layout.autocomplete_layout, Arrays.asList(emailSuffixes));
    
    this.regLayout = ((LinearLayout)findViewById(R.id.reg_layout));
    this.loginRegScroll = ((ScrollView)findViewById(R.id.login_reg_layout));
    
    this.loginLayout = ((LinearLayout)findViewById(R.id.login_layout));
    
    this.webviewLayout = ((FrameLayout)findViewById(R.id.webview_layout));
    this.unionWebView = ((WebView)findViewById(R.id.unionlogin_webview));
    this.unionWebView.getSettings().setJavaScriptEnabled(true);
    this.unionWebView.getSettings().setBuiltInZoomControls(true);
    this.unionWebView.setWebViewClient(new LoginWebViewClient(this));
    this.unionProgress = ((ProgressBar)findViewById(R.id.union_progress));
    
    // CookieSyncManager.createInstance must come before getInstance, or getInstance throws.
    CookieSyncManager.createInstance(this);
    CookieSyncManager.getInstance().startSync();
    this.cookieManager = CookieManager.getInstance();
    
    // Runs last because it uses prefs, display and mailAdapter, which are set above.
    initLoginView();
  }
  
  /**
   * Hides the form and the register button and shows the web container with its spinner. The web
   * view itself stays hidden, and the URL is handed to a runnable on its own thread.
   */
  private void startUnionLogin(String url)
  {
    this.loginRegScroll.setVisibility(View.GONE);
    this.unionWebView.clearView();
    this.unionWebView.postInvalidate();
    this.unionWebView.setVisibility(View.GONE);
    this.webviewLayout.setVisibility(View.VISIBLE);
    this.unionProgress.setVisibility(View.VISIBLE);
    
    this.toRegButton.setVisibility(View.GONE);
    new Thread(new UrlMessageRunnable(this, url)).start();
  }
  
  /**
   * Returns from the web view or the registration form to the login form. It removes every cookie
   * in the web view's store and then wires the login form again through initLoginView.
   */
  private void showLoginView()
  {
    this.loginRegScroll.setVisibility(View.VISIBLE);
    this.loginLayout.setVisibility(View.VISIBLE);
    this.regLayout.setVisibility(View.GONE);
    this.unionWebView.clearView();
    this.unionWebView.postInvalidate();
    this.webviewLayout.postInvalidate();
    this.webviewLayout.setVisibility(View.GONE);
    this.cookieManager.removeAllCookie();
    this.toRegButton.setVisibility(View.VISIBLE);
    this.titleView.setText(getResources().getString(R.string.title_login));
    initLoginView();
  }
  
  // Decrypts and parses the user data handed back in the union login page URL.
  private boolean handleCallback(String result)
  {
    boolean handled = false;
    // Once the flag is set, a URL that still carries data= skips this branch and falls to the
    // isOk=1 test.
    if ((result.contains("data=")) && (!this.dataHandled))
    {
      this.dataHandled = true;
      // Takes everything after the first data=, for example "AbC&x=1" from a URL ending in
      // "?data=AbC&x=1". Any later parameters therefore stay in the string that is decrypted.
      String data = result.substring(result.indexOf("data=") + "data=".length(), result.length());
      String deviceId = Utils.getInstance().buildDeviceId(this);
      // The stored session id, or "" when none is saved, is the second key input to decrypt, after
      // the device id.
      String sessionId = this.prefs.getString("sessionid", "");
      String xml = Secret.getInstance().decrypt(data, deviceId, sessionId);
      try
      {
        WoWoUserParser responseHandler = new WoWoUserParser(this);
        Utils.getInstance().parseXml(this, xml, responseHandler);
        this.userResponse = ((WoWoUserResponse)responseHandler.getResponse());
        // Result code "0" is success. Rcode "-1" reopens the union login at the returned doUrl
        // with the session id appended. Anything else reports 100003.
        if ("0".equals(this.userResponse.getResultCode())) {
          this.handler.sendEmptyMessage(0);
        } else if ("-1".equals(this.userResponse.getRcode())) {
          // Clears the flag so the callback of the reopened page is decrypted again. It returns
          // before webviewLayout is hidden, because startUnionLogin has just shown it.
          startUnionLogin(this.userResponse.getDoUrl() + "?wowosid=" + this.prefs.getString("sessionid", ""));
          this.dataHandled = false;
          return true;
        } else {
          this.handler.sendEmptyMessage(100003);
        }
      }
      catch (Exception e)
      {
        // A parse or cast failure also sends what 100003, with the decrypted text attached as obj.
        Message message = new Message();
        message.what = 100003;
        message.obj = xml;
        this.handler.sendMessage(message);
      }
      // Runs after success and after both failure paths, but not on the rcode -1 path, which
      // returned early.
      this.webviewLayout.setVisibility(View.GONE);
      handled = true;
    }
    else if (result.contains("isOk=1"))
    {
      // A URL with isOk=1 and no unhandled data= goes back to the login form, and the method
      // returns false.
      showLoginView();
    }
    // True only when a data= URL was consumed in this call.
    return handled;
  }
  
  private void showWaitDialog()
  {
    // A new dialog is built only when none exists or the last one is closed, so repeated calls
    // never stack dialogs.
    if ((this.waitDialog == null) || (!this.waitDialog.isShowing()))
    {
      String msg = getString(R.string.alert_waiting);
      this.waitDialog = new LoadingDialogBuilder(this, msg).show();
      // Each newly built dialog gets the back-key listener, and a reused dialog keeps the listener
      // it already has.
      this.waitDialog.setOnKeyListener(new LoginPanelBackKeyListener(this));
    }
  }
  
  private void startLogin(String url)
  {
    showWaitDialog();
    // The dialog stays up while the thread runs. Nothing in this method dismisses it, and
    // dismissPanel is the accessor that does.
    new Thread(new LegacyLoginRunnable(this, url)).start();
  }
  
  private void startRegister(String url)
  {
    showWaitDialog();
    // Follows the same pattern as startLogin, but hands the URL to EncryptedLoginRunnable.
    new Thread(new EncryptedLoginRunnable(this, url)).start();
  }
  
  /**
   * Reached through startWebLogin. It shows the wait dialog and hides the form and the register
   * button. The title is title_login followed directly by titleSuffix with nothing in between, so
   * a title T and a suffix S give TS.
   */
  private void showLoginFailed()
  {
    showWaitDialog();
    this.loginRegScroll.setVisibility(View.GONE);
    this.titleView.setText(getResources().getString(R.string.title_login) + this.titleSuffix);
    this.toRegButton.setVisibility(View.GONE);
  }
  
  /**
   * Reached only through refreshRegisterLayout. It looks up the registration views, attaches
   * listeners and then swaps the visible form from login to registration.
   */
  private void initRegView()
  {
    this.regUsername = ((EditText)findViewById(R.id.reg_username));
    this.regPassword = ((EditText)findViewById(R.id.reg_pwd));
    this.regMail = ((AutoCompleteTextView)findViewById(R.id.reg_mail));
    this.regShowPwdIcon = ((ImageView)findViewById(R.id.reg_showpwd));
    
    // Must run after regShowPwdIcon and regPassword are found, because it draws both from
    // showRegPwd.
    updateRegPwdVisibility();
    ((TextView)findViewById(R.id.txt_reg_showpwd)).setOnClickListener(new RememberToggleClickListener(this));
    ((LinearLayout)findViewById(R.id.reg_showpwd_sel)).setOnClickListener(new AgreementToggleClickListener(this));
    
    this.delRegMail = ((ImageView)findViewById(R.id.del_reg_mail));
    this.delRegMail.setOnClickListener(new LoginAccountClearListener(this));
    
    this.delRegUsername = ((ImageView)findViewById(R.id.del_reg_username));
    this.delRegUsername.setOnClickListener(new LoginUsernameClearListener(this));
    
    this.regUsername.setOnFocusChangeListener(new LoginUsernameFocusListener(this));
    this.regPassword.setOnFocusChangeListener(new LoginPasswordFocusListener(this));
    this.regMail.setOnFocusChangeListener(new LoginAccountFocusListener(this));
    
    this.delRegPwd = ((ImageView)findViewById(R.id.del_reg_pwd));
    this.delRegPwd.setOnClickListener(new LoginPasswordClearListener(this));
    
    this.regUsernameLayout = ((LinearLayout)findViewById(R.id.reg_username_layout));
    this.regMailLayout = ((LinearLayout)findViewById(R.id.reg_mail_layout));
    this.regPwdLayout = ((LinearLayout)findViewById(R.id.reg_pwd_layout));
    this.regUsernameLayout.setOnClickListener(new LoginUsernameEditClickListener(this));
    this.regMailLayout.setOnClickListener(new LoginAccountEditClickListener(this));
    this.regPwdLayout.setOnClickListener(new LoginPasswordEditClickListener(this));
    
    this.regLayout.setVisibility(View.VISIBLE);
    this.loginLayout.setVisibility(View.GONE);
    this.titleView.setText(getResources().getString(R.string.title_reg));
    
    this.toRegButton.setVisibility(View.GONE);
    // The captcha row appears only when the "useverify_regwowo" preference is true. It loads
    // verifyCodeUrl, which initLoginView builds, so initLoginView must have run first, as it does
    // from initViews.
    if (this.prefs.getBoolean("useverify_regwowo", false))
    {
      this.regVerifyLayout = ((LinearLayout)findViewById(R.id.reg_verify_layout));
      this.regVerifyLayout.setVisibility(View.VISIBLE);
      AsyncImageView verifyImageView = (AsyncImageView)findViewById(R.id.reg_verifycode);
      verifyImageView.setPlaceholderType(1);
      LinearLayout verifyProgress = (LinearLayout)findViewById(R.id.reg_verify_progress);
      verifyImageView.setOnLoadListener(new LoginAvatarLoadListener(this, verifyProgress));
      // Clears the previous bitmap before a new load, so a stale captcha is not shown while the
      // new one downloads.
      verifyImageView.setImageBitmap(null);
      verifyImageView.setUrlAndLoad(this.verifyCodeUrl);
      verifyImageView.setOnClickListener(new CaptchaRefreshListener(this, verifyImageView));
      
      this.regVerifyCodeInput = ((EditText)findViewById(R.id.reg_verifycode_input));
      this.regVerifyCodeInput.setText("");
    }
    // Input is capped at 16 characters, and each name and password filter applies its own
    // character rules on top of that.
    this.regUsername.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16), new UsernameInputFilter(this) });
    this.regPassword.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16), new PasswordInputFilter(this) });
    
    this.regButton = ((Button)findViewById(R.id.bt_reg));
    this.regButton.setOnClickListener(new RegisterClickListener(this));
    this.regMail.setAdapter(this.mailAdapter);
    // A threshold of 1 makes suggestions appear after the first typed character.
    this.regMail.setThreshold(1);
    // The drop-down takes a quarter of the screen height, for example 200 px on an 800 px tall
    // display.
    this.regMail.setDropDownHeight(this.display.getHeight() / 4);
    this.regMail.setDropDownVerticalOffset(5);
    this.regMail.setOnItemClickListener(new AccountItemClickListener(this));
    this.regPassword.addTextChangedListener(new ClearButtonTextWatcher(this));
    this.regUsername.addTextChangedListener(new RegUsernameTextWatcher(this));
    
    this.regMail.addTextChangedListener(new EmailAutoCompleteWatcher(this));
  }
  
  /**
   * Called from initViews, showLoginView and refreshLoginLayout. The set... listeners replace
   * earlier ones, but addTextChangedListener appends, so each call adds another watcher to the
   * same fields.
   */
  private void initLoginView()
  {
    ((LinearLayout)findViewById(R.id.findpwd)).setOnClickListener(new ForgotPwdClickListener(this));
    ((TextView)findViewById(R.id.txt_findpwd)).setOnClickListener(new ForgotPwdLinkListener(this));
    
    this.loginUsername = ((AutoCompleteTextView)findViewById(R.id.log_username));
    this.loginPassword = ((EditText)findViewById(R.id.log_pwd));
    this.loginButton = ((Button)findViewById(R.id.bt_login));
    this.loginShowPwdIcon = ((ImageView)findViewById(R.id.log_showpwd));
    
    updateLoginPwdVisibility();
    
    ((TextView)findViewById(R.id.txt_log_showpwd)).setOnClickListener(new ToggleCheckClickListener(this));
    ((LinearLayout)findViewById(R.id.log_showpwd_sel)).setOnClickListener(new ToggleCheckBoxClickListener(this));
    
    this.delLoginPwd = ((ImageView)findViewById(R.id.del_login_pwd));
    this.delLoginPwd.setOnClickListener(new ClearUsernameClickListener(this));
    
    this.delLoginUsername = ((ImageView)findViewById(R.id.del_login_username));
    this.delLoginUsername.setOnClickListener(new ClearPasswordClickListener(this));
    
    this.loginUsernameLayout = ((LinearLayout)findViewById(R.id.log_username_layout));
    this.loginPwdLayout = ((LinearLayout)findViewById(R.id.log_pwd_layout));
    this.loginUsernameLayout.setOnClickListener(new ShowUsernameKeyboardListener(this));
    this.loginPwdLayout.setOnClickListener(new ShowPasswordKeyboardListener(this));
    
    // Joins the stored "verifycodeurl" and "sessionid" preferences. A stored URL V and a session S
    // give V?wwsid=S, and two empty preferences give just "?wwsid=".
    this.verifyCodeUrl = (this.prefs.getString("verifycodeurl", "") + "?wwsid=" + this.prefs.getString("sessionid", ""));
    // The login captcha row appears only when "useverify_loginwowo" is true, and its input is
    // cleared on each call.
    if (this.prefs.getBoolean("useverify_loginwowo", false))
    {
      this.loginVerifyLayout = ((LinearLayout)findViewById(R.id.login_verify_layout));
      this.loginVerifyLayout.setVisibility(View.VISIBLE);
      AsyncImageView verifyImageView = (AsyncImageView)findViewById(R.id.login_verifycode);
      verifyImageView.setPlaceholderType(1);
      LinearLayout verifyProgress = (LinearLayout)findViewById(R.id.login_verify_progress);
      verifyImageView.setOnLoadListener(new ImageLoadProgressListener(this, verifyProgress));
      verifyImageView.setImageBitmap(null);
      verifyImageView.setUrlAndLoad(this.verifyCodeUrl);
      verifyImageView.setOnClickListener(new CaptchaRefreshClickListener(this, verifyImageView));
      
      this.loginVerifyCodeInput = ((EditText)findViewById(R.id.login_verifycode_input));
      this.loginVerifyCodeInput.setText("");
    }
    // titleView is first assigned here, so showLoginView, showLoginFailed and initRegView depend
    // on this method having run once.
    this.titleView = ((TextView)findViewById(R.id.title));
    

    this.toRegButton = ((Button)findViewById(R.id.bt_to_reg));
    this.toRegButton.setOnClickListener(new HideKeyboardClickListener(this));
    this.loginButton.setOnClickListener(new LoginSubmitListener(this));
    
    // A null or empty provider list hides the whole provider section, and the grid and cookie
    // steps below are skipped.
    List unionList = UnionLoginDao.getInstance().queryAll();
    if ((unionList == null) || (unionList.size() == 0))
    {
      ((LinearLayout)findViewById(R.id.unionlogin_layout)).setVisibility(View.GONE);
    }
    else
    {
      this.unionLoginGrid = ((GridView)findViewById(R.id.unionlogins));
      UnionLoginAdapter adapter = new UnionLoginAdapter(this, unionList);
      this.unionLoginGrid.setAdapter(adapter);
      this.unionLoginGrid.setOnItemClickListener(new UnionLoginItemClickListener(this, unionList));
      
      // When providers exist, the web view's cookies are also removed on each call, so a provider
      // page opens without earlier cookies.
      CookieSyncManager.createInstance(this);
      CookieSyncManager.getInstance().startSync();
      this.cookieManager = CookieManager.getInstance();
      this.cookieManager.removeAllCookie();
    }
    this.loginUsername.setThreshold(1);
    this.loginUsername.setDropDownVerticalOffset(5);
    this.loginUsername.setDropDownHeight(this.display.getHeight() / 4);
    this.loginUsername.setAdapter(this.mailAdapter);
    this.loginUsername.setOnItemClickListener(new FocusPasswordItemClickListener(this));
    this.loginPassword.addTextChangedListener(new UsernameClearTextWatcher(this));
    
    this.loginUsername.addTextChangedListener(new EmailSuggestTextWatcher(this));
    

    this.loginUsername.setOnFocusChangeListener(new UsernameClearFocusListener(this));
    this.loginPassword.setOnFocusChangeListener(new PasswordClearFocusListener(this));
  }
  
  /**
   * showLoginPwd true shows the password in plain text, and false masks it. Each state also sets
   * one of two icons.
   */
  private void updateLoginPwdVisibility()
  {
    if (this.showLoginPwd)
    {
      this.loginShowPwdIcon.setBackgroundResource(R.drawable.icon_yixuanze);
      this.loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    else
    {
      this.loginShowPwdIcon.setBackgroundResource(R.drawable.icon_weixuanze);
      this.loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    // Puts the cursor after the last character, so the caret is at the end after every toggle.
    if (this.loginPassword.isFocusable())
    {
      Editable text = this.loginPassword.getText();
      Selection.setSelection(text, text.length());
    }
  }
  
  /**
   * Does the same as updateLoginPwdVisibility, but for the registration password, using
   * showRegPwd.
   */
  private void updateRegPwdVisibility()
  {
    if (this.showRegPwd)
    {
      this.regShowPwdIcon.setBackgroundResource(R.drawable.icon_yixuanze);
      this.regPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }
    else
    {
      this.regShowPwdIcon.setBackgroundResource(R.drawable.icon_weixuanze);
      this.regPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    if (this.regPassword.isFocusable())
    {
      Editable text = this.regPassword.getText();
      Selection.setSelection(text, text.length());
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The Weibo client gets every result, while the QQ object gets only the first result after a
    // QQ login starts, because it is cleared right after.
    if (this.resultHandler != null) {
      this.resultHandler.authorizeCallBack(requestCode, resultCode, data);
    }
    if (this.tencentApi != null)
    {
      this.tencentApi.onActivityResult(requestCode, resultCode, data);
      this.tencentApi = null;
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loginreg);
    
    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    // Built from the consumer key and secret string resources. startTokenLogin passes it to the
    // Weibo client.
    this.oauthHelper = ServiceConstants.getInstance(getResources().getString(R.string.consumer_key), getResources().getString(R.string.consumer_secret));
    

    ImageView btnBack = (ImageView)findViewById(R.id.closeiv);
    btnBack.setOnClickListener(new LoginBackClickListener(this));
    // The view fields are still null here because initViews runs in onResume, so nothing between
    // onCreate and onResume may touch them.
    this.launchPath = getIntent().getStringExtra("path");
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Builds the views and their listeners again on every resume, including the first one after
    // onCreate.
    initViews();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Both back-key branches leave result false.
    boolean result = false;
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // getVisibility() == 0 means View.VISIBLE, so this branch runs only when the login form is
      // on screen.
      if ((this.loginRegScroll.getVisibility() == 0) && (this.loginLayout.getVisibility() == 0))
      {
        Intent intent = new Intent("com.wwt.hotel.10003");
        if ("logout".equals(this.launchPath)) {
          intent.putExtra("index", 0);
        } else {
          // Any other launch path sends the current AppConstants.loginState as the index.
          intent.putExtra("index", AppConstants.loginState);
        }
        sendBroadcast(intent);
        finish();
      }
      else
      {
        showLoginView();
        // Clearing the flag after returning to the form lets the next provider callback be
        // decrypted.
        this.dataHandled = false;
      }
    }
    else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  /**
   * getUsernameField and getLoginAccountEdit both return the login address field.
   */
  public static AutoCompleteTextView getUsernameField(LoginRegActivity activity)
  {
    return activity.loginUsername;
  }

  public static AutoCompleteTextView getLoginAccountEdit(LoginRegActivity activity)
  {
    return activity.loginUsername;
  }

  public static EditText getPasswordField(LoginRegActivity activity)
  {
    return activity.loginPassword;
  }

  public static EditText getLoginPasswordEdit(LoginRegActivity activity)
  {
    return activity.loginPassword;
  }

  /**
   * getUsernameClear and getLoginAccountClearButton both return delLoginUsername, which
   * initLoginView wires to ClearPasswordClickListener.
   */
  public static ImageView getUsernameClear(LoginRegActivity activity)
  {
    return activity.delLoginUsername;
  }

  public static ImageView getLoginAccountClearButton(LoginRegActivity activity)
  {
    return activity.delLoginUsername;
  }

  /**
   * getPasswordClear and getLoginPasswordClearButton both return delLoginPwd, which initLoginView
   * wires to ClearUsernameClickListener.
   */
  public static ImageView getPasswordClear(LoginRegActivity activity)
  {
    return activity.delLoginPwd;
  }

  public static ImageView getLoginPasswordClearButton(LoginRegActivity activity)
  {
    return activity.delLoginPwd;
  }

  public static EditText getUsernameEdit(LoginRegActivity activity)
  {
    return activity.regUsername;
  }

  public static EditText getPasswordEdit(LoginRegActivity activity)
  {
    return activity.regPassword;
  }

  public static AutoCompleteTextView getEmailEdit(LoginRegActivity activity)
  {
    return activity.regMail;
  }

  public static AutoCompleteTextView getAccountEdit(LoginRegActivity activity)
  {
    return activity.regMail;
  }

  public static ImageView getEmailClearButton(LoginRegActivity activity)
  {
    return activity.delRegMail;
  }

  public static ImageView getAccountClearButton(LoginRegActivity activity)
  {
    return activity.delRegMail;
  }

  public static ImageView getUsernameClearButton(LoginRegActivity activity)
  {
    return activity.delRegUsername;
  }

  /**
   * getPasswordClearButton and getClearButton both return the registration password's clear icon.
   */
  public static ImageView getPasswordClearButton(LoginRegActivity activity)
  {
    return activity.delRegPwd;
  }

  public static ImageView getClearButton(LoginRegActivity activity)
  {
    return activity.delRegPwd;
  }

  public static AutoCompleteAdapter getAutoCompleteAdapter(LoginRegActivity activity)
  {
    return activity.mailAdapter;
  }

  public static AutoCompleteAdapter getEmailAdapter(LoginRegActivity activity)
  {
    return activity.mailAdapter;
  }

  public static List getEmailList(LoginRegActivity activity)
  {
    return activity.emailList;
  }

  public static List getEmailSuggestions(LoginRegActivity activity)
  {
    return activity.emailList;
  }

  /**
   * isDeleting and isInputBlocked read the same busy flag.
   */
  public static boolean isDeleting(LoginRegActivity activity)
  {
    return activity.busy;
  }

  public static boolean isInputBlocked(LoginRegActivity activity)
  {
    return activity.busy;
  }

  public static InputMethodManager getInputMethodManager(LoginRegActivity activity)
  {
    return activity.inputMethodManager;
  }

  /**
   * Returns null until showWaitDialog has run once.
   */
  public static Dialog getLoadingDialog(LoginRegActivity activity)
  {
    return activity.waitDialog;
  }

  public static ProgressBar getLoadingView(LoginRegActivity activity)
  {
    return activity.unionProgress;
  }

  public static WebView getWebView(LoginRegActivity activity)
  {
    return activity.unionWebView;
  }

  public static LinearLayout getLoginLayout(LoginRegActivity activity)
  {
    return activity.loginLayout;
  }

  public static LinearLayout getRegisterLayout(LoginRegActivity activity)
  {
    return activity.regLayout;
  }

  /**
   * Despite the accessor's name, this returns the web view container.
   */
  public static FrameLayout getAutoCompleteLayout(LoginRegActivity activity)
  {
    return activity.webviewLayout;
  }

  public static TextView getTitleView(LoginRegActivity activity)
  {
    return activity.titleView;
  }

  public static String getLoginLabel(LoginRegActivity activity)
  {
    return activity.titleSuffix;
  }

  public static String getLoginUrl(LoginRegActivity activity)
  {
    return activity.loginData;
  }

  public static void setLoginUrl(LoginRegActivity activity, String url)
  {
    activity.loginData = url;
  }

  /**
   * QQ and Weibo sign in through their own SDKs first: the user id and token that they hand back
   * log in through uiHandler (LoginPageHandler), which opens the provider's login page at loginData
   * when they don't. Other providers return false and use their page at once.
   */
  public static boolean startTokenLogin(LoginRegActivity activity, String provider)
  {
    // One listener, posting to uiHandler, serves both SDK branches.
    TokenLoginListener listener = new TokenLoginListener(activity.uiHandler);
    if ("QQ".equals(provider))
    {
      // The Tencent object is kept so that onActivityResult can forward the login result and then
      // drop it.
      activity.tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
      activity.tencentApi.login(activity, "get_user_info", listener);
      return true;
    }
    // QQ needs an exact match, while any provider label that contains this text takes the Weibo
    // path.
    if (provider.contains("微博"))
    {
      activity.resultHandler = new RemoteServiceClient(activity, activity.oauthHelper);
      activity.resultHandler.authorize(listener);
      return true;
    }
    return false;
  }

  public static String getVerifyCodeUrl(LoginRegActivity activity)
  {
    return activity.verifyCodeUrl;
  }

  public static EditText getVerifyField(LoginRegActivity activity)
  {
    return activity.loginVerifyCodeInput;
  }

  public static EditText getVerifyCodeEdit(LoginRegActivity activity)
  {
    return activity.regVerifyCodeInput;
  }

  public static WoWoUserResponse getUserResponse(LoginRegActivity activity)
  {
    return activity.userResponse;
  }

  public static WoWoUserResponse getResponse(LoginRegActivity activity)
  {
    return activity.userResponse;
  }

  public static SharedPreferences.Editor getEditor(LoginRegActivity activity)
  {
    return activity.prefsEditor;
  }

  public static SharedPreferences getPrefs(LoginRegActivity activity)
  {
    return activity.prefs;
  }

  public static String getFrom(LoginRegActivity activity)
  {
    return activity.enterFrom;
  }

  public static String getUsername(LoginRegActivity activity)
  {
    return activity.savedUsername;
  }

  public static String getPassword(LoginRegActivity activity)
  {
    return activity.savedPassword;
  }

  public static String getEmail(LoginRegActivity activity)
  {
    return activity.regMailValue;
  }

  public static String getSecret(LoginRegActivity activity)
  {
    return activity.regMailValue;
  }

  /**
   * isChecked and setChecked only read or store showLoginPwd. updateCheckBox must be called to
   * redraw the field.
   */
  public static boolean isChecked(LoginRegActivity activity)
  {
    return activity.showLoginPwd;
  }

  public static boolean isRegChecked(LoginRegActivity activity)
  {
    return activity.showRegPwd;
  }

  public static void setAutoCompleteAdapter(LoginRegActivity activity, AutoCompleteAdapter value)
  {
    activity.mailAdapter = value;
  }

  public static void setEmailAdapter(LoginRegActivity activity, AutoCompleteAdapter value)
  {
    activity.mailAdapter = value;
  }

  public static void setEmailList(LoginRegActivity activity, List value)
  {
    activity.emailList = value;
  }

  public static void setEmailSuggestions(LoginRegActivity activity, List value)
  {
    activity.emailList = value;
  }

  /**
   * setDeleting and setDropdownVisible write the same busy flag.
   */
  public static void setDeleting(LoginRegActivity activity, boolean value)
  {
    activity.busy = value;
  }

  public static void setDropdownVisible(LoginRegActivity activity, boolean value)
  {
    activity.busy = value;
  }

  /**
   * Stores the suffix that showLoginFailed adds to the end of the login title.
   */
  public static void setLoginName(LoginRegActivity activity, String value)
  {
    activity.titleSuffix = value;
  }

  public static void setUserResponse(LoginRegActivity activity, WoWoUserResponse value)
  {
    activity.userResponse = value;
  }

  public static void setUsername(LoginRegActivity activity, String value)
  {
    activity.savedUsername = value;
  }

  public static void setPassword(LoginRegActivity activity, String value)
  {
    activity.savedPassword = value;
  }

  public static void setEmail(LoginRegActivity activity, String value)
  {
    activity.regMailValue = value;
  }

  public static void setSecret(LoginRegActivity activity, String value)
  {
    activity.regMailValue = value;
  }

  /**
   * The setter takes effect on screen only after updateCheckBox, or refreshChecked for the
   * registration flag, is called.
   */
  public static void setChecked(LoginRegActivity activity, boolean value)
  {
    activity.showLoginPwd = value;
  }

  public static void setRegChecked(LoginRegActivity activity, boolean value)
  {
    activity.showRegPwd = value;
  }

  /**
   * Runs the whole login setup again, which also adds more text watchers.
   */
  public static void refreshLoginLayout(LoginRegActivity activity)
  {
    activity.initLoginView();
  }

  /**
   * The only way to switch to the registration form.
   */
  public static void refreshRegisterLayout(LoginRegActivity activity)
  {
    activity.initRegView();
  }

  public static void updateCheckBox(LoginRegActivity activity)
  {
    activity.updateLoginPwdVisibility();
  }

  public static void refreshChecked(LoginRegActivity activity)
  {
    activity.updateRegPwdVisibility();
  }

  /**
   * Goes back to the login form but does not clear dataHandled; only the back key does that.
   */
  public static void closeWebView(LoginRegActivity activity)
  {
    activity.showLoginView();
  }

  public static void startWebLogin(LoginRegActivity activity)
  {
    activity.showLoginFailed();
  }

  /**
   * Requires showWaitDialog to have run, because waitDialog is assigned nowhere else and stays
   * null before that.
   */
  public static void dismissPanel(LoginRegActivity activity)
  {
    activity.waitDialog.dismiss();
  }

  /**
   * loadUrl and openRedirectUrl both start the provider web flow with the given URL.
   */
  public static void loadUrl(LoginRegActivity activity, String url)
  {
    activity.startUnionLogin(url);
  }

  public static void openRedirectUrl(LoginRegActivity activity, String url)
  {
    activity.startUnionLogin(url);
  }

  public static void submitLogin(LoginRegActivity activity, String url)
  {
    activity.startLogin(url);
  }

  public static void register(LoginRegActivity activity, String url)
  {
    activity.startRegister(url);
  }

  /**
   * Returns handleCallback's result, which is true only when a data= URL was consumed.
   */
  public static boolean handleOAuthUrl(LoginRegActivity activity, String url)
  {
    return activity.handleCallback(url);
  }
}
