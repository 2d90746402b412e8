/*
 * Shows a list of hotel or group-buy items for a city, with four filter buttons (district,
 * channel, label, sort) and a pop-up selection panel. The constructor creates the listeners,
 * message handler and broadcast receivers bound to this activity. onCreate inflates the layout,
 * registers both receivers (onDestroy unregisters them) and builds the views. switchPanel turns
 * the selected indexes into button texts and the ids used for queries, reading lists from a
 * LoginResponse. showPopup opens a SelectPopView for one of the four modes. loadData allows one
 * GroupBuyLoader thread at a time and records a later request in flags. Public fields and static
 * accessors let outside listener and loader classes read and change this state.
 */
package com.elreza;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.entity.Channel;
import com.elreza.entity.ChannelLable;
import com.elreza.entity.District;
import com.elreza.entity.Item;
import com.elreza.entity.Sort;
import com.elreza.entity.SubDistrict;
import com.elreza.response.LoginResponse;
import com.elreza.view.AsyncImageView;
import com.elreza.view.CustomListView;
import com.elreza.view.SelectPopView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BackPressCallback;
import unnamed.CityListClickListener;
import unnamed.GroupBuyItemClickListener;
import unnamed.GroupBuyLoader;
import unnamed.HideAfterAnimationListener;
import unnamed.HomeClickListener;
import unnamed.HomeMessageHandler;
import unnamed.HotelListAdapter;
import unnamed.ListScrollListener;
import unnamed.LocationChangeReceiver;
import unnamed.HomeMapClickListener;
import unnamed.RefreshReceiver;
import unnamed.TouchScrollListener;

public class HomeActivity extends BaseActivity {

    /**
     * Root of the inflated layout; the filter panel is added to it the first time showPopup runs.
     */
    protected RelativeLayout rootLayout;
    private RelativeLayout titleLayout;
    private ImageView searchButton;
    private LinearLayout cityLayout;
    public LinearLayout noListLayout;
    public TextView emptyText;
    private RelativeLayout noListRefreshLayout;
    public SharedPreferences sharedPreferences;
    private Activity hostActivity = this;
    private CustomListView listView;
    private TextView cityNameView;
    private HotelListAdapter listAdapter;
    public LoginResponse loginResponse;
    /**
     * Starts as "0" and is shown in parentheses after the city name in onResume; setSalesCount
     * writes it.
     */
    private String cityCode;
    public RelativeLayout nearItem;
    public RelativeLayout categoryItem;
    public RelativeLayout sortItem;
    public RelativeLayout promoItem;
    private String locCityName;
    private ImageView mapButton;

    public final int noneMode;
    public final int modeOne;
    public final int modeTwo;

    public TextView districtView;
    public TextView channelView;
    public TextView sortView;
    public TextView labelView;

    private Animation showAnimation;
    private Animation hideAnimation;
    private LinearLayout selectView;
    public LinearLayout loadingLayout;
    /**
     * Backing list handed to HotelListAdapter; updateLoadingState uses its size to choose between
     * spinner and refresh bar.
     */
    public List items;
    public List fetchedItems;
    public int pageIndex;
    /**
     * Holds the andUpdate argument of the most recently started load.
     */
    public boolean isFiltered;
    public long lastClickTime;
    private boolean dataLoaded;
    public SelectPopView filterPanel;
    private List labelList;

    /**
     * Selection indexes into the LoginResponse lists. A labelIndex of -1 means the label group's
     * own heading is chosen rather than one of its items.
     */
    public int districtIndex;
    public int subDistrictIndex;
    public int channelIndex;
    protected int offset;
    public int sortIndex;

    public int labelIndex;

    /**
     * Query ids filled in by switchPanel from the indexes above; districtId starts at "1" and
     * sortId at "0".
     */
    public String districtId;
    public String districtKey;
    public String channelId;
    public String channelName;
    public String labelId;
    public String sortId;
    protected String keyword;

