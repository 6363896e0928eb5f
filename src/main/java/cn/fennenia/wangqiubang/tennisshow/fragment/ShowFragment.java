/*
 * Lazily loads a paged list of shows of one type into a SimpleXListView through ShowApi.
 * SimpleListViewControl supplies the page and page size and is handed to each request. The adapter
 * and control are created only on the first visible call. When the type is "2", the first load
 * waits for a UserManager check. The fragment registers on EventBus when its content view is
 * created and unregisters in onDestroy. In between, each AddShow event resets the control and
 * reloads.
 */
package cn.fennenia.wangqiubang.tennisshow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.InjectView;

import cn.fennenia.frame.api.BaseApi;
import cn.fennenia.frame.api.ShowApi;
import cn.fennenia.frame.eventbean.AddShow;
import cn.fennenia.wangqiubang.tennisshow.adapter.ShowAdapter;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;
import cn.fennenia.wqb.R;

import com.renrora.BaseLazyFragment;
import com.renrora.incubator.user.UserManager;
import com.renrora.view.SimpleXListView;
import com.renrora.viewcontrol.SimpleListViewControl;

import de.greenrobot.event.EventBus;

public class ShowFragment extends BaseLazyFragment {

    public ShowFragment() {
        // Required empty public constructor
    }

    @InjectView(R.id.listview)
    SimpleXListView mListview;
    SimpleListViewControl<ShowItemModel> simpleListViewControl;

    /**
     * Overwritten with the "type" argument in onCreateContentView, and it becomes null if that
     * argument is absent.
     */
    String type = "0";

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getString("type");
        // Guards against a second registration when the content view is created again while the
        // fragment instance survives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.fragment_tennisshow_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();


        final ShowAdapter adapter = new ShowAdapter(getActivity());
        // The list's parent must be a FrameLayout, otherwise this cast throws.
        simpleListViewControl = new SimpleListViewControl<>((FrameLayout) mListview.getParent(), mListview, adapter);
        simpleListViewControl.setRefresh(() -> {
            getData();
        });

        // Type "2" loads only after the UserManager check runs its callback, while every other
        // type loads immediately.
        if ("2".equals(type)) {
            UserManager.getInstance().check(() -> {
                getData();
            });
        } else {
            getData();
        }


    }

    void getData() {
        // Needs simpleListViewControl to be set, so it must not run before onFirstUserVisible. The
        // page and page size are sent as strings, with an empty fourth argument, and the control
        // is the last argument.
        BaseApi api = ShowApi.list(getActivity(), type,
                "" + simpleListViewControl.getPage(),
                "" + simpleListViewControl.getPerPage(),
                "", simpleListViewControl);
        api.start();
    }

    public void onEventMainThread(AddShow event) {
        if (simpleListViewControl == null) {
            // Not yet shown; the first load in onFirstUserVisible will include the new show.
            return;
        }
        // Resets the control before fetching, so the reload uses the control's paging state as it
        // stands after the reset.
        simpleListViewControl.reset();
        getData();
    }

}
