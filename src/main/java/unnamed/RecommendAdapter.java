/*
 * Lists recommended App entries in recommenditem rows with title, description and icon. Rows are
 * reused through a RecommendViewHolder stored in the view tag. Each bind first shows the
 * recommend_itemicon placeholder. When the app has an icon URL, it then asks ImageLoader to
 * display into the image view, and falls back to the placeholder if that call throws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elreza.entity.App;
import com.wwt.hotel.R;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    public List apps;
    /**
     * Scratch field holding the app most recently bound by getView.
     */
    private App app;
    private Context context;

    /**
     * 构造方法
     * 
     */
    public RecommendAdapter(Context context, List apps) {
        this.context = context;
        this.apps = apps;

    }

    @Override
    public int getCount() {
        // There is no null check here, so apps must be non-null.
        return this.apps.size();
    }

    @Override
    public Object getItem(int position) {
        return this.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecommendViewHolder holder = null;
        // 复用视图
        if (convertView == null) {
            LinearLayout line = (LinearLayout) LayoutInflater.from(
                    this.context).inflate(R.layout.recommenditem, null);
            holder = new RecommendViewHolder(this,line);
            line.setTag(holder);
            convertView = line;
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }

        this.app = (App) this.apps.get(position);
        holder.getTitleView().setText(this.app.getTitle());
        holder.getContentView().setText(this.app.getContent());
        ImageView imageView = holder.getSmallImageView();
        String img = this.app.getIconUrl();
        // The icon URL is kept as the image view's tag; the placeholder set next means a recycled
        // row never keeps the previous app's icon.
        imageView.setTag(img);
        imageView.setImageResource(R.drawable.recommend_itemicon);
        if (img != null && !"".trim().equals(img)) {
            // Any exception from the loader leaves the placeholder in place.
            try {
                ImageLoader.getInstance().display(this.context, ".img",
                        imageView, null);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.recommend_itemicon);
            }
        } else {
            imageView.setImageResource(R.drawable.recommend_itemicon);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
