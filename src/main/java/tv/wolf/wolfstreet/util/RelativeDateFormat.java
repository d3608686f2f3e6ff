/*
 * Renders how long ago a Date was as a short Chinese phrase. format subtracts the date from the
 * current time and walks a chain of thresholds. It turns the difference into a count through the
 * to* helpers, each of which builds on the previous one by integer division.
 */
package tv.wolf.wolfstreet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳格式化工具类
 */
public class RelativeDateFormat {
	
	private static final long ONE_MINUTE = 60 * 1000L;
	private static final long ONE_HOUR = 3600 * 1000L;
	private static final long ONE_DAY = 24 * ONE_HOUR;
	private static final long ONE_WEEK = 7 * ONE_DAY;

	private static final String ONE_SECOND_AGO = "秒前";
	private static final String ONE_MINUTE_AGO = "分钟前";
	private static final String ONE_HOUR_AGO = "小时前";
	private static final String ONE_DAY_AGO = "天前";
	private static final String ONE_MONTH_AGO = "月前";
	private static final String ONE_YEAR_AGO = "年前";

	/**
	 * Prints the phrase for a fixed sample timestamp, which SimpleDateFormat parses in the default
	 * time zone.
	 */
	public static void main(String[] args) throws ParseException {

		Date d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2013-11-11 18:35:35");
		System.out.println(format(d1));
	}

	public static String format(Date date) {
		long delta = new Date().getTime() - date.getTime();
		String timeFormat = "";

		if (delta < 1L * ONE_MINUTE) {//若时间小于一分钟显示为几秒前
			long seconds = toSeconds(delta);
			// A date in the future gives a negative delta, lands in this branch and is clamped to
			// 1 second ago.
			timeFormat =  (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
		} else if (delta < 45L * ONE_MINUTE) {//若时间小于四十五分钟显示为几分钟
			long minutes = toMinutes(delta);
			timeFormat = (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
		} else if (delta < 24L * ONE_HOUR) {//若时间小于一天显示为几小时
			long hours = toHours(delta);
			timeFormat = (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
		} else if (delta < 48L * ONE_HOUR) {//若时间小于两天前显示为昨天
			timeFormat = "昨天";
		} else if (delta < 30L * ONE_DAY) {//时间小于一个月显示为几天
			long days = toDays(delta);
			timeFormat = (days <= 0 ? 1 : days) + ONE_DAY_AGO;
		} else if (delta < 12L * 4L * ONE_WEEK) {//时间小于48周显示几月前
			long months = toMonths(delta);
			timeFormat = (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
		} else {
			// Between 336 and 364 days, toYears gives 0, so the clamp below shows 1 year.
			long years = toYears(delta);//否则显示为几年前
			timeFormat = (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
		}
		return timeFormat;
	}

	private static long toSeconds(long date) {
		return date / 1000L;
	}
	
	private static long toMinutes(long date) {
		return toSeconds(date) / 60L;
	}
	
	private static long toHours(long date) {
		return toMinutes(date) / 60L;
	}
	
	private static long toDays(long date) {
		return toHours(date) / 24L;
	}
	
	/**
	 * Months are fixed 30-day blocks and years are 365 days, whatever the calendar lengths.
	 */
	private static long toMonths(long date) {
		return toDays(date) / 30L;
	}
	
	private static long toYears(long date) {
		return toDays(date) / 365L;
	}

}
