/*
 * Supplies the pages of a ViewPager guide, one per drawable id, each an adapter_navigation layout
 * showing its image with a top margin of one twentieth of the screen height. The last page also
 * shows a close button, sized and positioned from the screen size captured in the constructor.
 * NavigationClickListener handles that button's click using this adapter's context and prefs.
 * Pages are added to and removed from the pager directly, and no state is saved or restored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.wwt.hotel.R;

public class NavigationPagerAdapter extends PagerAdapter {
    Context context;
    private int[] imageResIds;
    private int screenWidth;
    private int screenHeight;
    SharedPreferences prefs;

    public NavigationPagerAdapter(Context context, int[] imageResIds) {
        this.context = context;
        this.imageResIds = imageResIds;

        // The screen size is read once here; the context must be an Activity.
        Display currentDisplay = ((Activity) this.context)
                .getWindowManager().getDefaultDisplay();
        this.screenWidth = currentDisplay.getWidth();
        this.screenHeight = currentDisplay.getHeight();

        // Package-private so NavigationClickListener can read and write the same "wowoPrefs" file.
        this.prefs = context.getSharedPreferences("wowoPrefs",
                Context.MODE_PRIVATE);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.imageResIds == null ? 0 : this.imageResIds.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged and
        // create it again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        LinearLayout layout = (LinearLayout) ((Activity) this.context)
                .getLayoutInflater().inflate(R.layout.adapter_navigation,
                        null);
        ImageView imageView = (ImageView) layout
                .findViewById(R.id.nav_img);

        Resources rs = this.context.getResources();
        // The drawable's minimum sizes feed the layout math; img_height also enters the close
        // button's offset below.
        Drawable d = rs.getDrawable(this.imageResIds[position]);
        int img_height = d.getMinimumHeight();
        int img_width = d.getMinimumWidth();

        if (this.screenWidth < 320) {
        }

        LayoutParams mLayPara = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // For example, an 800 px tall screen gives a 40 px top margin.
        mLayPara.setMargins(0, this.screenHeight / 20, 0, 0);
        imageView.setLayoutParams(mLayPara);

        if (position == this.imageResIds.length - 1) {
            // 最后显示关闭按钮
            ImageView closeBtn = (ImageView) layout
                    .findViewById(R.id.nav_close);
            Resources closers = this.context.getResources();
            Drawable close = closers
                    .getDrawable(R.drawable.button_helpguide);
            int btn_h = close.getMinimumHeight();
            int btn_w = close.getMinimumWidth();
            // The width is two thirds of the screen and the height keeps the drawable's aspect
            // ratio; multiplying before dividing keeps integer precision. For example, screenWidth
            // 480 and a 300x60 drawable give width 320 and height 480*60*2/900 = 64.
            LayoutParams mLayPar = new LayoutParams(2 * this.screenWidth / 3,
                    this.screenWidth * btn_h * 2 / (btn_w * 3));
            // The top margin is half the height left after a tenth of the screen, the guide image,
            // the button and 50 dp. For example, a height of 800, an image of 500, a button of 60
            // and dp2px(50) = 75 leave 85, which gives a margin of 42.
            mLayPar.setMargins(
                    0,
                    (this.screenHeight
                            - (this.screenHeight / 10 + img_height + btn_h + AppUtils
                                    .dp2px(50.0F))) / 2, 0, 0);

            closeBtn.setLayoutParams(mLayPar);

            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setImageDrawable(close);
            closeBtn.setOnClickListener(new NavigationClickListener(
                    this));
        }

        // 设置图片
        imageView.setImageDrawable(d);
        ((ViewPager) container).addView(layout);

        return layout;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // An identity check is enough because instantiateItem returns the inflated layout itself
        // as the page key.
        return v == obj;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
};
