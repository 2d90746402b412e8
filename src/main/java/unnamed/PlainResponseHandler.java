/*
 * Uses the base handler unchanged, producing a plain BaseResponse from the resp attributes.
 */
package unnamed;

import android.content.Context;

public class PlainResponseHandler extends BaseResponseHandler {

    public PlainResponseHandler(Context context) {
        super(context);
    }
}
