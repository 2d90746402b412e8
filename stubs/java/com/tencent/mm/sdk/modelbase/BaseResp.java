package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer base: errCode 0 is done, -2 the user cancelled; getType()
 * tells the kind (2 share, 5 payment).
 */
public abstract class BaseResp {
	public int errCode;

	public abstract int getType();
}
