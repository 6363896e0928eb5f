/*
 * Formats and measures dates for display. It turns "yyyy-MM-dd HH:mm:ss" strings into relative
 * labels, reads weekday, month and year fields through java.util.Calendar, computes offsets from
 * the current moment, and renders seconds or millisecond timestamps as text. Most methods start
 * from new Date() or Calendar.getInstance(), so their results follow the device clock and default
 * time zone. getDay(String), beforeDay and both getTimestampString methods catch every exception
 * and return a fallback value instead of throwing.
 */
package com.renrora.incubator.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {

	/** 标准时间转换 */
	public final static SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Created once at class load, so it holds that moment and not the current time.
	 */
	public static Date mDate = new Date();
	/**
	 * Minute-precision pattern used by getStringTimestamp(long).
	 */
	public final static SimpleDateFormat DEFAULT_DATE_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * 截取时间只取日期部分
	 * 
	 * @param d
	 *            2013-10-10 00:00:00
	 * @return 2013-10-10
	 */
	public static String getDay(String d) {
		try {
			// Keeps the text before the first space. A string without a space comes back whole,
			// and null throws inside the try, so null is returned.
			d = d.split(" ")[0];
		} catch (Exception e) {
		}
		return d;
	}

	/**
	 * 时间是否在今日之后超过day天
	 * 
	 * @param d
	 *            yyyy-MM-dd HH:mm:ss
	 * @param day
	 * @return
	 */
	public static boolean beforeDay(String d, int day) {
		boolean flag = false;
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(DEFAULT_DATE_FORMAT.parse(d));
			Date d1 = new Date();
			Date d2 = c.getTime();
			// True only when d lies more than day days after now; past dates and parse failures
			// give false. The 24L keeps the product in long: day 30 gives 2592000000 ms, which is
			// beyond int range.
			if (d2.getTime() - d1.getTime() > day * 24L * 60 * 60 * 1000) {
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * 显示相对时间 如：刚刚,1分钟前,2小时前,3天前等，超过一周则显示日期
	 * 
	 * @param timestampString
	 *            yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static String getTimestampString(String timestampString) {
		try {
			Date date = new Date();
			long curDate = date.getTime();
			long inputTime = DEFAULT_DATE_FORMAT.parse(timestampString).getTime();

			// A future input gives a negative difference and falls into the first branch. A parse
			// failure returns the input unchanged.
			long time = curDate - inputTime;

			if (time < 60 * 1000) {
				timestampString = "刚刚";
			} else if (time < 60 * 60 * 1000) {
				// Each bucket truncates. 150 minutes is 9000000 ms, which is past one hour, so the
				// label uses 9000000/3600000 = 2. Seven days or more shows only the date part.
				long minutes = time / 1000 / 60;
				timestampString = minutes + "分钟前";
			} else if (time < 60 * 60 * 24 * 1000) {
				long hours = time / 1000 / 60 / 60; // 小时
				timestampString = hours + "小时前";
			} else if (time < 60 * 60 * 24 * 1000 * 7) {
				long days = time / 1000 / 60 / 60 / 24;
				timestampString = days + "天前";
			} else {
				timestampString = timestampString.split(" ")[0];
			}
		} catch (Exception e) {
		}
		return timestampString;
	}

	/**
	 * 获取一个格式化的时间<br>
	 * 若是今天则返回今天、若昨天则返回昨天、若前天则返回前天、若明天则返回明天<br>
	 * 其它的返回则为格式化的日期yyyy-MM-dd
	 * 
	 **/
	public static String getTimestampString(Date time) {
		// Preset to the full formatted text so a caught exception still returns something. The
		// final branch cuts it to the date part.
		String timestampString = DEFAULT_DATE_FORMAT.format(time);

		try {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(new Date());
			int today = c1.get(Calendar.DAY_OF_YEAR);

			Calendar c2 = Calendar.getInstance();
			c2.setTime(time);

			int inputDay = c2.get(Calendar.DAY_OF_YEAR);
			// These loops rewrite inputDay in the numbering of the current year. For an input on
			// the last day of a 365-day previous year (day 365) and today as day 1, subtracting
			// 365 gives 0, so today - inputDay = 1, which means yesterday. For a future year, each
			// step back adds that year's length, so day 1 of next year becomes 366 against today
			// 365, giving -1, which means tomorrow.
			while (c2.get(Calendar.YEAR) < c1.get(Calendar.YEAR)) {
				inputDay -= c2.getActualMaximum(Calendar.DAY_OF_YEAR);
				c2.add(Calendar.YEAR, 1);
			}
			while (c2.get(Calendar.YEAR) > c1.get(Calendar.YEAR)) {
				c2.add(Calendar.YEAR, -1);
				inputDay += c2.getActualMaximum(Calendar.DAY_OF_YEAR);
			}

			if (today - inputDay == 0) {
				timestampString = "今天";
			} else if (today - inputDay == 1) {
				timestampString = "昨天";
			} else if (today - inputDay == 2) {
				timestampString = "前天";
			} else if (today - inputDay == -1) {
				timestampString = "明天";
			} else {
				timestampString = timestampString.split(" ")[0];
			}
		} catch (Exception e) {
		}
		return timestampString;
	}

	/**
	 * 获取当前天是星期几
	 * 
	 * @return 1~7，星期一为1，星期日为7
	 */
	public static int getDay() {
		return getDay(new Date());
	}

	/**
	 * 获取指定日期是星期几
	 * 
	 * @param date
	 * @return 1~7，星期一为1，星期日为7
	 */
	public static int getDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DAY_OF_WEEK);
		// Calendar counts Sunday as 1 through Saturday as 7. This shifts Monday to 1 and moves
		// Sunday to 7, so Wednesday (4) becomes 3.
		if (day != Calendar.SUNDAY)
			return day - 1;
		else
			return 7;
	}

	public static String getDayString() {
		return getDay() == 1 ? "Mon" : getDay() == 2 ? "Tues" : getDay() == 3 ? "Wed" : getDay() == 4 ? "Thur" : getDay() == 5 ? "Fri" : getDay() == 6 ? "Sat" : getDay() == 7 ? "Sun" : "";
	}

	public static String getDayString(Date date) {

		return getDay(date) == 1 ? "Mon" : getDay(date) == 2 ? "Tues" : getDay(date) == 3 ? "Wed" : getDay(date) == 4 ? "Thur" : getDay(date) == 5 ? "Fri" : getDay(date) == 6 ? "Sat" : getDay(date) == 7 ? "Sun" : "";
	}

	public static String getDayString(int offset) {

		// The modulo leaves 0 to 6 with 0 as Sunday. Friday (5) plus offset 3 gives 8 % 7 = 1,
		// Monday. A negative sum yields a negative remainder and the empty string, for example
		// Monday with offset -3 gives -2.
		int day = (getDay() + offset) % 7;
		return day == 1 ? "星期一" : day == 2 ? "星期二" : day == 3 ? "星期三" : day == 4 ? "星期四" : day == 5 ? "星期五" : day == 6 ? "星期六" : day == 0 ? "星期日" : "";
	}

	/***
	 * 获得今日为几号
	 * 
	 * @return (1~31<br>
	 *         eg:一月份最多是31天)
	 */
	public static int getDayOfMonth() {
		return getDayOfMonth(new Date());
	}

	/**
	 * 
	 * @param date
	 * @return 第几天<br>
	 *         eg:一月份最多是31天
	 */
	public static int getDayOfMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	public static int getYear() {
		return getYear(new Date());
	}

	public static int getYear(int ofyear) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// The default lenient Calendar rolls overflow into the next year: day 360 of a 365-day
		// year plus 10 becomes day 5 of the following year, and that year is returned.
		cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + ofyear);
		return cal.get(Calendar.YEAR);
	}

	public static int getYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.YEAR);
	}

	public static String getStringYear() {
		return getYear() + "年";
	}

	public static int getMonth() {
		return getMonth(new Date());
	}

	public static int getMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.MONTH) + 1;
	}

	/**
	 * 获得offset天后的月份
	 * 
	 * @param offset
	 * @return
	 */
	public static int getMonth(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// The same lenient roll-over applies, so an offset that runs past month end lands in a
		// later month, and possibly a later year.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + offset);
		return cal.get(Calendar.MONTH) + 1;
	}

	public static String getMonthString() {
		return getMonth() == 1 ? "一月" : getMonth() == 2 ? "二月" : getMonth() == 3 ? "三月" : getMonth() == 4 ? "四月" : getMonth() == 5 ? "五月" : getMonth() == 6 ? "六月" : getMonth() == 7 ? "七月" : getMonth() == 8 ? "八月" : getMonth() == 9 ? "九月" : getMonth() == 10 ? "十月" : getMonth() == 11 ? "十一月"
				: getMonth() == 12 ? "十二月" : "";
	}

	public static String getMonthString(Date date) {
		return getMonth(date) == 1 ? "一月" : getMonth(date) == 2 ? "二月" : getMonth(date) == 3 ? "三月" : getMonth(date) == 4 ? "四月" : getMonth(date) == 5 ? "五月" : getMonth(date) == 6 ? "六月" : getMonth(date) == 7 ? "七月" : getMonth(date) == 8 ? "八月" : getMonth(date) == 9 ? "九月"
				: getMonth(date) == 10 ? "十月" : getMonth(date) == 11 ? "十一月" : getMonth(date) == 12 ? "十二月" : "";
	}

	/**
	 * 获得多少天后是几号
	 * 
	 * @param offset
	 * @return
	 */
	public static int getDayOfMonth(int offset) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Returns the day of month reached after the roll-over, so 30 plus offset 3 in a 31-day
		// month gives 2.
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + offset);
		return cal.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 当前月份与指定日期所在月份相差的月数
	 * 
	 * @param end
	 * @return 13 / -13
	 */
	public static int getOffsetMonth(Date end) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		int month = cal.get(Calendar.MONTH);
		int year = cal.get(Calendar.YEAR);
		cal.setTime(end);
		// Positive when end lies in an earlier month. With now at month index 1 and end at index
		// 11 of the previous year, (1 - 11) + 1 * 12 = 2.
		return ((month - cal.get(Calendar.MONTH)) + ((year - cal.get(Calendar.YEAR)) * 12));
	}

	/**
	 * 获取当前周的第一天
	 * 
	 * @return
	 */
	public static Date getNowWeekBegin() {

		int mondayPlus;

		// Only the date moves; the result keeps the current time of day. Wednesday gives dayOfWeek
		// 3 and mondayPlus -2, and Sunday goes back 6 days.
		Calendar cd = Calendar.getInstance();
		// 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
		int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1; // 因为按中国礼拜一作为第一天所以这里减1
		if (dayOfWeek == 1) {
			mondayPlus = 0;
		} else if (dayOfWeek == 0) {
			// 星期日属于前一个星期一开始的那一周
			mondayPlus = -6;
		} else {
			mondayPlus = 1 - dayOfWeek;
		}
		GregorianCalendar currentDate = new GregorianCalendar();
		currentDate.add(GregorianCalendar.DATE, mondayPlus);
		return currentDate.getTime();
	}

	/**
	 * 两个日期相差的天数
	 * 
	 * @param one
	 * @param sec
	 * @return
	 */
	public static int subDay(Date one, Date sec) {
		// Integer division drops partial days before rounding, so 36 hours gives 1. The order of
		// the arguments does not matter.
		return Math.round(Math.abs((sec.getTime() - one.getTime()) / 1000 / 60 / 60 / 24));
	}

	public static String getDateString(int offset) {
		// Each part is read from its own offset call and is not zero-padded, so single-digit
		// months and days stay one digit.
		return getYear(offset) + "-" + getMonth(offset) + "-" + getDayOfMonth(offset);
	}

	/**
	 * 根据生日算年龄
	 * 
	 * @param birthday
	 * @return
	 */
	public static int getAge(String birthday) {
		// Only the first ten characters are passed to UserBirthday4Date when the string is longer.
		// Any exception, including a null birthday, is printed and gives 0.
		UserBirthday4Date at = new UserBirthday4Date();
		try {
			if(birthday.length() >= 10){
				return at.userBirthdayGetAge(birthday.substring(0, 10));
			}else{
				return at.userBirthdayGetAge(birthday);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 秒转换为时间
	 * @param time
	 * @return
	 */
	public static String secToTime(int time) {
		String timeStr = null;
		int hour = 0;
		int minute = 0;
		int second = 0;
		// Hours are not capped: 3725 gives minute 62, so hour 1, minute 2 and second 3725 - 3600 -
		// 120 = 5, shown as "01:02:05". Zero or negative input gives all zeros.
		if (time <= 0)
			return "00:00:00";
		else {
			minute = time / 60;
			if (minute < 60) {
				second = time % 60;
				timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
			} else {
				hour = minute / 60;
				minute = minute % 60;
				second = time - hour * 3600 - minute * 60;
				timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
						+ unitFormat(second);
			}
		}
		return timeStr;
	}

	public static String unitFormat(int i) {
		String retStr = null;
		// Pads only 0 to 9 with a leading zero; negatives and larger values print as they are.
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	/**
	 * 将毫秒时间戳转换成字符串
	 * 
	 * @param timestamp
	 *            毫秒(13位)
	 * @return yyyy-MM-dd HH:mm 格式的字符串
	 */
	public static String getStringTimestamp(long timestamp) {
		return DEFAULT_DATE_FORMAT2.format(new Date(timestamp));
	}
	public static String getStringTimestamp(String timestamp) {
		String string="";
		// Null gives the empty string. A non-numeric string throws NumberFormatException from
		// Long.parseLong, which is not caught.
		if(timestamp!=null){
			string=getStringTimestamp(Long.parseLong(timestamp));
		}
		return string;
		
	}
	public static Date getDateTimestamp(long timestamp) {
		return new Date(timestamp);
	}

	/**
	 * 获得当前时间的字符
	 * 
	 * @return yyyy-MM-dd HH:mm:ss
	 */
	public static String getStringTimestamp() {
		return DEFAULT_DATE_FORMAT.format(new Date());
	}

	/**
	 * 返回两个时间的时间差
	 * 
	 * @param date0
	 * @param date1
	 * @return 毫秒
	 */
	public static long getTimeInterval(Date date0, Date date1) {
		Calendar cal0 = Calendar.getInstance();
		cal0.setTime(date0);
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		long time0 = cal0.getTimeInMillis();
		long time1 = cal1.getTimeInMillis();
		// Positive when date1 is later than date0. The one-argument form measures from now to
		// date1.
		return time1 - time0;
	}

	public static long getTimeInterval(Date date1) {

		return getTimeInterval(new Date(), date1);

	}
}
