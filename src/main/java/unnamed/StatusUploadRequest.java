/*
 * Sends a status upload as a POST to the Weibo statuses upload endpoint through
 * ApiRequest.request, passing the callback on. Status and picture are added through addIfNotEmpty,
 * and the coordinates are added only when non-empty, with longitude under the key "long".
 */
package unnamed;

import android.text.TextUtils;

public class StatusUploadRequest extends ApiRequest {

	public StatusUploadRequest(ExpiringToken token) {
		super(token);
	}

	public void upload(String status, String pic, String lat, String lon,
			WeiboRequestCallback callback) {
		KeyValueList params = new KeyValueList();
		params.addIfNotEmpty("status", status);
		params.addIfNotEmpty("pic", pic);
		if (!TextUtils.isEmpty(lon)) {
			params.addIfNotEmpty("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.addIfNotEmpty("lat", lat);
		}
		this.request("https://api.weibo.com/2/statuses/upload.json",
				params, "POST", callback);
	}

}
