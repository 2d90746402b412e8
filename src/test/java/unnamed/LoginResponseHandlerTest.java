package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.elreza.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginResponseHandlerTest {

	@Test
	public void aDeletedCityLeavesTheCachedCitiesWhoseCodesOnlyContainItsCode() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		prefs.edit().putString("citys", "1<->北京<->beijing<item>10<->天津<->tianjin<item>21<->上海<->shanghai").commit();

		Utils.getInstance().parseXml(context, "<resp ret=\"0\" cmd=\"bglogin\"><citys del=\"1\"/></resp>", new LoginResponseHandler(context));

		assertEquals("10<->天津<->tianjin<item>21<->上海<->shanghai<item>", prefs.getString("citys", ""));
	}
}
