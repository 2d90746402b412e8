/*
 * Dispatches messages on the given Looper's thread. Codes 0 to 4 each call a different method on
 * a.e when it is set, and codes 4 and 0 then pass a and null to b.access$1400.
 */
package com.iflytek.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.speech.SpeechError;

/**
 * 监听器回调Handler
 */
final class c extends Handler {

	private b a;

	/**
	 * 初始化仅用于监听器回调的Java Handler。
	 */
	c(b serv, Looper looper) {
		super(looper);
		this.a = serv;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (a.e != null) {
				a.e.a();
			}
			break;

		case 2:
			if (a.e != null) {
				a.e.b();
			}
			break;

		case 3:
			if (a.e != null) {
				// Code 3 passes both message ints and a.g to the callback.
				a.e.a(msg.arg1, msg.arg2, a.g);
			}
			break;

		case 4:
			if (a.e != null) {
				a.e.c();
				b.access$1400(a, null);
			}
			break;

		case 0:
			if (a.e != null) {
				a.e.a((SpeechError) msg.obj);
				b.access$1400(a, null);
			}
			break;

		default:
			break;
		}
	}
}
