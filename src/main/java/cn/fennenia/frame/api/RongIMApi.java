/*
 * Wraps the backend's chat-group, profile, feed and nearby-user endpoints as static calls, plus a
 * helper that connects the RongIM chat client. Each request method follows one pattern: it creates
 * a new instance, fills a string map with the form fields, and passes the map, endpoint URL,
 * caller's handler and a fastjson TypeReference to the inherited post. The instance is returned so
 * the caller keeps a handle to the request. connect is the exception: it issues no HTTP call and
 * only hands a token, usually fetched with getRongImToken, to the RongIM client.
 */
package cn.fennenia.frame.api;

import android.content.Context;

import cn.fennenia.wangqiubang.my.model.MyCheckUserModel;
import cn.fennenia.wangqiubang.people.MyFriendItem;
import cn.fennenia.wangqiubang.tennisshow.model.DsycnModel;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.PersonModel;
import cn.fennenia.wangqiubang.tennisshow.model.TokenModel;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.incubator.App;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.ZwyContextKeeper;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no per-request state, so every call builds its own instance rather than sharing
 * one. The generic type in each TypeReference has to match the handler's type parameter, because
 * it describes how the response body is parsed.
 */
public class RongIMApi extends BaseApi {
    /**
     * Endpoint URLs are fixed at compile time, so changing the host means editing every constant
     * below.
     */
    private static final String TOKEN = "https://app.example:8090/wqb/api//rongcloud/token/get";
    private static final String CREATE_GROUP = "https://app.example:8090/wqb/api//group/create";
    private static final String UPDATE_GROUP = "https://app.example:8090/wqb/api//group/update";
    private static final String GROUP_INFO = "https://app.example:8090/wqb/api//group/get";
    private static final String PERSON_PAGE = "https://app.example:8090/wqb/api//show/person/page";
    private static final String DSYCN_PAGE = "https://app.example:8090/wqb/api//show/personal";
    private static final String GROUP_USER = "https://app.example:8090/wqb/api//group/getGroupUser";
    private static final String PERSON_GROUP = "https://app.example:8090/wqb/api//group/list";
    private static final String SEARCH_GROUP = "https://app.example:8090/wqb/api//group/search";
    private static final String INVITE_GROUP = "https://app.example:8090/wqb/api//group/invite";
    private static final String ADD_GROUP = "https://app.example:8090/wqb/api//group/addto";
    private static final String JOIN_GROUP = "https://app.example:8090/wqb/api//group/join";
    private static final String USER_AGREE_GROUP = "https://app.example:8090/wqb/api//group/member/agree";
    private static final String MASTER_AGREE_GROUP = "https://app.example:8090/wqb/api//group/master/agree";
    private static final String PRIVATE_GROUP = "https://app.example:8090/wqb/api//group/private";
    private static final String QUIT_GROUP = "https://app.example:8090/wqb/api//group/quit";
    private static final String DELETE_GROUP = "https://app.example:8090/wqb/api//group/delete";

    private static final String NEED_CHECK_USER = "https://app.example:8090/wqb/api/group/getNeedCheckUser";
    private static final String MASTER_DISAGREE_GROUP = "https://app.example:8090/wqb/api/group/master/disAgree";

    //附近的人
    private static final String NEAR_PERSON = "https://app.example:8090/wqb/api/";

    /**
     * The constructor is private, so instances come only from the static factory methods below,
     * and each of them issues its request right away.
     */
    private RongIMApi(){}

    //获取群组成员
    public static RongIMApi getGroupUserList(Context cxt, String id, SimpleHttpResponHandler<ArrayList<MyFriendItem>> responHandler) {
        // The new instance is returned after post has been called, so by the time the caller
        // receives it the request has already been started.
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // Page "0" with perPage "1000" asks for up to 1000 members in one request, and no paging
        // is exposed to the caller.
        map.put("page", "0");
        map.put("perPage", "1000");

        // The anonymous subclass `{}` is needed because fastjson reads the generic type
        // ArrayList<MyFriendItem> from the subclass's superclass signature. Without it, the type
        // would be erased at runtime.
        api.post(cxt, GROUP_USER, map, responHandler, new TypeReference<ArrayList<MyFriendItem>>() {
        });

        return api;
    }

