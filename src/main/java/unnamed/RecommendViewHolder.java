/*
 * Caches the title, icon and description views of one recommenditem row. Each package-private
 * getter finds its view by id inside the row on the first call and returns the stored reference
 * after that. RecommendAdapter keeps one holder in each row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * 应用推荐列表项控件复用集合
 * 
 */
public class RecommendViewHolder {
	
	private TextView titleView;
	private ImageView smallImage;
	private TextView contentView;
	/**
	 * All lookups search only this row, so it must be the view the holder is tagged on.
	 */
	private View itemView;
    final RecommendAdapter adapter;
	public RecommendViewHolder(RecommendAdapter adapter,View itemView) {
        this.adapter = adapter;
		this.itemView = itemView;
	}
	
	final TextView getTitleView() {
		if (null == this.titleView) {
			this.titleView = (TextView) this.itemView
					.findViewById(R.id.title);
		}
		return this.titleView;
	}

	final ImageView getSmallImageView() {
		if (null == this.smallImage) {
			this.smallImage = (ImageView) this.itemView
					.findViewById(R.id.smallimage);
		}
		return this.smallImage;
	}

	final TextView getContentView() {
		if (null == this.contentView) {
			this.contentView = (TextView) this.itemView
					.findViewById(R.id.content);
		}
		return this.contentView;
	}
}
