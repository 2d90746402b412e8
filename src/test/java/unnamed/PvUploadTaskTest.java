package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.elreza.AppRun;
import com.elreza.HomeActivity;
import com.elreza.HomeActivityTest;
import com.wwt.hotel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Page views: every tenth is stored, and once the stored count reaches the server's limit they are uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PvUploadTaskTest {

	@Test
	public void storedPageViewsAreUploadedAndCleared() throws Exception {
		HomeActivity home = HomeActivityTest.openHome();
		SharedPreferences prefs = home.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		for (int i = 0; i < 10; i++) {
			home.findViewById(R.id.topview_map).performClick();
		}
		for (int i = 0; i < 100 && prefs.getInt("pvcount", 0) > 0; i++) {
			AppRun.idle();
		}
		assertEquals(0, prefs.getInt("pvcount", -1));
		assertEquals("", prefs.getString("opened", null));
	}
}
