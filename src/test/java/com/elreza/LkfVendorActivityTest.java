package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elreza.selective.AMapActivity;
import com.elreza.wxapi.WXEntryActivity;
import com.elreza.wxapi.WXEntryActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.VendorItem;

/** The shops of a deal, grouped by district, as the shop block on the deal page opens them. */
@RunWith(RobolectricTestRunner.class)
public class LkfVendorActivityTest {

	@Test
	public void theShopsAreGroupedByDistrictAndOpenTheirMap() throws Exception {
		WXEntryActivity deal = WXEntryActivityTest.openDeal();
		deal.findViewById(R.id.show_shop).performClick();
		LkfVendorActivity shops = (LkfVendorActivity) AppRun.start(AppRun.next(deal));
		ListView list = (ListView) shops.findViewById(R.id.vendor_list_view);
		int first = list.getHeaderViewsCount();
		assertEquals(first + 5, list.getCount());
		VendorItem shop = (VendorItem) list.getItemAtPosition(first + 1);
		assertEquals(shop.vendor.getDistrict(), list.getItemAtPosition(first));
		assertEquals(shop.remark, ((VendorItem) list.getItemAtPosition(first + 2)).remark);
		assertEquals("海淀区", list.getItemAtPosition(first + 3));

		View row = list.getAdapter().getView(first + 1, null, list);
		row.findViewById(R.id.vendor_call).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		row.findViewById(R.id.vendor_map).performClick();
		Intent map = AppRun.next(shops);
		assertEquals(AMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(shop.vendor.getName(), map.getStringExtra("vendorname"));
	}
}
