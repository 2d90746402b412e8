/*
 * Runs a city picker screen: onCreate loads city names and their pinyin from saved preferences or
 * from a raw resource, builds the hot-city rows and two list headers, and fills the alphabetical
 * list through a CityListAdapter. While it reads the city arrays it also builds the letter
 * sequence for the side index and the starting list position of each letter group. Each onResume
 * starts a location request, and a background runnable receives the result. The voice dialog
 * writes recognised text into the search box. Helper listeners and the handler reach the
 * activity's private state through the static accessors at the end.
 */
package com.elreza.cityswitch;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.iflytek.speech.RecognizerResult;
import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;
import com.iflytek.ui.RecognizerDialog;
import com.iflytek.ui.RecognizerDialogListener;
import com.elreza.BaseActivity;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MessageDialog;
import unnamed.CityClearButtonListener;
import unnamed.CitySearchTextWatcher;
import unnamed.CityLocateButtonListener;
import unnamed.CityLocationHandler;
import unnamed.CityItemClickListener;
import unnamed.CityListItemClickListener;
import unnamed.CityListScrollListener;
import unnamed.CityLocationReportRunnable;
import unnamed.CityHotItemClickListener;
import unnamed.CityLetterListener;
import unnamed.CityListAdapter;
import unnamed.CityHideLetterRunnable;
import unnamed.CityDataParser;

public class CustomerListView extends BaseActivity implements BDLocationListener,RecognizerDialogListener{

    private MessageDialog indexHelper;
        
    private ProgressBar loadingProgress;

    private ListView searchListView;
    private ListView cityListView;
    private TextView selectedCityView;
    private EditText searchEdit;
    private ImageView loadingImage;

    private LinearLayout locateContainer;
    private LinearLayout locateHeader;
    private LinearLayout hotCityContainer;
    private LinearLayout locationLayout;
    private LinearLayout hotCityLayout;
    private LinearLayout searchLine;

    private WindowManager windowManager;
    private TextView overlayView;
    private TextView locateCityView;
    private Button soundButton;

    private Dialog dialog;
    private LocationClient locationClient;
    private SharedPreferences prefs5;
    private CityListAdapter cityAdapter;

    private MyLetterListView letterListView;
    private CityHideLetterRunnable locateTask;
    private Handler handler;

    private String locatedCity;
    private String[] hotCityArray;
    private String selectedCity ;
    private String hotCityPref;

    private String[] cityNameArray;
    private String[] cityPinyinArray;

    private List cachedCityLists;
    private List rawCityLists;
    private List rawHotCityLists;
    private ArrayList cityNames;
    private int cityCount;
    private int hotCityCount;
    /**
     * Next list position for a letter group. It begins at 2 because two header views come before
     * the adapter rows, and onCreate moves it forward by each group's size.
     */
    private int sectionOffset = 2;
    private final int minIndex = 0;
    private final int noSelection = -1;
    private final int noNetworkWhat = 9; // noNetworkMessage
    private NetworkInfo activeNetwork;
    /**
     * Set back to false by every startLocating call; other classes read and change it through
     * isLocating and setLocating.
     */
    private boolean locating = false;
    /**
     * Comma-separated labels for the side index. onCreate fills it with "#", "热门" and each
     * upper-case letter that has at least one city.
     */
    private StringBuffer indexBuffer;
    public ArrayList pendingItems;
    private View divider;

	// 音频听写UI
	private RecognizerDialog voiceDialog;
	/**
	 * Collects recognition text across onResults calls until onEnd copies it into the search box
	 * and clears it.
	 */
	private String voiceResult = "";
	
	/**
	 * Bound to the thread that creates the activity; other classes reach it through getUiHandler.
	 */
	private Handler uiHandler = new Handler();
    
