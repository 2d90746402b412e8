/*
 * Builds one comment row per Comment and inflates a fresh view on each call. The vendor name, date
 * and title are always filled in. The status code picks which section is made visible: "0" shows
 * the comment section; "1" to "3" show the review with status text, content, star score and modify
 * button; "4" shows the expired section.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elreza.entity.Comment;
import com.wwt.hotel.R;

import java.util.List;

public class UserCommentAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<Comment> listItems;

    public UserCommentAdapter(Context context1, List<Comment> list) {
        context = context1;
        inflater = LayoutInflater.from(context1);
        listItems = list;
    }

    public int getCount() {
        return listItems.size();
    }

    public Object getItem(int i) {
        return listItems.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        Comment comment = listItems.get(i);
        View view1 = inflater.inflate(R.layout.view_comment_user, null);
        String s = comment.getVendorName();
        TextView textview = (TextView) view1.findViewById(R.id.vendor_name);
        // An empty vendor name makes the view INVISIBLE rather than GONE, so the row keeps its
        // space.
        if (!TextUtils.isEmpty(s)) {
            textview.setText(comment.getVendorName());
        } else {
            textview.setVisibility(View.INVISIBLE);
        }
        ((TextView) view1.findViewById(R.id.date)).setText(comment.getDate());
        ((TextView) view1.findViewById(R.id.title)).setText(comment.getTitle());
        String s1 = comment.getStatus();
        // A status other than "0" to "4" makes none of the three sections visible here.
        if (s1.equals("0")) {
            ((RelativeLayout) view1.findViewById(R.id.layout_comment)).setVisibility(View.VISIBLE);
        } else if (s1.equals("1") || s1.equals("2") || s1.equals("3")) {
            ((RelativeLayout) view1.findViewById(R.id.layout_modify)).setVisibility(View.VISIBLE);
            TextView textview1 = (TextView) view1.findViewById(R.id.status);
            // Statuses 1 and 2 each get their own description string; status 3 hides the status
            // text but keeps its space.
            if (s1.equals("1")) {
                textview1.setText(context.getString(R.string.comment_status_desc_1));
            } else if (s1.equals("2")) {
                textview1.setText(context.getString(R.string.comment_status_desc_2));
            } else {
                textview1.setVisibility(View.INVISIBLE);
            }
            TextView textview2 = (TextView) view1.findViewById(R.id.comment_content);
            String s2 = comment.getContent();
            // Null or empty content falls back to the no-comment string.
            if (s2 == null || s2.equals("")) {
                textview2.setText(context.getString(R.string.no_comment));
            } else {
                textview2.setText(comment.getContent());
            }
            ((RatingBar) view1.findViewById(R.id.score)).setRating(comment.getScoreStars());
            TextView textview3 = (TextView) view1.findViewById(R.id.modify);
            // When commenting is not allowed, the modify button gets an alternate background;
            // otherwise the layout's own background is kept.
            if (!comment.isCanComment()) {
                textview3.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_comment_btn_3));
            }
        } else if (s1.equals("4")) {
            ((RelativeLayout) view1.findViewById(R.id.layout_expire)).setVisibility(View.VISIBLE);
        }
        return view1;
    }
}
