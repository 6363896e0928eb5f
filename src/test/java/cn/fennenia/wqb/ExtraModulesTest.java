/*
 * Checks that the main screen's tab buttons move the pager and that module buttons start their
 * screens. assertOpens clicks a button, checks the class of the screen started, builds that screen
 * from the started intent and looks for a title on it. It returns the opened screen, so the play
 * chain goes from list to detail to apply to result. open() removes the stored user, so the main
 * screen runs as a guest unless a test logs in and rebuilds it.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.activity_module.coach.CoachListActivity;
import cn.fennenia.wangqiubang.activity_module.competition.CompetitionListActivity;
import cn.fennenia.wangqiubang.activity_module.play.PlayApplyActivity;
import cn.fennenia.wangqiubang.activity_module.play.PlayApplyFinishActivity;
import cn.fennenia.wangqiubang.activity_module.play.PlayDetailActivity;
import cn.fennenia.wangqiubang.activity_module.play.PlayListActivity;
import cn.fennenia.wangqiubang.activity_module.play.PublishPlayActivity;
import cn.fennenia.wangqiubang.activity_module.ranking.RankingListActivity;
import cn.fennenia.wangqiubang.activity_module.train.TrainListActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityCalendarActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityEvaluateActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityMessageActivity;
import cn.fennenia.wangqiubang.my.myactivity.activity.MyActivityRewardActivity;
import cn.fennenia.wangqiubang.study.activity.PictureStudyActivity;
import cn.fennenia.wangqiubang.study.activity.VideoStudyActivity;

import com.renrora.incubator.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J-EXTRA-MODULES: the activity and study tabs of the main screen open their list screens, the play
 * chain goes through to its result screen, and "my" stays the last tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraModulesTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	MainActivity main;
	ViewPager pager;

	@Before
	public void open() {
		// With no stored user, the my tab sends the user to log in.
		UserManager.getInstance().remove();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The pager's id comes from the sticker library's resources, not the app's.
		pager = main.findViewById(com.renrora.sticker.R.id.viewpager);
	}

	@Test
	public void moduleTabsOpenTheirScreensAndPlayGoesToItsResult() {
		AppRun.click(main.findViewById(R.id.btn_activity));
		// The activity tab is page 2 of the pager.
		assertEquals(2, pager.getCurrentItem());
		assertOpens(main, R.id.btn_competition, CompetitionListActivity.class, "比赛列表");
		assertOpens(main, R.id.btn_ranking, RankingListActivity.class, "比赛排名列表");
		assertOpens(main, R.id.btn_coach, CoachListActivity.class, "教练列表");
		assertOpens(main, R.id.btn_train, TrainListActivity.class, "培训列表");
		Activity play = assertOpens(main, R.id.btn_play, PlayListActivity.class, "约球");
		Activity detail = assertOpens(play, R.id.btn_play_detail, PlayDetailActivity.class, "约球详情");
		Activity apply = assertOpens(detail, R.id.btn_play_apply, PlayApplyActivity.class, "报名支付");
		assertOpens(apply, R.id.btn_play_apply_finish, PlayApplyFinishActivity.class, "报名结果");
		assertOpens(play, R.id.btn_publish_play, PublishPlayActivity.class, "发布约球");

		AppRun.click(main.findViewById(R.id.btn_study));
		// The study tab is page 3.
		assertEquals(3, pager.getCurrentItem());
		assertOpens(main, R.id.btn_video, VideoStudyActivity.class, "视频详情");
		assertOpens(main, R.id.btn_picture, PictureStudyActivity.class, "图文详情");
	}

	@Test
	public void myIsTheLastTabAndSendsAGuestToLogIn() {
		AppRun.click(main.findViewById(R.id.btn_my));
		// My is the last of the pager's five pages.
		assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
		assertEquals(5, pager.getAdapter().getCount());
		// As a guest, opening the my tab starts the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myActivitiesOpenTheirFourScreens() {
		ShowRun.logIn(server.get(), "1");
		// Rebuilt after logging in, since open() built the main screen as a guest.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		// Waits until the my tab shows the user's name, loaded from the server.
		AppRun.waitFor(() -> "李娜娜".equals(((TextView) main.findViewById(R.id.tv_my_homepage_name)).getText().toString()));
		// The my activity screen carries the same title as its message screen, 活动消息.
		Activity mine = assertOpens(main, R.id.rl_my_homepage_my_activity, MyActivityActivity.class, "活动消息");
		assertOpens(mine, R.id.btn_message, MyActivityMessageActivity.class, "活动消息");
		assertOpens(mine, R.id.btn_calendar, MyActivityCalendarActivity.class, "活动日历");
		assertOpens(mine, R.id.btn_reward, MyActivityRewardActivity.class, "活动奖励");
		assertOpens(mine, R.id.btn_evaluate, MyActivityEvaluateActivity.class, "活动评价");
	}

	/** Clicks the button, opens the screen it starts and finds the title on it. */
	private static Activity assertOpens(Activity from, int button, Class<? extends Activity> screen, String title) {
		AppRun.click(from.findViewById(button));
		// getNextStartedActivity takes the intent off the queue, so each click's screen is checked
		// once.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, started).setup().get();
		// The title is the failure message, so a miss names the missing screen.
		assertTrue(title, AppRun.texts(opened.getWindow().getDecorView()).contains(title));
		return opened;
	}
}
