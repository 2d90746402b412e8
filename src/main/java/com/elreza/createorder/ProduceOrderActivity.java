/*
 * Runs a two-stage purchase screen: a set of option grids where the buyer picks one value per
 * group to match an inventory entry, and an order form that lists quantities, postage, delivery
 * address or bound phone, and a running total. onCreate registers six broadcast receivers and,
 * when the launching intent carries a TransferOrder, starts GoodsInfoLoadTask. Helper classes
 * reach the private state through the static get, set and run methods, and the builders rely on
 * goodsInfo, the count limits and the type strings being set first. Grid state lives in models,
 * selectedValues, availableLists and inventoryList; chosen items collect in quantityList, which
 * bindOrderData turns into purchaseItems rows through buildPurchaseRows. submitOrder checks
 * counts, stock and delivery data, fills a TransferGoodsInfo and passes it to PlaceOrderTask.
 */
package com.elreza.createorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.elreza.BaseActivity;
import com.elreza.createrorder.entity.TransferGoodsInfo;
import com.elreza.createrorder.entity.TransferOrder;
import com.elreza.entity.UserAddress;
import com.elreza.entity.Child;
import com.elreza.entity.Deliverytime;
import com.elreza.entity.Inventory;
import com.elreza.entity.Model;
import com.elreza.myaccount.AccountSettingsPhoneWebViewActivity;
import com.elreza.response.GoodsInfoResponse;
import com.elreza.view.DashedLine;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AddCancelClickListener;
import unnamed.AddressSelectedReceiver;
import unnamed.AmountChangeView;
import unnamed.AppUtils;
import unnamed.ChangePhoneClickListener;
import unnamed.ChildAdapter;
import unnamed.CheckState;
import unnamed.CloseStateReceiver;
import unnamed.ConfirmQuantityClickListener;
import unnamed.DeliveryFormState;
import unnamed.DeliveryTimeSelectListener;
import unnamed.OrderDialogDismissClickListener;
import unnamed.DialogFinishClickListener;
import unnamed.FinishActivityReceiver;
import unnamed.GoodsInfoLoadTask;
import unnamed.ItemCheckedChangeListener;
import unnamed.ListQuantityTextWatcher;
import unnamed.MessageDialog;
import unnamed.NetworkUtils;
import unnamed.NumberParser;
import unnamed.OpenAddressListClickListener;
import unnamed.PayRouterHandler;
import unnamed.PlaceOrderTask;
import unnamed.ProduceOrderBackClickListener;
import unnamed.ProduceOrderCloseReceiver;
import unnamed.ProduceOrderHandler;
import unnamed.ProduceOrderInventoryReceiver;
import unnamed.ProduceOrderItemClickListener;
import unnamed.ProduceOrderMobileReceiver;
import unnamed.RefreshClickListener;
import unnamed.SelectionCallback;
import unnamed.ShowPickerClickListener;
import unnamed.SingleQuantityTextWatcher;
import unnamed.ToggleDeleteClickListener;

/**
 * 下单的商品选型、数量列表、价格、订单提交等操作基本都包含在此类中。
 * 
 */
public class ProduceOrderActivity extends BaseActivity {

	/**
	 * 选择的商品类型布局
	 */
	private LinearLayout selectTypeLayout;
	private TextView choiceTitleView;
	private LinearLayout typeLayout;
	private Button addButton;
	private Button deleteButton;
	private Button uploadButton;
	private TextView titleView;
	private TextView priceView;
	private TextView totalPriceView;
	/**
	 * 配送费用相关控件
	 */
	private LinearLayout deliveryCostLayout;
	private TextView postPriceView;
	/**
	 * 配送地址相关控件
	 */
	private LinearLayout deliveryAddressLayout;
	private TextView deliveryAddressView;
	private TextView inRangeView;
	/**
	 * 送达时间相关控件
	 */
	private TextView deliveryTimeView;
	/**
	 * 绑定手机号相关控件
	 */
	private LinearLayout modifyPhoneLayout;
	private Button modifyPhoneButton;
	private TextView modifyTextView;

	private LinearLayout addDeleteLayout;
	
	private ImageView closeImage;
	private TextView titleModifyView;

	private String orderType;
	/**
	 * Count limits are kept as strings: NumberParser reads them to build row limits, and
	 * submitOrder reads them with Integer.parseInt.
	 */
	private String minCount;
	private String maxCount;
	private String limitHint;
	/**
	 * Holds the address's in-range value. "0" shows inRangeView, and submitOrder goes on only when
	 * it is exactly "1".
	 */
	private String rangeFlag;
	/**
	 * Postage text added to the total. buildPurchaseRows sets it to "0.00" once the item count
	 * reaches freeShipThreshold, and reloads it from goodsInfo otherwise.
	 */
	private String postage;
	private String freeShipThreshold;
	/**
	 * Set only from the result of a launched activity, and sent by submitOrder through
	 * setGoodsImage.
	 */
	private String orderId;
	/**
	 * Id of the chosen delivery time. bindOrderData picks the default tag, the setter can change
	 * it, and submitOrder sends it as the remark.
	 */
	private String deliveryTimeId;
	private String addressId;

	private String goodsId;
	private String goodsTitle;
	private String goodsPrice;
	private String boundPhone;

	private Context context;

	private TextView canPostView;
	private SharedPreferences preferences;

	private boolean transferFlag;
	/**
	 * Sum of the quantities in the row edit boxes, recomputed by buildPurchaseRows and changeable
	 * through setTotalCount. submitOrder checks it against minCount and maxCount.
	 */
	private int totalCount;
	private Intent intent;

	private TextView sumTextView;

	private LinearLayout sumLayout;

	private LinearLayout initialLayout;

	private Button nextButton;

	/**
	 * Number of inventory entries scanned by the grid logic. The same index addresses
	 * inventoryList and availableLists.
	 */
	private int inventoryCount;
	private List inventoryList;
	/**
	 * One list of option values per inventory entry, matched by index to inventoryList. A grid
	 * value counts as available when it appears in one of these lists.
	 */
	private List availableLists = new ArrayList();
	private List models;

	/**
	 * One DeliveryFormState per row on the order form, giving each row's label, min, max and
	 * quantity.
	 */
	private List purchaseItems = null;

	/**
	 * Single-item list built by selectInventory. It is null while the grid selection does not
	 * cover every group.
	 */
	private List selectedInventory;

	private int selectedQuantity = 0;

	/**
	 * 每个选型当前选中的值,下标为选型的位置
	 */
	private String[] selectedValues;

	/**
	 * "0" means one overall quantity row. "1" means one row per inventory entry in quantityList,
	 * with add and delete buttons.
	 */
	private String purchaseType;
	/**
	 * "1" shows postage, address and delivery time. "0" shows the bound phone number. Other values
	 * show neither.
	 */
	private String deliveryType;

	/**
	 * Chosen inventory entries with their quantities. mergeSelectedInventory adds to it,
	 * syncInventoryQuantities refreshes each entry's stock, and purchaseType "1" submits it as the
	 * goods list.
	 */
	private List quantityList = new ArrayList();

	private List deliveryTimes;
	private List checkedItems = new ArrayList();

	private View visibleLine;

	private ScrollView orderScrollView;

	private ScrollView selectScrollView;

	public Handler uiHandler = new ProduceOrderHandler(this);

	private TransferGoodsInfo transferGoodsInfo;
	private GoodsInfoResponse goodsInfo;
	private TransferOrder transferOrder;

	/**
	 * Each receiver below is registered for one action in onCreate and unregistered in onDestroy.
	 * Adding or removing one means changing both places, because unregistering a receiver that was
	 * never registered throws.
	 */
	private BroadcastReceiver closeModifyReceiver = new ProduceOrderCloseReceiver(
			this);

