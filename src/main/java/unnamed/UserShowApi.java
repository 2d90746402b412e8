/*
 * Fetches a user's profile from the Weibo users/show endpoint with a GET, passing the numeric uid;
 * the access token is added by ApiRequest.
 */
package unnamed;

public class UserShowApi extends ApiRequest {

    public UserShowApi(ExpiringToken token) {
        super(token);
    }

    public void getUserInfo(long uid, WeiboRequestCallback callback) {
        KeyValueList param = new KeyValueList();
        param.addWithLongValue("uid", uid);
        request("https://api.weibo.com/2/users/show.json", param, "GET", callback);
    }
}
