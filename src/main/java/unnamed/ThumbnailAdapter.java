/*
 * Grid adapter that shows each Thumimg's thumbnail in an AsyncImageView sized from the screen
 * width. The size is computed once in the constructor, and every cell shares the same layout
 * params object.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.elreza.entity.Thumimg;
import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 团购缩略图
 */
public class ThumbnailAdapter extends BaseAdapter {

	private List thumbnails;
	private Context context;
	LayoutInflater inflater;
	WindowManager windowManager;
	int imageWidth;
	AbsListView.LayoutParams imageParams;

	/**
	 * 缩略图适配器
	 * 
	 * @param context
	 * @param thumbnails
	 */
	public ThumbnailAdapter(Context context, List thumbnails) {
		this.context = context;
		this.thumbnails = thumbnails;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// The cell is half of the screen width left after 32dp is taken off, at a 3:2 shape. On a
		// 720px screen where dp2px(32) gives 64, the width is (720 - 64) / 2 = 328 and the height
		// is 328 * 2 / 3 = 218.
		imageWidth = (windowManager.getDefaultDisplay().getWidth() - AppUtils.dp2px(32.0F)) / 2;
		imageParams = new AbsListView.LayoutParams(imageWidth, imageWidth * 2 / 3);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no cells are requested.
		return (thumbnails == null) ? 0 : thumbnails.size();
	}

	@Override
	public Object getItem(int position) {
		return thumbnails.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gridView;
		// convertView is not reused, so a new cell is inflated on every call.
		gridView = inflater.inflate(R.layout.second_detail_grid_img, null);
		AsyncImageView img = (AsyncImageView) gridView.findViewById(R.id.grid_img);
		img.setLayoutParams(imageParams);
		if (thumbnails != null && thumbnails.size() > 0) {
			img.setUrlAndLoad(((Thumimg) thumbnails.get(position)).getThumbUrl());
		}
		return gridView;
	}

}
