/*
 * Builds and sends the show-related requests: gift payment and gift lists, posting, fetching,
 * listing and deleting shows, reports, comments, likes, tags and a keyword search. Every public
 * static method follows one path: it creates a fresh ShowApi through the private constructor, puts
 * its arguments into a HashMap under the field names its endpoint expects, and hands map, handler
 * and an anonymous TypeReference to the inherited post before returning that instance. Only add
 * turns the map into RequestParams first so it can attach files. No state is shared between calls;
 * each request owns its own instance and map.
 */
package cn.fennenia.frame.api;

import android.content.Context;
import android.text.TextUtils;

import cn.fennenia.wangqiubang.tennisshow.model.GiftItem;
import cn.fennenia.wangqiubang.tennisshow.model.LabelModel;
import cn.fennenia.wangqiubang.tennisshow.model.LikeItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.ShowGiftItem;
import cn.fennenia.wangqiubang.tennisshow.model.ShowInfoModel;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.ShowKeySearchModel;

import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.RequestParams;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The private constructor means only the static factories below create instances, and each factory
 * posts exactly once through the instance it creates.
 */
public class ShowApi extends BaseApi {

  private ShowApi() {}

  private static final String GIFT_PAY = "https://app.courtside.example:8090/wqb/api/show/gift/buyAndGive";

