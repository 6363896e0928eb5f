/*
 * Home fragment offering five buttons, each opening a list screen. onCreateView inflates the
 * layout and hands its root to ButterKnife, whose injector binds each button to the @OnClick
 * method below; each method passes its screen class to createIntent and starts the resulting
 * intent.
 */
package cn.fennenia.wangqiubang.activity_module.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennenia.wangqiubang.activity_module.coach.CoachListActivity;
import cn.fennenia.wangqiubang.activity_module.competition.CompetitionListActivity;
import cn.fennenia.wangqiubang.activity_module.play.PlayListActivity;
import cn.fennenia.wangqiubang.activity_module.ranking.RankingListActivity;
import cn.fennenia.wangqiubang.activity_module.train.TrainListActivity;
import cn.fennenia.wqb.R;

import com.renrora.BaseLazyFragment;

public class HomeFragment extends BaseLazyFragment {

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself; the
        // buttons looked up next must exist in this layout or injection fails.
        View root = inflater.inflate(R.layout.fragment_activity_home, container, false);
        ButterKnife.inject(this, root);
        return root;
    }


    /**
     * Kept non-private because the injector in this package calls it directly.
     */
    @OnClick(R.id.btn_play)
    void play() {
        startActivity(createIntent(PlayListActivity.class));
    }

    @OnClick(R.id.btn_competition)
    void competition() {
        startActivity(createIntent(CompetitionListActivity.class));
    }

    @OnClick(R.id.btn_ranking)
    void ranking() {
        startActivity(createIntent(RankingListActivity.class));
    }

    @OnClick(R.id.btn_coach)
    void coach() {
        startActivity(createIntent(CoachListActivity.class));
    }

    @OnClick(R.id.btn_train)
    void train() {
        startActivity(createIntent(TrainListActivity.class));
    }
}
