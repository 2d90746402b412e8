/*
 * Lazily finds and caches the title, info and price TextViews of one map pop-up row, so each
 * findViewById runs once per row view. MapPopAdapter keeps one holder in each inflated row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * 地图气泡项控件复用类
 * 
 */
public class MapPopViewHolder {
	private TextView titleView;
	private TextView infoView;
	private TextView priceView;
	/**
	 * Every lookup searches only this row view.
	 */
	private View itemView;
    final MapPopAdapter  adapter;

    public MapPopViewHolder(MapPopAdapter  adapter,View itemView) {
        this.adapter= adapter;
        this.itemView = itemView;
    }
	
	public TextView getTitleView() {
		if (null == this.titleView) {
			this.titleView = (TextView) this.itemView.findViewById(R.id.title);
		}
		return titleView;
	}

	public TextView getInfoView() {
		if (null == this.infoView) {
			this.infoView = (TextView) this.itemView.findViewById(R.id.info);
		}
		return infoView;
	}

	/**
	 * Looks up newPrice, the view that MapPopAdapter fills with the "￥" sale price.
	 */
	public TextView getPriceView() {
		if (null == this.priceView) {
			this.priceView = (TextView) this.itemView
					.findViewById(R.id.newPrice);
		}
		return priceView;
	}

}
