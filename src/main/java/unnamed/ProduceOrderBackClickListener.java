/*
 * Routes the on-screen back button through the activity's onKeyDown with a back key-up event. A
 * tap therefore gets the same handling as the hardware back key.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.createorder.ProduceOrderActivity;

public class ProduceOrderBackClickListener implements View.OnClickListener
{
	final ProduceOrderActivity activity;

	public ProduceOrderBackClickListener(ProduceOrderActivity produceOrderActivity)
	{
		this.activity = produceOrderActivity;
	}

	public void onClick(View v)
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
