/*
 * Handles the login response. When resp starts with ret "0", it clears stored tables as needed. It
 * then saves categories, topics, advertisements and channel, district and sort parameters through
 * the DAOs as their elements arrive. When resp ends, it copies stamps, session id, upgrade details
 * and verify settings into the preferences editor. Boolean flags track the enclosing section
 * (gbcategory, tgbc, runads, channellabel, districts, sorts), and that section decides what an
 * item element stands for. Child entries take their parent id from the latest channel, channel
 * label or district item, so they must follow their parent.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.Advertisement;
import com.elreza.entity.Category;
import com.elreza.entity.Channel;
import com.elreza.entity.ChannelLable;
import com.elreza.entity.District;
import com.elreza.entity.Item;
import com.elreza.entity.Sort;
import com.elreza.entity.SubChannel;
import com.elreza.entity.SubDistrict;
import com.elreza.entity.Topic;
import com.elreza.response.LoginResponse;
import com.elreza.utils.Utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LoginParser extends BaseResponseHandler {

	private boolean inGbCategory;

	private boolean inTgbc;

	private boolean inRunads;

	/**
	 * Set when no topics are stored, on a refresh, or when tgbc carries a ch attribute; only then
	 * are tgbc items saved as topics.
	 */
	private boolean needsRefresh;

	private boolean refresh;

	private boolean categorySeen;

	private boolean adSeen;

	private Channel channel;

	private ChannelLable channelLabel;

	/**
	 * Holds the ChoiceParamDao instance, so channels, labels, items, districts, sorts and their
	 * children all go to that one store.
	 */
	private ChannelParamDao paramStore;

	private boolean parametersLoaded;

	private boolean inChannelLabel;

	private boolean inDistricts;

	private boolean inSorts;

	private District district;

	public LoginParser(Context context, boolean refresh) {
		super(context);
		response = new LoginResponse();
		this.refresh = refresh;
		if(TopicDao.getInstance().queryAll().size()==0){
			needsRefresh = true;
		}
		paramStore = ChoiceParamDao.getInstance();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if ("resp".equals(localName)
				&& "0".equals(response.getRet())) {
			// Both verify flags and the type are reset first, so settings absent from this
			// response do not carry over from an earlier login.
			prefsEditor.putBoolean("useverify_loginwowo", false);
			prefsEditor.putBoolean("useverify_regwowo", false);
			prefsEditor.putString("useverifytype", "");
			String sessionId = ((LoginResponse) response).getSessionId();
			if (!TextUtils.isEmpty(sessionId)) {
				prefsEditor.putString("sessionid", sessionId);
			}

			prefsEditor.putString("categorystamp",
					((LoginResponse) response).getCategoryStamp());

			prefsEditor.putString("topicstamp",
					((LoginResponse) response).getTgbcStamp());

			prefsEditor.putString("adstamp",
					((LoginResponse) response).getRunAdsStamp());

			String newverurl = ((LoginResponse) response)
					.getDownload();
			if (!TextUtils.isEmpty(newverurl)) {
				prefsEditor.putString("newverurl", newverurl);
			}

			String prompt = ((LoginResponse) response)
					.getUpgradePrompt();
			if (!TextUtils.isEmpty(prompt)) {
				prefsEditor.putString("prompt", prompt);
			}

			String upgradeVid = ((LoginResponse) response)
					.getUpgradeVid();
			if (!TextUtils.isEmpty(upgradeVid)) {
				prefsEditor.putString("newverid", upgradeVid);
			}

			String mu = ((LoginResponse) response)
					.getMu();
			if (!TextUtils.isEmpty(mu)) {
				prefsEditor.putString("mu", mu);
			}

			prefsEditor.putString("useverifytype", ((LoginResponse) response)
					.getVerify());

			String verify = ((LoginResponse) response)
					.getVerify();
			if (!TextUtils.isEmpty(verify)) {
				// verify is a list of name:value blocks separated by "|", and any value other than
				// "0" turns a flag on. For example, "loginwowo:1|regwowouser:0" sets the login
				// flag true and the register flag false. A block with no colon is skipped.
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
			}

			prefsEditor.putString("verifycodeurl", ((LoginResponse) response)
					.getVerifyCodeUrl());

		}

		// 保存服务器返回的IMEI码（加密后）
		if (prefs.getBoolean("imeireadonly", false)
				&& TextUtils
						.isEmpty(prefs.getString("imei_from_server", ""))) {
			// Checked on every element end, not only resp. While imeireadonly is set and no server
			// IMEI is stored, the response's IMEI is stored after encryption by
			// Utils.encryptString.
			prefsEditor.putString("imei_from_server", Utils.getInstance()
					.encryptString(((LoginResponse) response).getImei(), "~!requestkey!~"));
		}

		if ("gbcategory".equals(localName)) {
			inGbCategory = false;
		}

		if ("tgbc".equals(localName)) {
			inTgbc = false;
		}

		if ("runads".equals(localName)) {
			inRunads = false;
		}

		if ("channellabel".equals(localName)) {
			inChannelLabel = false;
		}

		if ("districts".equals(localName)) {
			inDistricts = false;
		}

		if ("sorts".equals(localName)) {
			inSorts = false;
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if ("resp".equals(localName)
				&& "0".equals(response.getRet())) {
			// refresh is cleared on first use, so the tables are wiped only once per parse.
			if (refresh) {
				refresh = !refresh;
				TopicDao.getInstance().deleteAll();
				CategoryDao.getInstance().deleteAll();
				AdvertisementDao.getInstance().deleteAll();
				ChoiceParamDao.getInstance().deleteAll();
				prefsEditor.putBoolean("refreshchoiceparam",true);
				needsRefresh = true;
			}

			// Parameters are wiped once, at the first successful resp start, before any channel,
			// district or sort rows are saved.
			if(!parametersLoaded){
				parametersLoaded = true;
				paramStore.deleteAll();
			}
		}

		if ("gbcategory".equals(localName)) {
			inGbCategory = true;
		}

		if ("tgbc".equals(localName)) {
			inTgbc = true;
			for (int i = 0; i < attributes.getLength(); i++) {
				String attrName = (attributes.getLocalName(i));
				String attrValue = (attributes.getValue(attrName));
				if ("ch".equals(attrName)) {
					((LoginResponse) response).setLoggedIn("1".equals(attrValue));
					TopicDao.getInstance().deleteAll();
					needsRefresh = true;
				}
			}
		}

		if ("runads".equals(localName)) {
			inRunads = true;
			for (int i = 0; i < attributes.getLength(); i++) {
				String attrName = (attributes.getLocalName(i));
				String attrValue = (attributes.getValue(attrName));
				if ("em".equals(attrName) && "1".equals(attrValue)) {
					AdvertisementDao.getInstance().deleteAll();
					((LoginResponse) response).setLoggedIn(true);
				}
			}
		}

		if ("item".equals(localName)) {
			if (inGbCategory) {
				// The first category item clears the table, so this response's categories replace
				// the stored ones instead of adding to them.
				if (!categorySeen) {
					CategoryDao.getInstance().deleteAll();
					categorySeen = !categorySeen;
					((LoginResponse) response).setLoggedIn(true);
				}
				CategoryDao.getInstance().save(new Category(attributes));
			}

			if (inTgbc && needsRefresh) {//tgbc标签下的item属性的赋值
				TopicDao.getInstance().save(new Topic(attributes));
			}

			if(inRunads){//runads标签下的item属性的赋值
				// As with categories, the first ad item clears stored ads once.
				if(!adSeen){
					AdvertisementDao.getInstance().deleteAll();
					adSeen = !adSeen ? true : false;
				}
				AdvertisementDao.getInstance().save(new Advertisement(attributes));
			}

			if(inChannelLabel){//channellabel标签下的item属性赋值
				Item item = new Item(attributes);
                item.setPid(channelLabel.getId());
				paramStore.save(item);
			}

			if(inDistricts){
				district = new District(attributes);
				paramStore.save(district);
			}

			if(inSorts){
				Sort sort = new Sort(attributes);
				sort.setParamStore(paramStore);
				paramStore.save(sort);
			}
		}

		if("channel".equals(localName)){//channel标签下的频道属性赋值
			channel = new Channel(attributes);
			channel.setParamStore(paramStore);
			paramStore.save(channel);
		}

		if("subchannel".equals(localName)){//subchannel标签下的子频道属性赋值
			SubChannel subChannel = new SubChannel(attributes);
			// A subchannel takes the id of the last channel started, so it must follow a channel.
			subChannel.setPid(channel.getId());
			subChannel.setParamStore(paramStore);
			paramStore.save(subChannel);
		}

		if ("channellabel".equals(localName)) {//频道的标签
			inChannelLabel = true;
			channelLabel = new ChannelLable(attributes);
			paramStore.save(channelLabel);
		}

		if ("districts".equals(localName)) {
			inDistricts = true;
		}

		if ("sitem".equals(localName) && inDistricts) {
			SubDistrict subDistrict = new SubDistrict(attributes);
			subDistrict.setParamStore(paramStore);
			// A sitem under districts is parented to the last district item, so it must follow
			// one.
			subDistrict.setPid(district.getId());
			paramStore.save(subDistrict);
		}

		if("sorts".equals(localName)){
			inSorts = true;
		}
	}

}
