/*
 * Holds one sub-item row view, finds its text view on the first getTextView call and returns the
 * cached reference after that.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.wwt.hotel.R;

public class SubItemHolder {

    final SubItemAdapter owner;
    private TextView textView;
    private View v;

    public SubItemHolder(SubItemAdapter subitemadapter, View view) {
        super();
        owner = subitemadapter;
        v = view;
    }

    public TextView getTextView() {
        if (textView == null) {
            textView = (TextView) v.findViewById(R.id.sub_name);
        }
        return textView;
    }
}
