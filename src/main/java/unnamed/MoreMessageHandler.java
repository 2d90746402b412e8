/*
 * Routes more-screen messages on the handler's thread. Code 3001 carries a NewVersionResponse
 * parcelable under updates_response, which goes to showVersionResponse and is null if the key is
 * absent. Code 3002 triggers the cache-cleared step, and other codes are ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elreza.more.MoreActivity;
import com.elreza.response.NewVersionResponse;

public class MoreMessageHandler extends Handler {
	final MoreActivity activity;
	
	public MoreMessageHandler(MoreActivity activity) {
		super();
		
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3001:
                Bundle data = msg.getData();
                NewVersionResponse response = data.getParcelable("updates_response");
                
                MoreActivity.showVersionResponse(activity, response);
                
                break;
                
            case 3002:
            	MoreActivity.triggerCacheCleared(activity);
                break;
        }
    }
}
