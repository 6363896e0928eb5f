/*
 * Stores username, verification code and password, passing the username up as PhoneCheck's phone;
 * getCheckInfo returns null without calling the inherited phone check.
 */
package cn.fennenia.frame.requestcheck;

public class RegisterCheck extends PhoneCheck{

    String username;
    String password;
    String verificationCode;

    public RegisterCheck(String username, String verificationCode, String password) {
        super(username);
        this.username=username;
        this.password=password;
        this.verificationCode=verificationCode;
    }


    @Override
    public String getCheckInfo() {

        return null;

    }


}
