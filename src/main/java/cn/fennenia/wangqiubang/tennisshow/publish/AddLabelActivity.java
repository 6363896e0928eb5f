/*
 * Lets the user pick tags from a server list or add their own, then returns the picked names to
 * the calling screen. onCreate wires a response handler and a refresh hook, then calls doApi.
 * Success, failure and exception all end in init, which rebuilds the chips. tagList persists
 * across reloads, while textViews holds only the label chips currently shown.
 */
package cn.fennenia.wangqiubang.tennisshow.publish;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.dialog.CustomDialog;
import cn.fennenia.frame.title.SimpleBlueTitleActivity;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.tennisshow.model.LabelModel;
import cn.fennenia.wqb.R;

import com.renrora.view.FlowLayout;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleHttpResponHandler;
import com.renrora.viewcontrol.SimpleViewControl;

import java.util.ArrayList;
import java.util.Map;

public class AddLabelActivity extends SimpleBlueTitleActivity {

    @InjectView(R.id.viewParent)
    FrameLayout viewParent;

    @InjectView(R.id.fl_parent)
    FlowLayout flParent;

    SimpleHttpResponHandler<ArrayList<LabelModel>> simpleHttpResponHandler;

    ArrayList<String> tagList = new ArrayList<String>();

    ArrayList<TextView> textViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);

        getHeadBar().setCenterTitle(R.string.activity_add_label_title);
        getHeadBar().setRightTitle(R.string.activity_add_lable_right_title);

        // Returns the selected names as an ArrayList under the key tags; with nothing selected the
        // list is empty, not absent.
        getHeadBar().setRightOnClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("tags", getTags());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        SimpleViewControl<ArrayList<LabelModel>> simpleViewControl = new SimpleViewControl<>(viewParent, flParent);

        simpleHttpResponHandler = new SimpleHttpResponHandler<ArrayList<LabelModel>>() {
            @Override
            public void onSucess(Map<String, String> headers, ArrayList<LabelModel> data) {
                super.onSucess(headers, data);
                init(data);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                // A failed request still builds the screen from the current tagList, so the add
                // chip and any tags already known stay usable.
                init(null);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                init(null);
            }
        };

        simpleViewControl.setRefresh(new IRefresh() {//设置重新刷新接口
            @Override
            public void onRefresh() {
                doApi();
            }
        });

        doApi();



    }

    void doApi() {
        BaseApi baseApi = ShowApi.tagsList(this, simpleHttpResponHandler);
        baseApi.start();
    }

    void init(ArrayList<LabelModel> data) {
        // Each call drops every chip and every textViews entry, so selections made before a reload
        // are lost even though the names remain.
        flParent.removeAllViews();
        textViews.clear();

        if (data != null) {
            for (LabelModel labelModel : data) {
                // Appends only names not already present, in server order, so repeated reloads do
                // not duplicate chips and user-added names stay in tagList.
                if (!tagList.contains(labelModel.getName())) {
                    tagList.add(labelModel.getName());
                }
            }
        }

        // The add chip goes in first; each label is later inserted just before the last child, so
        // this chip always ends up last.
        final TextView addLabel = (TextView) getLayoutInflater().inflate(R.layout.item_add_label_text, flParent, false);
        flParent.addView(addLabel);
        addLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLableDialog();
            }
        });

        for (String s : tagList) {
            addLable(s);
        }



    }

    void addLableDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());

        View view = getLayoutInflater().inflate(R.layout.item_add_label_edit, flParent, false);
        final TextView editLable = (TextView) view.findViewById(R.id.edit_label);

        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String text = StringUtil.getText(editLable);
                        // Only non-empty text closes the dialog here; empty input just shows a
                        // toast.
                        if (!TextUtils.isEmpty(text)) {
                            dialog.dismiss();
                            // Duplicates are found by exact string equality against tagList, so a
                            // name that differs only in case is accepted as new.
                            for (String label : tagList) {
                                if (text.equals(label)) {
                                    showToast("标签重复,请输入新标签");
                                    return;
                                }
                            }
                            // The name goes into tagList before its chip is created, so it
                            // survives the next reload.
                            tagList.add(text);
                            addLable(text);

                        } else {
                            showToast("请输入标签");
                        }
                    }
                });

        builder.setPositiveButton("取消",
                null);

        builder.setContentView(view);
        Dialog builder1 = builder.create();
        builder1.show();
        // Hides the keyboard on any dismissal, whether by confirm or cancel.
        builder1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideSoftInput();
            }
        });
    }

    /**
     * Walks textViews in the order the chips were added and keeps the trimmed text of each
     * selected one; the add chip is never in textViews, so it is never returned.
     */
    ArrayList<String> getTags(){
        ArrayList<String> tags = new ArrayList<>();
        for (TextView textView : textViews) {
            if(textView.isSelected()){
                tags.add(textView.getText().toString().trim());
            }
        }
        return tags;
    }

    void addLable(String name) {
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_label_text, flParent, false);
        textView.setText(name);
        // Inserts at index childCount - 1, just before the add chip; with only that chip present
        // the count is 1, so the label goes to index 0 and the add chip moves to index 1.
        flParent.addView(textView, flParent.getChildCount() - 1);
        textViews.add(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is the view's own selected state, toggled on each tap, and getTags
                // reads this state.
                v.setSelected(!v.isSelected());
            }
        });
    }

}
