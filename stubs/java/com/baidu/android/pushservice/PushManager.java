package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu push service (a push server). It binds the app and keeps its tags, as the
 * server would, and answers each call the way the service does: with a broadcast
 * "com.baidu.android.pushservice.action.RECEIVE" to this app, carrying the String "method"
 * (method_bind, method_set_tags, method_del_tags or method_listtags) and the int "error_msg" 0;
 * startWork adds the byte[] "content", JSON {"response_params":{"channel_id","user_id"}} with ids
 * made from the package name and the first bind time, listTags the ArrayList<String> "tags_list".
 * It pushes no messages and reads no setting.
 */
public class PushManager {
	private static final List<String> tags = new ArrayList<String>();
	private static long boundAt;

	public static synchronized void startWork(Context context, int loginType, String apiKey) {
		if (boundAt == 0) {
			boundAt = System.currentTimeMillis();
		}
		String content = "{\"response_params\":{\"channel_id\":\"" + boundAt + "\",\"user_id\":\""
				+ Math.abs(context.getPackageName().hashCode()) + "\"}}";
		Intent intent = answer("method_bind", null);
		intent.putExtra("content", content.getBytes());
		send(context, intent);
	}

	public static synchronized void setTags(Context context, List<String> newTags) {
		for (String tag : newTags) {
			if (!tags.contains(tag)) {
				tags.add(tag);
			}
		}
		send(context, answer("method_set_tags", null));
	}

	public static synchronized void delTags(Context context, List<String> oldTags) {
		tags.removeAll(oldTags);
		send(context, answer("method_del_tags", null));
	}

	public static synchronized void listTags(Context context) {
		send(context, answer("method_listtags", new ArrayList<String>(tags)));
	}

	private static Intent answer(String method, ArrayList<String> tagsList) {
		Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		intent.putExtra("method", method);
		intent.putExtra("error_msg", 0);
		if (tagsList != null) {
			intent.putStringArrayListExtra("tags_list", tagsList);
		}
		return intent;
	}

	private static void send(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}
