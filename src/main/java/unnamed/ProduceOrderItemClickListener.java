/*
 * Handles taps in one model selector group. Each group gets its own listener holding its group
 * index and all groups' value lists, and passes the tapped item index with them to the activity's
 * refreshSelection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.createorder.ProduceOrderActivity;

import java.util.List;

public class ProduceOrderItemClickListener implements AdapterView.OnItemClickListener
{
	public ProduceOrderItemClickListener(ProduceOrderActivity produceOrderActivity, int position, List<List<String>> productSelectorLists)
	{
		this.activity = produceOrderActivity;
		this.position = position;
		this.lists = productSelectorLists;
	}

	final ProduceOrderActivity activity;
	final int position;
	final List<List<String>> lists;

	public void onItemClick(AdapterView<?> parent, View view, int item, long id)
	{
		ProduceOrderActivity.refreshSelection(activity, item, position, lists);
	}

}
