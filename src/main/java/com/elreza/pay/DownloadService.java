package com.elreza.pay;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.wwt.hotel.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载服务：通知栏进度（按下载 id 记录百分比）与下载完成后的安装。
 */
public class DownloadService extends Service {

	public static Map<Integer, Integer> downloadProgress = new HashMap<Integer, Integer>();
	private static Notification notification;
	private static NotificationManager notificationManager;

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(R.drawable.icon, "下载", System.currentTimeMillis());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static Notification getNotification() {
		return notification;
	}

	public static void setNotification(Notification n) {
		notification = n;
	}

	public static NotificationManager getNotificationManager() {
		return notificationManager;
	}

	public static void installApk(Context service, File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
