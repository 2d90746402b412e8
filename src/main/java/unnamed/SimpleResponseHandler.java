/*
 * Reads only the resp attributes into a BaseResponse, exactly as the base handler does.
 */
package unnamed;

import android.content.Context;

public class SimpleResponseHandler extends BaseResponseHandler {
    public SimpleResponseHandler(Context context) {
        super(context);
    }
}
