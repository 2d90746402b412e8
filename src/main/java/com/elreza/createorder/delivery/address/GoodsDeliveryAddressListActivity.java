/*
 * Lists the user's delivery addresses under a header that holds a new-address button and a hint,
 * and hands the chosen address back by broadcast. onCreate builds the header, decides from the
 * "delivery_access" extra whether edit mode is fixed on, starts AddressListTask, and attaches
 * item, add and close listeners. The static setters and getters let the task and listeners read
 * and store the response, the address list and the adapter on this activity. On back, the activity
 * finishes and broadcasts "selectAddress" carrying the address whose id equals the "addressid"
 * extra, or null when none matches.
 */
package com.elreza.createorder.delivery.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.BaseActivity;
import com.elreza.entity.UserAddress;
import com.elreza.response.BaseResponse;
import com.wwt.hotel.R;

import java.util.List;

import unnamed.AddAddressClickListener;
import unnamed.AddressListAdapter;
import unnamed.AddressListBackClickListener;
import unnamed.AddressListItemClickListener;
import unnamed.AddressListTask;

public class GoodsDeliveryAddressListActivity extends BaseActivity
        implements
            View.OnClickListener {
    private AddressListAdapter addressAdapter;
    private ListView listView;
    private BaseResponse response;
    private LinearLayout headerLayout;
    private Button addButton;
    private TextView hintView;
    /**
     * True while addresses are being edited; forced on and not toggleable when deliveryAccess is
     * "account".
     */
    private boolean editMode;
    private Context context;
    private List addresses;
    private String deliveryAccess;
    /**
     * Id passed in by the caller, compared with each UserAddress id when the screen closes.
     */
    private String selectedAddressId;
    private Button modifyButton;
    private Intent intent;
    private String transferAddress;
    private ImageView closeImage;

    /**
     * Setters assign the field and return the assigned value, so a caller can use the result in
     * the same expression.
     */
    public static BaseResponse setResponse(final GoodsDeliveryAddressListActivity activity,
            BaseResponse response) {
        return activity.response = response;
    }

    public static List setAddresses(final GoodsDeliveryAddressListActivity activity, List addresses) {
        return activity.addresses = addresses;
    }

    public static AddressListAdapter setAdapter(GoodsDeliveryAddressListActivity activity,
            AddressListAdapter addressAdapter) {
        return activity.addressAdapter = addressAdapter;
    }

    private void bindViews() {
        closeImage = (ImageView) findViewById(R.id.closeiv);
        context = this;
        intent = this.getIntent();
        listView = (ListView) findViewById(R.id.listview);
        listView.setVerticalFadingEdgeEnabled(false);
        modifyButton = (Button) findViewById(R.id.modifybutton);
        transferAddress = intent.getStringExtra("transfer_goodis_address_zx");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modifybutton :
                // Flips edit mode and the button label between "编辑" and "完成".
                if (editMode) {
                    editMode = false;
                    modifyButton.setText("编辑");
                } else {
                    editMode = true;
                    modifyButton.setText("完成");
                }
                // Refreshes the rows only when addresses are loaded, so the adapter redraws with
                // the new mode.
                if (addresses != null && addresses.size() > 0) {
                    addressAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    public static void sendSelectedAddress(final GoodsDeliveryAddressListActivity activity) {
        activity.finishWithSelectedAddress();
    }

    /**
     * Header views are built in code; setMargins and setPadding take raw pixels, while
     * setTextSize(16) is in scaled pixels.
     */
    private LinearLayout createHeaderLayout() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams;
        addButton = new Button(context);
        addButton.setText("新建地址");
        addButton.setTextSize(16);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 10, 15, 0);
        addButton.setLayoutParams(layoutParams);
        addButton.setGravity(Gravity.CENTER);
        addButton.setPadding(20, 10, 20, 10);
        addButton.setTextColor(Color.parseColor("#393939"));
        addButton.setBackgroundResource(R.drawable.account_button_shadow);
        hintView = new TextView(context);
        hintView.setText("请选择要编辑的地址");
        hintView.setPadding(3, 10, 0, 0);
        hintView.setTextSize(16);
        hintView.setTextColor(Color.parseColor("#969696"));
        layout.addView(addButton);
        layout.addView(hintView);
        return layout;
    }

    public static List getAddresses(final GoodsDeliveryAddressListActivity activity) {
        return activity.addresses;
    }

    private void finishWithSelectedAddress() {
        // With nothing loaded, the broadcast still goes out, carrying a null address.
        if (addresses == null || addresses.size() == 0) {
            finish();
            Intent intent = new Intent("selectAddress");
            Bundle bundle = new Bundle();
            bundle.putParcelable("address", null);
            intent.putExtras(bundle);
            sendBroadcast(intent);
            return;
        }
        int size = addresses.size();
        // Example: ids [a, b, c] with selection "b" sends b at index 1; with selection "x" no id
        // matches, so index 2 sends null. Each id must be non-null, since equals is called on it.
        for (int arrayIndex = 0; arrayIndex < size; arrayIndex++) {
            UserAddress address = (UserAddress) addresses.get(arrayIndex);
            // A null selectedAddressId never matches, so the loop ends in the null branch.
            if (address.getId().equals(selectedAddressId)) {
                finish();
                Intent intent = new Intent("selectAddress");
                intent.setPackage(getPackageName());
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", address);
                intent.putExtras(bundle);
                sendBroadcast(intent);
                break;
            } else if (arrayIndex == size - 1) {
                finish();
                Intent intent = new Intent("selectAddress");
                Bundle bundle = new Bundle();
                bundle.putParcelable("address", null);
                intent.putExtras(bundle);
                sendBroadcast(intent);
                break;
            }
        }
    }

    /**
     * Read-only accessors for the task and listeners, which only receive this activity.
     */
    public static boolean isEditMode(final GoodsDeliveryAddressListActivity activity) {
        return activity.editMode;
    }

    public static Context getActivityContext(final GoodsDeliveryAddressListActivity activity) {
        return activity.context;
    }

    public static String getDeliveryAccess(final GoodsDeliveryAddressListActivity activity) {
        return activity.deliveryAccess;
    }

    public static String getTransferAddress(final GoodsDeliveryAddressListActivity activity) {
        return activity.transferAddress;
    }

    public static String getSelectedAddressId(final GoodsDeliveryAddressListActivity activity) {
        return activity.selectedAddressId;
    }

    public static AddressListAdapter getAdapter(final GoodsDeliveryAddressListActivity activity) {
        return activity.addressAdapter;
    }

    public static TextView getHintView(final GoodsDeliveryAddressListActivity activity) {
        return activity.hintView;
    }

    public static ListView getListView(final GoodsDeliveryAddressListActivity activity) {
        return activity.listView;
    }

    public static BaseResponse getResponse(final GoodsDeliveryAddressListActivity activity) {
        return activity.response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.goods_delivery_address_list);
        bindViews();
        closeImage.setOnClickListener(new AddressListBackClickListener(this));
        headerLayout = createHeaderLayout();
        // The header takes list position 0, so positions reported to the item click listener are
        // one higher than the address index.
        listView.addHeaderView(headerLayout);
        deliveryAccess = this.getIntent().getStringExtra("delivery_access");
        selectedAddressId = this.getIntent().getStringExtra("addressid");
        // Only the exact value "account" forces edit mode and hides the toggle button; any other
        // or missing value leaves the toggle visible with edit mode off.
        if (!TextUtils.isEmpty(deliveryAccess) && deliveryAccess.equals("account")) {
            editMode = true;
            modifyButton.setVisibility(View.GONE);
        } else {
            modifyButton.setVisibility(View.VISIBLE);
        }
        // Loading runs after the header, edit mode and selected id are set up, so the loaded list
        // is shown with them already in place.
        new AddressListTask(this).execute((Void) null);
        listView.setOnItemClickListener(new AddressListItemClickListener(this));

        modifyButton.setOnClickListener(this);
        addButton.setOnClickListener(new AddAddressClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always sends the selection broadcast and finishes before the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSelectedAddress();
        }
        return super.onKeyDown(keyCode, event);
    }
}
