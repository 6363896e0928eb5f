/*
 * Implements the home-page data layer over a LiteSql store opened with the application context.
 * Profile sync copies the server record's non-empty fields onto the user and passes on
 * UserManager's update result. The new-item check compares the incoming latest booking and message
 * times with the record stored for the same user id. When needChange is set, it stores the
 * incoming record as the new baseline. Both methods invoke their callback before returning.
 */
package cn.fennenia.wangqiubang.my.fragment.model;

import android.text.TextUtils;

import com.litesuits.common.assist.Check;
import com.renrora.App;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import java.util.ArrayList;

public class MyHomeModel implements MMyHomeModel {

    LiteSql liteSql;

    public MyHomeModel() {
        liteSql = new LiteSql(App.getContext());
    }

    @Override
    public void SyncUserData(User userInfo, cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel,
                             SyncUserDataCallBack syncUserDataCallBack) {
        // TextUtils.isEmpty is true for null or zero-length strings, so a field the server left
        // blank keeps the user's existing value instead of clearing it.
        if (!TextUtils.isEmpty(myHomeModel.getNickname())) {
            userInfo.setNickname(myHomeModel.getNickname());
        }
        if (!TextUtils.isEmpty(myHomeModel.getNtrp())) {
            userInfo.setNtrp(myHomeModel.getNtrp());
        }
        if (!TextUtils.isEmpty(myHomeModel.getAvatar_uri())) {
            userInfo.setAvatar_url(myHomeModel.getAvatar_uri());
        }
        if (!TextUtils.isEmpty(myHomeModel.getGender())) {
            userInfo.setGender(myHomeModel.getGender());
        }
        if (!TextUtils.isEmpty(myHomeModel.getConstellation())) {
            userInfo.setConstellation(myHomeModel.getConstellation());
        }
        if (!TextUtils.isEmpty(myHomeModel.getWeight())) {
            userInfo.setWeight(myHomeModel.getWeight());
        }
        if (!TextUtils.isEmpty(myHomeModel.getHeight())) {
            userInfo.setHeight(myHomeModel.getHeight());
        }
        if (!TextUtils.isEmpty(myHomeModel.getBmi())) {
            userInfo.setBmi(myHomeModel.getBmi());
        }
        if (!TextUtils.isEmpty(myHomeModel.getIntro())) {
            userInfo.setIntro(myHomeModel.getIntro());
        }
        syncUserDataCallBack.onResult(UserManager.getInstance().updateUserInfo(userInfo));
    }

    @Override
    public void NewMessageJudge(cn.fennenia.wangqiubang.my.model.MyHomeModel myHomeModel, boolean needChange,
                                NewMessageJudgeCallBack newMessageJudgeCallBack) {
        boolean isNewOrder = false;
        boolean isNewMessage = false;
        // Stored records matching the incoming user id; only the first one is compared.
        ArrayList<cn.fennenia.wangqiubang.my.model.MyHomeModel> myHomeModels = liteSql.query(cn.fennenia.wangqiubang.my.model.MyHomeModel.class, "user_id", myHomeModel.getUser_id());
        if (myHomeModels.size() != 0) {
            cn.fennenia.wangqiubang.my.model.MyHomeModel sqlModel = myHomeModels.get(0);
            // A time counts as new only when the incoming value is non-empty and either nothing
            // was stored or the stored string differs. For example, stored "a" with incoming "b"
            // gives true, while equal strings or an empty incoming value give false.
            if (Check.isEmpty(myHomeModel.getCourtBookingLatestTime())) {
                isNewOrder = false;
            } else {
                if (Check.isEmpty(sqlModel.getCourtBookingLatestTime())) {
                    isNewOrder = true;
                } else {
                    if (sqlModel.getCourtBookingLatestTime().equals(myHomeModel.getCourtBookingLatestTime())) {
                        isNewOrder = false;
                    } else {
                        isNewOrder = true;
                    }
                }
            }
            if (Check.isEmpty(myHomeModel.getMessageLatestTime())) {
                isNewMessage = false;
            } else {
                if (Check.isEmpty(sqlModel.getMessageLatestTime())) {
                    isNewMessage = true;
                } else {
                    if (sqlModel.getMessageLatestTime().equals(myHomeModel.getMessageLatestTime())) {
                        isNewMessage = false;
                    } else {
                        isNewMessage = true;
                    }
                }
            }
            if (needChange) {
                // deleteAll is called with only the class and no user id filter, before the insert
                // below stores the incoming record.
                liteSql.deleteAll(cn.fennenia.wangqiubang.my.model.MyHomeModel.class);
            }
        } else {
            // With nothing stored for this user, any non-empty incoming time counts as new.
            if (Check.isEmpty(myHomeModel.getCourtBookingLatestTime())) {
                isNewOrder = false;
            } else {
                isNewOrder = true;
            }
            if (Check.isEmpty(myHomeModel.getMessageLatestTime())) {
                isNewMessage = false;
            } else {
                isNewMessage = true;
            }
        }
        // This runs on both branches, so with needChange the incoming times become the baseline
        // for the next check. Without it the store is left untouched, and the same times keep
        // reporting as new.
        if (needChange) {
            liteSql.insert(myHomeModel);
        }
        newMessageJudgeCallBack.onResult(isNewOrder, isNewMessage);
    }

}
