/*
 * Handles broadcasts using the "wowoPrefs" preferences. A connectivity change may start
 * PushService to retry a morning push. Every other action reschedules the push alarm and resets
 * both push flags.
 */
package com.elreza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elreza.utils.Utils;

import unnamed.AppConstants;
import unnamed.DateUtil;

/**
 * BootReceiver，系统开机启动广播
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * 接收开机启动广播
	 * */
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		/* 获取SharedPreferences对象 */
		SharedPreferences sp = context.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		/* 网络变化时接收 */
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			boolean isReceivedMorningPush = sp.getBoolean("hasnot_received_morning", false);
			/* 午自动推送未收到过 */
			boolean isReceivedAfternoonPush = sp.getBoolean("hasnot_received_afternoon", false);

			ConnectivityManager manager = (ConnectivityManager)context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			/* 午自动推送未收到 */
			if (isReceivedMorningPush && DateUtil.isHourBetween(AppConstants.pageSizes[0], AppConstants.pageSizes[1])) {
				if (networkInfo != null) {
					Intent pushService = new Intent(context, PushService.class);
					context.startService(pushService);
				}
			}
			/* 正常的推送设定开机启动 */
		} else {

			// Reached for every action other than CONNECTIVITY_ACTION. The alarm is scheduled with
			// the pageSizes values, and both flags are written as false, each with its own commit.
			Utils.getInstance().scheduleAlarm(context, AppConstants.pageSizes, false);
			editor.putBoolean("hasnot_received_morning", false).commit();
			editor.putBoolean("hasnot_received_afternoon", false).commit();

		}

	}

}
