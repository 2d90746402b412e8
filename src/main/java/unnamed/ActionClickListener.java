/*
 * Click handler that shows a call dialog for its stored text through the owning
 * SectionListAdapter's context, then logs the text and records a page view.
 */
package unnamed;

import android.view.View;

class ActionClickListener
        implements android.view.View.OnClickListener {

    final SectionListAdapter outer;
    final String text;

    ActionClickListener(SectionListAdapter adapter, String s) {
        outer = adapter;
        text = s;
    }

    public void onClick(View v) {
        AppUtils.showCallDialog(outer.context, text);
        AppConstants.log("CID", (new StringBuilder()).append("").append(text).toString());
        AppUtils.recordPageView(outer.context, "", 91);
    }
}