	private BroadcastReceiver alipayCloseReceiver = new FinishActivityReceiver(
			this);

	private BroadcastReceiver orderUpdateReceiver = new CloseStateReceiver(this);

	private BroadcastReceiver selectAddressReceiver = new AddressSelectedReceiver(
			this);

	private BroadcastReceiver inventoryChangeReceiver = new ProduceOrderInventoryReceiver(
			this);

	private BroadcastReceiver bindPhoneReceiver = new ProduceOrderMobileReceiver(
			this);

	/**
	 * These listeners are made once and attached in bindOrderData. The close image, the grids and
	 * the next button get their listeners in onCreate and buildModelSelectors.
	 */
	private OnClickListener addClickListener = new AddCancelClickListener(this);

	private OnClickListener deleteClickListener = new ToggleDeleteClickListener(
			this);

	private OnClickListener deliveryTimeClickListener = new ShowPickerClickListener(
			this);

	/**
	 * Not attached to any view in this class. It is reachable only through getSelectionCallback.
	 */
	private SelectionCallback selectionCallback = new DeliveryTimeSelectListener(
			this);

	private OnClickListener addressClickListener = new OpenAddressListClickListener(
			this);

	private OnClickListener modifyPhoneClickListener = new ChangePhoneClickListener(
			this);

	private OnClickListener uploadClickListener = new RefreshClickListener(this);

	/**
	 * Static accessors for the helper classes of this screen.
	 */
	public static Context getContext(ProduceOrderActivity a) {
		// These static accessors are the only way the helper classes reach this activity's private
		// fields. The getters return the live objects, so changes made by a caller show up here.
		return a.context;
	}

	public static GoodsInfoResponse getGoodsInfo(ProduceOrderActivity a) {
		return a.goodsInfo;
	}

	public static TransferOrder getOrder(ProduceOrderActivity a) {
		return a.transferOrder;
	}

	public static SharedPreferences getPreferences(ProduceOrderActivity a) {
		return a.preferences;
	}

	public static Button getAddButton(ProduceOrderActivity a) {
		return a.addButton;
	}

	public static Button getUploadButton(ProduceOrderActivity a) {
		return a.uploadButton;
	}

	public static LinearLayout getSumLayout(ProduceOrderActivity a) {
		return a.sumLayout;
	}

	public static LinearLayout getInitialLayout(ProduceOrderActivity a) {
		return a.initialLayout;
	}

	public static ScrollView getOrderScrollView(ProduceOrderActivity a) {
		return a.orderScrollView;
	}

	public static ScrollView getSelectScrollView(ProduceOrderActivity a) {
		return a.selectScrollView;
	}

	public static View getVisibleLine(ProduceOrderActivity a) {
		return a.visibleLine;
	}

	public static TextView getDeliveryAddressView(ProduceOrderActivity a) {
		return a.deliveryAddressView;
	}

	public static TextView getInRangeView(ProduceOrderActivity a) {
		return a.inRangeView;
	}

	public static TextView getDeliveryTimeView(ProduceOrderActivity a) {
		return a.deliveryTimeView;
	}

	public static TextView getPostPriceView(ProduceOrderActivity a) {
		return a.postPriceView;
	}

	public static TextView getTotalPriceView(ProduceOrderActivity a) {
		return a.totalPriceView;
	}

	public static LinearLayout getModifyPhoneLayout(ProduceOrderActivity a) {
		return a.modifyPhoneLayout;
	}

	public static TextView getModifyTextView(ProduceOrderActivity a) {
		return a.modifyTextView;
	}

	public static int getSelectedQuantity(ProduceOrderActivity a) {
		return a.selectedQuantity;
	}

	public static List getSelectedInventory(ProduceOrderActivity a) {
		return a.selectedInventory;
	}

	public static List<Inventory> getQuantityList(ProduceOrderActivity a) {
		return a.quantityList;
	}

	public static List<Inventory> getInventoryList(ProduceOrderActivity a) {
		return a.inventoryList;
	}

	public static int getInventoryCount(ProduceOrderActivity a) {
		return a.inventoryCount;
	}

	public static List getAvailableLists(ProduceOrderActivity a) {
		return a.availableLists;
	}

	public static List getCheckedItems(ProduceOrderActivity a) {
		return a.checkedItems;
	}

	public static List getPurchaseItems(ProduceOrderActivity a) {
		return a.purchaseItems;
	}

	public static String getMinCount(ProduceOrderActivity a) {
		return a.minCount;
	}

	public static String getMaxCount(ProduceOrderActivity a) {
		return a.maxCount;
	}

	public static String getLimitHint(ProduceOrderActivity a) {
		return a.limitHint;
	}

	public static String getPurchaseType(ProduceOrderActivity a) {
		return a.purchaseType;
	}

	public static String getDeliveryType(ProduceOrderActivity a) {
		return a.deliveryType;
	}

	public static String getOrderType(ProduceOrderActivity a) {
		return a.orderType;
	}

	public static String getAddressId(ProduceOrderActivity a) {
		return a.addressId;
	}

	public static int getTotalCount(ProduceOrderActivity a) {
		return a.totalCount;
	}

	public static String getPostage(ProduceOrderActivity a) {
		return a.postage;
	}

	public static String getFreeShipThreshold(ProduceOrderActivity a) {
		return a.freeShipThreshold;
	}

	public static List getDeliveryTimes(ProduceOrderActivity a) {
		return a.deliveryTimes;
	}

	public static SelectionCallback getSelectionCallback(ProduceOrderActivity a) {
		return a.selectionCallback;
	}

	public static boolean isTransfer(ProduceOrderActivity a) {
		return a.transferFlag;
	}

	public static List getSyncedInventory(ProduceOrderActivity a) {
		// Unlike the plain getters, this runs syncInventoryQuantities first. That rewrites each
		// quantityList entry's stock, and then the same list is returned.
		return a.syncInventoryQuantities();
	}

	public static void setGoodsInfo(ProduceOrderActivity a, GoodsInfoResponse value) {
		a.goodsInfo = value;
	}

	public static void setSelectedQuantity(ProduceOrderActivity a, int value) {
		a.selectedQuantity = value;
	}

	public static void setSelectedInventory(ProduceOrderActivity a, List value) {
		a.selectedInventory = value;
	}

	public static void setQuantityList(ProduceOrderActivity a, List value) {
		a.quantityList = value;
	}

	public static void setInventoryList(ProduceOrderActivity a, List value) {
		a.inventoryList = value;
	}

	public static void setInventoryCount(ProduceOrderActivity a, int value) {
		a.inventoryCount = value;
	}

	public static void setAvailableLists(ProduceOrderActivity a, List value) {
		a.availableLists = value;
	}

	public static void setCheckedItems(ProduceOrderActivity a, List value) {
		a.checkedItems = value;
	}

	public static void setPurchaseItems(ProduceOrderActivity a, List value) {
		a.purchaseItems = value;
	}

	public static void setMinCount(ProduceOrderActivity a, String value) {
		a.minCount = value;
	}

	public static void setMaxCount(ProduceOrderActivity a, String value) {
		a.maxCount = value;
	}

	public static void setLimitHint(ProduceOrderActivity a, String value) {
		a.limitHint = value;
	}

	public static void setPurchaseType(ProduceOrderActivity a, String value) {
		a.purchaseType = value;
	}

	public static void setDeliveryType(ProduceOrderActivity a, String value) {
		a.deliveryType = value;
	}

	public static void setOrderType(ProduceOrderActivity a, String value) {
		a.orderType = value;
	}