    /**
     * Set true in initViews and consumed by the next switchPanel call, which uses it once to
     * select the menu's default sort.
     */
    public boolean firstLoad;
    private View.OnTouchListener touchListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AbsListView.OnScrollListener scrollListener;
    private ApiClient manager;
    private Handler handler;
    private View.OnClickListener clickListener;
    /**
     * busy marks a running load. queued says another load was requested meanwhile, and queuedFirst
     * and queuedSecond keep that request's two arguments.
     */
    public boolean busy;
    public boolean queued;
    public boolean queuedFirst;
    public boolean queuedSecond;
    private Thread loadThread;
    public int selectedIndex;
    public String searchText;
    public String sortType;

    public String hmCode;
    public String pageToken;
    public int pageSize = 10;
    public int pvType = 301;
    public boolean needRefresh;

    private BroadcastReceiver cityReceiver;

    private BroadcastReceiver loginReceiver;

    /**
     * Sets the initial filter state: all indexes 0 except labelIndex at -1, and empty ids apart
     * from districtId "1" and sortId "0".
     */
    public HomeActivity() {
        this.noneMode = -1;
        this.modeOne = 1;
        this.modeTwo = 2;
        this.items = new ArrayList();
        this.fetchedItems = new ArrayList();
        this.pageIndex = 0;
        this.lastClickTime = 0L;
        this.dataLoaded = false;

        this.districtIndex = 0;
        this.subDistrictIndex = 0;
        this.channelIndex = 0;
        this.offset = 0;
        this.sortIndex = 0;
        this.labelIndex = -1;

        this.districtId = "1";
        this.districtKey = "";
        this.channelId = "";
        this.channelName = "";
        this.labelId = "";
        this.sortId = "0";
        this.keyword = "";
        this.firstLoad = false;
        this.cityCode = "0";

        this.touchListener = new TouchScrollListener(this);
        this.itemClickListener = new GroupBuyItemClickListener(this);
        this.scrollListener = new ListScrollListener(this);
        this.handler = new HomeMessageHandler(this);
        this.clickListener = new HomeClickListener(this);

        this.busy = false;
        this.queued = false;
        this.queuedFirst = false;
        this.queuedSecond = false;

        this.selectedIndex = -1;
        this.searchText = "";
        this.sortType = "0";

        this.cityReceiver = new LocationChangeReceiver(this);
        this.loginReceiver = new RefreshReceiver(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.home, null);
        this.setContentView(this.rootLayout);

        // Private preference file; initViews and onResume read the city names from it.
        this.sharedPreferences = this.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
        this.manager = ApiClient.getInstance();

        this.initViews();

        // register receivers
        IntentFilter filter = new IntentFilter("com.wwt.hotel.10003");
        this.registerReceiver(this.cityReceiver, filter);

        // register login
        IntentFilter filter2 = new IntentFilter("com.wwt.hotel.loginfinished");
        this.registerReceiver(this.loginReceiver, filter2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.cityReceiver);
        this.unregisterReceiver(this.loginReceiver);
    }

    private void initViews() {
        final Display display = this.getWindowManager().getDefaultDisplay();

        this.locCityName = this.sharedPreferences.getString("loccityname", "");

        this.titleLayout = (RelativeLayout) this.findViewById(R.id.title);
        this.titleLayout.setOnClickListener(this.clickListener);
        this.cityLayout = (LinearLayout) this.findViewById(R.id.city_layout);
        this.cityLayout.setOnClickListener(new CityListClickListener(this));
        this.loadingLayout = (LinearLayout) this.findViewById(R.id.loading);
        this.cityNameView = (TextView) this.findViewById(R.id.city_name);
        this.searchButton = (ImageView) this.findViewById(R.id.btn_search);
        this.searchButton.setOnClickListener(this.clickListener);
        this.selectView = (LinearLayout) this.findViewById(R.id.select_view);
        // ARGB color: white with alpha 0xd9, about 85 percent opaque.
        this.selectView.setBackgroundColor(0xd9ffffff);

        // no list
        this.noListLayout = (LinearLayout) this.findViewById(R.id.noList);
        this.emptyText = (TextView) this.findViewById(R.id.nolistinfo);
        this.noListLayout.setOnClickListener(this.clickListener);
        this.noListRefreshLayout = (RelativeLayout) this.findViewById(R.id.nolist_refresh);
        this.mapButton = (ImageView) this.findViewById(R.id.topview_map);
        this.mapButton.setOnClickListener(new HomeMapClickListener(this));

        // list view
        this.listView = (CustomListView) this.findViewById(R.id.listview);
        // The empty-state layout is given to the list as its overlay view.
        this.listView.setOverlayView(this.noListLayout);
        // Height is 87 percent of the display width, truncated, e.g. a width of 480 gives 417.
        final int height = (int) (display.getWidth() * 0.87);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(display.getWidth(), height);
        param.setMargins(0, -AppUtils.dp2px(60.0F), 0, 0);
        this.listAdapter = new HotelListAdapter(this.hostActivity, this.items);

        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setOnScrollListener(this.scrollListener);
        this.listAdapter.notifyDataSetChanged();
        this.listView.setRefreshListener(new BackPressCallback(this));
        this.listView.setOnTouchListener(this.touchListener);

        this.updateLoadingState();

        // Set before resetIndexes so the next switchPanel call selects the default sort.
        this.firstLoad = true;

        this.resetIndexes();

        this.initAnimations();
    }

