/*
 * Lists groups with name, intro, created time and a lock icon for private groups. A tap routes on
 * two flags of the model. A member of either kind of group goes straight into the group chat. For
 * a public group the user is not in, the row first joins through RongIMApi behind a loading
 * dialog, then opens the chat on success. For a private group the user is not in, the row opens
 * GroupDetailActivity with the model and the group id.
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

public class GroupAdapter extends BaseListAdapter<GroupItemModel, GroupAdapter.ViewHolder> {


  Activity mActivity;


  /**
   * One dialog field serves the whole adapter, and each join tap replaces it. The callbacks
   * dismiss whichever dialog the field holds when they run.
   */
  LoadingDialog loadingDialog;

  public GroupAdapter(Activity activity) {
    mActivity = activity;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_item, parent, false));
  }

  @Override
  protected void onBindViewHolder(final ViewHolder holder, final int position) {
    final GroupItemModel model = getItem(position);
    holder.mTxtName.setText(model.getName());
    holder.mGroupLastMess.setText(model.getIntro());
    holder.mGroupLastTime.setText(model.getCreated_time());
    // Only the value 1 shows the lock. Any other value hides it, and GONE also frees its space.
    if (model.getIs_private() == 1) {
      holder.mGroupLock.setVisibility(View.VISIBLE);
    } else {
      holder.mGroupLock.setVisibility(View.GONE);

    }
    holder.mLlItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The tap is routed on is_private, which is 0 for public, matching the lock shown above.
        if (model.getIs_private() == 0) {
          if (GroupAndUserHelper.isUserGroup(model)) {
            GroupAndUserHelper.startGroupChat(mActivity, model.getId() + "", model.getName());
          } else {
            loadingDialog = new LoadingDialog(mActivity);
            loadingDialog.setLoadingText("正在加载...");
            loadingDialog.show();
            //加入聊天群
            RongIMApi api = RongIMApi.joinGroup(mActivity, model.getId() + "", new SimpleHttpResponHandler<Object>() {
              @Override
              public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                // The dialog is dismissed before the chat opens. onFinish dismisses it again, so
                // it is also closed on paths that reach neither onSucess nor onFailure.
                loadingDialog.dismiss();
                GroupAndUserHelper.startGroupChat(mActivity, model.getId() + "", model.getName());
              }

              @Override
              public void onFailure(String message) {
                super.onFailure(message);
                loadingDialog.dismiss();
                ToastUtils.showToast(mActivity, message);
              }

              @Override
              public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
              }
            });
            // Nothing is sent until start is called. The handlers above run only after that.
            api.start();
          }

        } else {
          if (GroupAndUserHelper.isUserGroup(model)) {
            GroupAndUserHelper.startGroupChat(mActivity, model.getId() + "", model.getName());
          } else {
            // The flag is set on the list's own model object, which is then passed as an extra. A
            // later rebind of this row reads the changed value.
            model.setIs_user_group(1);
            Intent intent = new Intent(mActivity, GroupDetailActivity.class);
            intent.putExtra("mGroupItemModel", model);
            // The id is sent as a string, made by appending an empty string to getId().
            intent.putExtra("group_id", model.getId() + "");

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
