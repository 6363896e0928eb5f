/*
 * Shows a group's profile for a group id passed in the intent. onCreate hides the join button and
 * requests the group's info, and the reply fills the four text views through setData, which may
 * also reveal the button. Tapping the button sends a join request behind a loading dialog. Success
 * shows a confirmation dialog that closes the screen, and failure shows the request's message as a
 * toast.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.Map;

public class GroupDetailActivity extends SimpleTitleActivity {
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_number)
    TextView mTvNumber;
    @InjectView(R.id.tv_user)
    TextView mTvUser;
    @InjectView(R.id.tv_introduction)
    TextView mTvIntroduction;

    private GroupItemModel mGroupItemModel;
    private String group_id;
    private String user_id;
    @InjectView(R.id.btn_add)
    Button mBtnAdd;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        mGroupItemModel = (GroupItemModel) getSerializableExtra("mGroupItemModel");
        getHeadBar().setCenterTitle("群资料");
        group_id=getStringExtra("group_id");
        // The button starts hidden so it can appear only after setData has seen a reply, and a
        // null reply leaves it hidden.
        mBtnAdd.setVisibility(View.GONE);
        getData();
        // The dialog is built after getData starts the request, which works because only onClick
        // uses it, and a tap needs the button that setData reveals.
        loadingDialog=new LoadingDialog(this);
        loadingDialog.setLoadingText("正在加载...");
    }

    private void setData(GroupItemModel gm){
        // A null model leaves every view and user_id unchanged.
        if(gm!=null){
            mTvName.setText(StringUtil.getStringNoNull(gm.getName()));
            mTvNumber.setText(StringUtil.getStringNoNull(gm.getNo()));
            mTvUser.setText(StringUtil.getStringNoNull(gm.getMaster_name()));
            mTvIntroduction.setText(StringUtil.getStringNoNull(gm.getIntro()));
            user_id=gm.getUser_id()+"";
            // the join button is only offered for private groups
            if(gm.getIs_private()==1){
                mBtnAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void onClick() {
        // The dialog stays up until onFinish below dismisses it.
        loadingDialog.show();
        RongIMApi api=RongIMApi.inviteGroup(getActivity(), group_id + "", new SimpleHttpResponHandler<Object>() {
            @Override
            public void onSucess(Map<String, String> headers, String info) {
                super.onSucess(headers, info);
                CustomDialog.Builder b = new CustomDialog.Builder(GroupDetailActivity.this.getActivity());
                b.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The activity closes only after the user confirms, so the notice
                                // stays on screen until then.
                                finish();
                            }
                        }
                );
                b.setMessage("请等待群主审核");
                b.create().show();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception thrown by dismiss is swallowed so it cannot escape the callback.
                try{loadingDialog.dismiss();}catch (Exception e){}
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                showToast(message);
            }
        });
        api.start();
    }
    public void getData(){
        // Adding an empty string to group_id turns a missing extra into the text "null" rather
        // than throwing.
        RongIMApi api=RongIMApi.getGroupInfo(getActivity(), group_id + "", new SimpleHttpResponHandler<GroupItemModel>() {
            @Override
            public void onSucess(Map<String, String> headers, GroupItemModel info) {
                super.onSucess(headers, info);
                // The reply goes straight to setData, which tolerates a null model.
                setData(info);
            }
        });
        api.start();
    }
}
