/*
 * Sends account requests: login, registration, verification codes, password reset, email and phone
 * binding, profile saving, home data, nearby users, the sign call and location upload. Each static
 * method builds a new UserApi, maps its arguments to the endpoint's field names, and hands map,
 * handler and an anonymous TypeReference for the expected model to the inherited post before
 * returning the instance. userInfoSave alone converts the map to RequestParams so it can attach an
 * avatar file, and bind alone reads shared state, the token held by the UserManager singleton.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.bind.BindModel;
import cn.fennenia.wangqiubang.my.model.MyHomeModel;
import cn.fennenia.wangqiubang.my.model.MyNearByUserModel;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UserApi extends BaseApi {

  private UserApi() {}

  private static final String BINDINGEMAIL =
      "https://app.courtside.example:8090/wqb/api//user/bindingEmail";

  /**
   * The user argument is sent under the key email; bindPhone sends the same argument under phone,
   * with passcode and password unchanged.
   */
  public static UserApi bindEmail(Context context, String user, String passcode,
      String password, SimpleHttpResponHandler<Object> responHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("email", user);
    data.put("passcode", passcode);
    data.put("password", password);

    api.post(context, BINDINGEMAIL, data, responHandler, new TypeReference<Object>() {});

    return api;
  }

  private static final String BINDINGPHONE =
      "https://app.courtside.example:8090/wqb/api//user/bindingPhone";

  public static UserApi bindPhone(Context context, String user, String passcode,
      String password, SimpleHttpResponHandler<Object> responHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("phone", user);
    data.put("passcode", passcode);
    data.put("password", password);

    api.post(context, BINDINGPHONE, data, responHandler, new TypeReference<Object>() {});

    return api;
  }

  private static final String HAVEPAYPASSWORDANDPHONE =
      "https://app.courtside.example:8090/wqb/api//user/havePayPasswordAndPhone";

  /**
   * Puts the token into the map explicitly, read from UserManager at call time, so a token changed
   * before the call is the one sent; the handler receives a BindModel.
   */
  public static UserApi bind(Context context, SimpleHttpResponHandler<BindModel> responHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("token", UserManager.getInstance().getToken());

    api.post(context, HAVEPAYPASSWORDANDPHONE, data, responHandler, new TypeReference<BindModel>() {});

    return api;
  }

  private static final String LOGIN =
      "https://app.courtside.example:8090/wqb/api/user/login";

  /**
   * Hands the resulting User to the handler only; this method does not store the user or any
   * token.
   */
  public static UserApi login(Context context, String username, String password,
      SimpleHttpResponHandler<User> responHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("username", username);
    data.put("password", password);

    api.post(context, LOGIN, data, responHandler, new TypeReference<User>() {});

    return api;
  }

  private static final String REGISTER =
      "https://app.courtside.example:8090/wqb/api/user/register";

  /**
   * Parameter order is username, password, nickname, passcode, whereas forgetPassword takes
   * username, password, passcode, so check positions when calling either.
   */
  public static UserApi register(Context context, String username, String password,
      String nickname, String passcode, SimpleHttpResponHandler<User> viewContorl) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("username", username);
    data.put("password", password);
    data.put("passcode", passcode);
    data.put("nickname", nickname);

    api.post(context, REGISTER, data, viewContorl, new TypeReference<User>() {});
    return api;
  }

  private static final String SEND_VERIFICATION_CODE =
      "https://app.courtside.example:8090/wqb/api/passcode/send";

  /**
   * Sends only the username, under the same username key that register and forgetPassword use.
   */
  public static UserApi sendVerificationCode(Context context, String username,
      SimpleHttpResponHandler<Object> viewContorl) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("username", username);

    api.post(context, SEND_VERIFICATION_CODE, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String FORGET_PASSWORD =
      "https://app.courtside.example:8090/wqb/api/user/forgetpassword";

  public static UserApi forgetPassword(Context context, String username, String password,
      String passcode, SimpleHttpResponHandler<Object> viewContorl) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("username", username);
    data.put("password", password);
    data.put("passcode", passcode);

    api.post(context, FORGET_PASSWORD, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String USER_INFO_SAVE =
      "https://app.courtside.example:8090/wqb/api/userinfo/save";

  /**
   * Every profile field is read from user, so the request always carries all eight values and user
   * must not be null, or the first getter call throws.
   */
  public static UserApi userInfoSave(Context context, User user, String avatar,
      SimpleHttpResponHandler<User> viewContorl) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("gender", user.getGender());
    data.put("constellation", user.getConstellation());
    data.put("nickname", user.getNickname());
    data.put("height", user.getHeight());
    data.put("weight", user.getWeight());
    data.put("bmi", user.getBmi());
    data.put("ntrp", user.getNtrp());
    data.put("intro", user.getIntro());

    // Building the RequestParams before the avatar check lets the file part travel in the same
    // multipart body as the text fields.
    RequestParams params = api.createBaseRequestParams(data);
    // The avatar is attached only when a path is given and a file exists there; otherwise the
    // profile is saved with text fields only.
    if (avatar != null) {
      try {
        File file = new File(avatar);
        if (file.exists()) {
          params.put("avatar", new File(avatar));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    api.post(context, USER_INFO_SAVE, params, viewContorl, new TypeReference<User>() {});
    return api;
  }

  private static final String USER_INFO_MY_HOME =
      "https://app.courtside.example:8090/wqb/api/userinfo/myHome";

  public static UserApi myHome(Context context,
      SimpleHttpResponHandler<MyHomeModel> responseHandler) {
    UserApi api = new UserApi();

    // The map stays empty; this call sends no fields of its own, and neither does sign below.
    HashMap<String, String> data = new HashMap<String, String>();

    api.post(context, USER_INFO_MY_HOME, data, responseHandler,
        new TypeReference<MyHomeModel>() {});
    return api;
  }

  private static final String USER_INFO_NEARBY_USER =
      "https://app.courtside.example:8090/wqb/api/userinfo/getNearbyUser";

  /**
   * Uses a single pageSize key instead of the page and perPage pair used by the paged calls in
   * ShowApi.
   */
  public static UserApi nearBy(Context context, String pageSize,
      SimpleHttpResponHandler<ArrayList<MyNearByUserModel>> responseHanlder) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("pageSize", pageSize);

    api.post(context, USER_INFO_NEARBY_USER, data, responseHanlder,
        new TypeReference<ArrayList<MyNearByUserModel>>() {});
    return api;
  }

  private static final String USER_SIGN =
      "https://app.courtside.example:8090/wqb/api/user/sign";

  public static UserApi sign(Context context,
      SimpleHttpResponHandler<Object> responseHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();

    api.post(context, USER_SIGN, data, responseHandler, new TypeReference<Object>() {});
    return api;
  }

  private static final String UPLOAD_LOCATION =
      "https://app.courtside.example:8090/wqb/api/user/updateLngAndLat";

  /**
   * Coordinates travel as strings, and the user id is passed in by the caller rather than read
   * from UserManager as bind does.
   */
  public static UserApi uploadLocation(Context context, String latitude, String longitude,
      String userId, SimpleHttpResponHandler<Object> responseHandler) {
    UserApi api = new UserApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("latitude", latitude);
    data.put("longitude", longitude);
    data.put("userId", userId);

    api.post(context, UPLOAD_LOCATION, data, responseHandler, new TypeReference<Object>() {});
    return api;
  }

}
