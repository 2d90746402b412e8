package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elreza.entity.TMessage;
import com.elreza.response.WoWoUserResponse;
import com.elreza.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WoWoUserParserTest {

	@Test
	public void aLoginAnswerCarriesTheUserAndTheMessagesTheAccountShows() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		WoWoUserParser parser = new WoWoUserParser(context);

		Utils.getInstance().parseXml(context, "<resp ret=\"0\" cmd=\"loginwowo\" sessionid=\"S1\"><wowouser username=\"ann\" ncc=\"2\"/>"
				+ "<tms><item content=\"订单未付款\"/><item content=\"积分到账\"/></tms></resp>", parser);

		WoWoUserResponse response = (WoWoUserResponse) parser.getResponse();
		assertEquals("ann", response.getUser().getUserName());
		assertEquals("2", response.getUser().getExtraNcc());
		assertEquals(2, response.getUserList().size());
		assertEquals("积分到账", ((TMessage) response.getUserList().get(1)).getContent());
		assertEquals("S1", context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).getString("sessionid", ""));
	}
}
