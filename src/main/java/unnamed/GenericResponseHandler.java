/*
 * Adds nothing to BaseResponseHandler beyond a constructor that passes the context through.
 */
package unnamed;

import android.content.Context;

public class GenericResponseHandler extends BaseResponseHandler {

	public GenericResponseHandler(Context context) {

		super(context);
	}
}
