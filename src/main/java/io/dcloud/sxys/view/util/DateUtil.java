/*
 * Compares a time of day in hour and minute form against the time captured when the instance was
 * created.
 */
package io.dcloud.sxys.view.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	private SimpleDateFormat simpleDateFormat;
	private Date date;
	public DateUtil() {
		super();
		simpleDateFormat = new SimpleDateFormat("HH:mm");
		date = new Date(System.currentTimeMillis());
	}
	
	/**
	 * 比较当前时间与传入时间的大小  返回比较结果   -----这里使用了字符串的-----
	 * 如果当前时间大，返回true 小返回false
	 * @param time   12:30
	 * @return true false
	 */
	public boolean CompareTime(String time){
		// Parsing both values in HH:mm drops the date, so they compare as times of day only, and
		// current is the construction time, not the call time.
		String currentTime = simpleDateFormat.format(date);
		try {
			Date  myTime = simpleDateFormat.parse(time);
			long current = simpleDateFormat.parse(currentTime).getTime();
			long mytime = myTime.getTime();
			// Equal times give false; for example, 12:30 against 12:30 returns false.
			if(current > mytime){
				return true;
			}else {
				return false;
			}
		} catch (ParseException e) {
			// Unparseable input such as 1230 prints the stack trace and falls through to false.
			e.printStackTrace();
		}
			return false;
	}


}
