/*
 * Saves the channels, sub-channels, channel labels, items, districts and sorts of a
 * nearby-parameters response into paramStore as their elements start. The first element other than
 * resp wipes the store once, so the response replaces the stored parameters. Flags for
 * channellabel, districts and sorts decide what an item element stands for.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.Channel;
import com.elreza.entity.ChannelLable;
import com.elreza.entity.District;
import com.elreza.entity.Item;
import com.elreza.entity.Sort;
import com.elreza.entity.SubChannel;
import com.elreza.entity.SubDistrict;
import com.elreza.response.NearbyParamResponse;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NearbyParamParser extends BaseResponseHandler {
	
	private boolean inChannelLabel;
	
	private boolean inDistricts;
	
	private boolean started;
	
	/**
	 * Not assigned in this class; a store must be set before the first element arrives, because
	 * the first non-resp element calls deleteAll on it.
	 */
	protected ChannelParamDao paramStore;
	
	private boolean inSorts;
	
	private Channel channel;
	
	private ChannelLable channelLabel;
	
	private District district;

	public NearbyParamParser(Context context) {
		super(context);
		response = new NearbyParamResponse();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		
		if ("channellabel".equals(localName)) {
			inChannelLabel = false;
		}
		
		if ("districts".equals(localName)) {
			inDistricts = false;
		}
		
		if ("sorts".equals(localName)){
			inSorts = false;
		}
		
		
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if(!"resp".equals(localName)&&!started){
			started = true;
			paramStore.deleteAll();
		}
		
		if ("channel".equals(localName)) {//channel标签下的频道属性赋值
			channel = new Channel(attributes);
			channel.setParamStore(paramStore);
			paramStore.save(channel);
		}
		
		if ("subchannel".equals(localName)) {//subchannel标签下的子频道属性赋值

			SubChannel subChannel = new SubChannel(attributes);
			// Sub-channels, label items and sub-districts take their parent id from the latest
			// channel, channel label or district item, so each must follow its parent in the
			// stream.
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
			subDistrict.setPid(district.getId());
			paramStore.save(subDistrict);
		}
		
		if ("sorts".equals(localName)) {
			inSorts = true;
		}
		
		if ("item".equals(localName)) {
			if(inChannelLabel){
				Item item = new Item(attributes);
				item.setPid(channelLabel.getId());
				paramStore.save(item);
			}
			
			// An item inside districts is a district and becomes the parent of the sitem elements
			// that follow.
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
		
	}
}
