/*
 * Adds nothing to BaseResponseHandler beyond a constructor that passes the context through.
 */
package unnamed;

import android.content.Context;

public class SimpleResponseHandler2 extends BaseResponseHandler {

	public SimpleResponseHandler2(Context context) {

		super(context);
	}
}
