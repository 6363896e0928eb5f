/*
 * Shows group join applications as list rows and lets each one be accepted or declined.
 * onBindViewHolder fills a row from a MyCheckUserModel and wires three clicks. Agree and disagree
 * send a RongIMApi request with the item's group id and user id. On success they remove that item
 * from the adapter's list and refresh it. Tapping the user area calls ImageUtil.userBrower with
 * the user id. The item is removed only in onlySucess, so a request that does not succeed leaves
 * its row in place.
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
import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.util.ImageUtil;
import cn.fennenia.wangqiubang.my.model.MyCheckUserModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.incubator.utils.ToastUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

public class GroupMessageAdapter extends BaseListAdapter<MyCheckUserModel, GroupMessageAdapter.ViewHolder> {

    /**
     * Context for the API requests, the toasts and userBrower; it is set once in the constructor.
     */
    Activity mActivity;

    public GroupMessageAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the list attaches the row itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_group_message_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Listeners and handlers capture this model object rather than the position. Earlier
        // removals shift positions, but the object stays the same.
        final MyCheckUserModel item = getItem(position);
        viewHolder.tv_group_message_group_name.setText(item.getName());
        viewHolder.tv_group_message_user_name.setText(item.getNickname());
        viewHolder.tv_group_message_time.setText(item.getApply_time());
        // Listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        viewHolder.tv_group_message_agree.setOnClickListener(v -> {

            SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                @Override
                public void onlySucess() {
                    super.onlySucess();
                    // Removal is by object, so the right entry is found even after other rows have
                    // already left the list.
                    getList().remove(item);
                    notifyDataSetChanged();
                    ToastUtils.showToast(mActivity, "已同意");
                }
            };
            BaseApi baseApi = RongIMApi.masterAgreeGroup(mActivity, item.getGroup_id(), item.getUser_id(), simpleHttpResponHandler);
            baseApi.start();
        });

        // Same flow as agree, using masterDisagreeGroup: a declined application also leaves the
        // list, with a "rejected" toast.
        viewHolder.tv_group_message_disagree.setOnClickListener(v -> {

            SimpleHttpResponHandler simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
                @Override
                public void onlySucess() {
                    super.onlySucess();
                    getList().remove(item);
                    notifyDataSetChanged();
                    ToastUtils.showToast(mActivity, "已拒绝");
                }
            };
            BaseApi baseApi = RongIMApi.masterDisagreeGroup(mActivity, item.getGroup_id(), item.getUser_id(), simpleHttpResponHandler);
            baseApi.start();
        });

        // Only the user id is passed on. The avatar view is injected but not filled in this bind.
        viewHolder.ll_group_message_user.setOnClickListener(v -> {

            ImageUtil.userBrower(mActivity, item.getUser_id());
        });
    }

    /**
     * Field names and ids must match those used by the ViewHolder injector, which fills them from
     * the row layout.
     */
    public class ViewHolder extends BaseListAdapter.ViewHolder {
        @InjectView(R.id.tv_group_message_group_name)
        TextView tv_group_message_group_name;
        @InjectView(R.id.ll_group_message_user)
        LinearLayout ll_group_message_user;
        @InjectView(R.id.iv_group_message_avatar)
        ImageView iv_group_message_avatar;
        @InjectView(R.id.tv_group_message_user_name)
        TextView tv_group_message_user_name;
        @InjectView(R.id.tv_group_message_time)
        TextView tv_group_message_time;
        @InjectView(R.id.tv_group_message_agree)
        TextView tv_group_message_agree;
        @InjectView(R.id.tv_group_message_disagree)
        TextView tv_group_message_disagree;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
