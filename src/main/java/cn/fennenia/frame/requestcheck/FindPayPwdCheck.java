/*
 * Adds passcode and new-password fields to PhoneCheck without overriding getCheckInfo, so the
 * inherited phone check is the only validation run.
 */
package cn.fennenia.frame.requestcheck;

public class FindPayPwdCheck extends PhoneCheck{

    /**
     * Hides PhoneCheck.phone; the one-argument constructor leaves this copy null, while the
     * inherited check reads the superclass field set through super.
     */
    String phone;
    String passcode;
    String newPwd;
    String newPwd_confirm;

    public FindPayPwdCheck(String phone)
    {
        super(phone);
    }

    public FindPayPwdCheck(String phone,String passcode,String newPwd,String newPwd_confirm)
    {
        super(phone);
        this.phone = phone;
        this.passcode=passcode;
        this.newPwd=newPwd;
        this.newPwd_confirm=newPwd_confirm;
    }


}
