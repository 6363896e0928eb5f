/*
 * Shows a paged friend list where the user picks friends, with the picked friends' avatars in a
 * row and their count on the confirm button. Selections live in the static FriendOperatorUtils
 * collections: the adapter's changes trigger refresh, and each refresh or confirm merges
 * tempSelect into friend before reading it. Paging goes through SimpleListViewControl, which feeds
 * pull-to-refresh into getData and also receives FriendApi's response. Confirming ends the
 * activity with RESULT_OK and an empty Intent, so the caller reads the choice from
 * FriendOperatorUtils, not from extras.
 */
package cn.fennenia.wangqiubang.tennisshow.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.fennenia.frame.api.FriendApi;
import cn.fennenia.frame.util.FriendOperatorUtils;
import cn.fennenia.wangqiubang.tennisshow.adapter.FriendAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.FriendItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseActivity;
import com.renrora.img.ImageLoaderManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.IRefresh;
import com.renrora.viewcontrol.SimpleListViewControl;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.mListview)
    SimpleXListView mListview;

    SimpleListViewControl<FriendItemModel> simpleListViewControl;

    private TextView rightView;
    @InjectView(R.id.llImgParent)
    LinearLayout llImgParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.inject(this);
        ((TextView) findViewById(R.id.btn_title_center)).setText("添加好友");
        rightView = (TextView) findViewById(R.id.btn_title_right);
        rightView.setText("确认");
        rightView.setTextColor(getResources().getColor(R.color.blue));
        rightView.setOnClickListener(this);

        findViewById(R.id.btn_title_left).setOnClickListener(v -> finish());
        FriendAdapter adapter = new FriendAdapter(getActivity());
        // The list's parent is cast to FrameLayout, so the layout must wrap mListview directly in
        // a FrameLayout or this throws ClassCastException.
        simpleListViewControl = new SimpleListViewControl<FriendItemModel>((FrameLayout)mListview.getParent(), mListview,
                adapter);
        simpleListViewControl.setRefresh(new IRefresh() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Loads the list at once; reloads after that come through the IRefresh callback above.
        getData();


        adapter.setRefresh(()-> refresh());
        refresh();

    }

    /**
     * Called on open and after every adapter change. mergeTempSelect runs before friend.size() is
     * read. With 0 selected the button reads "确认"; with 3 selected it reads "确认添加(3)".
     */
    void refresh() {
        FriendOperatorUtils.mergeTempSelect();
        // Emptying tempSelect right after the merge means the next merge only sees selections made
        // since this one.
        FriendOperatorUtils.tempSelect.clear();
        int selected = FriendOperatorUtils.friend.size();
        if (selected == 0) {
            rightView.setText("确认");
        } else {
            rightView.setText("确认添加(" + selected + ")");
        }
        // Clearing first keeps the avatar row at one image per entry in friend instead of stacking
        // copies on each refresh.
        llImgParent.removeAllViews();
        for (FriendItemModel item : FriendOperatorUtils.friend) {
            ImageView imageView = (ImageView)getLayoutInflater().inflate(R.layout.item_add_friend_img, llImgParent, false);
            ImageLoaderManager.getInstance().displayImage(item.getAvatar_uri(), imageView, R.drawable.default_avater, 180);
            llImgParent.addView(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeats refresh's merge so selections made since the last refresh are counted in what
        // the caller reads.
        FriendOperatorUtils.mergeTempSelect();
        FriendOperatorUtils.tempSelect.clear();
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sends the control's current page and page size, both as strings, and passes the control
     * itself as the target for the response.
     */
    void getData() {
        FriendApi friendApi = FriendApi.list(getActivity(), simpleListViewControl.getPage() + "",
                simpleListViewControl.getPerPage() + "",
                simpleListViewControl);
        friendApi.start();
    }
}
