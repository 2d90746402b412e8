/*
 * Extends the user parser with extra steps after a successful resp (ret "0"). It re-derives the
 * two verify flags from the stored verify type and clears both tm stamps. It also deletes all
 * stored certificates and removes the coupon directory if it exists.
 */
package unnamed;

import android.content.Context;

import com.elreza.utils.Utils;

import java.io.File;

import org.xml.sax.SAXException;

public class WoWoUserResetParser extends WoWoUserParser {


	public WoWoUserResetParser(Context context) {
		super(context);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName) && "0".equals(response.getRet())) {
			String verify = prefs
					.getString("useverifytype",
							"");
			// Uses the same name:value parsing as at login, but reads the type stored earlier
			// instead of this response; blocks without a colon are skipped.
			String[] blocks = verify.split("\\|");
			for (String block : blocks) {
				String[] pair = block.split(":");
				if (pair == null || pair.length <= 1) {
					continue;
				}
				if ("loginwowo".equals(pair[0])) {
					prefsEditor.putBoolean("useverify_loginwowo",
							!"0".equals(pair[1]));
				}
				if ("regwowouser".equals(pair[0])) {
					prefsEditor.putBoolean("useverify_regwowo",
							!"0".equals(pair[1]));
				}
			}

			prefsEditor.putString("loginwowo_tmstamp", "");
			prefsEditor.putString("getwowo_tmstamp", "");
			CertificateDao.getInstance().deleteAll();
			File couponDir = new File(StorageDirs.getCouponDirectory());
			if (couponDir.exists()) {
				Utils.getInstance().deleteRecursively(couponDir);
			}
		}
	}
}
