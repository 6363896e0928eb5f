/*
 * Shows group search results and decides what tapping a group does. onBindViewHolder writes the
 * GroupItemModel's name, intro and created time, sets the lock icon's visibility and puts a click
 * listener on the row. Membership is checked through GroupAndUserHelper. A tap on a group the user
 * already belongs to opens the group chat. An open group the user is not in is first joined
 * through RongIMApi while a loading dialog shows. A private group the user is not in opens
 * GroupDetailActivity instead. The Activity given to the constructor hosts the chat, dialog, toast
 * and detail screen.
 */
package cn.fennenia.wangqiubang.tennisshow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.wangqiubang.tennisshow.group.GroupDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseListAdapter;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.incubator.utils.ToastUtils;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.Map;

/**
 * 搜索 群组adapter
 */
public class SearchGroupAdapter extends BaseListAdapter<GroupItemModel, SearchGroupAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * Holds the dialog of the latest join request, so that request's callbacks can dismiss it.
     */
    LoadingDialog loadingDialog;

    public SearchGroupAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        final GroupItemModel item = getItem(position);
        holder.mTxtName.setText(item.getName());
        holder.mGroupLastMess.setText(item.getIntro());
        holder.mGroupLastTime.setText(item.getCreated_time());

        // The lock shows only when is_private is exactly 1; any other value hides it.
        if (item.getIs_private() == 1) {
            holder.mGroupLock.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupLock.setVisibility(View.GONE);
        }

        holder.mLlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0 counts as open here; any other value takes the private branch below.
                if (item.getIs_private() == 0) {
                    if (GroupAndUserHelper.isUserGroup(item)) {
                        GroupAndUserHelper.startGroupChat(mActivity, item.getId() + "", item.getName());
                    } else {
                        //非私密群
                        loadingDialog = new LoadingDialog(mActivity);
                        loadingDialog.setLoadingText("正在加载...");
                        loadingDialog.show();
                        // The group id is sent as a string. The request is only built here and
                        // runs once start() is called below.
                        RongIMApi api = RongIMApi.joinGroup(mActivity, item.getId() + "", new SimpleHttpResponHandler<Object>() {
                            @Override
                            public void onSucess(Map<String, String> header, String body) {
                                super.onSucess(header, body);
                                loadingDialog.dismiss();
                                GroupAndUserHelper.addGroup(item);
                                GroupAndUserHelper.startGroupChat(mActivity, item.getId() + "", item.getName());
                            }

                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                                loadingDialog.dismiss();
                                ToastUtils.showToast(mActivity, msg);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Each of the three callbacks dismisses the dialog, so whichever
                                // of them the handler calls closes it.
                                loadingDialog.dismiss();
                            }
                        });
                        // The request starts after the dialog is shown, so the dialog is on screen
                        // while the join runs.
                        api.start();
                    }
                } else {
                    //私密群
                    if (GroupAndUserHelper.isUserGroup(item)) {
                        GroupAndUserHelper.startGroupChat(mActivity, item.getId() + "", item.getName());
                    } else {
                        /**
                         * 进入群详情
                         */
                        item.setIs_user_group(1);
                        Intent intent = new Intent(mActivity, GroupDetailActivity.class);
                        // The detail screen receives only the group id, as a string under the
                        // "group_id" key.
                        intent.putExtra("group_id", item.getId() + "");
                        mActivity.startActivity(intent);

                    }
                }

            }
        });


    }


    public class ViewHolder extends BaseListAdapter.ViewHolder {

        @InjectView(R.id.ll_item)
        LinearLayout mLlItem;
        @InjectView(R.id.img_avatar)
        ImageView mImgAvatar;
        @InjectView(R.id.txt_name)
        TextView mTxtName;
        @InjectView(R.id.group_last_mess)
        TextView mGroupLastMess;
        @InjectView(R.id.group_last_time)
        TextView mGroupLastTime;
        @InjectView(R.id.group_lock)
        ImageView mGroupLock;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
