package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Alipay app's pay service (billing). new IAlixPay.Stub() is the binder that the
 * Alipay app would hand to bindService; Stub.asInterface gives it back (null for no binder or
 * another one). Pay answers unpaid, "resultStatus={6001};memo={};result={}" (the user left without
 * paying). It accepts the app's callback but never calls it (the stand-in shows no screen). It
 * reads no setting.
 */
public interface IAlixPay extends IInterface {
	String Pay(String orderInfo) throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	class Stub extends Binder implements IAlixPay {
		private static final String answer = "resultStatus={6001};memo={};result={}";

		public static IAlixPay asInterface(IBinder binder) {
			return binder instanceof IAlixPay ? (IAlixPay) binder : null;
		}

		public IBinder asBinder() {
			return this;
		}

		public String Pay(String orderInfo) {
			return answer;
		}

		public void registerCallback(IRemoteServiceCallback callback) {
		}

		public void unregisterCallback(IRemoteServiceCallback callback) {
		}
	}
}
