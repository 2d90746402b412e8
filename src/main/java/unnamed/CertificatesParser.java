/*
 * Parses a certificates response, saving each certificate, its group-buy detail and its vendors
 * through the DAOs as their elements start. It also collects the certificates into the
 * CertificatesResponse. Each item inside wwqs takes the qs attribute of its wwqs element. Each
 * vendor takes the district of the latest vendors element and the id of the latest certificate.
 * Unless skipInit is set, the first wwqs element clears all stored certificates. A non-empty
 * session id is written to the preferences editor when resp closes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.Certificate;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Vendor;
import com.elreza.response.CertificatesResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CertificatesParser extends BaseResponseHandler {

	private Certificate certificate;

	private boolean inWwqs;

	private List<Certificate> certificates;

	private String qsCode;

	private String district;

	private List<Vendor> vendors;

	private GroupBuyDetail groupBuyDetail;

	/**
	 * Set after the first clearing, so later wwqs elements in the same parse add to the saved
	 * certificates instead of wiping them.
	 */
	private boolean initialized;

	private boolean skipInit;

	public CertificatesParser(Context context, boolean skipInit) {
		super(context);
		response = new CertificatesResponse();
		this.skipInit = skipInit;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)) {
			String sessionId = (((CertificatesResponse) response))
					.getSessionId();
			if (!TextUtils.isEmpty(sessionId)) {
				prefsEditor.putString("sessionid", sessionId);
			}
		}

		if ("wwqs".equals(localName)) {
			inWwqs = false;
			(((CertificatesResponse) response))
					.setCertificates(certificates);
		}

		if ("gbvendor".equals(localName)) {
			groupBuyDetail.setOtherDetails(vendors);// 设置商户信息
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("wwqs".equals(localName)) {
			inWwqs = true;

			// The list is created once per parser, so several wwqs blocks fill one list, and each
			// wwqs end hands the whole list to the response.
			if (certificates == null) {
				certificates = new ArrayList<Certificate>();
			}

			for (int i = 0; i < attributes.getLength(); i++) {
				this.attrName = (attributes.getLocalName(i));
				attrValue = (attributes.getValue(attrName));
				if ("qs".equals(attrName)) {
					qsCode = (attrValue);
				}
			}

			if (!initialized && !skipInit) {
				initialized = !initialized;
				CertificateDao.getInstance().deleteAll();
			}
		}

		if ("item".equals(localName) && inWwqs) {
			certificate = new Certificate(attributes);
			groupBuyDetail = certificate.getGroupBuyDetail();
			certificate.setQsNo(qsCode);
			CertificateDao.getInstance().save(certificate);// 将Certificate对象的属性插入数据库
			// The detail is linked to its certificate by taking the certificate's id, read after
			// the certificate is saved.
			groupBuyDetail.setForeignKey(certificate.getId());
			GroupBuyDetailDao.getInstance().save(groupBuyDetail);
			certificates.add(certificate);
		}

		if ("gbvendor".equals(localName)) {
			vendors = new ArrayList<Vendor>();
		}

		if ("vendors".equals(localName)) {
			for (int i = 0; i < attributes.getLength(); i++) {
				this.attrName = (attributes.getLocalName(i));
				attrValue = (attributes.getValue(attrName));
				if ("district".equals(attrName)) {
					district = (attrValue);
				}
			}
		}

		if ("vendor".equals(localName)) {
			Vendor vendor = new Vendor(attributes);
			vendor.setDistrict(district);
			// A vendor takes the id of the most recently started item certificate, so vendor
			// elements must come after an item.
			vendor.setId(certificate.getId());
			VendorDao.getInstance().save(vendor);// 将商户信息插入数据库
			vendors.add(vendor);
		}
	}
}
