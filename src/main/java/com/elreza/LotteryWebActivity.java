/*
 * Shows a web page whose address and title come from the starting intent. Before loading, loadPage
 * shows the progress bar, hides the error layout and starts a UrlStatusCheckRunnable on a new
 * thread. fetchStatusCode exposes the HEAD-request status check, and the accessors let outside
 * classes reach the web view, both status views, the URL and the handler. The back key always
 * closes the activity.
 */
package com.elreza;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wwt.hotel.R;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.CloseClickListener;
import unnamed.LotteryWebHandler;
import unnamed.LotteryWebViewClient;
import unnamed.UrlStatusCheckRunnable;

public class LotteryWebActivity
  extends BaseActivity
{
  private WebView webView;
  private String url;
  private ProgressBar progressBar;
  private LinearLayout errorLayout;
  private Handler handler = new LotteryWebHandler(this);
  
  // Returns the HTTP status of a HEAD request to the url, or -1 if it fails.
  private int getUrlStatusCode(String url)
  {
    // Stays -1 when the request throws an IOException, and otherwise holds the server's status
    // code, for example 404.
    int statusCode = -1;
    try
    {
      HttpHead request = new HttpHead(url);
      // A new DefaultHttpClient is created on each call. The call blocks on network I/O, so it
      // belongs off the main thread.
      HttpClient client = new DefaultHttpClient();
      HttpResponse response = client.execute(request);
      statusCode = response.getStatusLine().getStatusCode();
    }
    catch (IOException e) {}
    return statusCode;
  }
  
  /**
   * The lock on the activity covers only the two visibility changes and the thread start, not the
   * check that thread runs.
   */
  private synchronized void loadPage()
  {
    this.progressBar.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.GONE);
    new Thread(new UrlStatusCheckRunnable(this)).start();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lottery_web);
    // Requires the intent to carry extras, because getExtras() returns null when there are none.
    this.url = getIntent().getExtras().getString("url");
    String title = getIntent().getExtras().getString("title");
    TextView titleView = (TextView)findViewById(R.id.title);
    titleView.setText(title);
    ImageButton btnBack = (ImageButton)findViewById(R.id.btn_back);
    btnBack.setOnClickListener(new CloseClickListener(this));
    this.progressBar = ((ProgressBar)findViewById(R.id.more_ref));
    this.errorLayout = ((LinearLayout)findViewById(R.id.erro));
    this.webView = ((WebView)findViewById(R.id.webview));
    this.webView.getSettings().setJavaScriptEnabled(true);
    // Every load goes to the network.
    this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    // SINGLE_COLUMN layout fits page content to the width of the view.
    this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    this.webView.setWebViewClient(new LotteryWebViewClient(this));
    loadPage();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean result = false;
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      // Returns true, so the web view's own history is not walked back first.
      finish();
      result = true;
    }
    else
    {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
  
  public static WebView getWebView(LotteryWebActivity activity)
  {
    return activity.webView;
  }
  
  /**
   * Returns the error layout that loadPage hides at the start of each load.
   */
  public static LinearLayout getLoadingView(LotteryWebActivity activity)
  {
    return activity.errorLayout;
  }
  
  public static ProgressBar getProgressView(LotteryWebActivity activity)
  {
    return activity.progressBar;
  }
  
  /**
   * Returns the URL taken from the intent extra.
   */
  public static String getFallbackUrl(LotteryWebActivity activity)
  {
    return activity.url;
  }
  
  public static Handler getHandler(LotteryWebActivity activity)
  {
    return activity.handler;
  }
  
  public static int fetchStatusCode(LotteryWebActivity activity, String url)
  {
    return activity.getUrlStatusCode(url);
  }
}
