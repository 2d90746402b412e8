/*
 * Builds a CommentsResponse from XML in which a cmts element holds cmt elements, and each cmt's
 * text is that comment's content. startElement creates the list on cmts and a Comment from each
 * cmt's attributes. characters gathers text into a shared buffer. endElement stores the text on
 * the comment and adds the comment to the list, and when cmts closes it hands the list to the
 * response.
 */
package unnamed;

import android.content.Context;

import com.elreza.entity.Comment;
import com.elreza.response.CommentsResponse;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CommentsHandler extends BaseResponseHandler {

    private List comments;
    private Comment comment;
    private StringBuffer text = new StringBuffer();

    public CommentsHandler(Context context) {
        super(context);
        response = new CommentsResponse();
    }

    public void characters(char ach[], int start, int length)
            throws SAXException {
        super.characters(ach, start, length);
        String s = new String(ach, start, length);
        text.append(s);
    }

    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if ("cmts".equals(localName)) {
            ((CommentsResponse) response).setComments(comments);
        }
        if ("cmt".equals(localName)) {
            comment.setContent(text.toString());
            comments.add(comment);
        }
    }

    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if ("cmts".equals(localName)) {
            ((CommentsResponse) response).parseAttributes(attributes);
            comments = new ArrayList();
        }
        if ("cmt".equals(localName)) {
            comment = new Comment(attributes);
            if (text == null) {
                text = new StringBuffer();
            } else {
                // The buffer is cleared at each cmt start, so text read before it, such as
                // whitespace between tags, does not leak into this comment's content.
                text.delete(0, text.length());
            }
        }
    }
}
