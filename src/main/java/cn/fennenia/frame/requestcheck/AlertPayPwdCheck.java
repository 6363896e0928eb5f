/*
 * Implements RequestCheckable by storing the original password, the new password and its
 * confirmation from the constructor; getCheckInfo returns null for any input.
 */
package cn.fennenia.frame.requestcheck;

import com.renrora.incubator.requestcheck.RequestCheckable;

public class AlertPayPwdCheck implements RequestCheckable {

    String originPwd;
    String newPwd;
    String newPwd_confirm;

    public AlertPayPwdCheck(String originPwd, String newPwd, String newPwd_confirm) {
        this.originPwd=originPwd;
        this.newPwd=newPwd;
        this.newPwd_confirm=newPwd_confirm;

    }
    @Override
    public String getCheckInfo() {


        return null;
    }
}
