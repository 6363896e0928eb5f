package com.renrora.sticker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The date in the given SimpleDateFormat pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String dtFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
