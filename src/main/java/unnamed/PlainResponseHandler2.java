/*
 * Adds nothing to BaseResponseHandler beyond a constructor that passes the context through.
 */
package unnamed;

import android.content.Context;

public class PlainResponseHandler2 extends BaseResponseHandler {

	public PlainResponseHandler2(Context context) {

		super(context);
	}
}
