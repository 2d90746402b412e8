/*
 * Pages through Thumimg photos in a PhotosViewPager, each page a photos_item view whose
 * ScaleImageView loads the photo with a progress bar. instantiateItem builds and attaches pages.
 * On each change of current page, setPrimaryItem resets the previous image's scale, fills the
 * shared page counter, title and content views, and tells the pager which edge the page sits at.
 * Both paths go through bindItem, whose isInstantiate flag picks between attaching a new page and
 * updating the shared views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elreza.entity.Thumimg;
import com.elreza.view.PhotosViewPager;
import com.elreza.view.ScaleImageView;
import com.wwt.hotel.R;

import java.util.List;

public class PhotosPagerAdapter extends PagerAdapter {
	/**
	 * -1 matches no page, so the first setPrimaryItem call always binds.
	 */
	protected int currentPosition = -1;
	protected final Context context;
	protected List items;
	/**
	 * These three views and scrollView are shared by all pages and show only the current photo's
	 * details.
	 */
	protected TextView pageIndexView;
	protected TextView titleView;
	protected TextView contentView;
	private ScrollView scrollView;

	public PhotosPagerAdapter(Context context, List items,
			TextView pageIndexView, TextView titleView, TextView contentView,
			ScrollView scrollView) {
		this.context = context;
		this.items = items;
		this.pageIndexView = pageIndexView;
		this.titleView = titleView;
		this.contentView = contentView;
		this.scrollView = scrollView;
	}

	private ScaleImageView bindItem(ViewGroup parent, View v, int position,
			boolean isInstantiate) {
		// Items must be Thumimg instances, and position must lie inside the list.
		Thumimg info = (Thumimg) this.items.get(position);
		ProgressBar img_progress = (ProgressBar) v
				.findViewById(R.id.img_progressBar);
		ScaleImageView imageView = (ScaleImageView) v
				.findViewById(R.id.scale_image);

		/**********************************************
		 * 
		 * For the current item change only; while the item is creating
		 * and instantiating, do not need to do the following code.
		 * 
		 **********************************************/
		if (!isInstantiate) {

			AppConstants.cityName = info.getUrl();
			// 设置图片位置
			this.pageIndexView.setText((position + 1) + "/" + this.getCount());
			// 设置标题
			this.titleView.setText(info.getTitle());
			// 设置内容
			this.contentView.setText(info.getContent());
			// 滚动位置置顶
			this.scrollView.scrollTo(0, 0);

			// The caption area shows when either the title or the content is non-empty; an empty
			// title then hides only titleView. With neither text, the whole scroll area is GONE.
			if (!TextUtils.isEmpty(info.getTitle())
					|| !TextUtils.isEmpty(info.getContent())) {
				AppConstants.log("xch","info.getTitle():"+info.getTitle()+"info.getContent():"+info.getContent());
				this.scrollView.setVisibility(View.VISIBLE);
				// 判断标题是否为空
				if (TextUtils.isEmpty(info.getTitle())) {
					this.titleView.setVisibility(View.GONE);
				} else {
					this.titleView.setVisibility(View.VISIBLE);
				}
			} else {
				this.scrollView.setVisibility(View.GONE);
			}

		}

		// Runs in both modes, so the image load is requested again when a page becomes the current
		// one.
		imageView.loadWithProgress(img_progress, info.getUrl());

		// Only new pages are attached; index 0 places them first among the container's children.
		if (isInstantiate) {
			// while the view is instantiating, addView()
			parent.addView(v, 0);
		}

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = ((Activity) this.context).getLayoutInflater().inflate(
				R.layout.photos_item, null);
		// 有数据时才绑定
		if (getCount() > 0) {
			// With an empty list, the inflated view is returned unbound and is not added to the
			// container.
			this.bindItem(container, v, position, true);
		}

		return v;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// Works because instantiateItem returns the page view itself as its key.
		return v.equals(obj);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);

		// ViewPager calls this repeatedly for the same page; the check limits rebinding to real
		// page changes.
		if (this.currentPosition != position) {

			// reset the scale at first for the last item
			PhotosViewPager pager = (PhotosViewPager) container;
			// pager.imageView still holds the previous page's image, so its scale is reset before
			// it is replaced below.
			if (pager.imageView != null) {
				pager.imageView.applyTargetScale();
			}

			this.currentPosition = position;
			View v = (View) object;
			if (getCount() > 0) {
				// The returned image view is stored on the pager so the next page change can reset
				// its scale.
				ScaleImageView imageView = this.bindItem(container, v,
						position, false);
				// 放入imagView对象
				((PhotosViewPager) container).imageView = imageView;
				// 根据位置设置viewpager的翻页状态
				if (getCount() == 1) {
					((PhotosViewPager) container).pagingState = 2;
				} else {
					// With several photos, the first page gets 0, the last gets 1 and any other
					// gets -1; for example, position 4 of 5 gives 1. A single photo gets 2.
					if (position == 0) {
						((PhotosViewPager) container).pagingState = 0;
					} else if (position == (getCount() - 1)) {
						((PhotosViewPager) container).pagingState = 1;
					} else {
						((PhotosViewPager) container).pagingState = -1;
					}
				}

			}
		}
	}
}
