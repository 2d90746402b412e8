/*
 * Shows search keywords from a string array as key_item rows, capped at the first ten entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * 搜索关键字适配器
 *
 */
public class KeywordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private String[] keywords;

    public KeywordAdapter(Context context, String[] keywords) {
        this.context = context;
        this.keywords = keywords;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null or empty array gives 0; otherwise the size is min(length, 10), so 15 keywords
        // give 10 and 4 keywords give 4.
        if(this.keywords == null || this.keywords.length == 0){
            return 0;

        }else{
            int size = 10;
            if(this.keywords.length < 10){
                size = this.keywords.length;
            }
            return size;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the keyword string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new row on every call and ignores convertView, so no row view is reused;
        // getCount keeps position below 10.
        View layout = this.inflater.inflate(R.layout.key_item, null);
        TextView keyword = (TextView) layout.findViewById(R.id.keyname);
        keyword.setText(this.keywords[position]);

        return layout;
    }
}
