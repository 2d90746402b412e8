package unnamed;

import android.view.View;

import com.elreza.LoadingActivity;

/**
 * OK on the cannot-locate dialog: closes it and opens the city list (7) to pick a city by hand.
 */
class LoadingLocateConfirmClickListener implements View.OnClickListener{
	final LoadingHandler handler;

	LoadingLocateConfirmClickListener(LoadingHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(View v) {
		LoadingActivity.getProgressDialog(handler.activity).dismiss();
		handler.activity.handler.sendEmptyMessage(7);
	}
	
}
