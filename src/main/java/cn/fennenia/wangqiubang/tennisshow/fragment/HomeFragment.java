/*
 * Builds the show home screen: a ViewPager with three ShowFragment tabs, given type arguments "0",
 * "1" and "2", followed by one GroupFragment tab, each paired with its tab button and handed to
 * MenuManager. A selection callback records the current position and swaps the header action. On
 * show tabs the add image is visible; on the group tab the add text is visible and a group refresh
 * is posted through EventBusUtil. The search button opens a different activity depending on that
 * recorded position.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.fennenia.frame.base.MenuManager;
import cn.fennenia.frame.util.EventBusUtil;
import cn.fennenia.wangqiubang.tennisshow.activity.SearchLabelActivity;
import cn.fennenia.wangqiubang.tennisshow.group.CreateGroupActivity;
import cn.fennenia.wangqiubang.tennisshow.group.SearchGroupActivity;
import cn.fennenia.wangqiubang.tennisshow.publish.PublishPictureActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseLazyFragment;
import com.renrora.ViewFragmentPari;

import java.util.ArrayList;

public class HomeFragment extends BaseLazyFragment {
    @InjectView(R.id.btn_search)
    FrameLayout mBtnSearch;
    @InjectView(R.id.img_add)
    ImageView mImgAdd;
    ViewPager mViewpager;
    @InjectView(R.id.tv_add)
    TextView tvAdd;

    private int currentPosition;
    private int tennissPostion;
    @Nullable
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_tennis_show, container, false);
        // Found directly from the inflated view because it has no injection annotation and
        // initFragment, called next, passes it to MenuManager.
        mViewpager = (ViewPager) inflate.findViewById(R.id.viewpager);
        initFragment(inflate);
        return inflate;
    }

    public void initFragment(View inflate) {
        MenuManager menuManager;
        ArrayList<ViewFragmentPari> viewFragmentPaireArrayList = new ArrayList<>();
        // Tags and button ids are matched by index, so "0" goes with btn_newest, "1" with btn_hot
        // and "2" with btn_follow; both arrays must keep the same length and order.
        String[] fragmentTag = {"0", "1", "2"};
        int[] indexs = {R.id.btn_newest, R.id.btn_hot, R.id.btn_follow};
        int index = 0;
        for (String tag : fragmentTag) {
            ShowFragment showFragment = new ShowFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", tag);
            showFragment.setArguments(bundle);
            viewFragmentPaireArrayList.add(new ViewFragmentPari(inflate.findViewById(indexs[index]), showFragment));
            index++;
        }
        // The group tab is appended last, which makes it the only position equal to
        // tennissPostion.
        viewFragmentPaireArrayList.add(new ViewFragmentPari(inflate.findViewById(R.id.btn_group), new GroupFragment()));
        menuManager = new MenuManager(mViewpager, getChildFragmentManager(), viewFragmentPaireArrayList);
        // currentPosition starts at 0, which matches this initial selection before any callback
        // arrives.
        menuManager.setSelection(0);
        // With three show tabs plus the group tab the list size is 4, so tennissPostion is 3.
        tennissPostion=viewFragmentPaireArrayList.size()-1;
        menuManager.setCall(new MenuManager.Call() {
            @Override
            public void callback(int position, ViewFragmentPari viewFragmentPari) {
                currentPosition=position;
                // Positions 0 to 2 are show tabs and show the add image; position 3 is the group
                // tab, which shows the add text and also posts the group refresh.
                if(position<tennissPostion){
                    mImgAdd.setVisibility(View.VISIBLE);
                    tvAdd.setVisibility(View.GONE);
                }else{
                    mImgAdd.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.VISIBLE);
                    EventBusUtil.groupRefresh();
                }
            }
        });
    }

    @OnClick({R.id.btn_search})
    public void searchGroup(){
        // On the group tab (position 3) search opens SearchGroupActivity; on any show tab it opens
        // SearchLabelActivity.
        if(currentPosition==tennissPostion)
            startActivity(createIntent(SearchGroupActivity.class));
        else
            startActivity(createIntent(SearchLabelActivity.class));
    }

    //发图片
    @OnClick(R.id.img_add)
    public void publishShow(){
        startActivity(createIntent(PublishPictureActivity.class));
    }

    //创建群
    @OnClick(R.id.tv_add)
    public void createGroup(){
        startActivity(createIntent(CreateGroupActivity.class));
    }
}
