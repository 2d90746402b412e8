package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's pay answer: the prepay id of the order it answers.
 */
public class PayResp extends BaseResp {
	public String prepayId;

	public int getType() {
		return 5;
	}
}
