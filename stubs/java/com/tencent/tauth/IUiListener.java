package com.tencent.tauth;

import org.json.JSONObject;

/**
 * Stand-in for the QQ sign-in answer listener; the stand-in Tencent only ever calls onCancel.
 */
public interface IUiListener {
	void onComplete(JSONObject response);

	void onError(UiError error);

	void onCancel();
}
