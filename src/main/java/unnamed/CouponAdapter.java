/*
 * Renders coupon rows from a list, styles each one by its status code and use type, and can let
 * the user pick one. getView fills a GroupBuyItemHolder that is cached on each row. It also
 * attaches a CouponClickListener, which writes selectedPosition and notifies the handler. In
 * selectable mode the row shows a select image instead of the status text. Long descriptions are
 * measured once against a width taken from the screen, and the split index is stored back into the
 * Coupon through setPosition, so later binds skip the measuring. bindCouponText then picks the
 * split or collapsed form from the coupon's checked flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.entity.Coupon;
import com.wwt.hotel.R;

import java.util.List;

public class CouponAdapter extends ArrayAdapter {

    private Drawable arrowDrawable;
    Handler handler;
    /**
     * Widest allowed description line in pixels. The value 0 means it is not computed yet; getView
     * fills it on first use as the display width minus dp2px(133). With a 1080 px display and
     * dp2px returning 399, it becomes 681.
     */
    private int maxTextWidth;
    int selectedPosition;
    boolean selectable;

    public CouponAdapter(Context context, List list, boolean flag, Handler handler1) {
        super(context, 0, list);
        maxTextWidth = 0;
        selectedPosition = 0;
        selectable = flag;
        handler = handler1;
    }

    /**
     * Picks the layout of a split description from the checked flag. Checked puts the text up to
     * position - 1 in the first view, removes the arrow, and shows the second-line and close
     * views. Unchecked puts the whole text in the first view with the down arrow and hides the
     * other two. Position must be at least 1, because substring ends at position - 1.
     */
    private void bindCouponText(Coupon coupon, TextView textview, TextView textview1, TextView textview2, String s) {
        if (coupon.isChecked()) {
            textview.setText(s.substring(0, -1 + coupon.getPosition()));
            textview.setCompoundDrawables(null, null, null, null);
            textview1.setVisibility(View.VISIBLE);
            textview2.setVisibility(View.VISIBLE);
        } else {
            textview.setText(s);
            textview.setCompoundDrawables(null, null, arrowDrawable, null);
            textview1.setVisibility(View.GONE);
            textview2.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        Activity activity = (Activity) getContext();
        if (maxTextWidth == 0) {
            maxTextWidth = activity.getWindowManager().getDefaultDisplay().getWidth() - AppUtils.dp2px(133F);
        }
        // The arrow is loaded once and given bounds from its minimum size, because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        if (arrowDrawable == null) {
            arrowDrawable = activity.getResources().getDrawable(R.drawable.arrow_down);
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        }
        GroupBuyItemHolder holder;
        // A recycled row already carries its holder as its tag, so a holder is created only for a
        // newly inflated view.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.vouchers_item, null);
            holder = new GroupBuyItemHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (GroupBuyItemHolder) view.getTag();
        }
        Coupon coupon = (Coupon) getItem(i);
        LinearLayout linearlayout = holder.getLeftView();
        TextView textview = holder.getUsed();
        ImageView imageview = holder.getSelect();
        TextView textview1 = holder.getCurrency();
        TextView textview2 = holder.getPrice();
        textview2.setText(coupon.getFaceValue());
        TextView textview3 = holder.getBelong();
        LinearLayout linearlayout1 = holder.getLeftView2();
        View view1 = holder.getLine();
        // Status "1" gets the colored background, line and text colors plus the use-type label.
        // Every other status is greyed out and shows its own status string; "4" and "6" share one
        // string, and any unlisted code falls through to the last one.
        if (coupon.getStatus().equals("1")) {
            linearlayout.setBackgroundResource(R.drawable.background_daijinquan_1);
            linearlayout1.setBackgroundResource(R.drawable.shape_voucher);
            view1.setBackgroundColor(0xffe6c47e);
            textview.setText(R.string.str_nouse);
            textview.setTextColor(0xffff8d12);
            textview1.setTextColor(0xffeeab5b);
            textview2.setTextColor(0xffeeab5b);
            textview3.setVisibility(View.VISIBLE);
            // A use type outside 1 to 3 leaves the label text unchanged, so a recycled row keeps
            // whatever it showed before.
            if (coupon.getUseType().equals("1")) {
                textview3.setText("\u7F51\u7AD9\u4E13\u4EAB");
            } else if (coupon.getUseType().equals("2")) {
                textview3.setText("\u624B\u673A\u4E13\u4EAB");
            } else if (coupon.getUseType().equals("3")) {
                textview3.setText("\u7F51\u7AD9/\u624B\u673A\u4E13\u4EAB");
            }
        } else {
            linearlayout.setBackgroundResource(R.drawable.background_daijinquan_0);
            linearlayout1.setBackgroundResource(R.drawable.shape_voucher1);
            view1.setBackgroundColor(0xffc4c5c6);
            if (coupon.getStatus().equals("0")) {
                textview.setText(R.string.str_nobang);
            } else if (coupon.getStatus().equals("2")) {
                textview.setText(R.string.str_paused);
            } else if (coupon.getStatus().equals("3")) {
                textview.setText(R.string.str_used);
            } else if (coupon.getStatus().equals("4") || coupon.getStatus().equals("6")) {
                textview.setText(R.string.str_invalid);
            } else if (coupon.getStatus().equals("5")) {
                textview.setText(R.string.str_tui);
            } else if (coupon.getStatus().equals("98")) {
                textview.setText(R.string.str_expired);
            } else if (coupon.getStatus().equals("99")) {
                textview.setText(R.string.str_unknow);
            } else {
                textview.setText(R.string.str_dont);
            }
            textview.setTextColor(0xffa1a3a5);
            textview1.setTextColor(0xffa1a3a5);
            textview2.setTextColor(0xffa1a3a5);
            textview3.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, so a click reports the index this row is
        // currently showing.
        linearlayout.setOnClickListener(new CouponClickListener(this, i));
        // In selectable mode the status text is hidden and replaced by a select image; its
        // background shows whether this row is selectedPosition.
        if (selectable) {
            textview.setVisibility(View.GONE);
            imageview.setVisibility(View.VISIBLE);
            if (selectedPosition == i) {
                imageview.setBackgroundResource(R.drawable.icon_daijinquan_select_1);
            } else {
                imageview.setBackgroundResource(R.drawable.icon_daijinquan_select_0);
            }
        } else {
            textview.setVisibility(View.VISIBLE);
            imageview.setVisibility(View.GONE);
        }
        // The time line joins the start and end times around a fixed separator, and the code line
        // puts a fixed label before the coupon code.
        holder.getTime().setText((new StringBuilder()).append(coupon.getStartTime()).append("\u81F3").append(coupon.getEndTime()).toString());
        holder.getCode().setText((new StringBuilder()).append("\u5238\u53F7\uFF1A").append(coupon.getCouponCode()).toString());
        TextView textview4 = holder.getDesc1();
        TextView textview5 = holder.getDesc2();
        TextView textview6 = holder.getClose();
        String s = coupon.getDesc();
        // Position works as a cached measurement. -1 means not measured yet, 0 means the
        // description fits on one line, and a positive value is the index where the text was
        // split.
        if (coupon.getPosition() == -1) {
            Rect rect = new Rect();
            Paint paint = textview4.getPaint();
            paint.getTextBounds(s, 0, s.length(), rect);
            if (rect.width() > maxTextWidth) {
                // find the first character that no longer fits and split the description there
                int j1 = 0;
                StringBuffer stringbuffer = new StringBuffer();
                for (int k1 = s.length(); j1 < k1; j1++) {
                    stringbuffer.append(s.charAt(j1));
                    // The bounds are measured over the whole buffer, whose length is j1 + 1 after
                    // the append.
                    paint.getTextBounds(stringbuffer.toString(), 0, j1 + 1, rect);
                    if (rect.width() > maxTextWidth) {
                        stringbuffer.deleteCharAt(j1);
                        // j1 is the first index whose character makes the prefix too wide. After
                        // that character is removed, the first view shows indexes 0 to j1 - 1 and
                        // the second view starts at j1 - 1. For example, with j1 = 10 the position
                        // becomes 10 and the second line starts at index 9. bindCouponText then
                        // cuts the first line to indexes 0 to 8 when checked, or restores the full
                        // text with the arrow when not.
                        coupon.setPosition(j1);
                        textview4.setText(stringbuffer.toString());
                        int l1 = j1 - 1;
                        textview5.setText(s.substring(l1));
                        bindCouponText(coupon, textview4, textview5, textview6, s);
                        break;
                    }
                }
            } else {
                // The text fits on one line: position 0 records that, and the second-line and
                // close views are hidden.
                coupon.setPosition(0);
                textview4.setText(s);
                textview4.setCompoundDrawables(null, null, null, null);
                textview5.setVisibility(View.GONE);
                textview6.setVisibility(View.GONE);
            }
        } else if (coupon.getPosition() == 0) {
            textview4.setText(s);
            textview4.setCompoundDrawables(null, null, null, null);
            textview5.setVisibility(View.GONE);
            textview6.setVisibility(View.GONE);
        } else {
            // The description was split earlier: the second line is rebuilt from index position -
            // 1 without measuring, then bindCouponText applies the checked or unchecked form.
            textview5.setText(s.substring(-1 + coupon.getPosition()));
            bindCouponText(coupon, textview4, textview5, textview6, s);
        }
        return view;
    }
}
