/*
 * Edits either the name or the introduction of a group and saves the change to the server. Intent
 * extras choose the mode, supply the group model whose text fills the editor, and give the group
 * id sent with the update. The save button starts disabled and is enabled by the first edit. A
 * click checks the text and sends an update that carries every group field. On success the model
 * and the local group cache are updated, the new text is returned as the activity result, and a
 * group refresh event is posted before the screen closes.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.dialog.LoadingDialog;
import cn.fennenia.frame.util.EventBusUtil;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wqb.R;

import com.renrora.http.SimpleToastViewContorl;
import com.renrora.incubator.title.SimpleTitleActivity;
import com.renrora.incubator.utils.GroupAndUserHelper;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

public class TextEditActivity extends SimpleTitleActivity implements View.OnClickListener, TextWatcher {


    @InjectView(R.id.edit_content)
    EditText mEditContent;

    private TextView mRightView;
    private GroupItemModel mgroupItemModel;
    /**
     * A value of 1 selects name editing; any other value selects introduction editing.
     */
    private int isName;
    private LoadingDialog loadingDialog;
    private String content;
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_edit);
        mgroupItemModel = (GroupItemModel) getSerializableExtra("mGroupItemModel");
        isName = getIntExtra("isName");
        groupId = getStringExtra("groupId");
        getHeadBar().setCenterTitle("群名片");
        mRightView = (TextView) getHeadBar().getRightViewContainer();
        mRightView.setEnabled(false);
        mRightView.setText("保存");
        if (isName == 1) {
            mEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            mEditContent.setText(mgroupItemModel.getName());
        } else {
            mEditContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            mEditContent.setText(mgroupItemModel.getIntro());
        }

        mRightView.setOnClickListener(this);
        // The watcher is added after the initial text is set, so prefilling the editor does not
        // enable the save button; only a user edit does.
        mEditContent.addTextChangedListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("正在加载...");
    }

    @Override
    public void onClick(View v) {
        content = mEditContent.getText().toString().trim();
        if (content.length() <= 0) {
            showToast("请输入内容！");
            return;
        }
        updateGroup();

    }


    private void updateGroup() {
        if (isName == 1) {
            String tmp = mEditContent.getText().toString().trim();
            // Names must be 3 to 10 characters after trimming; for example, "ab" is rejected with
            // a toast and no request is sent.
            if (tmp.length() < 3 || tmp.length() > 10) {
                showToast("群名称为3到10个");
                return;
            }
        }
        loadingDialog.show();
        SimpleToastViewContorl<Object> simpleToastViewContorl = new SimpleToastViewContorl<>(getActivity(), false);
        SimpleHttpResponHandler<Object> simpleHttpResponHandler = new SimpleHttpResponHandler<Object>() {
            @Override
            public void onlySucess() {
                super.onlySucess();
                TextEditActivity.this.showToast("更新信息成功！");
                // content was set in onClick, so the model, the group cache and the "mContent"
                // result extra all receive the trimmed text.
                if (isName == 1) {
                    mgroupItemModel.setName(content);
                } else {
                    mgroupItemModel.setIntro(content);
                }
                GroupAndUserHelper.updateGroup(mgroupItemModel);
                Intent intent = new Intent();
                intent.putExtra("mContent", content);
                setResult(RESULT_OK, intent);
                EventBusUtil.groupRefresh();
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Any exception from dismissing the dialog is swallowed, so onFinish always
                // finishes.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {

                }
            }
        };
        simpleHttpResponHandler.setViewContorl(simpleToastViewContorl);
        String name = mgroupItemModel.getName();
        String instro = mgroupItemModel.getIntro();
        // The edited field takes content, and the other field is resent unchanged from the model,
        // together with its need_check and is_private values.
        if (isName == 1)
            name = content;
        else
            instro = content;
        RongIMApi rongIMApi = RongIMApi.updateGroup(getActivity(), groupId + "", name, mgroupItemModel.getNeed_check() + "",
                instro, mgroupItemModel.getIs_private() + "", simpleHttpResponHandler);
        rongIMApi.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mRightView.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
