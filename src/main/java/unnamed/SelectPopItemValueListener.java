/*
 * Tapping a second-level item sends the pending first selection, which SelectPopItemClickListener
 * records, together with the tapped item's code, flagged true.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.view.SelectPopView;

public class SelectPopItemValueListener implements AdapterView.OnItemClickListener {
	
	final SelectPopView popView;
	
	public SelectPopItemValueListener(SelectPopView c) {
		popView = c;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The cast assumes every sub adapter item is a ValueHolder.
		ValueHolder value =  (ValueHolder) SelectPopView.getSubAdapter(popView).getItem(position);
		popView.sendSelectMessage(SelectPopView.getPendingFirst(popView), value.getCode(), true);
	}

}
