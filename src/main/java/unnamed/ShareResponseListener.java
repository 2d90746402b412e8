/*
 * Tencent auth listener bound to a ShareActivity; its saveToken override only delegates to
 * TencentAuthListener's version.
 */
package unnamed;

import android.content.Context;

import com.elreza.blog.sina.ShareActivity;

import org.json.JSONObject;

public class ShareResponseListener extends TencentAuthListener {

	final ShareActivity activity;
	
	public ShareResponseListener(ShareActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void saveToken(JSONObject values){
		super.saveToken(values);
	}
}
