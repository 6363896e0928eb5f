/*
 * Small helpers for resource strings, text-view contents and null-free conversion, plus
 * length-based phone and pattern-based email checks.
 */
package cn.fennenia.frame.util;

import android.widget.TextView;

import com.renrora.incubator.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    public static String getString(int id) {

        return App.getContext().getResources().getString(id);
    }

    public static String getText(TextView tv){

        // Trims leading and trailing whitespace only; inner spaces stay.
        return tv.getText().toString().trim();
    }

    public static String getTextForTag(TextView tv){
        Object tag = tv.getTag();
        // A missing tag gives an empty string instead of null.
        return tag == null ? "" : tag.toString().trim();
    }




    public static String getStringNoNull( int integer) {
        return "" + integer;
    }

    public static String getStringNoNull(String value) {
        return value == null ? "" : value;
    }


    /**
     * Only the length is checked, after removing spaces: 138 0000 0000 leaves 11 characters and
     * passes; null throws inside the try and gives false.
     */
    public static boolean isPhone(String phone) {
        try {
            if (phone.trim().replace(" ", "").length() == 11) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEmail(String email) {
        boolean isEmail = false;
        try {
            String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            isEmail = matcher.matches();
        } catch (Exception e) {

        }
        return isEmail;
    }

}
