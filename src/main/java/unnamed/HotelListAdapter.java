/*
 * Binds a list of GroupBuyDetail hotel deals into hotel_list_item rows. getView reuses a recycled
 * row when one is given and takes its HotelViewHolder from the view tag, so each child lookup
 * happens once per row view. It then fills the title, the cleaned long title, an optional star
 * level, the sale price, the struck-through original price and the sold count. Unless images are
 * suppressed, it also starts an asynchronous picture load. The image rule reads the shared
 * "wowoPrefs" preferences on every bind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.GroupBuyDetail;
import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

import java.util.List;

/**
 * 酒店列表适配器
 * 
 */
public class HotelListAdapter extends BaseAdapter {
    /**
     * Raw list; getView casts every element to GroupBuyDetail, so the list must hold only that
     * type.
     */
    private  List items;
    private Activity activity;

    public HotelListAdapter(Activity activity, List items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Yields the list size, or 0 for an empty list; the list itself must be non-null here.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of indexing when the list is empty.
        return items.size() > 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelViewHolder mHotelViewHolder;
        //在convertView 为空的时候创建一个视图
        if (convertView == null) {
            // The holder is created with the new view and stored as its tag; the else branch
            // relies on that tag being a HotelViewHolder.
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.hotel_list_item, null);
            // 绑定holder
            mHotelViewHolder = new HotelViewHolder(this, convertView);
            convertView.setTag(mHotelViewHolder);
        } else {
            mHotelViewHolder = (HotelViewHolder) convertView.getTag();
        }

        if (items != null) {
            GroupBuyDetail detail = (GroupBuyDetail) items.get(position);
            // 酒店标题
            mHotelViewHolder.getNameView().setText(detail.getTitle());

            // The long title passes through AppUtils.normalizeBrackets first, and that result goes
            // through AppUtils.toHalfWidth.
            mHotelViewHolder.getInstructionView().setText(
                    AppUtils.toHalfWidth(AppUtils.normalizeBrackets(detail.getLongTitle())));

            //酒店等级星级
            TextView levelTxt = mHotelViewHolder.getLevelView();
            String level = detail.getLevel();
            // A null or empty level hides the view with GONE so it takes no space; the else branch
            // makes it visible again, because a recycled row may still carry GONE from an earlier
            // item.
            if (null == level || "".equals(level)) {
                levelTxt.setVisibility(View.GONE);
            } else {
                levelTxt.setVisibility(View.VISIBLE);
                levelTxt.setText(detail.getLevel());
            }

            // 现售价
            mHotelViewHolder.getSalePriceView().setText(
                    "￥" + detail.getPrice());
            // 原价
            TextView oldPriceView =mHotelViewHolder.getOldPriceView();
            // Applied on each bind; setFlags replaces the paint's flag set with the strike-through
            // flag, so for example "￥299" is drawn crossed out.
            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceView.setText("￥" + detail.getOldPrice());
            // 已售
            mHotelViewHolder.getSoldNumberView().setText("已售：" + detail.getSoldCount());

            // 是否隐藏图片
            SharedPreferences prefs = activity.getSharedPreferences(
                    "wowoPrefs", Context.MODE_PRIVATE);
            // Images are hidden only when "imghide" is true and
            // AppUtils.isMobileConnected(activity) also returns true; a missing key counts as
            // false, so images show.
            boolean isImageHide = prefs.getBoolean("imghide", false);
            LinearLayout img_layout = mHotelViewHolder.getImageLayout();
            if (isImageHide && AppUtils.isMobileConnected(activity)) {
                img_layout.setVisibility(View.GONE);
            } else {
                img_layout.setVisibility(View.VISIBLE);
            }

            // Reads back the visibility set just above, so the image URL is loaded only for rows
            // whose image area is shown.
            if (img_layout.getVisibility() != View.GONE) {
                // 图片显示时加载图片

                AsyncImageView img = mHotelViewHolder.getImageView();
                img.setUrlAndLoad(detail.getImageUrl());
            }
        }
        return convertView;
    }
}
