package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.elreza.entity.Comment;
import com.elreza.response.CommentsResponse;
import com.elreza.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentsHandlerTest {

	@Test
	public void anIndentedAnswerGivesThePageTheCountAndEachCommentsText() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CommentsHandler handler = new CommentsHandler(context);

		Utils.getInstance().parseXml(context, "<resp ret=\"0\" text=\"\">\n  <cmts p=\"2\" score=\"4.5\" count=\"7\">\n"
				+ "    <cmt id=\"1\" status=\"0\">好吃</cmt>\n    <cmt id=\"2\" status=\"1\">一般</cmt>\n  </cmts>\n</resp>", handler);

		CommentsResponse response = (CommentsResponse) handler.getResponse();
		assertEquals("0", response.getRet());
		assertEquals("2", response.getPage());
		assertEquals("7", response.getCommentCount());
		assertEquals(2, response.getComments().size());
		assertEquals("一般", ((Comment) response.getComments().get(1)).getContent());
	}
}
