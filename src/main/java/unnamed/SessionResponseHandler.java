/*
 * Adds nothing to CommentsHandler; it only passes the context through.
 */
package unnamed;

import android.content.Context;

public class SessionResponseHandler extends CommentsHandler {

	public SessionResponseHandler(Context context){
		super(context);
	}

}
