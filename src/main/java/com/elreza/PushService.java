/*
 * A started service that runs PushRegisterRunnable on a new thread on every start, and exposes a
 * PushServiceHandler and a MessageResponse slot to code outside the class. displayMessage turns a
 * Message and its Advertisement into one system notification whose click target depends on the
 * trimmed message type. Binding is not supported, since onBind returns null.
 */
package com.elreza;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import com.elreza.entity.Advertisement;
import com.elreza.entity.GroupBuyDetail;
import com.elreza.entity.Message;
import com.elreza.response.MessageResponse;
import com.elreza.utils.WoContext;
import com.elreza.wxapi.WXEntryActivity;
import com.wwt.hotel.R;

import unnamed.PushRegisterRunnable;
import unnamed.PushServiceHandler;

/**
 *接受网络线程的消息后，弹出通知窗口
 *
 */
public class PushService  extends Service{

	private MessageResponse response;
	/**
	 * Built as a field initializer with this service and made public, so other threads can post to
	 * it.
	 */
	public Handler handler = new PushServiceHandler(this);

	/**
	 * 显示消息
	 * @param service
	 * @param context
	 * @param msg
	 */
	public static void displayMessage(PushService service,Context context, Message msg) {
		service.showNotification(context, msg);
	}

	private void showNotification(Context context, Message msg) {
		if (msg == null) return ;
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.icon;
		CharSequence tickerText = "推送消息";
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		Intent notificationIntent = new Intent();
		//获得消息类型（0：普通，1：跳转至浏览器  2:跳转至团购详情）
		String msgtype = msg.getMsgtype().trim();
		// Only types 1 and 2 use the advertisement, and for them it and its GroupBuyDetail must be
		// non-null.
		Advertisement ad = msg.getAdvertisement();
		// Types 0, 3 and 4 keep the empty Intent created above, which names no activity.
		if("0".equals(msgtype)){

		}else if("1".equals(msgtype)){
			//浏览器类型为2时跳转至外部浏览器或主界面，否则跳转至程序内浏览器
			if("2".equals(ad.getBrowserType())){
				// Here the running flag is read from the application object cast to WoContext.
				if(((WoContext)getApplication()).tabMainStarted){
					notificationIntent = new Intent(Intent.ACTION_VIEW);
					notificationIntent.setData(Uri.parse(ad.getGroupBuyDetail().getUrl()));
				}else{
					notificationIntent = new Intent(context,TabMainActivity.class);
					notificationIntent.putExtra("url", ad.getGroupBuyDetail().getUrl());
					notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}

			}else{
				notificationIntent = new Intent(this,InerBrowserActivity.class);
				notificationIntent.putExtra("url", ad.getGroupBuyDetail().getUrl());

			}

		}else if("2".equals(msgtype)){//团购详情,进入WXEntryActivity
			notificationIntent = new Intent(context,WXEntryActivity.class);
			GroupBuyDetail gde = ad.getGroupBuyDetail();
			notificationIntent.putExtra("city", this.getSharedPreferences(
					"wowoPrefs", Context.MODE_PRIVATE).getString(
							"cityname", ""));
			notificationIntent.putExtra("info",gde);
			notificationIntent.putExtra("pv_type", 72);

		}else if("3".equals(msgtype)){

		}else if("4".equals(msgtype)){

		}else if("5".equals(msgtype)){
			// Type 5 and every unknown type get the same intent: the main tabs with pv_type 72.
			notificationIntent = new Intent(context,TabMainActivity.class);
			notificationIntent.putExtra("pv_type", 72);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		}else{
			notificationIntent = new Intent(context,TabMainActivity.class);
			notificationIntent.putExtra("pv_type", 72);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}

		// Uses request code 0, the same as PushMessageReceiver, so a PendingIntent for the same
		// target is reused with its extras replaced.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);

		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		notification.defaults |= Notification.DEFAULT_SOUND;

		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(msg.getTitle())
				.setContentText(msg.getSectitle()).setContentIntent(contentIntent).build();
		// Uses id 1, as PushMessageReceiver does, so a notification from either source replaces
		// the other's.
		mNotificationManager.notify(1, notification);
	}

	public static MessageResponse getResponse(PushService service) {
		return service.response;
	}

	public static MessageResponse setResponse(PushService ps,MessageResponse res) {
		ps.response = res;
		return ps.response;
	}


	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		//启动注册线程
		Runnable task = new PushRegisterRunnable(this);
		// Each onStart call starts another thread; nothing stops or waits for the earlier ones.
		Thread t = new Thread(task);
		t.start();
	}
}
