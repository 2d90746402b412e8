/*
 * Shows string items as a single-choice list and reuses row views through a SingleChoiceHolder
 * kept as each view's tag. The row at selectedPosition, which is 0 until setSelectedPosition is
 * called, shows its select layout while every other row hides it. setSelectedPosition only sets
 * the field, so the change appears the next time getView runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wwt.hotel.R;

import java.util.List;

public class SingleChoiceAdapter extends ArrayAdapter {

    private int selectedPosition;

    public SingleChoiceAdapter(Context context, List list) {
        super(context, 0, list);
        selectedPosition = 0;
    }

    public void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        Activity activity = (Activity) getContext();
        SingleChoiceHolder holder;
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.dialog_one_item, null);
            holder = new SingleChoiceHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (SingleChoiceHolder) view.getTag();
        }
        String s = (String) getItem(i);
        holder.getNameView().setText(s);
        ImageView imageview = holder.getArrowView();
        // A trailing newline in the item hides the arrow; the newline stays part of the displayed
        // text.
        if (s.endsWith("\n")) {
            imageview.setVisibility(View.GONE);
        } else {
            imageview.setVisibility(View.VISIBLE);
        }
        LinearLayout linearlayout = holder.getSelectLayout();
        if (selectedPosition == i) {
            linearlayout.setVisibility(View.VISIBLE);
        } else {
            linearlayout.setVisibility(View.GONE);
        }
        return view;
    }
}
