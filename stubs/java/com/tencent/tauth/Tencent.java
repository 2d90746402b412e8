package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.open.NetworkUnavailableException;

/**
 * Stand-in for the QQ sign-in and sharing service (Tencent open SDK). It signs nobody in: login
 * answers the listener with onCancel. A session counts as valid while an open id and a token (set
 * through setOpenId and setAccessToken) are there and the token has not expired; a request made
 * with it answers NetworkUnavailableException, as the QQ servers can't be reached. Answers come on
 * the main thread. It reads no setting.
 */
public class Tencent {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String openId;
	private String accessToken;
	private long expiresAt;

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken, String expiresInSeconds) {
		this.accessToken = accessToken;
		this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000;
	}

	public boolean isSessionValid() {
		return openId != null && accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		handler.post(new Runnable() {
			public void run() {
				listener.onCancel();
			}
		});
		return 0;
	}

	public void requestAsync(String graphPath, Bundle params, String httpMethod,
			final IRequestListener listener, final Object state) {
		handler.post(new Runnable() {
			public void run() {
				listener.onNetworkUnavailableException(
						new NetworkUnavailableException("the QQ servers can't be reached"), state);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
