package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.entity.Category;

import java.util.List;

/**
 * Rows of the category drop-down (SortMenuPopup): one name per category, the selected one in
 * orange.
 */
public class CategoryListAdapter extends BaseAdapter {

    private Context context;
    private List categories;
    private int selectedIndex;

    public CategoryListAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        view.setText(((Category) categories.get(position)).getName());
        view.setTextColor(position == selectedIndex ? 0xffff7800 : 0xff393939);
        return view;
    }
}
