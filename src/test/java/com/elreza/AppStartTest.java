package com.elreza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The start: runs the app from its launcher activity against the stand-in server, follows the
 * activities it starts and saves a picture of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void aFirstRunGoesFromTheSplashToTheGuide() throws Exception {
		List<String> screens = startApp(3);
		assertEquals(LoadingActivity.class.getName(), screens.get(0));
		assertEquals(NavigationActivity.class.getName(), screens.get(1));
	}

	/** Starts the launcher activity and follows up to max activities; returns their class names. */
	static List<String> startApp(int max) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit()
				.putString("fortest_server_url", StandInServer.start()).commit();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		List<String> names = new ArrayList<String>();
		while (intent != null && names.size() < max) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			names.add(type.getName());
			for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
				Thread.sleep(50);
			}
			save(activity, names.size() + "-" + type.getSimpleName());
			intent = shadowOf(activity).getNextStartedActivity();
		}
		return names;
	}

	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
