/*
 * The close button hides the popup and sends its current first and sub selections with the flag
 * false.
 */
package unnamed;

import android.view.View;

import com.elreza.view.SelectPopView;

public class SelectPopCloseListener implements View.OnClickListener {
	
	final SelectPopView popView;
	
	public SelectPopCloseListener(SelectPopView c) {
		popView = c;
	}

	@Override
	public void onClick(View v) {
		popView.setVisibility(View.GONE);
		popView.sendSelectMessage(SelectPopView.getFirstSelect(popView), SelectPopView.getSubSelect(popView),false);
	}

}
