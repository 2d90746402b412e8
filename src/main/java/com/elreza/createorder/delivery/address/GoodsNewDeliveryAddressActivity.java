/*
 * Runs a form screen where a user enters or edits a delivery address: consignee, phone, province,
 * city, county, street and postal code. onCreate inflates the layout, binds the views and reads
 * the launching intent. When the intent carries a UserAddress parcelable, the form is filled from
 * it and the screen works in edit mode; otherwise the form starts empty. Province choices come
 * from a string-array resource, and each province has its own table of string-array ids that
 * fillSpinner can load into a spinner. Click, focus, filter and selection handlers are separate
 * classes built with this activity, and static get and set methods give other classes access to
 * its private fields.
 */
package com.elreza.createorder.delivery.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.elreza.BaseActivity;
import com.elreza.entity.UserAddress;
import com.wwt.hotel.R;

import unnamed.MessageDialog;
import unnamed.AddressCancelClickListener;
import unnamed.NameFocusListener;
import unnamed.NameTruncateFocusListener;
import unnamed.DigitInputFilter;
import unnamed.PassThroughInputFilter;
import unnamed.SaveAddressClickListener;
import unnamed.ProvinceSelectedListener;
import unnamed.AddressDiscardConfirmListener;
import unnamed.DismissClickListener;

/**
 * Keeps all form state in private instance fields. The static methods that take the activity as
 * first parameter are the only shown way for other classes to read or change that state, and each
 * setter returns the value it stored, so a call can be used inside an expression.
 */
public class GoodsNewDeliveryAddressActivity extends BaseActivity
{
    /**
     * These are the three cascading selectors. provinceSpinner gets its adapter and selection
     * listener in initProvinceSpinner, while the city and county spinners get adapters only when
     * fillSpinner is called on them.
     */
    private Spinner provinceSpinner;
    private Spinner citySpinner;
    private Spinner countySpinner;
    private ArrayAdapter cityAdapter;
    private ArrayAdapter countyAdapter;
    /**
     * These are the form inputs bound in bindViews. consigneeView and streetView get input filters
     * in onCreate, and in edit mode all four are filled from userAddress.
     */
    private EditText consigneeView;
    private EditText phoneView;
    private EditText streetView;
    private EditText postalCodeView;
    /**
     * Holds the launching intent and its extras, cached by bindViews. onCreate reads the intent
     * field after bindViews returns, so that call must come first or the field is still null.
     */
    private Intent intent;
    private Bundle extras;
    /**
     * Taken from UserAddress.getIsDefault when editing and returned unchanged by getAddressLabel;
     * it stays null for a new address.
     */
    private String addressLabel;
    /** 完整的街道地址 */
    private String streetAddress = "";
    /** 保存指定配送地址按钮 */
    private Button saveButton;
    /**
     * A raw string extra copied from the intent in onCreate. Within this class it is only handed
     * out through getTransferAddress and never parsed.
     */
    private String transferAddress;
    /** 地址Id */
    private String userAddressId;
    /** 当前核对的用户配送地址对象 */
    private UserAddress userAddress;
    /**
     * Treated the same way as transferAddress, but it is read through getIntent() rather than the
     * cached intent field.
     */
    private String deliveryAccess;
    /**
     * Set to this in bindViews and used as the context for the discard dialog, so it lives exactly
     * as long as the activity.
     */
    private Context context;
    // 省编码
    private String provinceCode;
    // 城市编码
    private String cityCode;
    // 县编码
    private String countyCode;
    // 省名称
    private String provinceName;
    // 城市名称
    private String cityName;
    // 县名称
    private String countyName;

    /**
     * This is the close control. Its click handler, AddressCancelClickListener, is attached in
     * onCreate right after bindViews finds the view.
     */
    private ImageView closeButton;
    /**
     * 省份列表
     */
    private int[] provinceItems =
    { R.array.province0_province_item, R.array.province1_province_item, R.array.province2_province_item, R.array.province3_province_item, R.array.province4_province_item
            , R.array.province5_province_item, R.array.province6_province_item, R.array.province7_province_item, R.array.province8_province_item
            , R.array.province9_province_item, R.array.province10_province_item, R.array.province11_province_item, R.array.province12_province_item
            , R.array.province13_province_item, R.array.province14_province_item, R.array.province15_province_item, R.array.province16_province_item
            , R.array.province17_province_item, R.array.province18_province_item, R.array.province19_province_item, R.array.province20_province_item
            , R.array.province21_province_item, R.array.province22_province_item, R.array.province23_province_item, R.array.province24_province_item
            , R.array.province25_province_item, R.array.province26_province_item, R.array.province27_province_item, R.array.province28_province_item
            , R.array.province29_province_item, R.array.province30_province_item, R.array.province31_province_item, R.array.province32_province_item
            , R.array.province33_province_item };

