/*
 * Dialog that shows a message and closes itself after a given number of seconds. The constructor
 * schedules the close through a timer task and a handler. onCreate sizes the window from the
 * display width.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.wwt.hotel.R;

public class TimedAlertDialog extends Dialog {

	/**
	 * Set in the constructor before onCreate puts it into the text view.
	 */
	private String message = "";

	Handler dismissHandler = new TimedAlertDismissHandler(this);


	private Activity activity;

	/**
	 * Auto-dismiss is scheduled here: a TimedAlertDismissTask fires after seconds*1000 ms and posts to
	 * dismissHandler, which dismisses on the constructing thread's looper. Context must be an
	 * Activity.
	 */
	public TimedAlertDialog(Context context, int seconds, String message) {
		super(context,R.style.Cate_Dialog);

	// The cast throws unless the context is an Activity. The Activity is needed in onCreate for
	// the display size.
	activity = (Activity) context;
	this.message = message;
	TimedAlertDismissTask dt = new TimedAlertDismissTask(this);
	// The countdown starts at construction, not at show. seconds*1000 is an int; a negative delay
	// makes Timer.schedule throw, and zero fires at once.
	dt.timer.schedule(dt, seconds*1000);
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert2);
		this.getWindow().clearFlags(134217728);
		Display d = activity.getWindowManager().getDefaultDisplay();

		WindowManager.LayoutParams params = getWindow().getAttributes();
		// Both sides come from display width. Example: width 1080 gives a height of 245
		// (1080*0.65*0.35) and a width of 810.
		params.height = (int) (d.getWidth() * 0.65 * 0.35);
		params.width =  (int) (d.getWidth() * 0.75);
		getWindow().setAttributes(params);


		((TextView)findViewById(R.id.msg)).setText(message);
	}






}
