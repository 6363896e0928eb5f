/*
 * Checks a phone number string and returns a user-facing error message, or null when the number
 * passes.
 */
package cn.fennenia.frame.requestcheck;

import android.text.TextUtils;

import com.renrora.incubator.requestcheck.RequestCheckable;

public class PhoneCheck implements RequestCheckable {

    String phone;

    public PhoneCheck(String phone) {

        this.phone = phone;
    }


    /**
     * Null or empty gives the first message; otherwise only the length is tested, so 13800000000
     * passes and 10 or 12 characters fail. Protected so subclasses can check other values.
     */
    protected String phone(String phone){
        if (TextUtils.isEmpty(phone)) {
            return "请输入您的手机号！";
        } else if (phone.length() != 11) {
            return "请输入正确的手机号！";
        }
        return null;
    }

    @Override
    public String getCheckInfo() {

        return phone(phone);
    }
}
