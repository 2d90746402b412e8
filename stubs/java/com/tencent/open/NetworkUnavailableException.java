package com.tencent.open;

/**
 * Stand-in for the QQ open API's error for a network that can't be reached.
 */
public class NetworkUnavailableException extends Exception {
	public NetworkUnavailableException(String message) {
		super(message);
	}
}
