package com.elreza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.ApiClient;
import unnamed.BaseDao;

/** What the host does for the app in the tests: the server, the start of activities, pictures. */
public class AppRun {

	private static String url;

	/** Starts the stand-in server once and points the app at it. */
	public static Context pointAtServer() throws Exception {
		if (url == null) {
			url = StandInServer.start();
		}
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE).edit().putString("fortest_server_url", url).commit();
		return app;
	}

	/** Opens a session if the app has none, loads its captcha picture as the screens do and returns the code it shows. */
	public static String captcha(Context app) throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		if (prefs.getString("sessionid", "").isEmpty()) {
			BaseDao.initialize(app);
			ApiClient.getInstance().login(app, "北京", true);
		}
		String session = prefs.getString("sessionid", "");
		new URL(prefs.getString("verifycodeurl", "") + "?wwsid=" + session).openStream().close();
		return StandInServer.captcha(session);
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper and the app's threads until the activity starts another one (or 10 s pass). */
	public static Intent next(Activity activity) throws Exception {
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			idle();
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Lets the app's threads and the main looper run for a moment. */
	public static void idle() throws Exception {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Plays the browser of a WebView, which runs no page under Robolectric: submits the form of the page that
	 * it loaded from the server with the given names and values, and hands the address that the server
	 * redirects to to the WebView's client, as a page that starts and finishes.
	 */
	public static void submit(WebView web, String... fields) throws Exception {
		URL page = new URL(shadowOf(web).getLastLoadedUrl());
		Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"")
				.matcher(new String(page.openStream().readAllBytes(), StandardCharsets.UTF_8));
		action.find();
		StringBuilder body = new StringBuilder();
		for (int i = 0; i + 1 < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		}
		HttpURLConnection post = (HttpURLConnection) new URL(page, action.group(1).replace("&amp;", "&")).openConnection();
		post.setInstanceFollowRedirects(false);
		post.setDoOutput(true);
		post.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
		String to = post.getHeaderField("Location");
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, to, null);
		client.onPageFinished(web, to);
	}

	/** Saves a picture of the activity's screen under target/screens/. */
	public static void save(Activity activity, String name) throws Exception {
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
