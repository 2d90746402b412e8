package com.alipay.android.app;

/**
 * Stand-in for the callback that the app registers with the Alipay app's pay service; the
 * stand-in service shows no screen of its own and never calls it.
 */
public interface IRemoteServiceCallback {
}
