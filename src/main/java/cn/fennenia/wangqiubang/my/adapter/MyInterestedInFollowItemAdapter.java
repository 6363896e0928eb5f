/*
 * Lists suggested users, each row carrying a button that follows that user. Binding attaches a
 * click listener to the button. A tap starts a `FriendApi.follow` request for the row's user id,
 * built with the activity given to the constructor. On success the row's own item object is posted
 * on the default `EventBus`, which lets subscribers to `MyInterestedItem` events react to the
 * completed follow. Binding sets only the button's listener; the avatar, name, NTRP and distance
 * views are not written here.
 */
package cn.fennenia.wangqiubang.my.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.wangqiubang.my.model.MyInterestedItem;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class MyInterestedInFollowItemAdapter extends BaseListAdapter<MyInterestedItem, MyInterestedInFollowItemAdapter.ViewHolder> {

    Activity mActivity;

    public MyInterestedInFollowItemAdapter(Activity a){
        mActivity = a;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_interested_in_follow_item,parent,false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the item at the adapter position, so position 0 binds item 0.
        final MyInterestedItem item = getItem(position);

        // Set on every bind so the lambda captures this position's `item`, not the one a reused
        // holder showed before.
        holder.ll_my_follow_interested_add.setOnClickListener((v) -> {
            SimpleHttpResponHandler<Object> responseHandler = new SimpleHttpResponHandler<Object>() {
                // Only success is overridden, so a failed follow posts no event and is handled by
                // the base handler alone.
                @Override
                public void onSucess(Map<String, String> headers, String info) {
                    // The base handling runs first, then the event is posted.
                    super.onSucess(headers, info);
                    // Posts the same instance held by the adapter, so subscribers can compare or
                    // remove it by identity.
                    EventBus.getDefault().post(item);
                }
            };
            // Each tap builds and starts a new request; the request does not run until `start` is
            // called.
            BaseApi api = FriendApi.follow(mActivity, item.getUser_id(), responseHandler);
            api.start();
        });
    }

    public class ViewHolder extends BaseListAdapter.ViewHolder{
        //头像
        @InjectView(R.id.iv_my_follow_interested_avatar)
        ImageView iv_my_follow_interested_avatar;
        //名字
        @InjectView(R.id.tv_my_follow_interested_name)
        TextView tv_my_follow_interested_name;
        //ntrp
        @InjectView(R.id.tv_my_follow_interested_ntrp)
        TextView tv_my_follow_interested_ntrp;
        //距离
        @InjectView(R.id.tv_my_follow_interested_distance)
        TextView tv_my_follow_interested_distance;
        //添加好友
        @InjectView(R.id.ll_my_follow_interested_add)
        LinearLayout ll_my_follow_interested_add;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