	public static void setOrderId(ProduceOrderActivity a, String value) {
		a.orderId = value;
	}

	public static void setAddressId(ProduceOrderActivity a, String value) {
		a.addressId = value;
	}

	public static void setRangeFlag(ProduceOrderActivity a, String value) {
		a.rangeFlag = value;
	}

	public static void setBoundPhone(ProduceOrderActivity a, String value) {
		a.boundPhone = value;
	}

	public static void setTotalCount(ProduceOrderActivity a, int value) {
		a.totalCount = value;
	}

	public static void setPostage(ProduceOrderActivity a, String value) {
		a.postage = value;
	}

	public static void setDeliveryTimeId(ProduceOrderActivity a, String value) {
		a.deliveryTimeId = value;
	}

	public static void runBindOrderData(ProduceOrderActivity a) {
		// The run helpers let outside classes call private builders. bindOrderData and
		// buildModelSelectors both dereference goodsInfo, so setGoodsInfo must come first.
		a.bindOrderData();
	}

	public static void runBuildModelSelectors(ProduceOrderActivity a) {
		a.buildModelSelectors();
	}

	public static void runSubmitOrder(ProduceOrderActivity a) {
		a.submitOrder();
	}

	public static void rebuildPurchaseRows(ProduceOrderActivity a, List items) {
		a.buildPurchaseRows(items);
	}

	public static void showInventoryRowsFor(ProduceOrderActivity a, List list) {
		a.showInventoryRows(list);
	}

	public static void applyButtonDrawables(ProduceOrderActivity a, TextView minusButton, TextView addButton, int minusId, int addId) {
		a.setButtonDrawables(minusButton, addButton, minusId, addId);
	}

	public static void refreshSelection(ProduceOrderActivity a, int row, int parentPosition, List gridViews) {
		a.updateSelection(row, parentPosition, gridViews);
	}

	public static List mergeInventoryFor(ProduceOrderActivity a, List list) {
		return a.mergeSelectedInventory(list);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, so any request that ends with RESULT_OK replaces orderId
		// with its "orderid" extra.
		switch (resultCode) {
		case RESULT_OK:
			orderId = data.getStringExtra("orderid");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creat_order);
		titleModifyView = (TextView) findViewById(R.id.title_modify);
		closeImage = (ImageView) findViewById(R.id.closeiv);
		closeImage.setOnClickListener(new ProduceOrderBackClickListener(this));

		this.intent = getIntent();
		this.context = this;
		// submitOrder also reads "bindmobile_url" and "sessionid" from this preferences file.
		preferences = getBaseContext().getSharedPreferences("wowoPrefs", 0);
		IntentFilter filter = new IntentFilter("com.wwt.hotel.10002");
		registerReceiver(orderUpdateReceiver, filter);

		IntentFilter filter1 = new IntentFilter("close_modify_order_activity");
		registerReceiver(closeModifyReceiver, filter1);

		IntentFilter filter2 = new IntentFilter("com.wwt.hotel.alipayclose");
		registerReceiver(alipayCloseReceiver, filter2);

		IntentFilter filter3 = new IntentFilter("selectAddress");
		registerReceiver(selectAddressReceiver, filter3);

		IntentFilter filter4 = new IntentFilter("inventory_change");
		registerReceiver(inventoryChangeReceiver, filter4);

		IntentFilter filter5 = new IntentFilter("com.wwt.hotel.binding_phonenumber_broadcast");
		registerReceiver(bindPhoneReceiver, filter5);
		// Views are bound before GoodsInfoLoadTask starts, so every view field is already set when
		// the task begins.
		bindViews();
		transferOrder = (TransferOrder) intent.getExtras().getParcelable(
				"transferorder_zx");
		// 有订单信息点击下单，进行查询商品信息
		if (transferOrder != null) {
			transferFlag = transferOrder.isTransferFlag();
			new GoodsInfoLoadTask(this).execute(new Void[] { null });
		}
	}

	/**
	 * Looks up every fixed view in creat_order. Rows built later go into selectTypeLayout,
	 * typeLayout and sumLayout, which are found here.
	 */
	private void bindViews() {

		orderScrollView = (ScrollView) findViewById(R.id.goods_order_sv);
		selectScrollView = (ScrollView) findViewById(R.id.goods_select_sv);

		titleView = (TextView) findViewById(R.id.title);
		priceView = (TextView) findViewById(R.id.price);
		totalPriceView = (TextView) findViewById(R.id.totalprice);

		selectTypeLayout = (LinearLayout) findViewById(R.id.selecttype);
		uploadButton = (Button) findViewById(R.id.uploadorder);

		deliveryCostLayout = (LinearLayout) findViewById(R.id.deliverycostlayout);
		deliveryAddressLayout = (LinearLayout) findViewById(R.id.delivery_address_layout);

		deliveryAddressView = (TextView) findViewById(R.id.delivery_address_textview);

		inRangeView = (TextView) findViewById(R.id.is_inrange);

		postPriceView = (TextView) findViewById(R.id.postprice);
		deliveryTimeView = (TextView) findViewById(R.id.delivery_time_textview);

		modifyPhoneLayout = (LinearLayout) findViewById(R.id.modifyphonelayout);
		modifyPhoneButton = (Button) findViewById(R.id.modifyphonebutton);

		modifyTextView = (TextView) findViewById(R.id.modifytext);

		choiceTitleView = (TextView) findViewById(R.id.goods_choice_title);
		typeLayout = (LinearLayout) findViewById(R.id.typelinearlayout);

		sumTextView = (TextView) findViewById(R.id.dynamic_sumtext);
		sumLayout = (LinearLayout) findViewById(R.id.sumlayout);
		initialLayout = (LinearLayout) findViewById(R.id.initiallayout);

		nextButton = (Button) findViewById(R.id.next_button);
		addDeleteLayout = (LinearLayout) findViewById(R.id.add_delete);

		addButton = (Button) findViewById(R.id.add_button);
		deleteButton = (Button) findViewById(R.id.delete_button);
		canPostView = (TextView) findViewById(R.id.canpost);

		visibleLine = findViewById(R.id.visibleline);

	}

	/**
	 * 显示可购买商品列表
	 * 
	 * @param list
	 */
	private void showInventoryRows(final List list) {
		// selectTypeLayout is the same container that buildPurchaseRows fills, so each list
		// replaces the other instead of stacking below it.
		selectTypeLayout.removeAllViews();
		int size = list.size();

		for (int i = 0; i < size; i++) {
			LinearLayout goodsLayout2 = new LinearLayout(context);
			LayoutParams goodsLayout2Params = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			goodsLayout2.setLayoutParams(goodsLayout2Params);
			TextView typeText1 = new TextView(context);

			goodsLayout2.setGravity(Gravity.RIGHT);
			goodsLayout2.setPadding(0, AppUtils.dp2px(5), 0,
					AppUtils.dp2px(5));
			typeText1.setTextSize(16);
			LayoutParams typeStyle = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
			typeText1.setLayoutParams(typeStyle);

			typeText1.setPadding(AppUtils.dp2px(15), 0, 0, 0);

			CheckBox checkImg = new CheckBox(context);
			checkImg.setButtonDrawable(android.R.color.transparent);

			Inventory inventory = (Inventory) list.get(i);
			// For example, name "Red,XL" with quantity "2" shows as "Red XL   数量2".
			typeText1.setText(formatDisplayText(inventory.getName()) + "   "
					+ "数量" + inventory.getQuantity());

			goodsLayout2.addView(typeText1);
			goodsLayout2.addView(checkImg);
			checkImg.setButtonDrawable(R.drawable.icon_weixuanze);

			// The listener gets both the checkbox and its inventory, so a toggle can act on that
			// exact entry.
			checkImg.setOnCheckedChangeListener(new ItemCheckedChangeListener(
					this, checkImg, inventory));

			// item cut line

			DashedLine dashedline = new DashedLine(context, null);
			LayoutParams dashedlineparam = new LayoutParams(
					LayoutParams.FILL_PARENT, AppUtils.dp2px(2));
			dashedline.setLayoutParams(dashedlineparam);

			selectTypeLayout.addView(goodsLayout2);
			selectTypeLayout.addView(dashedline);
		}
	}

