/*
 * Shows a group-buy's vendors as a sectioned list under a map header. onCreate reads a
 * GroupBuyDetail from the "detail" extra and wraps each of its other vendors in a VendorItem
 * paired with its district. It feeds these through a VendorArrayAdapter into a SectionListAdapter,
 * which also serves as the pinned-header list's scroll listener. A marker overlay is drawn for the
 * selected vendor, falling back to the first listed one, and the map is centred on it.
 * displayVendors, selectedVendor and the drawable cache are public or statically exposed for the
 * listener and overlay classes that receive this activity.
 */
package com.elreza;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amap.mapapi.map.MapActivity;
import com.amap.mapapi.map.MapController;
import com.amap.mapapi.map.MapView;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Vendor;
import com.elreza.view.PinnedHeaderListView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppConstants;
import unnamed.FinishClickListener;
import unnamed.SectionListAdapter;
import unnamed.VendorArrayAdapter;
import unnamed.VendorItem;
import unnamed.VendorMapClickListener;
import unnamed.VendorMarkerOverlay;
import unnamed.VendorTouchListener;

public class LkfVendorActivity extends MapActivity {
	private VendorArrayAdapter vendorAdapter;
	private SectionListAdapter sectionListAdapter;
	private PinnedHeaderListView vendorListView;
	private MapView mapView;
	MapController mapController;

	/**
	 * Raw list taken from getOtherDetails(); every element is cast to Vendor when read.
	 */
	List vendors;

	public Vendor selectedVendor;

	public GroupBuyDetail groupBuyDetail;

	/**
	 * With a selected vendor, the list starts with it and is followed by all other vendors.
	 * Without one, it holds only the other vendors.
	 */
	public List displayVendors;

	public static HashMap getDrawableCache(LkfVendorActivity lva) {
		return lva.drawableCache;
	}

	/**
	 * Keyed by the group-buy's city id. This class only reads it, and a miss falls back to
	 * R.drawable.moren.
	 */
	private HashMap drawableCache = new HashMap();


	Button backButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vendor);
		displayVendors = new ArrayList();
		Intent intent = getIntent();
		groupBuyDetail = intent.getExtras().getParcelable("detail");
		vendorListView = (PinnedHeaderListView) findViewById(R.id.vendor_list_view);
		LayoutInflater inflater = getLayoutInflater();
		LinearLayout vendorListHeader = (LinearLayout) inflater.inflate(
				R.layout.lkf_vendor_head, null);
		mapView = (MapView)vendorListHeader.findViewById(R.id.mapView);
		mapView.setBuiltInZoomControls(false);
		mapController = mapView.getController();
		mapView.setDoubleClickZooming(false);
		// Fixed zoom level 13, with built-in zoom controls and double-tap zoom turned off.
		mapController.setZoom(13);
		backButton = (Button)this.findViewById(R.id.back);
		backButton.setOnClickListener(new FinishClickListener(this));
		
		if (groupBuyDetail != null) {
			vendors = groupBuyDetail.getOtherDetails();
			selectedVendor = groupBuyDetail.getVendor();
			if (vendors != null) {
				// One item per vendor, in list order. For example, three vendors give a
				// three-element array, each item paired with that vendor's district string.
				VendorItem[] itemsArr = new VendorItem[vendors.size()];
				for (int i = 0; i < vendors.size(); ++i) {
					AppConstants.log("lkf1", ((Vendor) vendors.get(i)).getName()+((Vendor) vendors.get(i)).getDistrict());
					itemsArr[i] = new VendorItem((Vendor) vendors.get(i),
							((Vendor) vendors.get(i)).getDistrict());
				}
				vendorAdapter = new VendorArrayAdapter(this, -1, itemsArr);
				sectionListAdapter = new SectionListAdapter(getLayoutInflater(),
						vendorAdapter);
				sectionListAdapter.setGroupBuyDetail(groupBuyDetail);
				// With an empty vendor list, selectedVendor stays null and the overlay below is
				// built with null.
				if (selectedVendor == null) {
					
					if (vendors.size() > 0)
						selectedVendor = (Vendor) vendors.get(0);
					displayVendors.addAll(vendors);
				} else {
					displayVendors.add(selectedVendor);
					displayVendors.addAll(vendors);
				}
				Drawable drawable = (Drawable) drawableCache.get(this.groupBuyDetail.getCityId());
				if (drawable == null) {
					drawable = getResources().getDrawable(
							R.drawable.moren);
				}
				VendorMarkerOverlay vo = new VendorMarkerOverlay(this,
						drawable, this, selectedVendor);
				mapView.getOverlays().add(vo);
				// The map is centred on the point the overlay computes, so this must follow the
				// overlay's construction.
				mapController.setCenter(vo.getPoint2());
				// The map header is added before setAdapter, which older ListView versions require
				// for header views.
				vendorListView.addHeaderView(vendorListHeader);
				vendorListView.setAdapter(sectionListAdapter);
				vendorListView.setOnScrollListener(sectionListAdapter);
				vendorListView.setHeader(getLayoutInflater().inflate(
						R.layout.list_section, vendorListView, false));
				
			}
			// A map click listener is only attached when there is a vendor to show, while the
			// touch listener is attached whenever detail data exists.
			if (selectedVendor != null) {
				mapView.setOnClickListener(new VendorMapClickListener(this));
			}
			mapView.setOnTouchListener(new VendorTouchListener(this));
		}
	}

}
