/*
 * Handles broadcasts from the push service library. A MESSAGE action carries backtick-separated
 * text, which becomes a system notification whose click target depends on a type field. A RECEIVE
 * action reports the results of PushManager calls. A successful bind stores the channel and user
 * ids in "wowoPrefs" and asks for the current tags; the listtags answer then deletes those tags
 * before Utils.setPushTags sets new ones. CLICK broadcasts are accepted and ignored.
 */
package com.elreza;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushManager;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Message;
import com.elreza.utils.Utils;
import com.elreza.utils.WoContext;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收百度Push消息及绑定、标签等操作结果的BroadcastReceiver
 */

public class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		if ("com.baidu.android.pushservice.action.MESSAGE".equals(action)) {

			String message = intent.getExtras().getString(
					"message_string");

			if(!TextUtils.isEmpty(message)){
				String strs[] = message.split("`");//标题`内容`类型`content

				String title = strs[0];//标题
				String content = strs.length > 1 ? strs[1] : "";//内容
				// Both stay null when there are fewer than three parts, which falls through to the
				// last branch and opens TabMainActivity.
				String msgtype = null;
				String msgcontent = null;
				if(strs.length > 2){
					msgtype = strs[2];
					msgcontent = strs.length > 3 ? strs[3] : null;
				}

				NotificationManager mNotificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
				int icon = R.drawable.icon;
				CharSequence tickerText = "推送消息";
				long when = System.currentTimeMillis();
				Notification notification = new Notification(icon, tickerText,
						when);

				Intent notificationIntent = new Intent();
				// Type "0" sends no "from" extra, so MessageActivity takes its push path and loads
				// this URL as the detail page.
				if("0".equals(msgtype)){
					Bundle bundle = new Bundle();
					Message msg = new Message();
					msg.setUrl(msgcontent);
					bundle.putParcelable("message", msg);
					notificationIntent.putExtras(bundle);
					notificationIntent.setClass(context,MessageActivity.class);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}else if("1".equals(msgtype)){
					notificationIntent.setClass(context, InerBrowserActivity.class);
					notificationIntent.putExtra("url", msgcontent);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}else if("2".equals(msgtype)){//团购详情,进入WXEntryActivity
					notificationIntent.setClass(context, WXEntryActivity.class);
					GroupBuyDetail gde = new GroupBuyDetail();
					gde.setGroupBuyId(msgcontent);
					// The city comes from the saved "cityname" preference and is empty when none
					// was saved.
					notificationIntent.putExtra("city", context.getSharedPreferences(
							"wowoPrefs", Context.MODE_PRIVATE).getString(
							"cityname", ""));
					notificationIntent.putExtra("info",gde);
					notificationIntent.putExtra("pv_type", 72);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}else if("6".equals(msgtype)){
					// When the main tabs are running, the URL goes to whichever app handles
					// ACTION_VIEW; otherwise TabMainActivity is started with it as "url".
					if(WoContext.getInstance().tabMainStarted){
						notificationIntent = new Intent(Intent.ACTION_VIEW);
						notificationIntent.setData(Uri.parse(msgcontent));
					}else{
						notificationIntent = new Intent(context,TabMainActivity.class);
						notificationIntent.putExtra("url", msgcontent);
						notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
					
				}else{
					notificationIntent = new Intent(context,TabMainActivity.class);
					notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}


				// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for intents
				// with the same target and replaces its extras with the newest ones.
				PendingIntent contentIntent = PendingIntent.getActivity(context,
						0,
						notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				notification.defaults |= Notification.DEFAULT_SOUND;

				notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title)
						.setContentText(content).setContentIntent(contentIntent).build();

				// The fixed id 1 makes each new push replace the previous notification instead of
				// adding another.
				mNotificationManager.notify(1, notification);
			}

		}
		else if ("com.baidu.android.pushservice.action.notification.CLICK".equals(action)) {

		} else if ("com.baidu.android.pushservice.action.RECEIVE".equals(action)) {

			String method = intent
					.getStringExtra("method");
			// A missing extra reads as 0, which the bind branch treats as success.
			int errorCode = intent
					.getIntExtra("error_msg", 0);
			String content = "";
			if (intent.getByteArrayExtra("content") != null) {
				// The bytes are decoded with the platform default charset.
				content = new String(intent
						.getByteArrayExtra("content"));
			}

			if ("method_bind".equals(method)) {
				if (errorCode == 0) {
					String userId = "";
					String channelId = "";
					try {
						JSONObject jsonContent = new JSONObject(content);
						JSONObject params = jsonContent
								.getJSONObject("response_params");
						channelId = params.getString("channel_id");
						userId = params.getString("user_id");
					} catch (JSONException e) {

					}

					// 保存绑定结果，并获取已有标签以便删除
					SharedPreferences sh = context.getSharedPreferences(
							"wowoPrefs", Context.MODE_PRIVATE);
					// If the JSON cannot be parsed, both ids are still saved, as empty strings.
					SharedPreferences.Editor editor = sh.edit();
					editor.putString("baidu_channelid", channelId);
					editor.putString("baidu_userid", userId);
					editor.commit();
					// The tag list comes back as a RECEIVE broadcast with method_listtags, handled
					// in the branch below.
					PushManager.listTags(context);

				}
			} else if ("method_listtags".equals(method)) {
				ArrayList<String> tags = intent
						.getStringArrayListExtra("tags_list");
				if (tags != null) {
					PushManager.delTags(context, tags);
				}
				// Runs even when no tags were listed, so new tags are always set after any old
				// ones are deleted.
				Utils.setPushTags(context);
			}
		}
	}
}
