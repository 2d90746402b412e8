/*
 * Parses nearby parameters into a NearbyParamResponse and stores shortcut entries through
 * NearbyParamDao, held in paramStore. Each shortcut inside shortcutchannels is saved as a
 * ShortcutChannel as soon as it is read. Each shortcut inside shortcutpositions is held as a
 * ShortcutPosition and saved when that section closes. When resp closes with ret "0", the channel
 * stamp and any non-empty city name are put into preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.elreza.entity.BaseEntity;
import com.elreza.entity.ShortcutChannel;
import com.elreza.entity.ShortcutPosition;
import com.elreza.response.NearbyParamResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class NearbyParamHandler extends NearbyParamParser {

    private boolean inChannels;
    private boolean inPositions;
    private List positions;

    public NearbyParamHandler(Context context) {
        super(context);
        response = new NearbyParamResponse();
        paramStore = NearbyParamDao.getInstance();
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        // ret was set from the resp attributes when the element started, so it is available when
        // resp closes.
        if ("resp".equals(localName) && "0".equals(response.getRet())) {
            prefsEditor.putString("channelstamp", ((NearbyParamResponse) response).getChannelStamp());
            String cityName = ((NearbyParamResponse) response).getCity();
            if (!TextUtils.isEmpty(cityName))
                prefsEditor.putString("loccityname", cityName);
        }

        if ("shortcutchannels".equals(localName)) {
            inChannels = false;
        }
        if ("shortcutpositions".equals(localName)) {
            inPositions = false;
            // positions are saved in reverse order of parsing
            int i;
            // The walk runs from the last parsed position to the first; for example, positions A,
            // B, C are saved as C, B, A.
            for(int index = positions.size(); index > 0; index--) {
                i = index - 1;
                paramStore.save((BaseEntity) positions.get(i));
            }
        }
    }

    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("shortcutchannels".equals(localName)) {
            inChannels = true;
        }
        if ("shortcutpositions".equals(localName)) {
            inPositions = true;
            positions = new ArrayList();
        }
        if ("shortcut".equals(localName)) {
            if (inChannels) {
                ShortcutChannel channel = new ShortcutChannel(
                        attributes);
                // Both entity kinds are marked as shortcuts and given the store before use;
                // channels are saved immediately, while positions wait in the list.
                channel.setShortcut(true);
                channel.setDao(paramStore);
                paramStore.save(channel);
            }
            if (inPositions) {
                ShortcutPosition position = new ShortcutPosition(
                        attributes);
                position.setShortcut(true);
                position.setDao(paramStore);
                positions.add(position);
            }
        }
    }
}
