package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request options. The stand-in LocationClient reads the
 * scan span (1000 ms or more repeats the fix) and the address type ("all" adds the city); the GPS
 * switch and coordinate type are kept as given.
 */
public class LocationClientOption {
	boolean openGps;
	String coorType;
	int scanSpan;
	String addrType;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
}
