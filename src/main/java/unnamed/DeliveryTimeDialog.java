/*
 * Builds a themed dialog that lists delivery-time options as radio buttons, one for each
 * Deliverytime in the supplied list. The constructor inflates the layout, attaches
 * RadioCheckListener with the caller's callback, and adds the buttons. An entry flagged as default
 * starts checked. onCreate then sizes and centres the window relative to the owner activity's
 * display.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elreza.entity.Deliverytime;
import com.wwt.hotel.R;

import java.util.List;

public class DeliveryTimeDialog extends Dialog {
	private List times;
	private Activity ownerActivity;
	private RadioGroup radioGroup;

	/**
	 * The context must be an Activity, because it is cast for display sizing in onCreate. A
	 * non-Activity context throws ClassCastException here.
	 */
	public DeliveryTimeDialog(Context context, List times,
			SelectionCallback callback) {
		super(context, R.style.Cate_Dialog);
		this.setContentView(R.layout.delivery_time);
		ownerActivity = (Activity) context;
		this.times = times;
		radioGroup = (RadioGroup) findViewById(R.id.delivery_time_layout);
		// The listener is attached before the buttons are added, so a button added already checked
		// can report through it.
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this,
				callback));
		// Elements are cast to Deliverytime, so any other element type throws ClassCastException.
		// An empty list produces an empty group.
		int length = times.size();
		for (int i = 0; i < length; i++) {
			Deliverytime deliverytime = (Deliverytime) times.get(i);
			// A fresh drawable is loaded for each button and placed on its right side as the check
			// indicator.
			Drawable nav_up = context.getResources().getDrawable(
					R.drawable.radiobg);
			// 这一步必须要做,否则不会显示.
			nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(),
					nav_up.getIntrinsicHeight());
			RadioButton radiobutton = new RadioButton(context);
			// An entry whose getIsDefault() is "1" starts checked. If several do, RadioGroup keeps only the
			// last one added checked.
			if (!TextUtils.isEmpty(deliverytime.getIsDefault())
					&& deliverytime.getIsDefault().equals("1")) {
				radiobutton.setChecked(true);
			}
			// The button's id is set to its position in times, so the checked id equals the list
			// index of the chosen entry.
			radiobutton.setId(i);
			// The standard radio circle is hidden, and the right-side drawable serves as the
			// indicator instead.
			radiobutton.setButtonDrawable(android.R.color.transparent);
			radiobutton.setTextSize(16);
			radiobutton.setTextColor(Color.parseColor("#393939"));
			radiobutton.setCompoundDrawables(null, null, nav_up, null);
			radiobutton.setPadding(15, 0, 15, 0);

			radiobutton.setLayoutParams(new RadioGroup.LayoutParams(
					RadioGroup.LayoutParams.FILL_PARENT,
					RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
			radiobutton.setText(deliverytime.getName());
			radioGroup.addView(radiobutton);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Display display = ownerActivity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		// Both sides are derived from the display width. For example, a display 1080 wide gives a
		// height of 648 and a width of 972.
		layoutParams.height = (int) ((double) display.getWidth() * 0.6);
		layoutParams.width = (int) ((double) display.getWidth() * 0.9);
		getWindow().setAttributes(layoutParams);
		getWindow().setWindowAnimations(R.style.dialog_animstyle);
	}

}