  /**
   * Uses the snake_case keys show_id and gift_id, unlike the showId key of delete, report and the
   * comment and like calls; each key spelling belongs to its endpoint, so they must not be
   * unified.
   */
  public static ShowApi giftPay(Context context, String showId, String giftId,
      SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("show_id", showId);
    data.put("gift_id", giftId);

    api.post(context, GIFT_PAY, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String GET_SHOW_GIFTLIST =
      "https://app.courtside.example:8090/wqb/api/show/gift/getShowGiftList";

  /**
   * This endpoint takes the show id under the key id, the same as get, not showId.
   */
  public static ShowApi getShowGiftList(Context context, String showId,
      SimpleHttpResponHandler<ArrayList<ShowGiftItem>> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("id", showId);

    // The anonymous TypeReference subclass is needed because ArrayList.class loses its element
    // type to erasure, while fastjson can read ArrayList<ShowGiftItem> from the subclass's generic
    // superclass.
    api.post(context, GET_SHOW_GIFTLIST, data, viewContorl,
        new TypeReference<ArrayList<ShowGiftItem>>() {});
    return api;
  }

  private static final String GIFT_LIST =
      "https://app.courtside.example:8090/wqb/api/show/gift/list";

  public static ShowApi giftList(Context context,
      SimpleHttpResponHandler<ArrayList<GiftItem>> viewContorl) {
    ShowApi api = new ShowApi();

    // The map stays empty because the gift catalogue call takes no fields of its own, yet it still
    // goes through post like every other call.
    HashMap<String, String> data = new HashMap<String, String>();

    api.post(context, GIFT_LIST, data, viewContorl,
        new TypeReference<ArrayList<GiftItem>>() {});
    return api;
  }

  private static final String DELETE = "https://app.courtside.example:8090/wqb/api/show/del";

  public static ShowApi delete(Context context, String showId,
      SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);

    api.post(context, DELETE, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String REPORT = "https://app.courtside.example:8090/wqb/api/show/report";

  /**
   * The reason text is forwarded as given; nothing here checks for null or empty text.
   */
  public static ShowApi report(Context context, String showId, String reason,
      SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);
    data.put("reason", reason);

    api.post(context, REPORT, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String ADD = "https://app.courtside.example:8090/wqb/api/show/add";

  /**
   * Posts a new show as a multipart request: text fields go through createBaseRequestParams, then
   * the tag list and the files are added to the same RequestParams, and the RequestParams overload
   * of post sends them together.
   */
  public static ShowApi add(Context context, ArrayList<String> tags,
      String address, String type, String content, ArrayList<String> filepaths,
      String thumbnail, SimpleHttpResponHandler<Object> responHandler) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("address", address);
    data.put("type", type);
    data.put("content", content);

    RequestParams params = api.createBaseRequestParams(data);
    // The whole tag list is stored under the single key tag; RequestParams keeps it as one object
    // value and expands it when encoding.
    params.put("tag", tags);

    // The thumbnail is appended to the caller's own filepaths list, so it becomes the last file
    // part and the caller's list is one element longer afterwards; a null or empty thumbnail adds
    // nothing.
    if (!TextUtils.isEmpty(thumbnail)) {
      filepaths.add(thumbnail);
    }

    if (filepaths != null) {
      try {
        // Size is read after the thumbnail append. Example: filepaths [a.jpg, b.jpg] plus
        // thumbnail t.jpg gives size 3 and parts file0=a.jpg, file1=b.jpg, file2=t.jpg.
        int size = filepaths.size();
        for (int i = 0; i < size; i++) {
          File file = new File(filepaths.get(i));
          // RequestParams.put with a File throws FileNotFoundException when the path does not
          // exist; the catch then ends the loop, so parts already added stay, later files are not
          // added, and the post below still runs.
          params.put("file" + i, file);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    api.post(context, ADD, params, responHandler, new TypeReference<Object>() {});
    return api;
  }

  private static final String GET = "https://app.courtside.example:8090/wqb/api/show/get";

  public static ShowApi get(Context context, String id,
      SimpleHttpResponHandler<ShowInfoModel> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("id", id);

    api.post(context, GET, data, viewContorl, new TypeReference<ShowInfoModel>() {});
    return api;
  }

  private static final String LIST = "https://app.courtside.example:8090/wqb/api/show/list";

  /**
   * All four fields are forwarded as strings exactly as given, so number formatting of page and
   * perPage is the caller's job; cate and search are put even when null, since HashMap accepts
   * null values.
   */
  public static ShowApi list(Context context, String cate, String page, String perPage,
      String search, SimpleHttpResponHandler<ArrayList<ShowItemModel>> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("cate", cate);
    data.put("page", page);
    data.put("perPage", perPage);
    data.put("search", search);

    api.post(context, LIST, data, viewContorl,
        new TypeReference<ArrayList<ShowItemModel>>() {});
    return api;
  }

  private static final String COMMENT_ADD =
      "https://app.courtside.example:8090/wqb/api/show/comment/add";

  public static ShowApi commentAdd(Context context, String content, String showId,
      String atUserId, SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("content", content);
    data.put("showId", showId);
    data.put("atUserId", atUserId);

    api.post(context, COMMENT_ADD, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String COMMENT_LIST =
      "https://app.courtside.example:8090/wqb/api/show/comment/list";

  /**
   * Pages through comments with the nested ShowInfoModel.CommentsBean type as the element model.
   */
  public static ShowApi commentList(Context context, String showId, String page,
      String perPage, SimpleHttpResponHandler<ArrayList<ShowInfoModel.CommentsBean>> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);
    data.put("page", page);
    data.put("perPage", perPage);

    api.post(context, COMMENT_LIST, data, viewContorl,
        new TypeReference<ArrayList<ShowInfoModel.CommentsBean>>() {});
    return api;
  }

  private static final String LIKE_ADD = "https://app.courtside.example:8090/wqb/api/show/like/add";

  public static ShowApi likeAdd(Context context, String showId,
      SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);

    api.post(context, LIKE_ADD, data, viewContorl, new TypeReference<Object>() {});
    return api;
  }

  private static final String LIKE_REMOVE =
      "https://app.courtside.example:8090/wqb/api/show/like/remove";

  /**
   * Differs from likeAdd only in its endpoint; both send showId alone and expect an untyped
   * Object.
   */
  public static ShowApi likeRemove(Context context, String showId,
      SimpleHttpResponHandler<Object> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);

    api.post(context, LIKE_REMOVE, data, viewContorl, new TypeReference<Object>() {});

    return api;
  }

  private static final String LIKE_LIST = "https://app.courtside.example:8090/wqb/api/show/like/list";

  public static ShowApi likeList(Context context, String showId, String page,
      String perPage, SimpleHttpResponHandler<ArrayList<LikeItemModel>> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("showId", showId);
    data.put("page", page);
    data.put("perPage", perPage);

    api.post(context, LIKE_LIST, data, viewContorl,
        new TypeReference<ArrayList<LikeItemModel>>() {});

    return api;
  }

  private static final String USERINFO_SEARCH =
      "https://app.courtside.example:8090/wqb/api/userinfo/search";

  /**
   * Calls the userinfo search endpoint, sending the key under searchName, and expects one
   * ShowKeySearchModel, not a list.
   */
  public static ShowApi showSearch(Context context, String key,
      SimpleHttpResponHandler<ShowKeySearchModel> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("searchName", key);

    api.post(context, USERINFO_SEARCH, data, viewContorl,
        new TypeReference<ShowKeySearchModel>() {});
    return api;
  }

  private static final String TAGS_LIST = "https://app.courtside.example:8090/wqb/api/tags/list";

  public static ShowApi tagsList(Context context,
      SimpleHttpResponHandler<ArrayList<LabelModel>> viewContorl) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    // Paging is fixed to page 0 with 30 per page, so callers of this method cannot ask for any
    // other page or size.
    data.put("page", "0");
    data.put("perPage", "30");

    api.post(context, TAGS_LIST, data, viewContorl,
        new TypeReference<ArrayList<LabelModel>>() {});
    return api;
  }

  private static final String MYLIST = "https://app.courtside.example:8090/wqb/api/show/getMyShowList";

  /**
   * Sends no user id, unlike peopleList; the map holds paging fields only.
   */
  public static ShowApi myList(Context context, String page, String perPage,
      SimpleHttpResponHandler<ArrayList<ShowItemModel>> responseHandler) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("page", page);
    data.put("perPage", perPage);

    api.post(context, MYLIST, data, responseHandler,
        new TypeReference<ArrayList<ShowItemModel>>() {});
    return api;
  }

  private static final String PEOPLELIST =
      "https://app.courtside.example:8090/wqb/api/show/getUserShowList";

  /**
   * Same paging fields as myList plus userId, which selects whose shows are listed.
   */
  public static ShowApi peopleList(Context context, String userId, String page,
      String perPage, SimpleHttpResponHandler<ArrayList<ShowItemModel>> responseHandler) {
    ShowApi api = new ShowApi();

    HashMap<String, String> data = new HashMap<String, String>();
    data.put("userId", userId);
    data.put("page", page);
    data.put("perPage", perPage);

    api.post(context, PEOPLELIST, data, responseHandler,
        new TypeReference<ArrayList<ShowItemModel>>() {});
    return api;
  }

}
