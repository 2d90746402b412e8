/*
 * Handler that drives the locate row from message codes 0, 6, -1 and 9. Code 0 reads "loccityname"
 * from prefs and starts a CityLocationRunnable thread, which answers with 6 when a name exists and
 * -1 when it does not. Code 6 shows the city and sets the locating flag. Code -1 shows the failure
 * text that CityLocateButtonListener checks before retrying. Code 9 offers to open the network
 * settings.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elreza.cityswitch.CustomerListView;
import com.wwt.hotel.R;

public class CityLocationHandler extends Handler {

	final CustomerListView view;

	public CityLocationHandler(CustomerListView view) {
		// The no-argument Handler constructor binds to the Looper of the constructing thread, so
		// messages are handled there.
		super();
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			CustomerListView.setSelectedCity(view, CustomerListView.getPrefs(view).getString("loccityname", ""));
			new Thread(new CityLocationRunnable(this)).start();
			break;
		case 6:
			CustomerListView.getSelectedCityView(view).setText("当前城市-" + CustomerListView.getSelectedCity(view));
			CustomerListView.getLocateCityView(view).setText(CustomerListView.getSelectedCity(view));
			CustomerListView.getLocateCityView(view).setTextColor(Color.parseColor("#ff7800"));
			CustomerListView.getProgressBar(view).setVisibility(View.GONE);
			CustomerListView.setLocating(view, true);
			break;
		case -1:
			CustomerListView.getProgressBar(view).setVisibility(View.GONE);
			CustomerListView.getLoadingImage(view).setVisibility(View.VISIBLE);
			CustomerListView.getLocateCityView(view).setText("定位失败");
			CustomerListView.setLocating(view, false);
			break;
		case 9:
			CustomerListView.setIndexHelper(view, new MessageDialog(view));
			CustomerListView.getIndexHelper(view).setContentText("您现在没有网络连接，现在就去设置网络？");
			CustomerListView.getIndexHelper(view).setOkButtonRes(R.string.bt_confirm,
					new NetworkSettingsListener(this));
			CustomerListView.getIndexHelper(view).show();
			break;
		default:
			break;
		}
	}

}