	/**
	 * Adds an invisible TextView straight to the window so it floats above the layout. The
	 * not-focusable and not-touchable flags let touches pass through to the list beneath. The view
	 * stays attached until onDestroy removes it, and that removal needs this method to have run
	 * first.
	 */
	private void initOverlay(){
		LayoutInflater inflater = LayoutInflater.from(this);
		overlayView = (TextView) inflater.inflate(
				R.layout.overlay, null);
		overlayView.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayView, lp);
	}
    
    /**
     * Sets the recognizer to the "vsearch" engine at a 16 kHz sample rate each time, just before
     * showing it. Results come back through onResults and onEnd.
     */
    private void showVoiceDialog()
    {
		// 设置参数
	    voiceDialog.setEngine("vsearch", null, null);
	    voiceDialog.setSampleRate(SpeechConfig.RATE.rate16k);
		voiceDialog.show();
    }
    
    /**
     * Reads the active network once. If there is none and the "firstlogin" flag is still true (the
     * default when the key is absent), it posts message 9 to the handler. Either way it goes on to
     * show the spinner, clear the located-city text and start the location client.
     */
    private void startLocating() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = cm.getActiveNetworkInfo();

        boolean firstLogin = prefs5.getBoolean("firstlogin", true);

        if (activeNetwork == null) {
            if (firstLogin) {
                handler.sendEmptyMessage(noNetworkWhat);
            }
        }

        loadingProgress.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);

        locating = false;
        locateCityView.setText("");
        locationClient.start();
    }

    /**
     * Joins the text of each RecognizerResult in order, strips Unicode punctuation matched by
     * \p{P}, and trims surrounding whitespace. For example, the pieces "北京" and "。" give "北京", and
     * an empty list gives an empty string.
     */
    public String joinRecognizedText(ArrayList ret) {
        StringBuilder strRet = new StringBuilder();
        for (RecognizerResult recognizerResult : (ArrayList<RecognizerResult>) ret) {
            strRet.append(recognizerResult.text);
        }
        String regEx = "\\p{P}";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(strRet.toString());
        return m.replaceAll("").trim();
    }
    
    /**
     * Builds the screen in a fixed order: views and data first, then listeners, then the adapter
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.city);

        initOverlay();

        searchEdit = (EditText) findViewById(R.id.current_search);
        prefs5 = getSharedPreferences("wowoPrefs", MODE_PRIVATE);

        // The location client is shared through the application object; onDestroy removes the
        // listener registered here.
        WoContext app = (WoContext) getApplication();
        locationClient = app.locationClient;
        locationClient.registerLocationListener(this);
        
        locateTask = new CityHideLetterRunnable(this,null);
        
        locateHeader = (LinearLayout) View.inflate(this, R.layout.defineedittext, null);
        hotCityContainer = (LinearLayout) View.inflate(this, R.layout.hotcitylayout, null);

        locationLayout = (LinearLayout) locateHeader.findViewById(R.id.locationlayout);
        hotCityLayout = (LinearLayout) hotCityContainer.findViewById(R.id.hotlayout);

        loadingProgress = (ProgressBar) locateHeader.findViewById(R.id.progressbar);
        loadingImage = (ImageView) locateHeader.findViewById(R.id.imageloading);
        searchLine= (LinearLayout) findViewById(R.id.searchline);
        searchLine.setClickable(true);

        locateCityView = (TextView) locateHeader.findViewById(R.id.locatecity);
        locateContainer = (LinearLayout) locateHeader.findViewById(R.id.ll);

        searchListView = (ListView) findViewById(R.id.searchlist);

        selectedCityView = (TextView) findViewById(R.id.selcity);

        cityListView = (ListView) findViewById(R.id.list);
        cityListView.setHorizontalFadingEdgeEnabled(false);
        cityListView.setVerticalFadingEdgeEnabled(false);
		//取消分割线
		cityListView.setHeaderDividersEnabled(false);
		cityListView.setFooterDividersEnabled(false);
	
        letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
        letterListView.setOnLetterChangedListener(new CityLetterListener(this,null));

        AppConstants.logBuffer = new StringBuffer();

        // Index 0 of the returned list is read as city names and index 1 as their pinyin, in
        // matching order. When the preferences give null or an empty list, the bundled raw
        // resource is used instead.
        cachedCityLists = CityDataParser.loadCitiesFromPrefs(CustomerListView.this, "citys");

        if (null != cachedCityLists && cachedCityLists.size() > 0) {
            cityNameArray = (String[]) cachedCityLists.get(0);
            cityPinyinArray = (String[]) cachedCityLists.get(1);
        } else {
            rawCityLists = CityDataParser.loadCitiesFromRaw(CustomerListView.this, R.raw.city);
            cityNameArray = (String[]) rawCityLists.get(0);
            cityPinyinArray = (String[]) rawCityLists.get(1);
        }

        hotCityPref = prefs5.getString("hotcity", "");

        // A saved comma-separated string such as "A,B" becomes {"A","B"}; otherwise index 0 of the
        // raw hot-city resource supplies the names.
        if (null != hotCityPref && !"".trim().equals(hotCityPref)) {
            hotCityArray = hotCityPref.split(",");
        } else {
            rawHotCityLists = CityDataParser.loadCitiesFromRaw(CustomerListView.this, R.raw.hotcity);
            hotCityArray = (String[]) rawHotCityLists.get(0);
        }

        hotCityCount = hotCityArray.length;

        // Row backgrounds depend on the count. None hides the block, and one gets a single plain
        // background. Two or more get a top and a bottom style, with middle styles between and a 1
        // dp grey divider after every row but the last. Four cities add top, divider, middle,
        // divider, middle, divider, bottom: seven children.
        if (hotCityCount == 0) {
            hotCityLayout.setVisibility(View.GONE);
        } else if (hotCityCount == 1) {
            TextView hotCity = createHotCityView();
            hotCity.setText(hotCityArray[0]);
            hotCity.setBackgroundResource(R.drawable.back);

            hotCityLayout.addView(hotCity);
        } else if (hotCityCount == 2) {
            
            for (int i = 0; i < hotCityCount; i++) {
                TextView hotCity = createHotCityView();

                hotCity.setText(hotCityArray[i]);

                if (i == 0) {
                    hotCity.setBackgroundResource(R.drawable.city_toplayerlist);
                    hotCityLayout.addView(hotCity);

                    // 切割线
                    divider = new View(CustomerListView.this);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            AppUtils.dp2px(1.0F)));
                    divider.setBackgroundColor(Color.parseColor("#e4e4e4"));

                    hotCityLayout.addView(divider);
                } else if (i == 1) {
                    hotCity.setBackgroundResource(R.drawable.city_bottomlayerlist);

                    hotCityLayout.addView(hotCity);
                }
            }
        } else {
            
            for (int i = 0; i < hotCityCount; i++) {
                TextView hotCity = createHotCityView();

                hotCity.setText(hotCityArray[i]);

                if (i == 0) {
                    hotCity.setBackgroundResource(R.drawable.city_toplayerlist);
                } else if (i == hotCityCount - 1) {
                    hotCity.setBackgroundResource(R.drawable.city_bottomlayerlist);
                } else {
                    hotCity.setBackgroundResource(R.drawable.city_midlayerlist);
                }

                hotCityLayout.addView(hotCity);

                if (i < hotCityCount - 1) {
                    divider = new View(CustomerListView.this);
                    divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            AppUtils.dp2px(1.0F)));
                    divider.setBackgroundColor(Color.parseColor("#e4e4e4"));

                    hotCityLayout.addView(divider);
                }

            }
        }
        
		//初始化语音听写Ｕi
		// 初始化语音识别控件
		voiceDialog = new RecognizerDialog(this,
				"appid=" + getString(R.string.app_id));
		// 设置语音识别回调
		voiceDialog.setListener(this);
		
		// 语音识别
		soundButton = (Button) findViewById(R.id.btn_sound);
		soundButton.setOnClickListener(new CityClearButtonListener(this));
        
        searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));

        locateContainer.setOnClickListener(new CityLocateButtonListener(CustomerListView.this));

        // The handler must exist before onResume calls startLocating, which may post to it.
        handler = new CityLocationHandler(this);

        // cityNames copies cityNameArray element by element and is the list handed to the adapter.
        cityNames = new ArrayList();

        for (int i = 0; i < cityNameArray.length; i++) {
            cityNames.add(cityNameArray[i]);
        }

        cityCount = cityNameArray.length;

        // The side index always begins with "#" and "热门", and the log buffer gets the matching
        // first entries -1 and 0.
        indexBuffer = new StringBuffer();
        indexBuffer.append("#,热门,");

        AppConstants.logBuffer.append("-1,").append(minIndex).append(",");

        // Walks the letters a to z (codes 97 to 122) and gathers the cities whose pinyin starts
        // with each one; a letter with no city adds nothing to either buffer. For each group, its
        // start position is logged and then sectionOffset moves past it. With 3 cities under a and
        // 5 under b, the log reads "-1,0,2,5," and the index reads "#,热门,A,B,". These positions
        // match list rows only when the arrays are already ordered by pinyin initial.
        for (int i = 97; i < (97 + 26); i++) {
            char letter = (char) i;
            ArrayList sectionList = new ArrayList();

            for (int section = 0; section < cityCount; section++) {
                if (cityPinyinArray[section].startsWith(String.valueOf(letter))) {
                    sectionList.add(cityNameArray[section]);
                }
            }

            if (sectionList.size() > 0) {
                

                AppConstants.logBuffer.append(sectionOffset).append(",");

                sectionOffset = sectionOffset + sectionList.size();

                // Subtracting 32 turns the lower-case ASCII letter into upper case: 97 'a' becomes
                // 65 'A'.
                indexBuffer.append(String.valueOf((char) (Integer.valueOf(letter) - 32))).append(
                        ",");
            }
        }

        cityAdapter = new CityListAdapter(this, this, cityNames);

        // Both headers are added before setAdapter, as older ListView versions require. They take
        // positions 0 and 1, so item-click positions for cities are offset by two.
        cityListView.addHeaderView(locateHeader);
        cityListView.addHeaderView(hotCityContainer);

        cityListView.setAdapter(cityAdapter);

        searchListView.setOnItemClickListener(new CityItemClickListener(CustomerListView.this));

        cityListView.setOnItemClickListener(new CityListItemClickListener(CustomerListView.this));

        cityListView.setOnScrollListener(new CityListScrollListener(this));
    }

    /**
     * Makes one 40 dp high hot-city row with 15 dp of left padding; its click listener is given
     * the row view itself.
     */
    private TextView createHotCityView() {
        TextView textView = new TextView(CustomerListView.this);

        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(40.0F)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(AppUtils.dp2px(15.0F), 0, 0, 0);
        textView.setTextSize(15);
        textView.setOnClickListener(new CityHotItemClickListener(CustomerListView.this, textView));

        return textView;
    }

    /**
     * Dismisses any dialog a helper stored through setDialog and removes the overlay that
     * initOverlay added. It also detaches from and stops the shared location client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != dialog) {
            dialog.dismiss();
        }

        windowManager.removeView(overlayView);

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(CustomerListView.this);
            locationClient.stop();
        }
    }

	/**
	 * Runs when recognition ends. If text was collected, it goes into the search box, which
	 * triggers the search watcher, and the buffer is reset. If nothing was collected, the dialog
	 * is left as it is. The error argument is not read.
	 */
	@Override
	public void onEnd(SpeechError arg0) {
		if (voiceResult != null && !"".equals(voiceResult)) {
			searchEdit.setText(voiceResult);
			voiceResult = "";
			if (voiceDialog != null) {
				voiceDialog.dismiss();
			}
		}
	}

    /**
     * While "firstlogin" is still true (true by default), the back key shows the exit dialog and
     * returns false without reaching the superclass. In every other case the key goes to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (prefs5.getBoolean("firstlogin", true)) {
                AppUtils.showExitDialog(CustomerListView.this);

                consumed = false;
            } else {
                consumed = super.onKeyDown(keyCode, event);
            }
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A non-null fix is reported on a new thread, and the client is stopped so each startLocating
     * produces one report. A null location leaves the client running.
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            new Thread(new CityLocationReportRunnable(this, location)).start();

            locationClient.stop();
        }
    }

    /**
     * Locating restarts every time the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();

        startLocating();
    }

    @Override
    public void onReceivePoi(BDLocation arg0) { }

	/**
	 * Each batch of results is appended; bEnd is not checked, and the text is applied only in
	 * onEnd.
	 */
	@Override
	public void onResults(ArrayList ret, boolean bEnd) {
		voiceResult += joinRecognizedText(ret);
	}

    /**
     * These static accessors take the activity as an argument and give the listener, handler and
     * runnable classes read and write access to private fields. They return the live field
     * objects, not copies.
     */
    public static CityListAdapter getCityAdapter(CustomerListView view) {
        return view.cityAdapter;
    }

    public static void setCityAdapter(CustomerListView view, CityListAdapter cityAdapter) {
        view.cityAdapter = cityAdapter;
    }

    public static int getCityCount(CustomerListView view) {
        return view.cityCount;
    }

    public static ListView getCityListView(CustomerListView view) {
        return view.cityListView;
    }

    public static String[] getCityNameArray(CustomerListView view) {
        return view.cityNameArray;
    }

    public static ArrayList getCityNameList(CustomerListView view) {
        return view.cityNames;
    }

    public static String[] getCityPinyinArray(CustomerListView view) {
        return view.cityPinyinArray;
    }

    public static Dialog getDialog(CustomerListView view) {
        return view.dialog;
    }

    public static void setDialog(CustomerListView view, Dialog dialog) {
        view.dialog = dialog;
    }

    public static Handler getHandler(CustomerListView view) {
        return view.handler;
    }

    public static LinearLayout getHotCityLayout(CustomerListView view) {
        return view.hotCityLayout;
    }

    public static LinearLayout getLocationLayout(CustomerListView view) {
        return view.locationLayout;
    }

    public static StringBuffer getIndexBuffer(CustomerListView view) {
        return view.indexBuffer;
    }

    public static MessageDialog getIndexHelper(CustomerListView view) {
        return view.indexHelper;
    }

    public static void setIndexHelper(CustomerListView view, MessageDialog indexHelper) {
        view.indexHelper = indexHelper;
    }

    public static ImageView getLoadingImage(CustomerListView view) {
        return view.loadingImage;
    }

    public static TextView getLocateCityView(CustomerListView view) {
        return view.locateCityView;
    }

    public static CityHideLetterRunnable getLocateTask(CustomerListView view) {
        return view.locateTask;
    }

    public static String getLocatedCity(CustomerListView view) {
        return view.locatedCity;
    }

    public static void setLocatedCity(CustomerListView view, String locatedCity) {
        view.locatedCity = locatedCity;
    }

    public static LocationClient getLocationClient(CustomerListView view) {
        return view.locationClient;
    }

    public static TextView getOverlayView(CustomerListView view) {
        return view.overlayView;
    }

    public static SharedPreferences getPrefs(CustomerListView view) {
        return view.prefs5;
    }

    public static ProgressBar getProgressBar(CustomerListView view) {
        return view.loadingProgress;
    }

    public static EditText getSearchEdit(CustomerListView view) {
        return view.searchEdit;
    }

    public static String getSelectedCity(CustomerListView view) {
        return view.selectedCity;
    }

    public static void setSelectedCity(CustomerListView view, String selectedCity) {
        view.selectedCity = selectedCity;
    }

    public static TextView getSelectedCityView(CustomerListView view) {
        return view.selectedCityView;
    }

    public static Handler getUiHandler(CustomerListView view) {
        return view.uiHandler;
    }

    public static boolean isLocating(CustomerListView view) {
        return view.locating;
    }

    public static void setLocating(CustomerListView view, boolean locating) {
        view.locating = locating;
    }

    /**
     * Lets other classes open the voice dialog through the private showVoiceDialog.
     */
    public static void startVoice(CustomerListView view) {
        view.showVoiceDialog();
    }
}
