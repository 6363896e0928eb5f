/*
 * Holds a single token String, null until setToken is called.
 */
package cn.fennenia.wangqiubang.tennisshow.model;

/**
 * The chat service token.
 */
public class TokenModel {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
