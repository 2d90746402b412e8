/*
 * Shows a category list in a TopDialog and reports the user's pick through
 * SortMenuItemClickListener; it also rebuilds category lists saved as delimited text in wowoPrefs.
 * The dialog, list view and adapter are created on the first show() and reused afterwards. A popup
 * instance therefore keeps its first context and categories list, and later calls only change the
 * selection and listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;

import com.elreza.entity.Category;
import com.elreza.view.TriangleView;
import com.wwt.hotel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SortMenuPopup {
    public SortMenuPopup() {
        super();
    }

    // Saved entries are separated by "<item>", each holding two values joined by "<->"
    public static List loadSortCategories(Context context, String key) {
        List categories = new ArrayList();
        SharedPreferences prefs = context.getSharedPreferences("wowoPrefs", 0);
        Vector parts = new Vector();
        // A missing or empty value yields an empty list; for example "a<->Hotels<item>b<->Food"
        // yields two categories, ids a and b, named Hotels and Food.
        String saved = prefs.getString(key, "");
        if(!TextUtils.isEmpty(saved)) {
            String[] items = saved.split("<item>");
            int count = items.length;
            int i;
            for(i = 0; i < count; ++i) {
                parts.addElement(items[i].split("<->"));
            }

            // Every entry must contain "<->" with a name after it, because element 1 is read
            // unconditionally; parts after the second are ignored.
            for(i = 0; i < count; ++i) {
                Category category = new Category();
                category.setId(((String[]) parts.elementAt(i))[0]);
                category.setName(((String[]) parts.elementAt(i))[1]);
                categories.add(category);
            }

            return categories;
        }

        return categories;
    }

    public void show(Context context, int selectedIndex, List categories, Handler handler) {
        if(this.dialog == null) {
            this.dialog = new TopDialog(context);
            this.dialog.setContentView(R.layout.class_view);
            this.dialog.getWindow().clearFlags(134217728);
        }

        if(this.classList == null) {
            this.classList = (ListView)this.dialog.findViewById(R.id.class_list);
        }

        if(this.upArrow != null) {
            this.upArrow = (TriangleView)this.dialog.findViewById(R.id.up_arrow);
        }

        if(this.categoryAdapter == null) {
            this.categoryAdapter = new CategoryListAdapter(context, categories);
        }

        // The selection is pushed into the reused adapter on each show, so the highlighted row
        // follows selectedIndex.
        this.categoryAdapter.setSelectedIndex(selectedIndex);
        this.categoryAdapter.notifyDataSetChanged();
        this.classList.setAdapter(this.categoryAdapter);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
        // A fresh item listener on each show captures this call's selectedIndex and handler, so
        // re-picking that row can be ignored.
        this.classList.setOnItemClickListener(new SortMenuItemClickListener(this, selectedIndex, categories, handler));
    }

    public Dialog dialog;
    public CategoryListAdapter categoryAdapter;
    public ListView classList;
    public TriangleView upArrow;
}
