package com.elreza.createorder.delivery.address;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elreza.AppRun;
import com.elreza.createorder.ProduceOrderActivity;
import com.elreza.createrorder.entity.TransferOrder;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiClient;

/** Delivery addresses: one is added from the order form's address list and chosen for the order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDeliveryAddressListActivityTest {

	@Test
	public void aNewAddressIsSavedListedAndChosenForTheOrder() throws Exception {
		Context app = AppRun.pointAtServer();
		ApiClient.getInstance().loginLegacy(app, "demo", "demo123", null);
		Intent order = new Intent(app, ProduceOrderActivity.class);
		order.putExtra("transferorder_zx", new TransferOrder("", "1002", "66", false, "北京"));
		Activity form = AppRun.start(order);
		TextView chosen = (TextView) form.findViewById(R.id.delivery_address_textview);
		for (int i = 0; i < 100 && !chosen.hasOnClickListeners(); i++) {
			AppRun.idle();
		}
		chosen.performClick();
		Activity list = AppRun.start(AppRun.next(form));
		ListView rows = (ListView) list.findViewById(R.id.listview);
		for (int i = 0; i < 100 && rows.getAdapter() == null; i++) {
			AppRun.idle();
		}
		((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(0).performClick();
		Activity editor = AppRun.start(AppRun.next(list));
		((EditText) editor.findViewById(R.id.consignee)).setText("张三");
		((EditText) editor.findViewById(R.id.phonenumber)).setText("13900000000");
		editor.findViewById(R.id.street).requestFocus();
		((EditText) editor.findViewById(R.id.street)).setText("建国路1号");
		editor.findViewById(R.id.postalcode).requestFocus();
		((EditText) editor.findViewById(R.id.postalcode)).setText("100000");
		editor.findViewById(R.id.saveaddress_button).performClick();
		list = AppRun.start(AppRun.next(editor));
		rows = (ListView) list.findViewById(R.id.listview);
		for (int i = 0; i < 100 && (rows.getAdapter() == null || rows.getAdapter().getCount() < 2); i++) {
			AppRun.idle();
		}
		rows.performItemClick(null, rows.getAdapter().getCount() - 1, 0);
		AppRun.idle();

		assertEquals("张三", chosen.getText().toString().split("\n")[0]);
	}
}