    /**
     * Each province has its own table of string-array resource ids, named by its number. Sizes
     * differ: provinces 0 to 3 hold a single id each, while province 8 holds 21 (city0 to city20).
     * Each table is returned as is by its matching getCityItemsOfProvinceN accessor, and an id
     * taken from it can be passed as the last argument of fillSpinner, which builds an adapter
     * from that array.
     */
    private int[] cityItemsOfProvince0 =
    { R.array.province0_city0_city_item };
    private int[] cityItemsOfProvince1 =
    { R.array.province1_city0_city_item };
    private int[] cityItemsOfProvince2 =
    { R.array.province2_city0_city_item };
    private int[] cityItemsOfProvince3 =
    { R.array.province3_city0_city_item };
    /**
     * Province 4 has 17 entries, city0 through city16, so a caller indexing this table must keep
     * the position within 0 to 16.
     */
    private int[] cityItemsOfProvince4 =
    { R.array.province4_city0_city_item, R.array.province4_city1_city_item, R.array.province4_city2_city_item, R.array.province4_city3_city_item, R.array.province4_city4_city_item
            , R.array.province4_city5_city_item, R.array.province4_city6_city_item, R.array.province4_city7_city_item, R.array.province4_city8_city_item
            , R.array.province4_city9_city_item, R.array.province4_city10_city_item, R.array.province4_city11_city_item, R.array.province4_city12_city_item
            , R.array.province4_city13_city_item, R.array.province4_city14_city_item, R.array.province4_city15_city_item, R.array.province4_city16_city_item };
    private int[] cityItemsOfProvince5 =
    { R.array.province5_city0_city_item };
    private int[] cityItemsOfProvince6 =
    { R.array.province6_city0_city_item, R.array.province6_city1_city_item, R.array.province6_city2_city_item, R.array.province6_city3_city_item, R.array.province6_city4_city_item,
            R.array.province6_city5_city_item, R.array.province6_city6_city_item, R.array.province6_city7_city_item, R.array.province6_city8_city_item, R.array.province6_city9_city_item,
            R.array.province6_city10_city_item };
    private int[] cityItemsOfProvince7 =
    { R.array.province7_city0_city_item, R.array.province7_city1_city_item, R.array.province7_city2_city_item, R.array.province7_city3_city_item, R.array.province7_city4_city_item,
            R.array.province7_city5_city_item, R.array.province7_city6_city_item, R.array.province7_city7_city_item, R.array.province7_city8_city_item, R.array.province7_city9_city_item,
            R.array.province7_city10_city_item, R.array.province7_city11_city_item, R.array.province7_city12_city_item, R.array.province7_city13_city_item };
    private int[] cityItemsOfProvince8 =
    { R.array.province8_city0_city_item, R.array.province8_city1_city_item, R.array.province8_city2_city_item, R.array.province8_city3_city_item, R.array.province8_city4_city_item,
            R.array.province8_city5_city_item, R.array.province8_city6_city_item, R.array.province8_city7_city_item, R.array.province8_city8_city_item, R.array.province8_city9_city_item,
            R.array.province8_city10_city_item, R.array.province8_city11_city_item, R.array.province8_city12_city_item, R.array.province8_city13_city_item,
            R.array.province8_city14_city_item, R.array.province8_city15_city_item, R.array.province8_city16_city_item, R.array.province8_city17_city_item,
            R.array.province8_city18_city_item, R.array.province8_city19_city_item, R.array.province8_city20_city_item };
    private int[] cityItemsOfProvince9 =
    { R.array.province9_city0_city_item, R.array.province9_city1_city_item, R.array.province9_city2_city_item, R.array.province9_city3_city_item, R.array.province9_city4_city_item,
            R.array.province9_city5_city_item, R.array.province9_city6_city_item, R.array.province9_city7_city_item, R.array.province9_city8_city_item, R.array.province9_city9_city_item,
            R.array.province9_city10_city_item, R.array.province9_city11_city_item, R.array.province9_city12_city_item, R.array.province9_city13_city_item };
    private int[] cityItemsOfProvince10 =
    { R.array.province10_city0_city_item, R.array.province10_city1_city_item, R.array.province10_city2_city_item, R.array.province10_city3_city_item, R.array.province10_city4_city_item,
            R.array.province10_city5_city_item, R.array.province10_city6_city_item, R.array.province10_city7_city_item, R.array.province10_city8_city_item };
    private int[] cityItemsOfProvince11 =
    { R.array.province11_city0_city_item, R.array.province11_city1_city_item, R.array.province11_city2_city_item, R.array.province11_city3_city_item, R.array.province11_city4_city_item,
            R.array.province11_city5_city_item, R.array.province11_city6_city_item, R.array.province11_city7_city_item, R.array.province11_city8_city_item, R.array.province11_city9_city_item,
            R.array.province11_city10_city_item, R.array.province11_city11_city_item, R.array.province11_city12_city_item, R.array.province11_city13_city_item,
            R.array.province11_city14_city_item, R.array.province11_city15_city_item, R.array.province11_city16_city_item, R.array.province11_city17_city_item,
            R.array.province11_city18_city_item, R.array.province11_city19_city_item };
    private int[] cityItemsOfProvince12 =
    { R.array.province12_city0_city_item, R.array.province12_city1_city_item, R.array.province12_city2_city_item, R.array.province12_city3_city_item, R.array.province12_city4_city_item,
            R.array.province12_city5_city_item, R.array.province12_city6_city_item, R.array.province12_city7_city_item, R.array.province12_city8_city_item, R.array.province12_city9_city_item,
            R.array.province12_city10_city_item };
    private int[] cityItemsOfProvince13 =
    { R.array.province13_city0_city_item, R.array.province13_city1_city_item, R.array.province13_city2_city_item, R.array.province13_city3_city_item, R.array.province13_city4_city_item,
            R.array.province13_city5_city_item, R.array.province13_city6_city_item, R.array.province13_city7_city_item, R.array.province13_city8_city_item, R.array.province13_city9_city_item,
            R.array.province13_city10_city_item, R.array.province13_city11_city_item, R.array.province13_city12_city_item, R.array.province13_city13_city_item,
            R.array.province13_city14_city_item, R.array.province13_city15_city_item, R.array.province13_city16_city_item, R.array.province13_city17_city_item };
    private int[] cityItemsOfProvince14 =
    { R.array.province14_city0_city_item, R.array.province14_city1_city_item, R.array.province14_city2_city_item, R.array.province14_city3_city_item, R.array.province14_city4_city_item,
            R.array.province14_city5_city_item, R.array.province14_city6_city_item, R.array.province14_city7_city_item, R.array.province14_city8_city_item, R.array.province14_city9_city_item,
            R.array.province14_city10_city_item, R.array.province14_city11_city_item, R.array.province14_city12_city_item };
    private int[] cityItemsOfProvince15 =
    { R.array.province15_city0_city_item, R.array.province15_city1_city_item, R.array.province15_city2_city_item, R.array.province15_city3_city_item, R.array.province15_city4_city_item,
            R.array.province15_city5_city_item, R.array.province15_city6_city_item, R.array.province15_city7_city_item, R.array.province15_city8_city_item, R.array.province15_city9_city_item,
            R.array.province15_city10_city_item, R.array.province15_city11_city_item, R.array.province15_city12_city_item, R.array.province15_city13_city_item,
            R.array.province15_city14_city_item, R.array.province15_city15_city_item, R.array.province15_city16_city_item };
    private int[] cityItemsOfProvince16 =
    { R.array.province16_city0_city_item, R.array.province16_city1_city_item, R.array.province16_city2_city_item, R.array.province16_city3_city_item, R.array.province16_city4_city_item,
            R.array.province16_city5_city_item, R.array.province16_city6_city_item, R.array.province16_city7_city_item, R.array.province16_city8_city_item, R.array.province16_city9_city_item,
            R.array.province16_city10_city_item, R.array.province16_city11_city_item, R.array.province16_city12_city_item, R.array.province16_city13_city_item };
    private int[] cityItemsOfProvince17 =
    { R.array.province17_city0_city_item, R.array.province17_city1_city_item, R.array.province17_city2_city_item, R.array.province17_city3_city_item, R.array.province17_city4_city_item,
            R.array.province17_city5_city_item, R.array.province17_city6_city_item, R.array.province17_city7_city_item, R.array.province17_city8_city_item, R.array.province17_city9_city_item };
    private int[] cityItemsOfProvince18 =
    { R.array.province18_city0_city_item, R.array.province18_city1_city_item, R.array.province18_city2_city_item, R.array.province18_city3_city_item, R.array.province18_city4_city_item,
            R.array.province18_city5_city_item, R.array.province18_city6_city_item, R.array.province18_city7_city_item, R.array.province18_city8_city_item, R.array.province18_city9_city_item,
            R.array.province18_city10_city_item, R.array.province18_city11_city_item, R.array.province18_city12_city_item, R.array.province18_city13_city_item,
            R.array.province18_city14_city_item, R.array.province18_city15_city_item, R.array.province18_city16_city_item, R.array.province18_city17_city_item,
            R.array.province18_city18_city_item };
    private int[] cityItemsOfProvince19 =
    { R.array.province19_city0_city_item, R.array.province19_city1_city_item, R.array.province19_city2_city_item, R.array.province19_city3_city_item, R.array.province19_city4_city_item,
            R.array.province19_city5_city_item, R.array.province19_city6_city_item, R.array.province19_city7_city_item, R.array.province19_city8_city_item, R.array.province19_city9_city_item,
            R.array.province19_city10_city_item };
    private int[] cityItemsOfProvince20 =
    { R.array.province20_city0_city_item, R.array.province20_city1_city_item, R.array.province20_city2_city_item, R.array.province20_city3_city_item, R.array.province20_city4_city_item,
            R.array.province20_city5_city_item, R.array.province20_city6_city_item, R.array.province20_city7_city_item, R.array.province20_city8_city_item, R.array.province20_city9_city_item,
            R.array.province20_city10_city_item, R.array.province20_city11_city_item, R.array.province20_city12_city_item, R.array.province20_city13_city_item };
    private int[] cityItemsOfProvince21 =
    { R.array.province21_city0_city_item, R.array.province21_city1_city_item, R.array.province21_city2_city_item, R.array.province21_city3_city_item, R.array.province21_city4_city_item,
            R.array.province21_city5_city_item, R.array.province21_city6_city_item, R.array.province21_city7_city_item, R.array.province21_city8_city_item, R.array.province21_city9_city_item,
            R.array.province21_city10_city_item, R.array.province21_city11_city_item };
    /**
     * Province 22 holds only 5 ids, so valid positions here are 0 to 4.
     */
    private int[] cityItemsOfProvince22 =
    { R.array.province22_city0_city_item, R.array.province22_city1_city_item, R.array.province22_city2_city_item, R.array.province22_city3_city_item, R.array.province22_city4_city_item };
    private int[] cityItemsOfProvince23 =
    { R.array.province23_city0_city_item, R.array.province23_city1_city_item, R.array.province23_city2_city_item, R.array.province23_city3_city_item, R.array.province23_city4_city_item,
            R.array.province23_city5_city_item, R.array.province23_city6_city_item };
    private int[] cityItemsOfProvince24 =
    { R.array.province24_city0_city_item, R.array.province24_city1_city_item, R.array.province24_city2_city_item, R.array.province24_city3_city_item, R.array.province24_city4_city_item,
            R.array.province24_city5_city_item, R.array.province24_city6_city_item, R.array.province24_city7_city_item, R.array.province24_city8_city_item, R.array.province24_city9_city_item,
            R.array.province24_city10_city_item, R.array.province24_city11_city_item, R.array.province24_city12_city_item, R.array.province24_city13_city_item,
            R.array.province24_city14_city_item, R.array.province24_city15_city_item, R.array.province24_city16_city_item };
    private int[] cityItemsOfProvince25 =
    { R.array.province25_city0_city_item, R.array.province25_city1_city_item, R.array.province25_city2_city_item, R.array.province25_city3_city_item, R.array.province25_city4_city_item,
            R.array.province25_city5_city_item, R.array.province25_city6_city_item, R.array.province25_city7_city_item, R.array.province25_city8_city_item, R.array.province25_city9_city_item,
            R.array.province25_city10_city_item };
    private int[] cityItemsOfProvince26 =
    { R.array.province26_city0_city_item, R.array.province26_city1_city_item, R.array.province26_city2_city_item, R.array.province26_city3_city_item, R.array.province26_city4_city_item,
            R.array.province26_city5_city_item, R.array.province26_city6_city_item, R.array.province26_city7_city_item, R.array.province26_city8_city_item, R.array.province26_city9_city_item };
    private int[] cityItemsOfProvince27 =
    { R.array.province27_city0_city_item, R.array.province27_city1_city_item, R.array.province27_city2_city_item, R.array.province27_city3_city_item, R.array.province27_city4_city_item,
            R.array.province27_city5_city_item, R.array.province27_city6_city_item, R.array.province27_city7_city_item, R.array.province27_city8_city_item, R.array.province27_city9_city_item,
            R.array.province27_city10_city_item, R.array.province27_city11_city_item, R.array.province27_city12_city_item, R.array.province27_city13_city_item,
            R.array.province27_city14_city_item, R.array.province27_city15_city_item, R.array.province27_city16_city_item, R.array.province27_city17_city_item,
            R.array.province27_city18_city_item, R.array.province27_city19_city_item, R.array.province27_city20_city_item };
    /**
     * Provinces 0 to 3, 5, 28 and 30 each have exactly one id, so position 0 is the only valid
     * index into their tables.
     */
    private int[] cityItemsOfProvince28 =
    { R.array.province28_city0_city_item };
    private int[] cityItemsOfProvince29 =
    { R.array.province29_city0_city_item, R.array.province29_city1_city_item, R.array.province29_city2_city_item, R.array.province29_city3_city_item, R.array.province29_city4_city_item,
            R.array.province29_city5_city_item, R.array.province29_city6_city_item };
    private int[] cityItemsOfProvince30 =
    { R.array.province30_city0_city_item };
    private int[] cityItemsOfProvince31 =
    { R.array.province31_city0_city_item, R.array.province31_city1_city_item, R.array.province31_city2_city_item, R.array.province31_city3_city_item, R.array.province31_city4_city_item,
            R.array.province31_city5_city_item, R.array.province31_city6_city_item, R.array.province31_city7_city_item, R.array.province31_city8_city_item, R.array.province31_city9_city_item,
            R.array.province31_city10_city_item, R.array.province31_city11_city_item, R.array.province31_city12_city_item, R.array.province31_city13_city_item,
            R.array.province31_city14_city_item };
    private int[] cityItemsOfProvince32 =
    { R.array.province32_city0_city_item, R.array.province32_city1_city_item, R.array.province32_city2_city_item, R.array.province32_city3_city_item, R.array.province32_city4_city_item,
            R.array.province32_city5_city_item, R.array.province32_city6_city_item, R.array.province32_city7_city_item, R.array.province32_city8_city_item, R.array.province32_city9_city_item,
            R.array.province32_city10_city_item, R.array.province32_city11_city_item, R.array.province32_city12_city_item, R.array.province32_city13_city_item,
            R.array.province32_city14_city_item, R.array.province32_city15_city_item };
    /**
     * Province 33 is the last table; it matches the last of the 34 entries in provinceItems, at
     * positions 0 to 33.
     */
    private int[] cityItemsOfProvince33 =
    { R.array.province33_city0_city_item, R.array.province33_city1_city_item, R.array.province33_city2_city_item, R.array.province33_city3_city_item, R.array.province33_city4_city_item,
            R.array.province33_city5_city_item, R.array.province33_city6_city_item, R.array.province33_city7_city_item, R.array.province33_city8_city_item, R.array.province33_city9_city_item,
            R.array.province33_city10_city_item };

