package unnamed;

import android.content.Context;

import com.elreza.response.ChangePWDResponse;

/**
 * Find-password steps: only the resp attributes (ret, text, mobile, email) are parsed.
 */
public class ChangePwdParser extends BaseResponseHandler {

	public ChangePwdParser(Context context) {
		super(context);
		response = new ChangePWDResponse();
	}
}
