/*
 * Tapping a first-level item refreshes the popup for that position with sub index 0 and records it
 * as the pending first selection. It sends no select message.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.view.SelectPopView;

public class SelectPopItemClickListener implements AdapterView.OnItemClickListener {
	
	final SelectPopView popView;
	
	public SelectPopItemClickListener(SelectPopView c) {
		popView = c;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		SelectPopView.refreshSelection(popView,true,position,0);
		SelectPopView.setPendingFirst(popView,position);
	}

}
