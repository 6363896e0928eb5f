/*
 * Collects a group name, notice and review setting, shows the chosen members in a grid, and sends
 * a create-group request through RongIMApi. Members come from the static FriendOperatorUtils lists
 * nearyUser and friend, which the request reads directly. The grid is rebuilt from those lists
 * when a result with request code 25 comes back OK. FriendOperatorUtils is cleared on success and
 * in onDestroy, so a selection does not carry into a later screen.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.frame.requestcheck.CreateGroupCheck;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.FriendOperatorUtils;
import cn.fennenia.wangqiubang.tennisshow.adapter.CreateCroupUserAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.view.AutoGridView;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGroupActivity extends SimpleBlueTitleActivity implements CompoundButton.OnCheckedChangeListener {


    /**
     * 是否需要审核
     */
    private int needcheck = 1;

    @InjectView(R.id.edit_name)
    EditText mEditName;

    @InjectView(R.id.ck_sh)
    CheckBox mCkSh;

    @InjectView(R.id.edit_content)
    EditText mEditContent;

    @InjectView(R.id.gv_user)
    AutoGridView mGvUser;

    @InjectView(R.id.btn_create)
    Button mBtnCreate;


    private CreateCroupUserAdapter adapter;

    private int isPrivate;

    private LoadingDialog loadingDialog;

    /**
     * Backs the grid. Its last item is always a blank FriendItemModel added by addOperatorButton.
     */
    private List<FriendItemModel> currentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.inject(this);

        getHeadBar().setCenterTitle("创建群");
        mCkSh.setOnCheckedChangeListener(this);

        adapter = new CreateCroupUserAdapter(this);

        addOperatorButton();
        // Hands currentList over after the blank item is added, so an empty selection still shows
        // one cell.
        adapter.addList(currentList);
        mGvUser.setAdapter(adapter);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在加载...");
    }

    private void addOperatorButton() {
        FriendItemModel itemModel = new FriendItemModel();
        currentList.add(itemModel);
    }

    @OnClick(R.id.btn_create)
    void onClick() {
        String name = mEditName.getText().toString().trim();
        String notice = mEditContent.getText().toString().trim();
        SimpleToastViewContorl<GroupItemModel> toastViewContorl = new SimpleToastViewContorl<>(getActivity(), false);
        SimpleHttpResponHandler<GroupItemModel> handler = new SimpleHttpResponHandler<GroupItemModel>() {
            @Override
            public void onSucess(Map<String, String> headers, GroupItemModel o) {
                super.onSucess(headers, o);
                showToast("创建群成功！");
                // Registers the new group with GroupAndUserHelper and clears the shared selection
                // before closing.
                GroupAndUserHelper.addGroup(o);
                FriendOperatorUtils.clear();
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismiss is swallowed, so onFinish does not throw from here.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {

                }
            }
        };
        handler.setViewContorl(toastViewContorl);


        // The member lists are passed as FriendOperatorUtils' own collections, while name and
        // notice are the trimmed text.
        RongIMApi rongIMApi = RongIMApi.createGroup(getActivity(), name, needcheck + "", notice, isPrivate + "",
                FriendOperatorUtils.nearyUser, FriendOperatorUtils.friend, handler);
        CreateGroupCheck check = new CreateGroupCheck(name, notice);
        rongIMApi.setCheckable(check);
        // The loading dialog appears only when CreateGroupCheck returns no message. start runs in
        // both cases, with the check attached to the request.
        if (TextUtils.isEmpty(check.getCheckInfo())) {
            loadingDialog.show();

        }
        rongIMApi.start();
    }

    private String getStringByArray(List<FriendItemModel> arrs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrs.size(); i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(arrs.get(i).getUser_id() + "");
        }
        return sb.toString();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            needcheck = 1;
        } else {
            needcheck = 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so leaving without creating a group also drops the
        // selection.
        FriendOperatorUtils.clear();

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 25 with RESULT_OK rebuilds the grid: nearby users first, then friends,
        // then the blank item. With 2 nearby users and 3 friends the grid holds 6 cells, with the
        // blank one last.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            currentList.clear();
            if (FriendOperatorUtils.nearyUser.size() > 0) {
                currentList.addAll(FriendOperatorUtils.nearyUser);
            }
            if (FriendOperatorUtils.friend.size() > 0) {
                currentList.addAll(FriendOperatorUtils.friend);
            }
            adapter = new CreateCroupUserAdapter(this);
            addOperatorButton();
            adapter.addList(currentList);
            mGvUser.setAdapter(adapter);
        }
    }
}