    //获取融资云Token
    public static RongIMApi getRongImToken(Context cxt, SimpleHttpResponHandler<TokenModel> responHandler) {
        RongIMApi api = new RongIMApi();

        // No fields are sent. The map is still passed because post takes a map of form fields, and
        // an empty map means a request with no parameters.
        HashMap<String, String> map = new HashMap<>();

        api.post(cxt, TOKEN, map, responHandler, new TypeReference<TokenModel>() {
        });

        return api;
    }

    //连接融资云
    public static void connect(String token, final RongIMClient.ConnectCallback callBack) {

        // A null or empty token skips the connect entirely. In that case callBack is never
        // invoked, so the caller gets no success or error notification.
        if (token != null && token.length() > 0) {
            // 只有主进程运行的时候才进行connect,否则两个进程都会运行connect
            if (ZwyContextKeeper.getInstance().getApplicationInfo().packageName
                    .equals(App.getCurProcessName(ZwyContextKeeper.getInstance()))) {
                RongIM.connect(token, callBack);
            }
        }
    }


    /**
     * 对群组的操作
     */
    //  创建群组
    public static RongIMApi createGroup(Context cxt, String name, String needCheck, String intro, String isPrivate, List<FriendItemModel> nearyUserId, List<FriendItemModel> friendId, SimpleHttpResponHandler<GroupItemModel> responHandler) {
        // friendId must not be null, because the loop below iterates it directly. An empty list
        // sends an empty friendId list.
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("needCheck", needCheck);
        map.put("intro", intro);
        map.put("isPrivate", isPrivate);
        // Friend ids go into their own list instead of the string map, because a map entry can
        // hold only one value per key.
        ArrayList<String> friendIds = new ArrayList<>();

        for (FriendItemModel item : friendId) {
            // Appending "" turns the id into a string whatever its numeric or object type. For
            // example, an id of 42 becomes "42".
            friendIds.add(item.getUser_id() + "");
        }

        // The plain fields are first converted into RequestParams by the base class, so the
        // friendId list can then be added next to them. This path uses the RequestParams overload
        // of post instead of the map overload used elsewhere.
        RequestParams params = api.createBaseRequestParams(map);
        // The whole list is stored under the single key friendId. How it is written onto the wire
        // is left to the HTTP library's handling of list values.
        params.put("friendId", friendIds);

        api.post(cxt, CREATE_GROUP, params, responHandler, new TypeReference<GroupItemModel>() {
        });

        return api;
    }

    //  修改群组信息
    public static RongIMApi updateGroup(Context cxt, String id, String name, String needCheck, String intro, String isPrivate, SimpleHttpResponHandler<Object> responHandler) {
        // updateGroup sends the same name, needCheck, intro and isPrivate fields as createGroup
        // plus the group id, but it does not send a member list.
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("needCheck", needCheck);
        map.put("intro", intro);
        map.put("isPrivate", isPrivate);

        api.post(cxt, UPDATE_GROUP, map, responHandler, new TypeReference<Object>() {
        });

        return api;
    }

    // 获取群组信息
    public static RongIMApi getGroupInfo(Context cxt, String id, SimpleHttpResponHandler<GroupItemModel> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        // The concatenation is a no-op for a non-null String. A null id becomes the text "null"
        // here instead of an absent value.
        map.put("id", id + "");

        api.post(cxt, GROUP_INFO, map, responHandler, new TypeReference<GroupItemModel>() {
        });

        return api;
    }

    //获取个人群组列表
    public static RongIMApi getGroupList(Context cxt, String page, String perPage, SimpleHttpResponHandler<ArrayList<GroupItemModel>> responHandler) {
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("perPage", perPage);

        api.post(cxt, PERSON_GROUP, map, responHandler, new TypeReference<ArrayList<GroupItemModel>>() {
        });

        return api;
    }

    //搜索获取群组列表
    public static RongIMApi searchGroupList(Context cxt, String search, String page, String perPage, SimpleHttpResponHandler<ArrayList<GroupItemModel>> responHandler) {
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("search", search);
        map.put("page", page);
        map.put("perPage", perPage);

        api.post(cxt, SEARCH_GROUP, map, responHandler, new TypeReference<ArrayList<GroupItemModel>>() {
        });

        return api;
    }

    //管理员邀请用户加入群组
    public static RongIMApi inviteGroup(Context cxt, String group_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        // The userId field is not taken from a parameter but from the signed-in user held by
        // UserManager. getUser therefore has to return a user, or this line throws before any
        // request is sent.
        map.put("userId", UserManager.getInstance().getUser().getUser_id());

        api.post(cxt, INVITE_GROUP, map, responHandler, new TypeReference<Object>() {
        });

        return api;
    }

