/*
 * Reloads the verification image on click by blanking the AsyncImageView and then asking it to
 * load the activity's current verify-code URL.
 */
package unnamed;

import android.view.View;

import com.elreza.LoginRegActivity;
import com.elreza.view.AsyncImageView;

public class CaptchaRefreshListener implements View.OnClickListener {

    final LoginRegActivity activity;
    final AsyncImageView imageView;

    public CaptchaRefreshListener(LoginRegActivity loginregactivity, AsyncImageView iv_verify) {
	activity = loginregactivity;
	imageView = iv_verify;
    }

    @Override
    public void onClick(View v) {
	// Clearing first means the previous code is not left visible until the new load replaces it.
	imageView.setImageBitmap(null);
	imageView.setUrlAndLoad(LoginRegActivity.getVerifyCodeUrl(activity));
    }

}