	/**
	 * Fills the order form from goodsInfo and the two type strings, rebuilds purchaseItems, draws
	 * the rows and attaches click listeners. The back key runs it again when returning from the
	 * grids.
	 */
	private void bindOrderData() {
		titleModifyView.setText("提交订单");
		postage = goodsInfo.getPostage();
		freeShipThreshold = goodsInfo.getPostCount();
		// An empty postage becomes "0" here so that the Float.parseFloat in buildPurchaseRows
		// always has a number to read.
		if (TextUtils.isEmpty(postage)) {
			postage = "0";
		}
		goodsTitle = goodsInfo.getTitle();
		goodsPrice = goodsInfo.getPrice();
		goodsId = goodsInfo.getGoodsId();

		titleView.setText(goodsTitle);
		priceView.setText(goodsPrice + "元");
		// ////////////////////////////订单部分////////////////////////////////////////////
		if (deliveryType != null) {
			if (deliveryType.equals("1")) {

				deliveryCostLayout.setVisibility(View.VISIBLE);

				if (TextUtils.isEmpty(postage)) {
					postage = "0.00";
				}

				postPriceView.setText(postage + "元");

				if (!TextUtils.isEmpty(goodsInfo.getPostCount())) {
					canPostView.setText("("
							+ goodsInfo.getPostCount()
							+ "件包邮)");
					// A free-shipping count of "0" keeps the note's space but hides it.
					if (goodsInfo.getPostCount().equals("0")) {
						canPostView.setVisibility(View.INVISIBLE);
					}
				}

				// ////////////////////////配送地址部分////////////////////////////////////////
				deliveryAddressLayout.setVisibility(View.VISIBLE);

				address = goodsInfo.getAddress();

				// An address counts only with a non-empty id. Otherwise the no-address text is
				// shown and addressId keeps whatever value it had.
				if (address != null && address.getId() != null
						&& (!address.getId().equals(""))) {

					addressId = address.getId();

					deliveryAddressView.setText(address.getAddress());

					rangeFlag = address.getInRange();

					if ((!TextUtils.isEmpty(rangeFlag))
							&& (rangeFlag.equals("0"))) {

						inRangeView.setVisibility(View.VISIBLE);
					}
				} else {

					deliveryAddressView.setText(context.getResources()
							.getString(R.string.no_delivery_address));
				}

				// ////////////////////////送达时间部分////////////////////////////////////////
				deliveryTimes = goodsInfo.getTagList();
				// The first tag is marked default, then the scan keeps the last tag marked "1".
				// For example, with tags A (no flag) and B ("1"), A is shown first, then B
				// replaces it and A is reset to "0".
				if (deliveryTimes != null && deliveryTimes.size() > 0) {
					deliveryTimeView.setText(((Deliverytime) deliveryTimes
							.get(0)).getName());
					deliveryTimeId = ((Deliverytime) deliveryTimes.get(0))
							.getId();
					((Deliverytime) deliveryTimes.get(0)).setIsDefault("1");
					int size = deliveryTimes.size();

					for (int j = 0; j < size; j++) {
						Deliverytime deliveryTime = (Deliverytime) deliveryTimes
								.get(j);
						String defaultTime = deliveryTime.getIsDefault();
						if (defaultTime != null && defaultTime.equals("1")) {

							deliveryTimeView.setText(deliveryTime.getName());
							deliveryTimeId = deliveryTime.getId();
							if (j != 0) {
								((Deliverytime) deliveryTimes.get(0))
								.setIsDefault("0");
							}
						}
					}
				}
			} else if (deliveryType.equals("0")) {

				// An empty phone hides the bind-phone row. submitOrder then sends the user to the
				// phone-binding page instead of placing the order.
				boundPhone = goodsInfo.getBuyMobile();
				if (boundPhone == null || "".equals(boundPhone)) {
					// 服务端返回为空时,展示不绑定界面
					modifyPhoneLayout.setVisibility(View.GONE);
				} else {
					modifyPhoneLayout.setVisibility(View.VISIBLE);
					modifyTextView.setText(goodsInfo.getBuyMobile());
				}
			}
		}

		// purchaseType "0" builds one row whose limits come from minCount and maxCount, not from
		// any single inventory's stock.
		if (purchaseType.equals("0")) {

			DeliveryFormState deliveryFormState = new DeliveryFormState();

			// 无库存量时，默认最大限制为999
			int maxQuantity = NumberParser.parseQuantityLimit("999", maxCount);
			int minQuantity = NumberParser.parsePositiveInt(minCount);

			String buyCount = goodsInfo.getBuyCount();

			// buyCount falls back to minCount. The parseInt below throws if neither holds a whole
			// number.
			if (TextUtils.isEmpty(buyCount)) {
				buyCount = "" + minCount;
			}

			deliveryFormState.setLabel("可购买数量(" + minQuantity + "-" + maxQuantity + ")");
			deliveryFormState.setMin(minQuantity);
			deliveryFormState.setMax(maxQuantity);

			deliveryFormState.setQuantity(Integer.parseInt(buyCount));
			purchaseItems = new ArrayList();
			purchaseItems.add(deliveryFormState);

			// A bare Inventory that holds only this quantity is appended to quantityList.
			Inventory inventory2 = new Inventory();
			inventory2.setQuantity(buyCount);

			quantityList.add(inventory2);
		} else {

			// One row per quantityList entry. The minimum is fixed at 1, and the maximum is taken
			// from each entry's stock together with maxCount.
			if (purchaseType.equals("1")) {

				addDeleteLayout.setVisibility(View.VISIBLE);

				int size2 = quantityList.size();
				purchaseItems = new ArrayList();

				for (int k = 0; k < size2; k++) {
					Inventory inventory2 = (Inventory) quantityList.get(k);
					DeliveryFormState deliveryFormState = new DeliveryFormState();

					// 无库存量时，默认最大限制为999
					int maxQuantity = NumberParser.parseQuantityLimit(inventory2.getStock(), maxCount);

					deliveryFormState.setLabel(inventory2.getName());
					deliveryFormState.setMin(1);
					deliveryFormState.setMax(maxQuantity);

					deliveryFormState.setQuantity(Integer.parseInt(inventory2.getQuantity()));
					purchaseItems.add(deliveryFormState);
				}
			}
		}

		buildPurchaseRows(purchaseItems);

		uploadButton.setOnClickListener(uploadClickListener);
		modifyPhoneButton.setOnClickListener(modifyPhoneClickListener);
		deliveryTimeView.setOnClickListener(deliveryTimeClickListener);
		deliveryAddressView.setOnClickListener(addressClickListener);
		addButton.setOnClickListener(addClickListener);
		deleteButton.setOnClickListener(deleteClickListener);
	}