    // 地址栏最大显示长度
    private int maxStreetLength = 13;
    /**
     * Holds the raw addressid string extra. It is separate from userAddressId, which comes from
     * the parcelable, and either one can be present without the other.
     */
    private String addressIdExtra;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout and returns
     * null before it exists. Besides the views, it caches context, intent and extras. userAddress
     * stays null when there are no extras or nothing under the new_deliveryaddress_intent_zx key,
     * and onCreate treats that null as new-address mode.
     */
    private void bindViews()
    {
        closeButton = (ImageView) findViewById(R.id.closeiv);
        context = this;
        consigneeView = (EditText) findViewById(R.id.consignee);
        phoneView = (EditText) findViewById(R.id.phonenumber);
        provinceSpinner = (Spinner) findViewById(R.id.province);
        citySpinner = (Spinner) findViewById(R.id.city);
        countySpinner = (Spinner) findViewById(R.id.county);
        streetView = (EditText) findViewById(R.id.street);
        postalCodeView = (EditText) findViewById(R.id.postalcode);
        saveButton = (Button) findViewById(R.id.saveaddress_button);
        intent = getIntent();
        extras = intent.getExtras();
        if (extras != null)
        {
            // getParcelable returns null when the key is missing, so the absence of an address
            // leads to new-address mode rather than an exception.
            userAddress = (UserAddress) extras.getParcelable("new_deliveryaddress_intent_zx");
        }
    }

