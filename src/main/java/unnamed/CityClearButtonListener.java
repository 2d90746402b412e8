/*
 * Click handler holding one CustomerListView; every click is forwarded to
 * CustomerListView.startVoice with that instance, whatever view was clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.elreza.cityswitch.CustomerListView;

public class CityClearButtonListener implements OnClickListener {

	final CustomerListView view;
	public CityClearButtonListener(CustomerListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		CustomerListView.startVoice(view);
	}

}