	// **************** Purchase Options Functionality ***********************
	private void buildPurchaseRows(List purchaseItems) {

		// Clearing selectedValues makes the next updateSelection allocate a new array, which drops
		// earlier grid picks.
		selectedValues = null;
		selectTypeLayout.removeAllViews();

		totalCount = 0;
		List displayEdits = new ArrayList();
		int size = purchaseItems.size();
		for (int pos = 0; pos < size; pos++) {

			DeliveryFormState deliveryFormState = (DeliveryFormState) purchaseItems
			.get(pos);

			AmountChangeView amountChangeView = new AmountChangeView(context,
					deliveryFormState.getMin(), deliveryFormState.getMax(),
					deliveryFormState.getQuantity());

			// 动态创建线性布局及其相关子布局
			LinearLayout goodsLayout = new LinearLayout(context);
			goodsLayout.setOrientation(LinearLayout.VERTICAL);
			goodsLayout.setGravity(Gravity.CENTER_VERTICAL);
			goodsLayout.setPadding(0, AppUtils.dp2px(5), 0,
					AppUtils.dp2px(5));

			// 标题线性布局
			LinearLayout goodsLayout1 = new LinearLayout(context);
			LayoutParams goodsLayout1Params = new LayoutParams(
					LayoutParams.FILL_PARENT, AppUtils.dp2px(46));
			goodsLayout1.setLayoutParams(goodsLayout1Params);
			goodsLayout1.setGravity(Gravity.CENTER_VERTICAL);

			// 标题名称
			TextView typeText = new TextView(context);
			typeText.setTextSize(16);

			typeText.setText(formatDisplayText(deliveryFormState.getLabel()));
			LayoutParams typeStyle = new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1);
			typeText.setLayoutParams(typeStyle);
			typeText.setPadding(AppUtils.dp2px(15), 0, 0, 0);

			goodsLayout1.addView(typeText);

			goodsLayout1.addView(amountChangeView.getView());

			// 分隔虚线
			DashedLine dashedLine = new DashedLine(context, null);
			LayoutParams dashedLineParams = new LayoutParams(
					LayoutParams.FILL_PARENT, AppUtils.dp2px(2));
			dashedLine.setLayoutParams(dashedLineParams);

			// 将标题及输入框添加到相应的布局
			goodsLayout.addView(goodsLayout1);

			TextView attentionTextView = new TextView(context);
			attentionTextView.setTextColor(Color.RED);
			attentionTextView.setSingleLine();
			attentionTextView.setTextSize(13);
			// A quantity above the row's max shows a red warning. For example, quantity 5 with max
			// 3 reads "…仅剩3件…".
			if (deliveryFormState.getQuantity() > deliveryFormState.getMax()) {
				attentionTextView.setPadding(AppUtils.dp2px(15), 3, 0, 3);
				attentionTextView.setText("抱歉,"
						+ formatDisplayText(deliveryFormState.getLabel()) + "仅剩"
						+ deliveryFormState.getMax() + "件,请重新选择数量");
				attentionTextView.setVisibility(View.VISIBLE);
			} else {
				attentionTextView.setVisibility(View.GONE);
			}
			goodsLayout.addView(attentionTextView);
			// The dashed divider is added only when there is more than one row.
			if (purchaseItems.size() > 1) {
				goodsLayout.addView(dashedLine);
			}
			selectTypeLayout.addView(goodsLayout);
			EditText displayEdit = amountChangeView.getEditText();
			// Edit boxes accept at most three characters, so a typed quantity can be at most 999.
			displayEdit
			.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					3) });

			TextView decreaseBtn = amountChangeView.getDecreaseView();

			TextView increaseBtn = amountChangeView.getIncreaseView();

			// 动态设置减少,添加按钮的背景
			int minQuantity = deliveryFormState.getMin();
			int maxQuantity = deliveryFormState.getMax();
			int itemQuantity = deliveryFormState.getQuantity();

			// At or above max, the minus view gets amount_plus_drawable and the plus view gets
			// amount_reduce_drawable. Exactly at min, the two are the other way round. A quantity
			// between them, or zero, leaves AmountChangeView's own backgrounds.
			if (itemQuantity > 0) {
				if (itemQuantity >= maxQuantity) {
					setButtonDrawables(decreaseBtn, increaseBtn,
							R.drawable.amount_plus_drawable,
							R.drawable.amount_reduce_drawable);
				} else if (itemQuantity == minQuantity) {
					setButtonDrawables(decreaseBtn, increaseBtn,
							R.drawable.amount_reduce_drawable,
							R.drawable.amount_plus_drawable);
				}
			}

			// Every watcher gets the same displayEdits list, which grows during this loop. Once
			// the loop ends, each watcher holds all size boxes and uses pos to find its own row.
			displayEdits.add(displayEdit);

			// 输入框文字改变动态计算总价

			displayEdit.addTextChangedListener(new ListQuantityTextWatcher(
					this, displayEdit, minQuantity, maxQuantity, pos,
					decreaseBtn, increaseBtn, size, displayEdits));

		}

		// The total is summed from the edit boxes rather than from purchaseItems. A box whose text
		// is not a whole number makes parseInt throw.
		totalCount = 0;

		for (int i = 0; i < size; i++) {
			EditText edit = (EditText) displayEdits.get(i);
			totalCount += Integer.parseInt(edit.getText().toString());
		}

		// Example with threshold "3": a total of 3 or more sets postage to "0.00". A total of 2
		// reloads postage from goodsInfo. An empty or zero threshold leaves postage unchanged.
		if (!TextUtils.isEmpty(freeShipThreshold)) {
			if (Integer.parseInt(freeShipThreshold) > 0) {
				if (totalCount >= Integer.parseInt(freeShipThreshold)) {
					postPriceView.setText("0.00" + "" + "元");
					postage = "0.00";
				} else {
					postage = goodsInfo.getPostage();
					if (TextUtils.isEmpty(postage)) {
						postage = "0";
					}

					postPriceView.setText(postage + "" + "元");

				}
			}
		}

		// Total = price × count + postage. For example, price "12.5", 3 items and postage "5" give
		// 42.5, which priceFormat then formats.
		totalPriceView.setText(NumberParser.priceFormat.format(Float
				.parseFloat(goodsInfo.getPrice())
				* totalCount + Float.parseFloat(postage))
				+ "元");
	}

	/**
	 * 组装显示文本
	 * 
	 * @param text
	 * @return
	 */
	private String formatDisplayText(String text) {
		// Commas become spaces, then one leading and one trailing space are removed. For example,
		// ",Red,XL," becomes " Red XL " and then "Red XL". Only one space is trimmed at each end.
		text = text.replaceAll(",", " ");
		if (text.startsWith(" ")) {
			text = text.substring(1, text.length());
		}
		if (text.endsWith(" ")) {
			text = text.substring(0, text.length() - 1);
		}
		return text;
	}

	/**
	 * 添加或删除按钮设置不同形状
	 * 
	 * @param minusButton
	 * @param addButton
	 * @param minusId
	 * @param addId
	 */
	private void setButtonDrawables(TextView minusButton, TextView addButton,
			int minusId, int addId) {

		// minusId goes to the first view and addId to the second. Callers swap the two drawables
		// depending on whether the quantity is at max or at min.
		minusButton.setBackgroundDrawable(context.getResources().getDrawable(
				minusId));
		addButton.setBackgroundDrawable(context.getResources().getDrawable(
				addId));

	}

	// *************** Inventory List Selection ***********************
	private List mergeSelectedInventory(List inventoryList) {

		// Merges a list of chosen inventories into quantityList. Entries with an empty or zero
		// quantity are ignored, whether they are new or already present.
		int size1 = inventoryList.size();
		for (int i = 0; i < size1; i++) {
			Inventory newInventory = (Inventory) inventoryList.get(i);

			// contains relies on Inventory.equals, but the inner scan matches by getId. It
			// overwrites the quantity of the first entry with the same id, and only when the new
			// quantity is positive.
			if (quantityList.contains(newInventory)) {
				for (Iterator iterator1 = quantityList.iterator(); iterator1
				.hasNext();) {

					Inventory oldInventory = (Inventory) iterator1.next();
					if (oldInventory.getId().equals(newInventory.getId())) {
						if (!TextUtils.isEmpty(newInventory.getQuantity())) {
							int quantity = Integer.parseInt(newInventory.getQuantity());
							if (quantity > 0) {
								oldInventory.setQuantity(newInventory.getQuantity());
								break;
							}
						}
					}
				}

			} else {
				if (!TextUtils.isEmpty(newInventory.getQuantity())) {
					int quantity = Integer.parseInt(newInventory.getQuantity());
					if (quantity > 0) {
						quantityList.add(newInventory);
					}
				}

			}
		}

		// Returns the quantityList field itself, not a copy.
		return quantityList;
	}

	private List syncInventoryQuantities() {

		// Refreshes stock on each quantityList entry from inventoryList. An entry that is no
		// longer listed gets stock "0", so submitOrder rejects any positive quantity for it.
		int allSize = quantityList.size();
		for (int i = 0; i < allSize; i++) {
			Inventory oldInventory = (Inventory) quantityList.get(i);
			if (inventoryList.contains(oldInventory)) {

				for (Iterator iterator1 = inventoryList.iterator(); iterator1
				.hasNext();) {

					Inventory newInventory = (Inventory) iterator1.next();
					if (oldInventory.getId().equals(newInventory.getId())) {
						// An empty stock or "-1" is stored as "999". For example, stock "-1"
						// becomes "999" and "7" stays "7".
						String inventoryCount = newInventory.getStock();
						if (TextUtils.isEmpty(inventoryCount)
								|| inventoryCount.equals("-1")) {
							inventoryCount = "999";
						}
						oldInventory.setStock(inventoryCount);
						break;
					}
				}
			} else {

				oldInventory.setStock("0");
			}
		}
		return quantityList;
	}

	private void updateSelection(int row, int parentPosition,
			List spitntypeGridViews) {
		// Recomputes which grid values are checked, enabled or greyed (ASHED) after a tap at (row,
		// parentPosition), or for the initial pass with (-1, -1). col is the number of option
		// groups.
		int col = models.size();

		boolean flag = false;
		List checkedChilds = null;
		if (selectedValues == null) {
			selectedValues = new String[col];
		}

		// A tap on a greyed value changes nothing. A tap on a checked value clears that group's
		// slot, and a tap on an unchecked value fills it.
		if (row > -1 && parentPosition > -1) {
			Model parentModel = (Model) models.get(parentPosition);
			List childs = parentModel.getChildren();

			Child currentChild = (Child) childs.get(row);
			CheckState currentChildState = currentChild.getState();

			if (currentChildState.equals(CheckState.ASHED)) {
				return;
			} else if (currentChildState.equals(CheckState.CHECKED)) {
				currentChild.setState(CheckState.UNCHECKED);
				selectedValues[parentPosition] = null;
			} else if (currentChildState.equals(CheckState.UNCHECKED)) {
				currentChild.setState(CheckState.CHECKED);
				selectedValues[parentPosition] = currentChild.getValue();
			}
		}

		// Example: groups Color{Red,Blue} and Size{S,L}, inventories [Red,S] with stock 5 and
		// [Blue,L] with stock "0". The initial pass greys Blue and L. After tapping Red, S stays
		// enabled because [Red,S] holds Red, and L stays greyed.
		for (int i = 0; i < col; i++) {
			Model model = (Model) models.get(i);
			GridView spintypeGridView = (GridView) spitntypeGridViews.get(i);
			checkedChilds = new ArrayList();
			List allList = model.getChildren();
			StringBuffer tokenBuffer = new StringBuffer();

			// checkedChilds holds the picks of every other group. flag becomes true once any slot,
			// including this group's own, is filled, and it stays true for the later groups.
			for (int j = 0; j < selectedValues.length; j++) {
				String token = selectedValues[j];
				if (!TextUtils.isEmpty(token)) {
					flag = true;
					if (j != i) {
						checkedChilds.add(token);
						tokenBuffer.append(token);
					}
				}
			}

			for (int k = 0; k < allList.size(); k++) {
				Child child = (Child) allList.get(k);
				String token = child.getValue();
				// In groups other than the tapped one, every unchecked value is greyed first. It
				// is enabled again if some inventory with stock other than "0" contains it and
				// also contains all picks from the other groups.
				if (i != parentPosition) {
					if (!child.getState().equals(CheckState.CHECKED)) {
						child.setState(CheckState.ASHED);
					}
					for (int l = 0; l < inventoryCount; l++) {
						List availableList = (List) availableLists.get(l);
						String inventoryCount = ((Inventory) inventoryList
								.get(l)).getStock();
						if (availableList.contains(token)) {

							if (!flag
									|| (flag && availableList
											.containsAll(checkedChilds))) {
								if (child.getState().equals(CheckState.ASHED)
										&& (!"0".equals(inventoryCount))) {
									child.setState(CheckState.UNCHECKED);
									break;
								}
							}
						}
					}
				} else {
					// In the tapped group, any other checked value is unchecked, so each group
					// keeps at most one pick.
					if (child.getState().equals(CheckState.CHECKED)
							&& row != k) {
						child.setState(CheckState.UNCHECKED);
						continue;
					}
				}
			}
			// A new ChildAdapter is set so the grid redraws with the updated states.
			spintypeGridView.setAdapter(new ChildAdapter(context, allList));
		}

		// Collects the first checked value in each grid, joined with commas, to count how many
		// groups have a pick.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < spitntypeGridViews.size(); i++) {
			GridView gridView = (GridView) spitntypeGridViews.get(i);
			List childrenList = ((ChildAdapter) gridView.getAdapter())
			.getChildren();
			// 获取获取单个grid中所有项选中状态
			for (int j = 0; j < childrenList.size(); j++) {
				Child child = (Child) childrenList.get(j);
				if (child.getState().equals(CheckState.CHECKED)) {
					sb.append(child.getValue() + ",");
					break;
				}
			}
		}

		String token = null;
		String[] checkedTokens = null;
		int checkedCount = 0;

		if (!TextUtils.isEmpty(sb.toString())) {
			token = sb.toString();

			checkedTokens = token.split(",");
			checkedCount = checkedTokens.length;
		}

		// When every group has a pick, each inventory whose value list holds all picks calls
		// selectInventory. Each call rebuilds selectedInventory, so the last match is the one
		// kept.
		if (checkedCount == col) {
			for (int i = 0; i < inventoryCount; i++) {
				List availableList = (List) availableLists.get(i);

				for (int j = 0; j < checkedCount; j++) {
					if (!availableList.contains(checkedTokens[j])) {
						break;
					}

					if (j == checkedCount - 1) {
						selectInventory((Inventory) inventoryList.get(i));
						break;
					}
				}

			}
		} else {
			// If any group has no pick, the chosen entry is cleared and the initial layout
			// replaces the quantity picker.
			selectedQuantity = 0;
			selectedInventory = null;
			sumLayout.setVisibility(View.GONE);
			initialLayout.setVisibility(View.VISIBLE);
		}
	}

	private void buildModelSelectors() {
		// Builds one label, divider and grid per option group from goodsInfo's model list, wires
		// item clicks, then runs updateSelection once to set the starting states.
		titleModifyView.setText("选择商品");

		goodsTitle = goodsInfo.getTitle();

		if (!TextUtils.isEmpty(goodsTitle)) {
			choiceTitleView.setText(goodsTitle);
		} else {
			choiceTitleView.setText("");
		}
		models = goodsInfo.getModelList();

		// With no groups, the method only shows a toast. No grid or next-button listener is set.
		if (models == null || models.size() == 0) {
			Toast.makeText(context, "选型数量为0", Toast.LENGTH_SHORT).show();

			return;
		}

		int size = models.size();
		typeLayout.removeAllViews();
		List spitntypeGridViews = new ArrayList();
		for (int i = 0; i < size; i++) {

			Model model = (Model) models.get(i);

			TextView typeText = new TextView(context);
			typeText.setText(model.getName());
			typeText.setTextSize(14);

			typeText.setTextColor(context.getResources()
					.getColor(R.color.orange));

			typeText.setPadding(AppUtils.dp2px(10), AppUtils.dp2px(10),
					0, AppUtils.dp2px(5));

			// type cut line
			LinearLayout imageLayout = new LinearLayout(context);
			imageLayout.setBackgroundColor(context.getResources().getColor(
					R.color.orange));
			LayoutParams imageLayoutParams = new LayoutParams(
					LayoutParams.FILL_PARENT, AppUtils.dp2px(2));
			imageLayoutParams.setMargins(AppUtils.dp2px(5), 0,
					AppUtils.dp2px(5), 0);
			imageLayout.setLayoutParams(imageLayoutParams);

			// type's container
			MyGridView specTypeGridView = new MyGridView(context);

			List childs = model.getChildren();

			// A group with no values returns at once. Later groups, the click listeners and the
			// initial updateSelection pass are then all skipped.
			if (childs == null || childs.size() <= 0) {
				return;
			}

			int childsSize = childs.size();

			// States are reset to UNCHECKED, so rebuilding the grids drops earlier picks.
			for (int j = 0; j < childsSize; j++) {
				Child child = (Child) childs.get(j);
				child.setState(CheckState.UNCHECKED);
			}

			// Two or four values use two columns. Any other count uses three.
			if (childsSize == 2 || childsSize == 4) {
				specTypeGridView.setNumColumns(2);
			} else {
				specTypeGridView.setNumColumns(3);
			}
			// Each grid's id is its group index.
			specTypeGridView.setId(i);
			specTypeGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			specTypeGridView.setSelector(R.color.transparent);

			// 设置水平及垂直方向上的间距
			specTypeGridView.setVerticalSpacing(AppUtils.dp2px(8));
			specTypeGridView.setHorizontalSpacing(AppUtils.dp2px(8));
			specTypeGridView.setPadding(AppUtils.dp2px(10), AppUtils.dp2px(10),
					AppUtils.dp2px(10), AppUtils.dp2px(10));

			ChildAdapter spintypeAdapter = new ChildAdapter(context, childs);
			specTypeGridView.setAdapter(spintypeAdapter);

			typeLayout.addView(typeText);
			typeLayout.addView(imageLayout);
			typeLayout.addView(specTypeGridView);

			spitntypeGridViews.add(specTypeGridView);
		}

		// With a single group, updateSelection's cross-group check never greys anything, so values
		// are greyed here directly. A value is greyed when the first inventory holding it has
		// empty or "0" stock.
		if (size == 1) {
			MyGridView gridView = (MyGridView) spitntypeGridViews.get(0);

			List gridChilds = ((ChildAdapter) gridView.getAdapter()).getChildren();
			int gridChildsSize = gridChilds.size();

			for (int i = 0; i < gridChildsSize; i++) {
				Child child = (Child) gridChilds.get(i);

				try {
					for (int j = 0; j < inventoryCount + 1; j++) {
						if (((List) availableLists.get(j)).contains(child.getValue())) {
							Inventory inventory = (Inventory) inventoryList
							.get(j);
							if (TextUtils.isEmpty(inventory.getStock())
									|| inventory.getStock().equals("0")) {
								child.setState(CheckState.ASHED);
							}
							break;
						}
					}
				} catch (Exception e) {
					// Any exception during the lookup greys the value instead of stopping the
					// build.
					e.printStackTrace();
					child.setState(CheckState.ASHED);

				}

			}

			ChildAdapter spintypeAdapter = new ChildAdapter(context, gridChilds);
			gridView.setAdapter(spintypeAdapter);
		}

		// Each listener gets its group index and the whole grid list, which updateSelection needs
		// to recompute every group.
		for (int i = 0; i < size; i++) {
			((GridView) spitntypeGridViews.get(i))
			.setOnItemClickListener(new ProduceOrderItemClickListener(
					this, i, spitntypeGridViews));

		}

		// The (-1, -1) call only recomputes states. It greys values that no inventory with stock
		// can supply.
		updateSelection(-1, -1, spitntypeGridViews);

		nextButton.setOnClickListener(new ConfirmQuantityClickListener(this));
	}

	private void selectInventory(Inventory inventory) {

		// Builds a new Inventory instead of reusing the one passed in, copying name, id and stock.
		// The quantity comes from quantityList when the id is already there.
		Inventory newInventory = new Inventory();
		newInventory.setName(inventory.getName());
		newInventory.setId(inventory.getId());
		newInventory.setStock(inventory.getStock());

		int size = quantityList.size();

		// The loop runs one step past the end. When no id matches, get(size) throws, and the catch
		// sets the quantity to "1". An empty quantityList therefore gives "1" too.
		for (int i = 0; i < size + 1; i++) {
			try {
				Inventory oldInventory = (Inventory) quantityList.get(i);

				if (newInventory.getId().equals(oldInventory.getId())) {
					newInventory.setQuantity(oldInventory.getQuantity());

					break;
				}

			} catch (Exception e) {
				newInventory.setQuantity("1");

			}
		}
		selectedInventory = new ArrayList();
		selectedInventory.add(0, newInventory);

		// The limits come from this inventory's stock together with maxCount and minCount, so they
		// differ between entries.
		int maxQuantity = NumberParser.parseQuantityLimit(inventory.getStock(), maxCount);
		int minQuantity = NumberParser.parsePositiveInt(minCount);

		sumTextView.setText("可购买数量(" + minQuantity + "-" + maxQuantity + ")");

		// 动态创建购物数量linearlayout
		AmountChangeView amountComponent = new AmountChangeView(context, minQuantity,
				maxQuantity, 0);

		// If quantityList holds a quantity that is not a whole number, parseInt throws here.
		selectedQuantity = Integer.parseInt(newInventory.getQuantity());

		TextView decreaseBtn = amountComponent.getDecreaseView();

		TextView increaseBtn = amountComponent.getIncreaseView();

		EditText displayEdit = amountComponent.getEditText();
		displayEdit
		.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				3) });

		// 动态设置减少,添加按钮的背景
		if (selectedQuantity == maxQuantity) {
			// At max, the minus view gets the plus drawable and the plus view gets the reduce
			// drawable. At min, the two are swapped. In between, both use the plus drawable.
			setButtonDrawables(decreaseBtn, increaseBtn,
					R.drawable.amount_plus_drawable,
					R.drawable.amount_reduce_drawable);

		} else {
			if (selectedQuantity == minQuantity) {
				setButtonDrawables(decreaseBtn, increaseBtn,
						R.drawable.amount_reduce_drawable,
						R.drawable.amount_plus_drawable);

			} else {
				setButtonDrawables(decreaseBtn, increaseBtn,
						R.drawable.amount_plus_drawable,
						R.drawable.amount_plus_drawable);
			}

		}
		// The text is set before the watcher is added, so filling in the starting quantity does
		// not trigger the watcher. Note that SingleQuantityTextWatcher takes maxQuantity before
		// minQuantity, the reverse order of ListQuantityTextWatcher.
		displayEdit.setText("" + selectedQuantity);

		sumLayout.removeAllViews();
		sumLayout.addView(sumTextView);
		sumLayout.addView(amountComponent.getView());

		// 添加输入数量框后进行相关操作
		displayEdit.addTextChangedListener(new SingleQuantityTextWatcher(this,
				displayEdit, maxQuantity, minQuantity, decreaseBtn,
				increaseBtn, inventory));

		sumLayout.setVisibility(View.VISIBLE);
		initialLayout.setVisibility(View.GONE);
	}

	/*******************************************************************
	 * 按键按下处理
	 * 
	 * 
	 ******************************************************************/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key steps out of the current sub-state before it closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// When the add button reads "取消", back restores "添加", restores the upload background,
			// redraws the rows and stays on the screen.
			if (addButton.getText().toString().equals("取消")) {
				addButton.setText("添加");
				uploadButton.setBackgroundResource(R.drawable.buy_bg);
				buildPurchaseRows(purchaseItems);

				return true;
			}

			if (selectScrollView.getVisibility() == View.VISIBLE) {
				// Leaving the grids goes back to the order form only when something was already
				// chosen. Otherwise the activity finishes.
				if (quantityList != null && quantityList.size() > 0) {
					selectedInventory = null;
					selectScrollView.setVisibility(View.GONE);
					bindOrderData();
					orderScrollView.setVisibility(View.VISIBLE);
					return true;
				} else
					this.finish();
			} else if (orderScrollView.getVisibility() == View.VISIBLE
					&& (!TextUtils.isEmpty(purchaseType))
					&& (purchaseType.equals("1"))) {

				// On the multi-item form, leaving asks for confirmation first. The dialog cannot
				// be dismissed by tapping outside it, and its buttons either finish the screen or
				// close the dialog.
				final MessageDialog dialog = new MessageDialog(
						context);
				dialog.setTitleText("提示");
				dialog.setContentText("您确定要放弃所有已选择的商品吗？");
				dialog.setCancelable(false);
				dialog.setOkButtonRes(
						R.string.bt_confirm,
						new DialogFinishClickListener(this, dialog));
				dialog.setCancelButtonRes(R.string.bt_cancle,
						new OrderDialogDismissClickListener(this, dialog));
				dialog.show();
				return true;

			} else {
				finish();
			}

		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters exactly the six receivers registered in onCreate.
		unregisterReceiver(orderUpdateReceiver);
		unregisterReceiver(alipayCloseReceiver);
		unregisterReceiver(closeModifyReceiver);
		unregisterReceiver(selectAddressReceiver);
		unregisterReceiver(inventoryChangeReceiver);
		unregisterReceiver(bindPhoneReceiver);
	}

	/**
	 * Set from goodsInfo in bindOrderData when delivery type is "1".
	 */
	private UserAddress address;

	/**
	 * **************** 提交订单 *********************
	 */
	private void submitOrder() {
		// Fields are mapped as set here: the order code goes to goodsExtra, the team id to
		// goodsDesc, orderId to goodsImage and the order source to goodsTag.
		transferGoodsInfo = new TransferGoodsInfo();
		transferGoodsInfo.setGoodsExtra(transferOrder.getOrderCode());
		transferGoodsInfo.setGoodsName(goodsInfo.getTitle());
		transferGoodsInfo.setGoodsId(goodsId);
		transferGoodsInfo.setGoodsDesc(goodsInfo.getTeamId());
		transferGoodsInfo.setGoodsImage(orderId);
		transferGoodsInfo.setGoodsPrice(goodsInfo.getPrice());

		transferGoodsInfo.setGoodsTag(transferOrder.getOrderSource());
		transferGoodsInfo.setSelected(transferOrder.isTransferFlag());
		transferGoodsInfo.setSelected(false);

		String buyNow = addButton.getText().toString();

		// While the add button reads "取消", nothing is checked or sent.
		if (!buyNow.equals("取消")) {
			// Example: with minCount "2", maxCount "10" and totalCount 1, the minimum toast shows
			// and the method stops.
			if (totalCount < Integer.parseInt(minCount)) {
				Toast.makeText(context, "最低购买数量为" + minCount + "个",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (totalCount > Integer.parseInt(maxCount)) {
				Toast.makeText(context, "最高购买数量为" + maxCount + "个",
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (purchaseType != null) {
				if (purchaseType.equals("0")) {
					if (totalCount == 0) {

						Toast.makeText(context, "请选择数量", Toast.LENGTH_SHORT)
						.show();
						return;
					}

					transferGoodsInfo.setGoodsNum("" + totalCount);
				} else if (purchaseType.equals("1")) {
					// In multi-item mode, each entry must have a quantity other than "0" and no
					// more than its stock. An entry whose stock was set to "0" by
					// syncInventoryQuantities fails this check.
					for (int j = 0; j < quantityList.size(); j++) {
						Inventory inventory = (Inventory) quantityList
						.get(j);

						if (inventory.getQuantity().equals("0")) {
							Toast.makeText(context, "请选择数量",
									Toast.LENGTH_SHORT).show();
							return;
						}

						if (Integer.parseInt(inventory.getQuantity()) > Integer
								.parseInt(inventory.getStock())) {
							Toast.makeText(context, "抱歉!您选择的商品库存不足",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}

					transferGoodsInfo.setGoodsList(quantityList);
				}
			}

			if (deliveryType != null) {
				if (deliveryType.equals("0")) {
					if (TextUtils.isEmpty(boundPhone)) {
						// With no bound phone, the order is not placed. If there is a network
						// connection and a stored URL, the phone-binding page opens with the
						// session id; in every case the method returns here.
						if (NetworkUtils.getNetworkInfo(context) != null) {

							String url = preferences.getString("bindmobile_url",
							"");

							if (url != null && (!"".equals(url))) {

								Intent intent = new Intent(context,
										AccountSettingsPhoneWebViewActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra(
										"url",
										url
										+ "/ClientPayPassword/ChangePhone.ashx?session="
										+ preferences
										.getString("sessionid",
										""));
								intent.putExtra("state", false);
								intent.putExtra("from", "produceOrderActivity");
								startActivity(intent);
							}

							return;
						} else {
							NetworkUtils.showConnectError(context);
							return;
						}
					}
					transferGoodsInfo.setReceiverPhone(boundPhone);
				} else if (deliveryType.equals("1")) {

					// Shipped orders need an address id and a range flag of exactly "1". The
					// address id is sent as the receiver name and deliveryTimeId as the remark.
					if (TextUtils.isEmpty(addressId)) {
						Toast.makeText(context, "请填写配送地址", Toast.LENGTH_SHORT)
						.show();
						return;
					}
					if (TextUtils.isEmpty(rangeFlag)) {
						Toast.makeText(context, "不在配送范围,请重新选择地址",
								Toast.LENGTH_SHORT).show();
						return;
					} else if (!rangeFlag.equals("1")) {
						Toast.makeText(context, "不在配送范围,请重新选择地址",
								Toast.LENGTH_SHORT).show();

						return;
					}

					transferGoodsInfo.setReceiverName(addressId);
					transferGoodsInfo.setRemark(deliveryTimeId);
				}
			}
			// withDelivery is true only for delivery type "1", and it tells PayRouterHandler which
			// kind of order was placed.
			boolean withDelivery = false;

			if ((!TextUtils.isEmpty(deliveryType))
					&& (deliveryType.equals("1"))) {
				withDelivery = true;
			}
			new PlaceOrderTask(context, transferGoodsInfo,
					new PayRouterHandler(this, withDelivery))
			.execute(new Void[] { null });

		}
	}
}
