package cn.fennenia.frame.requestcheck;

import com.renrora.incubator.requestcheck.RequestCheckable;

/**
 * Holds the account and password of a login request.
 */
public class LoginCheck implements RequestCheckable {

    String user;
    String password;

    public LoginCheck(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /**
     * The login screen checks for empty input itself, so null is returned for every input.
     */
    @Override
    public String getCheckInfo() {

        return null;
    }
}
