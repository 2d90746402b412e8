package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's location: latitude, longitude and city. The String
 * constructor reads "latitude,longitude[,city]", the form of the "baidu.location" setting that the
 * stand-in LocationClient answers with; text without two numbers gives an empty location.
 */
public class BDLocation {
	private double latitude;
	private double longitude;
	private String city;

	public BDLocation(String text) {
		String[] parts = text.split(",");
		if (parts.length >= 2) {
			latitude = Double.parseDouble(parts[0].trim());
			longitude = Double.parseDouble(parts[1].trim());
		}
		if (parts.length >= 3) {
			city = parts[2].trim();
		}
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getCity() {
		return city;
	}

	void setCity(String city) {
		this.city = city;
	}
}
