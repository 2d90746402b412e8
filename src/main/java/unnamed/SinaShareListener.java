/*
 * On a tap of the Sina row, loads the saved token. A valid token is saved back and ShareActivity
 * opens with share type 9996 and the detail.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SinaShareListener implements View.OnClickListener {
	final ShareDialog dialog;
	SinaShareListener(ShareDialog b) {
		dialog = b;
	}
	@Override
	public void onClick(View v) {
		final String   shareUrl = "http://www.shop.example/goods-"+dialog.detail.getGroupBuyId();
        
        StringBuilder sb2 = new StringBuilder();
        sb2.append("来自@示例旅店");
        sb2.append(dialog.detail.getMainTitle());
        sb2.append(shareUrl);
        sb2.append("?pid=9996");
        sb2.append("&type=1");


			// The loaded token decides between sharing now and authorizing first.
			final ExpiringToken tk = SessionPrefs.load(dialog.context);

			if (tk.isValid()) {
			SessionPrefs.save(dialog.context, tk);

			Intent intent = new Intent();
	        intent.putExtra("com.elreza.sharetype", "9996");
	        intent.putExtra("com.elreza.groupbuydetail", dialog.detail);
	        intent.setClass(dialog.context, com.elreza.blog.sina.ShareActivity.class);
			dialog.context.startActivity(intent);

        } else {

			// Needs the dialog context to be an Activity. The client is stored on the dialog and
			// authorized with SinaAuthListener, which opens the share screen on success.
			dialog.sinaAuth = new RemoteServiceClient((Activity) dialog.context,
					dialog.weiboConfig);
			dialog.sinaAuth.authorize(new SinaAuthListener(dialog));

        	
           
		}
        
        
        
        
        
    	// Dismisses whichever branch ran.
    	dialog.dismiss();
	}
}
