/*
 * Builds a numeric stepper from an inflated layout and keeps its count text within minCount and
 * maxCount as the reduce and add views are tapped. The constructor stores the limits and the
 * starting count before calling initView, which needs them to fill the text and pick the button
 * backgrounds. Each click reads the current text, steps it by one, clamps it and writes it back.
 * The backgrounds are set only in initView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * Stepper made of a reduce button, an add button and an editable count, all inside the inflated
 * layout that getView exposes.
 */
public class AmountChangeView implements View.OnClickListener{
	private TextView reduceView; // 减少
	private TextView addView; // 增加
	private EditText sumEdit; // 数量框
	private LinearLayout layout; // 包含这些view的布局，特此开放出来
	private String currentText; // 当前选中
	private int minCount; // 最少数量
	private int maxCount; // 最多数量
	/**
	 * Used only to seed the text and the background choice in initView; later clicks change the
	 * text, not this field.
	 */
	private int count = 0; // 初始化数量
	private Context context; // 上下文

	/*
	 * 初始化数据
	 * @param context 上下文
	 * @param minCount 最少
	 * @param maxCount 最多
	 * @param count 初始化
	 */
	public AmountChangeView(Context context, int minCount, int maxCount,int count) {
		this.minCount = minCount;
		this.maxCount = maxCount;
		this.count = count;
		this.context = context;
		initView();
	}

	/**
	 * The first drawable goes on the reduce view and the second on the add view, both looked up
	 * through the context's resources.
	 */
	private void setButtonImages(int reduce, int add) {
		reduceView.setBackgroundDrawable(context.getResources().getDrawable(
				reduce));
		addView.setBackgroundDrawable(context.getResources().getDrawable(add));
	}
	
	private void initView() {
		layout = (LinearLayout) View.inflate(context,
				R.layout.public_sum_change_layout, null);

		reduceView = (TextView) layout.findViewById(R.id.reduce);
		addView = (TextView) layout.findViewById(R.id.add);
		sumEdit = (EditText) layout.findViewById(R.id.sum);

		addView.setOnClickListener(this);
		reduceView.setOnClickListener(this);
		sumEdit.setText(count + "");
		// Any positive starting count puts amount_plus_drawable on both views, whatever the limits
		// are.
		if (count > 0) {
			setButtonImages(R.drawable.amount_plus_drawable, R.drawable.amount_plus_drawable);
		} else {
			String str = sumEdit.getText().toString().trim();
			if (str == null || "".equals(str)) {
				return;
			}
			// Equal or inverted limits are checked before the equality tests below. Example with
			// min 0, max 5 and count 0: the text "0" is not 5 but equals 0, so the reduce view
			// gets amount_reduce_drawable and the add view gets amount_plus_drawable.
			if (minCount == maxCount||minCount>maxCount) {
				setButtonImages(R.drawable.amount_reduce_drawable,
						R.drawable.amount_reduce_drawable);
			} else if (Integer.parseInt(str) == maxCount) {
				setButtonImages(R.drawable.amount_plus_drawable,R.drawable.amount_reduce_drawable);
			} else if (Integer.parseInt(str) == minCount) {
				setButtonImages(R.drawable.amount_reduce_drawable,R.drawable.amount_plus_drawable);
			} else {
				setButtonImages(R.drawable.amount_reduce_drawable,R.drawable.amount_reduce_drawable);
			}
		}
	}
	
	public EditText getEditText() {
		return sumEdit;
	}
	public LinearLayout getView() {
		return layout;
	}
	public TextView getDecreaseView() {
		return reduceView;
	}
	
	public TextView getIncreaseView() {
		return addView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reduce:
			currentText = sumEdit.getText().toString().trim();
			// When minCount is not below maxCount the click changes nothing. Example with min 1:
			// the text "3" becomes "2", and the text "1" gives 0, which is clamped back to "1".
			if (minCount < maxCount) {
				if (!currentText.trim().equals("")) {
					int current = Integer.parseInt(currentText) - 1;
					if (current <= minCount) {
						current = minCount;
						sumEdit.setText(current + "");
					} else {
						sumEdit.setText(String.valueOf(current));
					}
				} else {
					sumEdit.setText(minCount + "");
				}
			}
			break;

		case R.id.add:
			currentText = sumEdit.getText().toString().trim();
			if (minCount < maxCount) {
				if (!currentText.trim().equals("")) {
					int current = Integer.parseInt(currentText) + 1;
					// Example with max 5: the text "5" gives 6, which is clamped back to "5";
					// empty text is set to minCount, not a step above it.
					if (current >= maxCount) {
						current = maxCount;
						sumEdit.setText(current + "");
					} else {
						sumEdit.setText(String.valueOf(current));
					}
				} else {
					sumEdit.setText(minCount + "");
				}
			}
			break;

		default:
			break;
		}
	}
}
