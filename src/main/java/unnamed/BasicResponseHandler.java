/*
 * Adds nothing to BaseResponseHandler beyond a constructor that passes the context through.
 */
package unnamed;

import android.content.Context;

public class BasicResponseHandler extends BaseResponseHandler {

	public BasicResponseHandler(Context context) {

		super(context);
	}
}
