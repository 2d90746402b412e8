/*
 * Holds a token string with an optional expiry in epoch milliseconds; an expiry of 0 means the
 * token never lapses.
 */
package unnamed;

import android.text.TextUtils;

public class ExpiringToken {
	private String token = "";
	private String extra = "";
	private long expireTime = 0;

	public ExpiringToken() {
	}

	public ExpiringToken(String token, String expireTime) {
		this.token = token;
		// expireTime arrives as seconds: "3600" sets the expiry 3,600,000 ms from now, and
		// non-numeric text throws NumberFormatException.
		this.expireTime = System.currentTimeMillis() + (Long.parseLong(expireTime) * 1000);
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(this.token) && (expireTime == 0 || System.currentTimeMillis() < this.expireTime);
	}

	public String getToken() {
		return token;
	}

	public void setExpiresIn(String expiresIn) {
		// Both null and "0" leave the current expiry unchanged rather than clearing it.
		if (!(expiresIn == null) && !expiresIn.equals("0")) {
			setExpireTime(System.currentTimeMillis() + (Long.parseLong(expiresIn) * 1000));
		}
	}

	public String getExtra() {
		return extra;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpireTime() {
		return expireTime;
	}
}
