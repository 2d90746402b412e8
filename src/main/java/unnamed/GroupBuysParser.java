/*
 * Parses one group-buy detail response. The first gb element builds a single GroupBuyDetail, and
 * related group buys (gb inside tcgbs), vendors, a price table and thumbnails are attached to it.
 * The constructor's detail only supplies its st type and foreign key. When either is non-empty,
 * the related group buys, vendors and the detail itself are saved to the DAOs, after earlier
 * related rows for that group-buy id are deleted once. The vendor closest to the given latitude
 * and longitude becomes the detail's vendor. On a resp end with ret "0", the detail goes into a
 * one-element list on the GroupBuysResponse.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Tcgb;
import com.elreza.entity.Thumimg;
import com.elreza.entity.Vendor;
import com.elreza.response.GroupBuysResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GroupBuysParser extends BaseResponseHandler {

	private GroupBuyDetail groupBuyDetail;

	private boolean inTcgbs;

	protected List<BaseEntity> groupBuys;

	private List<GroupBuyDetail> groupBuyResults;

	private double latitude;
	private double longitude;

	private Vendor nearestVendor;

	private String districtName;

	private List<Vendor> vendorList;

	private boolean inTd;
	private boolean inTf;
	private boolean inTl;
	/**
	 * Collects the text of td, tl and tf cells plus a marker after each closing cell or row; a new
	 * buffer is made at each pricetable start.
	 */
	private StringBuffer priceTable;
	private String detailCode;
	private String detailTitle;
	private List<Thumimg> thumbnails;
	private boolean inThumimg;
	/**
	 * These two flags make the delete of stale tcgb and vendor rows for this group-buy id run once
	 * per parser, before the first such row is saved.
	 */
	private boolean detailCached;
	private boolean vendorCacheFlushed;

	public GroupBuysParser(Context context,
			GroupBuyDetail groupBuyDetail,
			double latitude, double longitude) {
		super(context);
		response = new GroupBuysResponse();
		// Only the st type and foreign key are kept from the passed detail; the field is built
		// later from the response. A null detail leaves both empty, so nothing in this parse is
		// persisted.
		if (groupBuyDetail != null) {
			detailCode = groupBuyDetail.getStType();
			detailTitle = groupBuyDetail.getForeignKey();
		}
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String chars = new String(ch, start, length);
		if (inTd) {
			priceTable.append(chars);
		}

		if (inTf) {
			priceTable.append(chars);
		}

		if (inTl) {
			priceTable.append(chars);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)
				&& "0".equals(response.getRet())) {

			groupBuyResults = new ArrayList<GroupBuyDetail>();
			groupBuyDetail.setHasOther(true);

			if (!TextUtils.isEmpty(detailCode)||!TextUtils.isEmpty(detailTitle)) {
				groupBuyDetail.setStType(detailCode);
				groupBuyDetail.setForeignKey(detailTitle);
				GroupBuyDetailDao.getInstance().save(groupBuyDetail);
			}

			groupBuyResults.add(groupBuyDetail);

			((GroupBuysResponse) response)
					.setItems(groupBuyResults);
		}

		if ("tcgbs".equals(localName)) {
			inTcgbs = false;
			groupBuyDetail.setRelatedGroupBuys(groupBuys);
		}

		if("gbvendor".equals(localName)){
			if(nearestVendor!=null&&vendorList!=null){
				nearestVendor.setNearest(true);
				nearestVendor.setId(groupBuyDetail.getGroupBuyId());
				groupBuyDetail.setVendor(nearestVendor);
				if (!TextUtils.isEmpty(detailCode)||!TextUtils.isEmpty(detailTitle)) {

					VendorDao.getInstance().save(nearestVendor);
				}
				// The full vendor list is attached only when there is more than one vendor; with a
				// single vendor only the nearest one is set.
				if(vendorList.size()>1){
					groupBuyDetail.setOtherDetails(vendorList);
				}
			}
		}

		if ("td".equals(localName)) {
			inTd = false;
			// Each closing cell appends its tag as a marker after the cell text, and each closing
			// tr appends one after the row, so the flat string keeps the table layout. For
			// example, a row with td cells A and B becomes A<td>B<td><tr>.
			priceTable.append("<td>");
		}
		if ("tl".equals(localName)) {
			inTl = false;
			priceTable.append("<tl>");
		}
		if ("tf".equals(localName)) {
			inTf = false;
			priceTable.append("<tf>");
		}
		if ("tr".equals(localName)) {
			priceTable.append("<tr>");
		}

		if ("pricetable".equals(localName)) {
			groupBuyDetail.setPriceTable(priceTable
					.toString());
		}

		if ("thumimg".equals(localName)) {
			inThumimg = false;
			groupBuyDetail.setAttachments(thumbnails);
		}

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("gb".equals(localName)) {
			// Inside tcgbs a gb is a related group buy; outside it, the first gb becomes the
			// detail itself and later ones are ignored.
			if (inTcgbs) {
				Tcgb tcgb = new Tcgb(attributes);
				tcgb.setCurrentId(groupBuyDetail.getGroupBuyId());
				if (!TextUtils.isEmpty(detailCode)||!TextUtils.isEmpty(detailTitle)) {
					if(!detailCached){
						detailCached = true;
						TcgbDao.getInstance().delete(new String[]{"curid"},
								new String[]{groupBuyDetail.getGroupBuyId()});
					}
					TcgbDao.getInstance().save(tcgb);
				}

				groupBuys.add(tcgb);
			} else {
				if (groupBuyDetail == null) {
					groupBuyDetail = new GroupBuyDetail(
							attributes);
					if (!TextUtils.isEmpty(detailCode)||!TextUtils.isEmpty(detailTitle)) {
						groupBuyDetail.setHasOther(true);
					}
				}
			}
		}

		if ("tcgbs".equals(localName)) {
			inTcgbs = true;
			groupBuys = new ArrayList<BaseEntity>();
		}

		if ("nearestvendor".equals(localName)) {
		}

		if ("gbvendor".equals(localName)) {
			vendorList = new ArrayList<Vendor>();
		}

		if ("vendors".equals(localName)) {
			for (int i = 0; i < attributes.getLength(); i++) {
				this.attrName = (attributes.getLocalName(i));
				attrValue = (attributes.getValue(attrName));
				if ("district".equals(attrName)) {
					districtName=(attrValue);
				}
			}
		}

		if ("vendor".equals(localName)) {
			// Vendors outside a gbvendor block are skipped, because vendorList is created only
			// there.
			if(vendorList==null){
				return;
			}
			Vendor vendor = new Vendor(attributes);
			vendor.setDistrict(districtName);
			vendor.setId(groupBuyDetail.getGroupBuyId());
			if (!TextUtils.isEmpty(detailCode)||!TextUtils.isEmpty(detailTitle)) {
				if(!vendorCacheFlushed){
					vendorCacheFlushed = true;
					VendorDao.getInstance().delete(new String[]{"id"},
							new String[]{groupBuyDetail.getGroupBuyId()});
				}
				VendorDao.getInstance().save(vendor);// 将商户信息插入数据库
			}
			vendorList.add(vendor);
			// The first vendor seeds the nearest one. Each later vendor replaces it if its
			// distance from the given point, in metres from Location.distanceBetween, is smaller.
			// For example, with vendors at 300 m and then 120 m, the second becomes nearest. A
			// coordinate that is not a number makes parseDouble throw NumberFormatException out of
			// this callback.
			if(nearestVendor ==null){
				nearestVendor = vendor;
			}
			float[] distance = new float[1];
			Location.distanceBetween(latitude, longitude, Double
					.parseDouble(vendor.getLatitude()), Double
					.parseDouble(vendor.getLongitude()), distance);
			float[] nearestDistance = new float[1];
			Location.distanceBetween(latitude, longitude, Double
					.parseDouble(nearestVendor.getLatitude()), Double
					.parseDouble(nearestVendor.getLongitude()), nearestDistance);
			if(nearestDistance[0]>distance[0]){
				nearestVendor = vendor;
			}
		}

		if ("pricetable".equals(localName)) {
			priceTable = new StringBuffer();
			for (int i = 0; i < attributes.getLength(); i++) {
				this.attrName = (attributes.getLocalName(i));
				attrValue = (attributes.getValue(attrName));
				if ("desc".equals(attrName)) {
					groupBuyDetail
							.setPriceTableDesc(attrValue);
				}
			}
		}

		if ("td".equals(localName)) {
			inTd = true;
		}
		if ("tl".equals(localName)) {
			inTl = true;
		}
		if ("tf".equals(localName)) {
			inTf = true;
		}

		if("thumimg".equals(localName)){
			thumbnails = new ArrayList<Thumimg>();
			inThumimg = true;

		}

		if("img".equals(localName)&&inThumimg){
			thumbnails.add(new Thumimg(attributes));
		}
	}

}
