package com.amap.mapapi.core;

/**
 * Stand-in for the AMap SDK's error: the stand-in Route throws it when no route can be made.
 */
public class AMapException extends Exception {
	public AMapException(String message) {
		super(message);
	}
}
