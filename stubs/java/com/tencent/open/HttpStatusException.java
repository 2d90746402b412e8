package com.tencent.open;

/**
 * Stand-in for the QQ open API's error for an HTTP status other than 200.
 */
public class HttpStatusException extends Exception {
	public HttpStatusException(String message) {
		super(message);
	}
}
