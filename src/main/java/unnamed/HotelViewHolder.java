/*
 * Caches the child views of one hotel_list_item row. Each getter finds its view by id inside the
 * row on the first call, stores it in a field and returns the cached reference after that. A
 * recycled row therefore pays for findViewById only once per child. HotelListAdapter creates one
 * holder per inflated row and keeps it in the row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elreza.view.AsyncImageView;
import com.wwt.hotel.R;

/**
 * 酒店列表项控件复用类
 *
 */
public class HotelViewHolder {

    /**
     * Root of the row; every lookup searches only inside it, so the holder must be built with the
     * view it is tagged on.
     */
    private View  itemView;
	private TextView name;
	private TextView instruction;
	private TextView salePrice;
	private TextView oldPrice;
	private TextView soldNumber;
	private AsyncImageView image;
	private TextView levelText;
    private LinearLayout imageLayout;
    final  HotelListAdapter adapter;

    public HotelViewHolder( HotelListAdapter adapter,View  itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    /**
     * A null field means the view has not been looked up yet; if the id is missing from the
     * layout, findViewById returns null and the lookup is retried on the next call.
     */
    public LinearLayout getImageLayout() {
        if (null == this.imageLayout) {
            this.imageLayout = (LinearLayout) this.itemView.findViewById(R.id.list_img_layout);
        }

        return this.imageLayout;
    }

    public TextView getNameView() {
        if (null == this.name) {
            this.name = (TextView) this.itemView.findViewById(R.id.hotel_name);
        }

        return this.name;
    }

    public TextView getInstructionView() {
        if (null == this.instruction) {
            this.instruction = (TextView) this.itemView
                    .findViewById(R.id.hotel_instruction);
        }

        return this.instruction;
    }

    public TextView getSalePriceView() {
        if (null == this.salePrice) {
            this.salePrice = (TextView) this.itemView
                    .findViewById(R.id.hotel_saleprice);
        }

        return this.salePrice;
    }

    public TextView getOldPriceView() {
        if (null == this.oldPrice) {
            this.oldPrice = (TextView) this.itemView
                    .findViewById(R.id.hotel_oldprice);
        }

        return this.oldPrice;
    }

    public TextView getSoldNumberView() {
        if (null == this.soldNumber) {
            this.soldNumber = (TextView) this.itemView
                    .findViewById(R.id.hotel_soldnumber);
        }

        return this.soldNumber;
    }

    public AsyncImageView getImageView() {
        if (null == this.image) {
            this.image = (AsyncImageView) this.itemView.findViewById(R.id.hotel_img);
        }

        return this.image;
    }

    public TextView getLevelView() {
        if (null == this.levelText) {
            this.levelText = (TextView) this.itemView
                    .findViewById(R.id.hotel_level_tv);
        }

        return this.levelText;
    }
}
