/*
 * Clock checks against the device's current local time: whether the current hour lies in a range,
 * and whether a millisecond timestamp is still in the future.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期辅助类
 * 
 */
public final class DateUtil extends ConfigBase{
	
	/**
	 * 当前时间
	 */
	private static Date now() {
		long nowTime = System.currentTimeMillis();
		return toDate(nowTime);
	}
	
	/**
	 * 返回当前时间满足状态
	 * @param start 可用开始小时。
	 * @param end 可用结束小时。
	 */
	public static boolean isHourBetween(int start,int end) {
		// The range is start inclusive and end exclusive: (9,18) is true from 9:00 to 17:59. An
		// overnight pair such as (22,6) can never be true.
		int h = now().getHours();
		return start <= h && end > h;
	}
	
	
	/**
	 * 给定时间是否是当前时间之后
	 */
	public static boolean isAfterNow(long time) {
		return isAfter(toDate(time) , now() );
	}
	
	private static boolean isAfter(Date date1 , Date date2) {
		return date1.after(date2);
	}

	private static Date toDate(long time){
		Calendar calTime = Calendar.getInstance();
		calTime.setTimeInMillis(time);
		return calTime.getTime();
	}
	
	
}
