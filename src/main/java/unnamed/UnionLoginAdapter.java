/*
 * Lists union-login entries, and each row shows an icon loaded from a URL plus a name. A recycled
 * row view is reused, but its two child views are looked up again on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elreza.entity.UnionLogin;
import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

import java.util.List;

public class UnionLoginAdapter extends BaseAdapter {

    private Context context;
    private List logins;

    public UnionLoginAdapter(Context context1, List list) {
        context = context1;
        logins = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked to index into it.
        if (logins == null) {
            return 0;
        } else {
            return logins.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_unionlogin, null);
        }
        AsyncImageView asyncimageview = (AsyncImageView) view.findViewById(R.id.unionlogin_icon);
        TextView textview = (TextView) view.findViewById(R.id.unionlogin_name);
        UnionLogin unionlogin = (UnionLogin) logins.get(position);
        // The icon URL and the name are set on every bind, so a recycled row shows the current
        // entry's data.
        asyncimageview.setImageUrlWithIconMode(true, unionlogin.getIcon());
        textview.setText(unionlogin.getName());
        return view;
    }
}
