package unnamed;

import android.content.Context;

/**
 * Adds nothing to BaseResponseHandler beyond passing the context.
 */
public class SubResponseHandler extends BaseResponseHandler {

    public SubResponseHandler(Context context) {
        super(context);
    }
}
