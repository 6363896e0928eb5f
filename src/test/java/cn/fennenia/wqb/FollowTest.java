package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.MyFansActivity;
import cn.fennenia.wangqiubang.my.activity.MyFollowActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-FOLLOW: follow then unfollow from the feed with the "my" counts; my follows (unfollow, suggested players) and my fans (mutual, toggling). */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void followThenUnfollowFromTheFeed() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "103") != null);
		JSONArray follows = server.get().state.userById("1").getJSONArray("follows");
		// one's own posts show no follow button
		assertEquals(View.INVISIBLE, ShowRun.row(feed, "110").findViewById(R.id.btn_follow).getVisibility());

		AppRun.click(ShowRun.row(feed, "112").findViewById(R.id.btn_follow));
		AppRun.waitFor(() -> "已关注".equals(follow(feed, "103")));
		assertEquals("已关注", follow(feed, "109"));
		assertTrue(follows.contains("3"));
		myCount(main, R.id.tv_my_homepage_follow_num, "2");

		AppRun.click(main.findViewById(R.id.btn_tennisshow));
		AppRun.click(ShowRun.row(feed, "109").findViewById(R.id.btn_follow));
		AppRun.waitFor(() -> "关注".equals(follow(feed, "112")));
		assertEquals("关注", follow(feed, "103"));
		assertEquals("[\"2\"]", follows.toString());
		myCount(main, R.id.tv_my_homepage_follow_num, "1");
	}

	@Test
	public void myFollowsWithSuggestedPlayersAndMyFans() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		myCount(main, R.id.tv_my_homepage_fans_num, "1");
		JSONArray follows = server.get().state.userById("1").getJSONArray("follows");

		AppRun.click(main.findViewById(R.id.ll_my_homepage_follow));
		MyFollowActivity mine = Robolectric.buildActivity(MyFollowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = mine.findViewById(R.id.listview);
		// the followed player, then the players nearby not yet followed, nearest first
		AppRun.waitFor(() -> AppRun.texts(list).contains("刘近"));
		assertEquals("[王大力, NTRP3.5, 取消关注, 刘近, NTRP4.0, 556米, 关注, 陈远, NTRP3.0, 3.39公里, 关注]", AppRun.texts(list).toString());
		// adding a suggested player hides the slot and reloads the list with that player
		AppRun.click(list.findViewById(R.id.ll_my_follow_interested_add_first));
		AppRun.waitFor(() -> AppRun.texts(list).toString().equals("[王大力, NTRP3.5, 取消关注, 刘近, NTRP4.0, 取消关注, 陈远, NTRP3.0, 3.39公里, 关注]"));
		assertEquals("[\"2\",\"81\"]", follows.toString());
		// unfollowing removes the row, and the "my" count follows
		AppRun.click(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.ll_my_follow_cancel));
		AppRun.waitFor(() -> !AppRun.texts(list).contains("王大力"));
		assertEquals("[\"81\"]", follows.toString());
		AppRun.waitFor(() -> "1".equals(text(main, R.id.tv_my_homepage_follow_num)));

		// 张教练 follows me: "关注" follows back and shows "互相关注", a second tap unfollows
		AppRun.click(main.findViewById(R.id.ll_my_homepage_fans));
		MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView fanList = fans.findViewById(R.id.listview);
		AppRun.waitFor(() -> AppRun.texts(fanList).contains("张教练"));
		assertTrue(AppRun.texts(fanList).contains("关注"));
		AppRun.click(fanList.findViewById(R.id.ll_my_follow_cancel));
		AppRun.waitFor(() -> AppRun.texts(fanList).contains("互相关注"));
		assertTrue(follows.contains("3"));
		AppRun.click(fanList.findViewById(R.id.ll_my_follow_cancel));
		AppRun.waitFor(() -> !AppRun.texts(fanList).contains("互相关注"));
		assertTrue(!follows.contains("3"));
	}

	private static String follow(ListView feed, String showId) {
		return ((TextView) ShowRun.row(feed, showId).findViewById(R.id.txt_follow)).getText().toString();
	}

	/** Shows the "my" tab and waits for the count to read the value. */
	private static void myCount(MainActivity main, int id, String count) {
		AppRun.click(main.findViewById(R.id.btn_my));
		AppRun.waitFor(() -> count.equals(text(main, id)));
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
