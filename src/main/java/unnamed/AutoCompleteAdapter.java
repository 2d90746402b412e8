package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Suggestion list of the mail fields: one row of the given layout (a TextView) per address.
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {

    public AutoCompleteAdapter(Context context, int layoutRes, List<String> items) {
        super(context, layoutRes, items);
    }
}
