package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, a device (the phone's positioning). Each start()
 * answers the registered listeners on the main thread with the position in the system property
 * "baidu.location" = "latitude,longitude,city" (e.g. "39.915,116.404,北京"); the city is left out
 * unless the option's address type is "all". With no such property it answers null, the failed fix
 * that the app's listeners ignore. A scan span of 1000 ms or more repeats the answer until stop().
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable answer = new Runnable() {
		public void run() {
			if (!started) {
				return;
			}
			String setting = System.getProperty("baidu.location");
			BDLocation location = null;
			if (setting != null) {
				location = new BDLocation(setting);
				if (!"all".equals(option.addrType)) {
					location.setCity(null);
				}
			}
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		started = true;
		handler.removeCallbacks(answer);
		handler.post(answer);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(answer);
	}
}