    /**
     * With no items and the empty-state view hidden, the loading spinner is shown. Otherwise the
     * refresh bar is shown, unless the list's refreshState is 2.
     */
    public void updateLoadingState() {
        if (this.items.size() == 0 && this.noListLayout.getVisibility() == View.GONE) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            if (this.listView.refreshState != 2) {
                this.noListRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only children currently attached to the group are visited. Children without an R.id.hotel_img view
     * are skipped.
     */
    private void setImagesLoadEnabled(ViewGroup group, boolean enabled) {
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // The cast expects any view with this id to be an AsyncImageView.
            AsyncImageView imageView = (AsyncImageView) group.getChildAt(index).findViewById(R.id.hotel_img);
            if (imageView != null) {
                imageView.setCacheEnabled(enabled);
            }
        }
    }

    /**
     * The first call caches the four button TextViews and the four item views from the given
     * layout and attaches the listener to the items; later calls skip that block. The lookup runs
     * only when districtView is null, so the layout passed on later calls is ignored.
     */
    public void switchPanel(View.OnClickListener listener, LinearLayout layout) {
        // init views
        if (this.districtView == null) {
            this.districtView = (TextView) layout.findViewById(R.id.btn_1);
            this.channelView = (TextView) layout.findViewById(R.id.btn_2);
            this.labelView = (TextView) layout.findViewById(R.id.btn_3);
            this.sortView = (TextView) layout.findViewById(R.id.btn_4);

            this.nearItem = (RelativeLayout) layout.findViewById(R.id.near_item);
            this.categoryItem = (RelativeLayout) layout.findViewById(R.id.fenlei_item);
            this.sortItem = (RelativeLayout) layout.findViewById(R.id.sort_item);
            this.promoItem = (RelativeLayout) layout.findViewById(R.id.te_item);
            this.nearItem.setOnClickListener(listener);
            this.categoryItem.setOnClickListener(listener);
            this.sortItem.setOnClickListener(listener);
            this.promoItem.setOnClickListener(listener);
        }

        // init button states
        this.loginResponse = new LoginResponse();
        List districtList = this.loginResponse.getCategoryList();
        for (int index = districtList.size() - 1; index >= 0; index--) {
            ((District) districtList.get(index)).getChildren();
        }

        // Cleared first, so it stays empty when the district list has no entry at districtIndex.
        this.districtKey = "";
        if (districtList != null && districtList.size() > this.districtIndex) {
            // If the selected district has children, the sub-district at subDistrictIndex supplies
            // the text, districtId (getTd) and districtKey (getId). Otherwise the district itself
            // supplies them. For example, with sub-district 0 named by the "all" entry, the button
            // shows the parent's name but the ids still come from sub-district 0.
            List subDistricts = ((District) districtList.get(this.districtIndex)).getChildren();
            if (subDistricts != null && subDistricts.size() > 0) {
                String subName = ((SubDistrict) subDistricts.get(this.subDistrictIndex)).getName();
                // "\u5168\u90e8" ("all") shows the district's own name instead
                String districtName = "\u5168\u90e8".equals(subName)
                        ? ((District) districtList.get(this.districtIndex)).getName() : subName;
                this.setFilterText(this.districtView, districtName, 1);
                this.districtId = ((SubDistrict) subDistricts.get(this.subDistrictIndex)).getTd();
                this.districtKey = ((SubDistrict) subDistricts.get(this.subDistrictIndex)).getId();
            } else {
                this.setFilterText(this.districtView, ((District) districtList.get(this.districtIndex)).getName(), 1);
                this.districtId = ((District) districtList.get(this.districtIndex)).getTd();
                this.districtKey = ((District) districtList.get(this.districtIndex)).getId();
            }
        }

        List channelList = this.loginResponse.getAdList();
        this.labelId = "";
        if (channelList != null && channelList.size() > this.channelIndex) {
            this.setFilterText(this.channelView, ((Channel) channelList.get(this.channelIndex)).getName(), 1);
            // channelName takes the channel's getId and channelId takes its getTc.
            this.channelName = ((Channel) channelList.get(this.channelIndex)).getId();
            this.channelId = ((Channel) channelList.get(this.channelIndex)).getTc();

            // The channel's label key selects a ChannelLable from the settings map. If none is
            // found, the label selection resets to -1 with an empty id and the promo item is
            // hidden.
            ChannelLable label = (ChannelLable) this.loginResponse.getSettingsMap().get(
                    ((Channel) channelList.get(this.channelIndex)).getChannelLabel());
            if (label != null) {
                this.labelList = label.getItems();
                // A labelIndex of -1 passes this size check for any non-null list, even an empty
                // one (size 0 > -1), so the label heading is shown.
                if (this.labelList != null && this.labelList.size() > this.labelIndex) {
                    if (this.labelIndex == -1) {
                        this.setFilterText(this.labelView, label.getName(), 1);
                        this.labelId = label.getId();
                    } else {
                        this.setFilterText(this.labelView, ((Item) this.labelList.get(this.labelIndex)).getName(), 1);
                        this.labelId = ((Item) this.labelList.get(this.labelIndex)).getId();
                    }
                }
                this.promoItem.setVisibility(View.VISIBLE);
            } else {
                this.labelIndex = -1;
                this.labelId = "";
                this.promoItem.setVisibility(View.GONE);
            }
        }

        // sortId falls back to "0" when the sort list is missing or shorter than sortIndex + 1.
        List sortList = this.loginResponse.getMenuList();
        this.sortId = "0";
        if (sortList != null && sortList.size() > this.sortIndex) {
            // on first load, select the default sort
            if (this.firstLoad) {
                final int size = sortList.size();
                for (int index = 0; index < size; ++index) {
                    final Sort menu = (Sort) sortList.get(index);
                    if (menu.isDef()) {
                        this.sortIndex = index;
                        break;
                    }
                }
                this.firstLoad = false;
            }
            this.setFilterText(this.sortView, ((Sort) sortList.get(this.sortIndex)).getName(), 1);
            this.sortId = ((Sort) sortList.get(this.sortIndex)).getId();
        }

    }

    /**
     * Mode 1 draws the closed style: dark grey text with a down arrow. Any other mode draws orange
     * text with an up arrow. A null text keeps the current text.
     */
    public void setFilterText(TextView textView, String text, int mode) {
        if (text != null) {
            textView.setText(text);
        }
        Drawable drawable;
        if (mode == 1) {
            textView.setTextColor(0xff393939);
            drawable = this.getResources().getDrawable(R.drawable.arrow_down);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            textView.setTextColor(0xffff7800);
            drawable = this.getResources().getDrawable(R.drawable.arrow_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private void initAnimations() {
        // The show animation moves the view up 45 dp over 500 ms, and the hide animation moves it
        // back. With fillAfter false, the view returns to its layout position when each animation
        // ends. Only the show animation gets HideAfterAnimationListener.
        this.showAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -AppUtils.dp2px(45.0F));
        this.showAnimation.setDuration(500L);
        this.showAnimation.setFillAfter(false);

        this.hideAnimation = new TranslateAnimation(0.0F, 0.0F, -AppUtils.dp2px(45.0F), 0.0F);
        this.hideAnimation.setDuration(500L);
        this.hideAnimation.setFillAfter(false);
        this.showAnimation.setAnimationListener(new HideAfterAnimationListener(this));
    }

    /**
     * Hides the refresh bar and spinner, and ends the list's pull-to-refresh only when its
     * refreshState is 2.
     */
    private void hideLoading() {
        if (this.noListRefreshLayout.getVisibility() == View.VISIBLE) {
            this.noListRefreshLayout.setVisibility(View.GONE);
        }
        this.loadingLayout.setVisibility(View.GONE);
        if (this.listView != null && this.listView.refreshState == 2) {
            this.listView.finishRefresh();
        }
    }

    /**
     * Restores the default selection, then posts message 5 to the activity's handler for
     * HomeMessageHandler to process.
     */
    private void resetIndexes() {
        this.districtIndex = 0;
        this.subDistrictIndex = 0;
        this.channelIndex = 0;
        this.sortIndex = 0;
        this.labelIndex = -1;

        final Message message = new Message();
        message.what = 5;
        this.handler.sendMessage(message);
    }

    /**
     * Mode 1 passes the district and sub-district indexes. Modes 2 to 4 pass index 0 and their own
     * index as subIndex, e.g. mode 3 with labelIndex -1 gives index 0 and subIndex -1. The handler
     * argument is not passed on; the panel gets this.handler.
     */
    public void showPopup(final Object object, final int mode, Handler handler, LinearLayout layout) {
        int index;
        int subIndex;
        switch (mode) {
            case 1:
                index = this.districtIndex;
                subIndex = this.subDistrictIndex;
                break;
            case 2:
                subIndex = this.channelIndex;
                index = 0;
                break;
            case 3:
                subIndex = this.labelIndex;
                index = 0;
                break;
            case 4:
                subIndex = this.sortIndex;
                index = 0;
                break;
            default:
                subIndex = 0;
                index = 0;
                break;
        }

        int[] location = new int[2];
        layout.getLocationOnScreen(location);
        // The panel is created once and reused for every mode.
        if (this.filterPanel == null) {
            this.filterPanel = new SelectPopView(this, this.handler);
            this.rootLayout.addView(this.filterPanel);
        }
        // For modes 2 to 4, index is 0, so only a null or empty list takes this branch. The
        // matching button is redrawn in the closed style with its current text, and the panel is
        // hidden.
        if (object == null || ((List) object).size() <= index) {
            switch (mode) {
                case 1:
                    this.setFilterText(this.districtView, this.districtView.getText().toString(), 1);
                    break;
                case 2:
                    this.setFilterText(this.channelView, this.channelView.getText().toString(), 1);
                    break;
                case 3:
                    this.setFilterText(this.labelView, this.labelView.getText().toString(), 1);
                    break;
                case 4:
                    this.setFilterText(this.sortView, this.sortView.getText().toString(), 1);
                    break;
                default:
                    break;
            }
            this.filterPanel.setVisibility(View.GONE);
        } else {
            this.filterPanel.setVisibility(View.VISIBLE);

            // The panel opens one pixel below the button row, e.g. a row with top 100 and height
            // 45 places it at 146.
            this.filterPanel.show(object, mode, index, subIndex, layout.getTop() + layout.getHeight() + 1,
                    this.channelName, this.sortId);
        }
    }

    /**
     * While busy, each call overwrites the queued arguments, so of two requests made during one
     * load only the second's flags remain. busy is not cleared here; it stays true until other
     * code resets it.
     */
    private void loadData(final boolean andUpdate, final boolean pendingRefresh) {
        if (this.busy) {
            this.queuedFirst = andUpdate;
            this.queuedSecond = pendingRefresh;
            this.queued = true;
        } else {
            this.queued = false;
            this.busy = true;
            // The field isFiltered takes andUpdate, while the parameter pendingRefresh goes to
            // GroupBuyLoader.
            this.isFiltered = andUpdate;
            final Thread thread = new Thread(new GroupBuyLoader(this, pendingRefresh));
            thread.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored city name followed by the code in parentheses, e.g. name N and code "0"
        // give "N(0)".
        this.cityNameView.setText(this.sharedPreferences.getString("cityname", "") + "(" + this.cityCode + ")");
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back opens the exit dialog unless the filter panel is visible. In that case it hides the
        // panel and reruns switchPanel to restore the buttons' closed style. Every key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((this.filterPanel == null) || (this.filterPanel.getVisibility() != View.VISIBLE)) {
                AppUtils.showExitDialog(this.hostActivity);
            } else {
                this.filterPanel.setVisibility(View.GONE);
                this.switchPanel(this.clickListener, this.selectView);
            }
        }
        return false;
    }

    /**
     * Several accessor names differ from the fields they touch: setSalesCount writes cityCode,
     * getPanelOutAnim returns the click listener, getPanelInAnim returns selectView, getSortItems
     * returns labelList and getMaskView returns titleLayout.
     */
    public static int setPageIndex(HomeActivity activity, int pageIndex) {
        activity.pageIndex = pageIndex;
        return pageIndex;
    }

    public static Activity getContext(HomeActivity activity) {
        return activity.hostActivity;
    }

    public static String setSalesCount(HomeActivity activity, String cityCode) {
        activity.cityCode = cityCode;
        return cityCode;
    }

    /**
     * Switches image caching on or off for the rows currently attached to the given group.
     */
    public static void setListScrolling(HomeActivity activity, ViewGroup group, boolean enabled) {
        activity.setImagesLoadEnabled(group, enabled);
    }

    public static void loadGroupBuys(HomeActivity activity, boolean andUpdate, boolean pendingRefresh) {
        activity.loadData(andUpdate, pendingRefresh);
    }

    public static View.OnClickListener getPanelOutAnim(HomeActivity activity) {
        return activity.clickListener;
    }

    public static LinearLayout getPanelInAnim(HomeActivity activity) {
        return activity.selectView;
    }

    public static CustomListView getListView(HomeActivity activity) {
        return activity.listView;
    }

    public static Thread getLoadThread(HomeActivity activity) {
        return activity.loadThread;
    }

    public static RelativeLayout getNoListRefreshLayout(HomeActivity activity) {
        return activity.noListRefreshLayout;
    }

    public static String getCityCode(HomeActivity activity) {
        return activity.cityCode;
    }

    public static TextView getCityLabel(HomeActivity activity) {
        return activity.cityNameView;
    }

    public static HotelListAdapter getListAdapter(HomeActivity activity) {
        return activity.listAdapter;
    }

    public static boolean isDataLoaded(HomeActivity activity) {
        return activity.dataLoaded;
    }

    public static void onDataRefreshed(HomeActivity activity) {
        activity.hideLoading();
    }

    public static Handler getMessageHandler(HomeActivity activity) {
        return activity.handler;
    }

    public static List getSortItems(HomeActivity activity) {
        return activity.labelList;
    }

    public static ImageView getSearchButton(HomeActivity activity) {
        return activity.searchButton;
    }

    public static RelativeLayout getMaskView(HomeActivity activity) {
        return activity.titleLayout;
    }

    /**
     * Restores the default filter indexes and posts the same handler message as on start-up.
     */
    public static void refreshData(HomeActivity activity) {
        activity.resetIndexes();
    }

    public static LinearLayout getLoadingView(HomeActivity activity) {
        return activity.loadingLayout;
    }

    public static void setTouchY(HomeActivity activity, int offset) {
        activity.offset = offset;
    }

    /**
     * True when any filter differs from its default, so an empty result is told apart from an
     * empty city.
     */
    public static boolean hasFilter(HomeActivity activity) {
        // sortIndex is not checked, so a changed sort alone returns false, e.g. sortIndex 3 with
        // every other index at its default.
        return activity.districtIndex != 0 || activity.subDistrictIndex != 0 || activity.channelIndex != 0
                || activity.labelIndex != -1;
    }

    /**
     * Restarts paging from the first page; setPageIndex sets an arbitrary page.
     */
    public void resetPage() {
        this.pageIndex = 0;
    }
}
