/*
 * Sends third-party login requests for Weibo, WeChat and QQ accounts. Each static method creates a
 * fresh instance, fills a HashMap with the provider's account id, nickname and gender, posts it
 * through the inherited post and returns the instance, and every one of them expects a User as its
 * result.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.renrora.incubator.user.User;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.HashMap;

public class ThridPartLoginApi extends BaseApi {

  private ThridPartLoginApi() {}

  private static final String WEIBO =
      "https://app.courtside.example:8090/wqb/api/user/weibo/login";

  /**
   * The Weibo call sends the account id under the key id, while the WeChat and QQ calls send it
   * under openid; keep each key matched to its endpoint.
   */
  public static ThridPartLoginApi sinaLogin(Context context, String id, String nickname,
      String gender, SimpleHttpResponHandler<User> responHandler) {
    ThridPartLoginApi api = new ThridPartLoginApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("id", id);
    data.put("nickname", nickname);
    data.put("gender", gender);

    api.post(context, WEIBO, data, responHandler, new TypeReference<User>() {});

    return api;
  }

  private static final String WECHAT =
      "https://app.courtside.example:8090/wqb/api/user/wechat/login";

  public static ThridPartLoginApi wechatLogin(Context context, String openid,
      String nickname, String gender, SimpleHttpResponHandler<User> responHandler) {
    ThridPartLoginApi api = new ThridPartLoginApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("openid", openid);
    data.put("nickname", nickname);
    data.put("gender", gender);

    api.post(context, WECHAT, data, responHandler, new TypeReference<User>() {});

    return api;
  }

  private static final String QQ =
      "https://app.courtside.example:8090/wqb/api/user/qq/login";

  /**
   * Same fields and keys as wechatLogin; only the endpoint differs.
   */
  public static ThridPartLoginApi qqLogin(Context context, String openid,
      String nickname, String gender, SimpleHttpResponHandler<User> responHandler) {
    ThridPartLoginApi api = new ThridPartLoginApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("openid", openid);
    data.put("nickname", nickname);
    data.put("gender", gender);

    api.post(context, QQ, data, responHandler, new TypeReference<User>() {});

    return api;
  }
}