    //    管理员邀请用户到组织。
    public static RongIMApi addGroup(Context cxt, String group_id, String user_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        // Unlike inviteGroup, addGroup takes the target user id from the caller, so any user can
        // be named.
        map.put("userId", user_id);

        api.post(cxt, ADD_GROUP, map, responHandler, new TypeReference<Object>() {
        });

        return api;
    }

    //  普通用户申请加入组织
    public static RongIMApi joinGroup(Context cxt, String group_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        // Only the group id is sent. The server must work out which user is joining, because this
        // request carries no user field.
        api.post(cxt, JOIN_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    //  用户同意加入组织
    public static RongIMApi userAgreeGroup(Context cxt, String group_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        api.post(cxt, USER_AGREE_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    //  管理员同意用户加入组织
    public static RongIMApi masterAgreeGroup(Context cxt, String group_id, String user_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        map.put("userId", user_id);
        api.post(cxt, MASTER_AGREE_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    //  管理员改变组织私有状态。
    public static RongIMApi privateGroup(Context cxt, String group_id, int is_private, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        // The int flag is sent as its decimal text. For example, 1 becomes "1" and 0 becomes "0",
        // and no range check is made here.
        map.put("isPrivate", is_private + "");
        api.post(cxt, PRIVATE_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    //  用户主动退出组织。
    public static RongIMApi quitGroup(Context cxt, String group_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        api.post(cxt, QUIT_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    //  管理员解散组织。
    public static RongIMApi deleteGroup(Context cxt, String group_id, SimpleHttpResponHandler<Object> responHandler) {
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", group_id);
        api.post(cxt, DELETE_GROUP, map, responHandler, new TypeReference<Object>() {
        });
        return api;
    }

    /**
     * 我的头像接口
     */
    // 获取圈主头像
    public static RongIMApi personPage(Context cxt, String userId, SimpleHttpResponHandler<PersonModel> responHandler) {
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        // The same userId key is used by personPage and personDsycn. The second call adds page and
        // perPage so the caller can page through the returned DsycnModel list.
        map.put("userId", userId);

        api.post(cxt, PERSON_PAGE, map, responHandler, new TypeReference<PersonModel>() {
        });

        return api;
    }

    // 获取圈主动态
    public static RongIMApi personDsycn(Context cxt, String userId, String page, String perPage, SimpleHttpResponHandler<ArrayList<DsycnModel>> responHandler) {
        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("perPage", perPage);

        api.post(cxt, DSYCN_PAGE, map, responHandler, new TypeReference<ArrayList<DsycnModel>>() {
        });

        return api;
    }

    /**
     * 附近的人
     */
    // 获取
    public static RongIMApi nearPerson(Context cxt, String page, String perPage, SimpleHttpResponHandler<ArrayList<FriendItemModel>> viewContorl) {

        RongIMApi api = new RongIMApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("perPage", perPage);

        // The caller's handler, named viewContorl here, plays the same role as responHandler in
        // the other methods and receives the parsed ArrayList<FriendItemModel>.
        api.post(cxt, NEAR_PERSON, map, viewContorl, new TypeReference<ArrayList<FriendItemModel>>() {
        });

        return api;
    }

    //圈主获取待审核用户列表
    public static RongIMApi getNeedCheckUser(Context cxt, SimpleHttpResponHandler<ArrayList<MyCheckUserModel>> responseHandler) {
        RongIMApi api = new RongIMApi();
        // No fields are sent, so the list returned depends only on what the server associates with
        // the current session.
        HashMap<String, String> map = new HashMap<>();


        api.post(cxt, NEED_CHECK_USER, map, responseHandler, new TypeReference<ArrayList<MyCheckUserModel>>() {
        });
        return api;
    }

    /**
     * This call mirrors masterAgreeGroup, sending the same groupId and userId fields to the
     * disagree endpoint to turn down a pending join request.
     */
    public static RongIMApi masterDisagreeGroup(Context cxt, String groupId, String userId, SimpleHttpResponHandler<Object> responseHandler){
        RongIMApi api = new RongIMApi();
        HashMap<String, String> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("userId", userId);
        api.post(cxt, MASTER_DISAGREE_GROUP, map, responseHandler, new TypeReference<Object>() {
        });
        return api;
    }
}
