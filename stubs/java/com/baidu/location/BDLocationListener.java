package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's listener: the stand-in LocationClient calls
 * onReceiveLocation with each fix (null when there is none).
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
