/*
 * Empties the bound input field on click and hides its clear button, undoing what EmailTextWatcher
 * shows when text is typed.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.elreza.FindPWDActivity;

public class ClearTextListener implements View.OnClickListener {

	final FindPWDActivity activity;
	final AutoCompleteTextView inputView;
	final ImageView clearButton;
	public ClearTextListener(FindPWDActivity activity, AutoCompleteTextView inputView, ImageView clearButton){
		this.activity = activity;
		this.inputView = inputView;
		this.clearButton = clearButton;
	}
	@Override
	public void onClick(View v) {
		inputView.setText("");
		// INVISIBLE keeps the button's space in the layout, so the field does not shift.
		clearButton.setVisibility(View.INVISIBLE);
	}
}
