/*
 * Tencent login callback that stores the returned access token and openid, plus an absolute expiry
 * time, in the private "wowoPrefs" preferences. Cancel and error callbacks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class TencentAuthListener implements IUiListener {
	
	private SharedPreferences.Editor editor;
	
	public TencentAuthListener(Context context) {
		// A null context leaves editor null, so saveToken parses the response but stores nothing.
		if (context != null) {
			SharedPreferences settimgs = context.getSharedPreferences("wowoPrefs",android.content.Context.MODE_PRIVATE);
			this.editor = settimgs.edit();
		}
	}
	
	protected void saveToken(JSONObject obj){
		try {
			String token= obj.getString("access_token");
			String openid= obj.getString("openid");
			long nowtime=System.currentTimeMillis();
			// expires_in is in seconds and becomes absolute epoch milliseconds: at now 1,000,000
			// ms, "7200" gives 8,200,000. A missing key or non-numeric value throws before any
			// put, so nothing is stored.
			long expire=nowtime + Long.parseLong(obj.getString("expires_in")) * 1000;
			if(editor!=null){
				editor.putString("access_token_tencent", token);
				editor.putString("openid_tencent", openid);
				editor.putString("expires_in_tencent",""+expire);
				// commit writes the three values together, synchronously.
				editor.commit();
			}
		}catch (Exception e) {
			
		}
	}
	@Override
	public void onCancel() {
		
	}
	
	@Override
	public void onComplete(JSONObject obj) {
		try {
			saveToken(obj);
		} catch (Exception e) {
		} 
	}
	
	@Override
	public void onError(UiError error) {
	}
}