    /**
     * Builds a fresh ArrayAdapter from the string-array resource itemId, using the platform's
     * simple spinner layouts, and installs it on spinner. This replaces the spinner's previous
     * adapter and all of its items.
     */
    private void loadSpinner(Spinner spinner, ArrayAdapter arrayAdapter, int itemId)
    {
        arrayAdapter = ArrayAdapter.createFromResource(this, itemId, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    /** 省 */
    private ArrayAdapter provinceAdapter;
    /* 省份Spinner */
    private void initProvinceSpinner()
    {
        // The items come from the province_item string array. The prefill loop in onCreate
        // compares these item strings with UserAddress.getProvince, so a saved name must match an
        // entry exactly to be selected.
        provinceAdapter = ArrayAdapter.createFromResource(this, R.array.province_item, android.R.layout.simple_spinner_item);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // This text is shown as the title of the picker when the spinner opens in dialog mode.
        provinceSpinner.setPrompt("请选择省份");
        provinceSpinner.setAdapter(provinceAdapter);
        // Selection changes are reported to this listener, including the ones caused by
        // setSelection during prefill, and the listener is given the activity itself.
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(GoodsNewDeliveryAddressActivity.this));
    }

    /********************************************************** set/get方法 **********************************************************/

    private boolean provinceChosen;

    /**
     * Each static accessor returns the named private field of the given activity as it currently
     * stands, which can be null for a reference not yet assigned.
     */
    public static Spinner getCountySpinner(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.countySpinner;
    }

    public static ArrayAdapter getCountyAdapter(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.countyAdapter;
    }

    /**
     * Returns the array field itself rather than a copy, so changing the result changes the
     * activity's table.
     */
    public static int[] getCityItemsOfProvince0(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince0;
    }

    /**
     * Returns the boxed cityIndex, which is null until setCityIndex runs. Unboxing it to int
     * before then throws NullPointerException.
     */
    public static Integer getCityIndex(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityIndex;
    }

    public static int[] getCityItemsOfProvince1(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince1;
    }

    public static int[] getCityItemsOfProvince2(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince2;
    }

    public static int[] getCityItemsOfProvince3(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince3;
    }

    public static int[] getCityItemsOfProvince4(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince4;
    }

    public static int[] getCityItemsOfProvince5(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince5;
    }

    public static int[] getCityItemsOfProvince6(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince6;
    }

    public static int[] getCityItemsOfProvince7(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince7;
    }

    public static int[] getCityItemsOfProvince8(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince8;
    }

    public static int[] getCityItemsOfProvince9(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince9;
    }

    public static int[] getCityItemsOfProvince10(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince10;
    }

    public static int[] getCityItemsOfProvince11(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince11;
    }

    public static int[] getCityItemsOfProvince12(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince12;
    }

    public static int[] getCityItemsOfProvince13(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince13;
    }

    public static int[] getCityItemsOfProvince14(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince14;
    }

    public static int[] getCityItemsOfProvince15(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince15;
    }

    public static int[] getCityItemsOfProvince16(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince16;
    }

    public static int[] getCityItemsOfProvince17(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince17;
    }

    public static int[] getCityItemsOfProvince18(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince18;
    }

    public static int[] getCityItemsOfProvince19(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince19;
    }

    public static int[] getCityItemsOfProvince20(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince20;
    }

    public static int[] getCityItemsOfProvince21(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince21;
    }

    public static int[] getCityItemsOfProvince22(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince22;
    }

    public static int[] getCityItemsOfProvince23(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince23;
    }

    public static int[] getCityItemsOfProvince24(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince24;
    }

    public static int[] getCityItemsOfProvince25(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince25;
    }

    public static int[] getCityItemsOfProvince26(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince26;
    }

    public static int[] getCityItemsOfProvince27(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince27;
    }

    public static int[] getCityItemsOfProvince28(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince28;
    }

    public static int[] getCityItemsOfProvince29(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince29;
    }

    public static int[] getCityItemsOfProvince30(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince30;
    }

    public static int[] getCityItemsOfProvince31(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince31;
    }

    public static int[] getCityItemsOfProvince32(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince32;
    }

    public static int[] getCityItemsOfProvince33(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityItemsOfProvince33;
    }

    /**
     * Stores and returns the given position. The field stays null until the first call, so
     * getProvinceIndex can return null.
     */
    public static Integer setProvinceIndex(GoodsNewDeliveryAddressActivity activity, Integer provinceIndex)
    {
        activity.provinceIndex = provinceIndex;
        return provinceIndex;
    }

    /**
     * Replaces the full street address, which is kept apart from the possibly shortened text in
     * streetView. getStreetAddress returns this stored value, not the text in the view.
     */
    public static String setStreetAddress(GoodsNewDeliveryAddressActivity activity, String addressItem)
    {
        activity.streetAddress = addressItem;
        return addressItem;
    }

    /**
     * Lets other classes load a spinner from the string-array resource id i; each call throws away
     * the spinner's previous items.
     */
    public static void fillSpinner(GoodsNewDeliveryAddressActivity activity, Spinner spinner, ArrayAdapter adapter, int i)
    {
        activity.loadSpinner(spinner, adapter, i);
    }

    /**
     * Returns true when a discard prompt was shown, so the caller can skip its own default action.
     * It returns false in new-address mode, where nothing is shown.
     */
    public static boolean showDiscardDialogFor(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.showDiscardDialog();
    }

    /**
     * Only edit mode counts here. userAddressId is set only from a passed UserAddress, so when
     * there is no parcelable, or its id is null or empty, no dialog appears and the method returns
     * false.
     */
    private boolean showDiscardDialog()
    {
        // 地址ID存在时弹出是否放弃本次修改对话框
        if (!TextUtils.isEmpty(userAddressId))
        {
            MessageDialog messageDialog = new MessageDialog(context);
            messageDialog.setTitleText("提示");
            messageDialog.setContentText("是否放弃本次修改？");
            // With cancelable off, neither the back key nor an outside tap closes the dialog; only
            // the two buttons settle it. Each button listener gets both the activity and this
            // dialog.
            messageDialog.setCancelable(false);
            messageDialog.setOkButtonRes(R.string.bt_confirm, new AddressDiscardConfirmListener(this, messageDialog));
            messageDialog.setCancelButtonRes(R.string.bt_cancle, new DismissClickListener(this, messageDialog));
            messageDialog.show();
            return true;
        }
        return false;
    }

    /**
     * Sets and returns the provinceChosen flag; only these static methods read or write it.
     */
    public static boolean setProvinceChosen(GoodsNewDeliveryAddressActivity activity, boolean provinceChosen)
    {
        activity.provinceChosen = provinceChosen;
        return provinceChosen;
    }

    /**
     * Stores a position in the current province's city list, as the field comment says. No range
     * check is made here, so the caller must keep the value inside that province's table.
     */
    public static Integer setCityIndex(GoodsNewDeliveryAddressActivity activity, Integer selectedItemPosition)
    {
        activity.cityIndex = selectedItemPosition;
        return selectedItemPosition;
    }

    /**
     * Updates only the cached consigneeName and leaves the text in consigneeView unchanged.
     */
    public static String setConsigneeName(GoodsNewDeliveryAddressActivity activity, String consigneeViewText)
    {
        activity.consigneeName = consigneeViewText;
        return consigneeViewText;
    }

    /**
     * Reports the value last written by setProvinceChosen, which is false on a new activity.
     */
    public static boolean isProvinceChosen(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.provinceChosen;
    }

    public static EditText getPhoneView(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.phoneView;
    }

    /**
     * The province, city and county code setters only store and return the string. Nothing here
     * checks that a code agrees with the matching name field.
     */
    public static String setProvinceCode(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String provinceCode)
    {
        goodsNewDeliveryAddressActivity.provinceCode = provinceCode;
        return provinceCode;
    }

    /**
     * Gives direct access to the view, whose text may be a shortened display form; use
     * getStreetAddress to get the full value.
     */
    public static EditText getStreetView(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.streetView;
    }

    public static String setCityCode(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String cityCode)
    {
        goodsNewDeliveryAddressActivity.cityCode = cityCode;
        return cityCode;
    }

    /**
     * Returns the full stored address. It defaults to an empty string for a new address, while in
     * edit mode it holds whatever UserAddress.getAddress returned.
     */
    public static String getStreetAddress(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.streetAddress;
    }

    public static String setCountyCode(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String countyCode)
    {
        goodsNewDeliveryAddressActivity.countyCode = countyCode;
        return countyCode;
    }

    /**
     * Returns 13, the display cap applied to the street text during prefill.
     */
    public static int getMaxStreetLength(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.maxStreetLength;
    }

    public static String setProvinceName(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String provinceName)
    {
        goodsNewDeliveryAddressActivity.provinceName = provinceName;
        return provinceName;
    }

    public static EditText getConsigneeView(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.consigneeView;
    }

    public static String setCityName(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String cityName)
    {
        goodsNewDeliveryAddressActivity.cityName = cityName;
        return cityName;
    }

    public static EditText getPostalCodeView(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.postalCodeView;
    }

    public static String setCountyName(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity, String countyName)
    {
        goodsNewDeliveryAddressActivity.countyName = countyName;
        return countyName;
    }

    /**
     * Returns the cached name, which onCreate sets from UserAddress and setConsigneeName can
     * overwrite. It is not read back from consigneeView.
     */
    public static String getConsigneeName(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.consigneeName;
    }

    private String consigneeName;

    /** 在当前省份的市项列表中的下标 */
    private Integer cityIndex;
    /** 在全国省份项列表中的下标 */
    private Integer provinceIndex;

    /**
     * The order of steps matters. The layout must be set before bindViews, and bindViews must run
     * before any listener is attached or the intent is read. initProvinceSpinner must run before
     * the prefill loop, because that loop reads provinceSpinner.getCount(), which is 0 without an
     * adapter and would leave no province selected. Prefill runs only when bindViews found a
     * UserAddress, and the save listener is attached last, after the form has its first values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_goods_delivery_address);
        bindViews();
        // Registered right after bindViews, so closeButton is already non-null.
        closeButton.setOnClickListener(new AddressCancelClickListener(this));
        // 省份Spinner 
        initProvinceSpinner();

        // Reads through the intent field cached by bindViews; a missing extra gives null.
        transferAddress = intent.getStringExtra("transfer_goodis_address_zx");
        // getIntent() returns the same intent that bindViews cached, so this read is equivalent to
        // using the intent field.
        deliveryAccess = getIntent().getStringExtra("delivery_access");

        // Read on its own, independent of the parcelable. It is kept only for getAddressIdExtra
        // and is not used to decide edit mode.
        addressIdExtra = getIntent().getStringExtra("addressid");

        // Both focus listeners receive the activity, so they can reach its state through the
        // static accessors.
        phoneView.setOnFocusChangeListener(new NameFocusListener(GoodsNewDeliveryAddressActivity.this));

        streetView.setOnFocusChangeListener(new NameTruncateFocusListener(GoodsNewDeliveryAddressActivity.this));
        // Filters run in array order, each one working on the output of the one before. The
        // 20-character length cap is applied first, and DigitInputFilter then sees what is left.
        InputFilter[] contactTitleFilter =
        { new InputFilter.LengthFilter(20), new DigitInputFilter(GoodsNewDeliveryAddressActivity.this)
        };
        consigneeView.setFilters(contactTitleFilter);

        // Typed street input may run to 120 characters. The 13-character cap used later in
        // onCreate applies only to the prefilled display text, not to what the user types.
        InputFilter[] addressFilter =
        { new InputFilter.LengthFilter(120), new PassThroughInputFilter(GoodsNewDeliveryAddressActivity.this)
        };
        streetView.setFilters(addressFilter);

        // Edit mode: each value of the passed address is copied into member state and into the
        // matching view.
        if (userAddress != null)
        {
            // Setting userAddressId is what turns on the discard prompt in showDiscardDialog for
            // this screen.
            userAddressId = userAddress.getId();
            addressLabel = userAddress.getIsDefault();
            consigneeName = userAddress.getConsignee();
            // A null or empty consignee leaves the field as laid out instead of writing an empty
            // string into it.
            if (!TextUtils.isEmpty(consigneeName))
            {
                consigneeView.setText(consigneeName);
            }
            phoneView.setText(userAddress.getMobile());

            // The full address stays in streetAddress even when the view shows a shortened form.
            streetAddress = userAddress.getAddress();
            // 在填入街道地址之前,判断长度,若长度超出最大长度,则进行处理
            if (!TextUtils.isEmpty(streetAddress) && streetAddress.length() > maxStreetLength)
            {
                streetView.setText("");
                int maxLen = maxStreetLength - "...".length();
                String streetText = streetAddress.substring(0, maxLen);
                streetText = streetText + "...";
                streetView.setText(streetText);
            }
            else
            {
                streetView.setText(streetAddress);
            }
            postalCodeView.setText(userAddress.getZipcode());

            provinceName = userAddress.getProvince();
            cityName = userAddress.getCity();
            countyName = userAddress.getDistrict();

            // Scans every province item and selects the one whose text equals the saved province
            // name. The loop does not stop at a match, so with duplicate names the last match
            // wins; with no match, the spinner keeps its default selection.
            int provinceLength = provinceSpinner.getCount();
            for (int i = 0; i < provinceLength; i++)
            {
                if (provinceName.equals(provinceSpinner.getItemAtPosition(i).toString()))
                {
                    // Passing true animates the change, and the registered selection listener then
                    // receives the new province.
                    provinceSpinner.setSelection(i, true);
                }
            }

        }

        // The save handler is attached only after prefill, so the form already holds its first
        // values by the time it can be clicked.
        saveButton.setOnClickListener(new SaveAddressClickListener(GoodsNewDeliveryAddressActivity.this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back asks for confirmation only in edit mode (see showDiscardDialog). When the prompt is
        // shown the key event is consumed; otherwise it is passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (showDiscardDialog())
            {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the city adapter reference as it currently stands.
     */
    public static ArrayAdapter getCityAdapter(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.cityAdapter;
    }

    public static Spinner getProvinceSpinner(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.provinceSpinner;
    }

    public static Spinner getCitySpinner(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.citySpinner;
    }

    /**
     * Returns the activity itself as stored by bindViews, or null if called before onCreate has
     * run bindViews.
     */
    public static Context getActivityContext(GoodsNewDeliveryAddressActivity activity)
    {
        return activity.context;
    }

    public static String getCountyCode(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.countyCode;
    }

    public static String getProvinceCode(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.provinceCode;
    }

    public static String getCityCode(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.cityCode;
    }

    /**
     * Returns null in new-address mode, because userAddressId is set only during prefill.
     */
    public static String getUserAddressId(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.userAddressId;
    }

    public static String getProvinceName(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.provinceName;
    }

    public static String getCityName(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.cityName;
    }

    public static String getCountyName(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.countyName;
    }

    /**
     * Returns null unless an address was passed in.
     */
    public static String getAddressLabel(GoodsNewDeliveryAddressActivity newDeliverAddressActivity)
    {
        return newDeliverAddressActivity.addressLabel;
    }
    /**
     * Returns the 34-entry table of per-province string-array ids (positions 0 to 33). It is
     * declared in the same numbered order as the cityItemsOfProvinceN tables, and the array itself
     * is returned rather than a copy.
     */
    public static int[] getProvinceItems(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.provinceItems;
    }

    /**
     * Returns the boxed province position, which is null until setProvinceIndex is first called.
     */
    public static Integer getProvinceIndex(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.provinceIndex;
    }
    
    /**
     * Returns the addressid extra read in onCreate, which is independent of userAddressId.
     */
    public static String getAddressIdExtra(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.addressIdExtra;
    }
    
    public static String getDeliveryAccess(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.deliveryAccess;
    }

    /**
     * Returns the transfer_goodis_address_zx extra exactly as onCreate read it, or null when the
     * intent did not carry it.
     */
    public static String getTransferAddress(GoodsNewDeliveryAddressActivity goodsNewDeliveryAddressActivity)
    {
        return goodsNewDeliveryAddressActivity.transferAddress;
    }
}
