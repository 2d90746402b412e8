package unnamed;

import android.content.Context;

/**
 * Adds nothing to ExtraBaseHandler beyond passing the context.
 */
public class SubResponseHandler extends ExtraBaseHandler {

    public SubResponseHandler(Context context) {
        super(context);
    }
}
