package cn.fennenia.wqb.wxapi;

/**
 * The WeChat user after log-in, posted on the default EventBus by WXEntryActivity.
 */
public class WechatInfo {
    private String openid;
    private String nickname;
    private String sex;

    public WechatInfo(String openid, String nickname, String sex) {
        this.openid = openid;
        this.nickname = nickname;
        this.sex = sex;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * "1" male, "0" female, "2" unknown, as for the other log-ins.
     */
    public String getSex() {
        return sex;
    }
}
