/*
 * Base for remote API calls: it reads the session's token once at construction and adds it as
 * access_token to each request before handing the call to the download starter.
 */
package unnamed;

public abstract class ApiRequest {

    private ExpiringToken session;
    private String accessToken;

    public ApiRequest(ExpiringToken session) {
        this.session = session;
        // A null session leaves accessToken null.
        if (this.session != null) {
            accessToken = this.session.getToken();
        }
    }

    protected void request(String url, KeyValueList params, String method,
            WeiboRequestCallback callback) {
        params.addIfNotEmpty("access_token", accessToken);
        DownloadStarter.startDownload(url, params, method, callback);
    }
}
