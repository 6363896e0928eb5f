/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label by comparing it with the current
 * clock, and returns the input itself once it is over three days old.
 */
package com.renrora.incubator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {
	public static String timeDifference(String input_date) {
		String result=null;
		SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			long input_timesepment=simpleDateFormat.parse(input_date).getTime();
			long now_timesepment=System.currentTimeMillis();
			if(now_timesepment<input_timesepment){
				result="刚刚";
			}else{
				long cha=now_timesepment-input_timesepment;
				// The hours are truncated, not rounded: 2.5 hours gives cha 9000000, and
				// 9000000/3600000 = 2.
				if(cha<3600000){
					result="刚刚";
				}
				if(3600000<cha && cha<86400000){
					result=String.valueOf(Math.round(cha/3600000))+"小时前";
				}
				if(86400000<cha && cha<172800000){
					result="1天前";
				}
				if(172800000<cha && cha<259200000){
					result="2天前";
				}
				if(cha>259200000){
					result=input_date;
				}
			}
		} catch (ParseException e) {
			// On a parse failure the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		return result;
	}
}
