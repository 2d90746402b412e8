/*
 * List adapter that turns each Comment in the given list into a comment_item row showing the user
 * name, content, date and a rating bar. Rows are recycled through convertView, and the row's
 * fields are rewritten on every call to getView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elreza.entity.Comment;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 评论适配器类
 */
public class CommentAdapter extends BaseAdapter {

	/**
	 * Raw list. getView casts each element to Comment, so any other element type throws
	 * ClassCastException there.
	 */
	private List comments;
	private Context context;

	/**
	 * 评论适配器
	 * 
	 * @param context
	 * @param comments
	 */
	public CommentAdapter(Context context, List comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place in the list and not the
		// comment itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.comment_item, null);
		}

		Comment comment = (Comment) this.comments.get(position);

		TextView username = (TextView) convertView.findViewById(R.id.comment_user_name);
		username.setText(comment.getUsername());

		TextView content = (TextView) convertView.findViewById(R.id.comment_user_contant);
		content.setText(comment.getContent());

		TextView date = (TextView) convertView.findViewById(R.id.comment_user_time);
		date.setText(comment.getDate());

		RatingBar grade = (RatingBar) convertView.findViewById(R.id.comment_user_count);
		// The score arrives as text. A score that is null, empty or not numeric makes parseFloat
		// throw; the exception is only logged and setRating is skipped.
		try {
			grade.setRating(Float.parseFloat(comment.getScore()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
