/*
 * Binds the like and follow buttons of a show item to their server requests. Each method sets the
 * icon (and, for follow, the label and colour) from the state passed in. It chooses the add or
 * remove request from that state and attaches a click listener that starts it. On success the
 * optional Call receives the flipped state as "1" or "0". Errors from both requests are shown
 * through a toast view control built on the stored activity.
 */
package cn.fennenia.wangqiubang.tennisshow.handle;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.user.UserManager;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

/**
 * 秀内容处理方法
 */

public class ShowInfoHandle {

    public interface Call {
        /**
         * Receives the new state after a successful request: "1" after an add, "0" after a
         * removal.
         */
        void callBack(String isCollected);
    }

    Activity mActivity;


    public ShowInfoHandle(Activity activity) {
        this.mActivity = activity;

    }

    /**
     * 更改收藏状态
     *
     * @param isliked 0 未收藏 1 已收藏
     */
    public void changeCollect(final ImageView imageView, View btnCollect, final String isliked, String id, final Call call) {
        SimpleToastViewContorl<Object> stringSimpleToastViewContorl = new SimpleToastViewContorl<>(mActivity, false);
        final SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                // A null call means the success is not reported; for example, isliked "0" reports
                // "1" after the add succeeds.
                if (call != null) {
                    if ("0".equals(isliked)) {
                        call.callBack("1");
                    } else {
                        call.callBack("0");
                    }
                }
            }
        };
        BaseApi collectApi;
        // Only the exact string "1" counts as liked and selects the remove request; any other
        // value, including null, selects the add request.
        if ("1".equals(isliked)) {
            imageView.setImageResource(R.drawable.adapter_show_item_collect_like);
            collectApi = ShowApi.likeRemove(mActivity, id, simpleHttpResponHandler);
        } else {
            imageView.setImageResource(R.drawable.adapter_show_item_collect_dislike);
            collectApi = ShowApi.likeAdd(mActivity, id, simpleHttpResponHandler);
        }
        simpleHttpResponHandler.setViewContorl(stringSimpleToastViewContorl);
        final BaseApi finalCollectApi = collectApi;
        // The click starts the request fixed when this method ran. The icon changes only when the
        // method is called again with the new state.
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalCollectApi.start();
            }
        });
    }

    /**
     * 改变关注状态
     *
     * @param isFollowed 1 关注 0 未关注
     */
    public void changeFollowState(final ImageView imageView, final TextView textView, View btnFollow, final String isFollowed, String userId, final Call call) {
        // For the user's own item the follow controls are made INVISIBLE rather than GONE, so the
        // layout keeps their space; the click listener is still attached below.
        if (UserManager.getInstance().isMyself(userId)) {
            btnFollow.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.INVISIBLE);
        } else {
            btnFollow.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
        SimpleToastViewContorl<Object> stringSimpleToastViewContorl = new SimpleToastViewContorl<>(mActivity, false);
        final SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                if (call != null) {
                    if ("0".equals(isFollowed)) {
                        call.callBack("1");
                    } else {
                        call.callBack("0");
                    }
                }
            }
        };
        BaseApi followUserApi;
        // As with likes, only "1" counts as followed and selects the cancel request; anything else
        // selects the follow request.
        if ("1".equals(isFollowed)) {
            imageView.setImageResource(R.drawable.adapter_show_item_follow_remove);
            textView.setText("已关注");
            textView.setTextColor(mActivity.getResources().getColor(R.color.yellow));
            followUserApi = FriendApi.cancel(mActivity, userId, simpleHttpResponHandler);
        } else {
            imageView.setImageResource(R.drawable.adapter_show_item_follow_add);
            textView.setText("关注");
            textView.setTextColor(mActivity.getResources().getColor(R.color.blue_color_selector));
            followUserApi = FriendApi.follow(mActivity, userId, simpleHttpResponHandler);
        }
        simpleHttpResponHandler.setViewContorl(stringSimpleToastViewContorl);
        final BaseApi finalFollowUserApi = followUserApi;
        // The click starts the request fixed when this method ran. The label, colour and icon
        // change only when the caller binds again with the state reported by call.
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalFollowUserApi.start();
            }
        });

    }

}
