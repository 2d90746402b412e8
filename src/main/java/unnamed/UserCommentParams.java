/*
 * Plain holder for the tab, goods id and page range of one comment request.
 */
package unnamed;

public class UserCommentParams
{

    public int tabId;

    public String goodsId;

    public int pageNo;

    public int pageSize;

    public UserCommentParams()
    {
        super();
    }

    public static int sequence = 0;
}
