/*
 * Caches the child views of one single-choice row. Each getter finds its view with findViewById on
 * the first call and returns the stored reference after that, so recycled rows skip repeated
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

public class SingleChoiceHolder {

    private ImageView arrowView;
    private TextView nameView;
    final SingleChoiceAdapter owner;
    private LinearLayout selectLayout;
    private View v;

    public SingleChoiceHolder(SingleChoiceAdapter singlechoiceadapter, View view) {
        super();
        owner = singlechoiceadapter;
        v = view;
    }

    public ImageView getArrowView() {
        if (arrowView == null) {
            arrowView = (ImageView) v.findViewById(R.id.item_arrow);
        }
        return arrowView;
    }

    public LinearLayout getSelectLayout() {
        if (selectLayout == null) {
            selectLayout = (LinearLayout) v.findViewById(R.id.select);
        }
        return selectLayout;
    }

    public TextView getNameView() {
        if (nameView == null) {
            nameView = (TextView) v.findViewById(R.id.name);
        }
        return nameView;
    }
}
