/*
 * Reloads the verification-code image on click. The image view is cleared first, so the old code
 * does not stay on screen while the activity's verify-code URL is loaded again.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.view.AsyncImageView;

public class CaptchaRefreshClickListener implements View.OnClickListener {

    final LoginRegActivity activity;
    final AsyncImageView imageView;

    public CaptchaRefreshClickListener(LoginRegActivity loginregactivity, AsyncImageView asyncimageview) {
	activity = loginregactivity;
	imageView = asyncimageview;
    }

    @Override
    public void onClick(View v) {
        imageView.setImageBitmap(null);
	imageView.setUrlAndLoad(LoginRegActivity.getVerifyCodeUrl(activity));
    }

}
