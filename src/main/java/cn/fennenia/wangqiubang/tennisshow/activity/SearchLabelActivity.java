/*
 * Search screen that looks up users and tags by keyword and shows them in a single list with two
 * tabs. onCreate binds the views, wires the buttons and tab group, and selects the user tab. The
 * search button saves the keyword to a local history table of at most six names, then calls the
 * search API. The response refills both adapters, and the empty-state view follows whichever tab
 * is selected. The shared fields selectView and isFrist link the tab listener to the response
 * handler.
 */
package cn.fennenia.wangqiubang.tennisshow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.util.StringUtil;
import cn.fennenia.wangqiubang.tennisshow.adapter.LableAdapter;
import cn.fennenia.wangqiubang.tennisshow.adapter.UserAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.LabelModel;
import cn.fennenia.wangqiubang.tennisshow.model.ShowKeySearchModel;
import cn.fennenia.wqb.R;

import com.litesuits.common.assist.Check;
import com.renrora.BaseActivity;
import com.renrora.BaseRadioGroup;
import com.renrora.sql.LiteSql;
import com.renrora.view.FlowLayout;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleHttpResponHandler;

import java.util.ArrayList;
import java.util.Map;

public class SearchLabelActivity extends BaseActivity {


    @InjectView(R.id.fl_parent)
    FlowLayout flParent;
    @InjectView(R.id.llHistory)
    View llHistory;
    @InjectView(R.id.btnTitleLeft)
    LinearLayout btnTitleLeft;
    @InjectView(R.id.editSearch)
    EditText editSearch;
    @InjectView(R.id.imgClear)
    ImageView imgClear;
    @InjectView(R.id.btnSearch)
    TextView btnSearch;
    @InjectView(R.id.btn_user)
    LinearLayout btnUser;

    @InjectView(R.id.llEmpty)
    LinearLayout llEmpty;



    @InjectView(R.id.btn_hot)
    LinearLayout btnHot;
    @InjectView(R.id.listview)
    SimpleXListView listview;
    @InjectView(R.id.llContent)
    LinearLayout llContent;

    /**
     * The same list view as listview, looked up again with findViewById; adapters are swapped on
     * it when the tab changes.
     */
    SimpleXListView mListview;
    /**
     * True until the tab listener has run once, so the initial tab selection does not show the
     * empty view before any search has happened.
     */
    boolean isFrist = true;

    String label = null;
    UserAdapter userAdapter;
    LableAdapter lableAdapter;
    /**
     * The last tab clicked, btnUser or btnHot; the search response reads it to decide which
     * adapter drives llEmpty.
     */
    View selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_label);
        // Must follow setContentView, because the binder looks the views up in the content that
        // has just been set.
        ButterKnife.inject(this);
        //activity 监听
        findViewById(R.id.btnTitleLeft).setOnClickListener(v -> finish());
        findViewById(R.id.imgClear).setOnClickListener(v -> editSearch.setText(null));

        // An empty key only shows a toast; otherwise the keyword is stored in history before the
        // request is sent.
        findViewById(R.id.btnSearch).setOnClickListener(v -> {
            String key = StringUtil.getText(editSearch);
            if (TextUtils.isEmpty(key)) {
                showToast("请输入关键字");
                return;
            }
            labelAddDb(key);
            search(key);

        });
        mListview = ((SimpleXListView) findViewById(R.id.listview));
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);

        // Starts with history hidden and results visible, the same state search() sets.
        init();

        BaseRadioGroup baseRadioGroup = new BaseRadioGroup();
        btnUser.setOnClickListener(baseRadioGroup);
        btnHot.setOnClickListener(baseRadioGroup);
        userAdapter = new UserAdapter(this);
        lableAdapter = new LableAdapter(this);
        baseRadioGroup.setListener(v -> {
            selectView = v;
            if (v == btnUser) {
                mListview.setAdapter(userAdapter);
            } else {
                mListview.setAdapter(lableAdapter);
            }
            // The first selection comes from btnUser.performClick below, before any data exists,
            // so the empty-view update is skipped once.
            if (isFrist) {
                isFrist = false;
                return;
            }
            if (selectView == btnUser) {
                if (userAdapter.getList().size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
            } else {
                if (lableAdapter.getList().size() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
            }
        });
        // Fires the tab listener, which makes the user list the default adapter and uses up
        // isFrist.
        btnUser.performClick();
        label = getStringExtra("label");
        // With a "label" extra the screen switches to the tag tab, fills the box and clicks
        // search, so the label goes through the same save-and-search path as typed input. Because
        // isFrist is already false, the tag tab click shows llEmpty until results arrive.
        if(!Check.isEmpty(label)){
            btnHot.performClick();
            editSearch.setText(label);
            btnSearch.performClick();
        }
    }

    /**
     * Adds a "#name" chip to the flow layout; tapping it opens SearchActivity with that name.
     */
    void addLable(String name) {
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_label_text, flParent, false);
        view.setText("#" + name);
        flParent.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLableList(name);
            }
        });
    }

    void openLableList(String key) {
        Intent intent = createIntent(SearchActivity.class);
        intent.putExtra("search", key);
        startActivity(intent);
    }

    /**
     * A null model leaves the lists and empty view unchanged. Otherwise both adapters are cleared
     * and refilled from the response, each list skipped if null.
     */
    void search(String key) {
        llHistory.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        ShowApi api = ShowApi.showSearch(this, key, new SimpleHttpResponHandler<ShowKeySearchModel>() {
            @Override
            public void onSucess(Map<String, String> headers, ShowKeySearchModel showKeySearchModel) {
                super.onSucess(headers, showKeySearchModel);
                if (showKeySearchModel != null) {
                    userAdapter.clear();
                    lableAdapter.clear();
                    if (showKeySearchModel.getSearcUserList() != null) {
                        for (ShowKeySearchModel.SearcUserListBean item : showKeySearchModel.getSearcUserList()) {
                            userAdapter.add(item);
                        }

                    }
                    if (showKeySearchModel.getSearchTagList() != null) {
                        for (ShowKeySearchModel.SearchTagListBean item : showKeySearchModel.getSearchTagList()) {
                            lableAdapter.add(item.getName());
                        }
                    }

                    userAdapter.notifyDataSetChanged();
                    lableAdapter.notifyDataSetChanged();
                    if (selectView == btnUser) {
                        if (userAdapter.getList().size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        if (lableAdapter.getList().size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The request is only sent here; the handler above runs when it completes.
        api.start();
    }

    void init() {
        llHistory.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    /**
     * Upper bound on stored history labels.
     */
    int max = 6;

    /**
     * Once the table holds max rows, the first row returned by the query is deleted before the
     * insert. For example, 6 stored names plus a new one leaves 6. A duplicate name returns early
     * with no write.
     */
    void labelAddDb(String label) {
        LiteSql liteSql = new LiteSql(this);
        ArrayList<LabelModel> list = liteSql.query(LabelModel.class);
        // already stored labels are kept as they are
        for (LabelModel item : list) {
            if (item.getName().equals(label)) {
                return;
            }
        }
        if (list.size() >= max) {
            liteSql.delete(list.get(0));
        }
        LabelModel labelModel = new LabelModel();
        labelModel.setName(label);
        liteSql.update(labelModel);
    }

    @Override
    public void finish() {
        // The keyboard is hidden after finishing, using the search box's window token.
        super.finish();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
    }
}
