/*
 * Collects item elements inside notices as Message objects. When notices closes, it hands the list
 * to the NoticeResponse and saves each message through MessageDao. When resp ends, it stores the
 * notice stamp.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.Message;
import com.elreza.response.NoticeResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NoticeParser extends BaseResponseHandler {
	
	private List<Message> notices;

	private boolean inNotices;
	
	
	public NoticeParser(Context context) {
		super(context);
		response = new NoticeResponse();
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
	
		if ("resp".equals(localName)) {
			prefsEditor.putString("noticestamp",
					((NoticeResponse)response).getNoticeStamp());
		}
		
		if("notices".equals(localName)){
			inNotices = false;
			((NoticeResponse)response).setNotices(notices);
			if(notices!=null){
				//插入新的消息
				int i = notices.size();
				// Saves from the last notice to the first, so the list's first item is stored
				// last; with three notices the order is index 2, 1, 0.
				while(i>0){
					MessageDao.getInstance().save(notices.get(i-1));
					i--;
				}
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		if("notices".equals(localName)){
			inNotices = true;
			// A new list is made for each notices element, so a second notices block replaces the
			// first in the response.
			notices = new ArrayList<Message>();
		}
		
		if("item".equals(localName)&&inNotices){
			Message msg = new Message(attributes);
			notices.add(msg);
		}
	}
}
