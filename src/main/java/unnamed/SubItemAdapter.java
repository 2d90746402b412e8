/*
 * Shows ValueHolder items as text rows and reuses each row through a SubItemHolder stored as its
 * tag. The row at selectedPosition, 0 by default, gets a highlight text color and the others a
 * plain one. setSelectedPosition only sets the field, so the change shows on the next redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wwt.hotel.R;

import java.util.List;

public class SubItemAdapter extends ArrayAdapter {

    private int selectedPosition;

    public SubItemAdapter(Context context, List list) {
        super(context, 0, list);
        selectedPosition = 0;
    }

    public void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        Activity activity = (Activity) getContext();
        SubItemHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.dialog_sub_item, null);
            holder = new SubItemHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SubItemHolder) view.getTag();
        }
        ValueHolder item = (ValueHolder) getItem(i);
        TextView textview = holder.getTextView();
        textview.setText(item.getText());
        // Both branches set a color, so a recycled row never keeps an earlier highlight.
        if (selectedPosition == i) {
            textview.setTextColor(0xffff7800);
        } else {
            textview.setTextColor(0xff393939);
        }
        return view;
    }
}
