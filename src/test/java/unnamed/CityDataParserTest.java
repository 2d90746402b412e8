package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityDataParserTest {

	@Test
	public void citiesFromTheBackgroundLoginAreSortedByPinyinAndAMissingListIsNull() {
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putString("citys", "2<->上海<->shanghai<item>1<->北京<->beijing").commit();

		List data = CityDataParser.loadCitiesFromPrefs(context, "citys");

		assertArrayEquals(new String[] {"北京", "上海"}, (String[]) data.get(0));
		assertArrayEquals(new String[] {"beijing", "shanghai"}, (String[]) data.get(1));
		assertArrayEquals(new String[] {"1", "2"}, (String[]) data.get(2));
		assertNull(CityDataParser.loadCitiesFromPrefs(context, "hotcity"));
	}
}
