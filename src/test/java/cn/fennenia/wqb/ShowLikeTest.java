/*
 * Checks liking from the feed, the likers list and a guest's like, against the server's likers
 * array for post 110. The logged-in test toggles the like twice, each time waiting on the rebound
 * row's count text. It then follows the chain feed, ShowDetailActivity, PraisePeopleActivity,
 * building each screen from the intent the previous one started. The guest test expects a
 * LoginActivity start and no change on the server.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.PraisePeopleActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;

import com.alibaba.fastjson.JSONArray;
import com.renrora.incubator.user.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J-SHOW-LIKE: like then unlike from the feed, the likers list from the detail page, and a guest's like. */
@RunWith(RobolectricTestRunner.class)
public class ShowLikeTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void likeThenUnlikeAndSeeTheLikers() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "110") != null);
		// The array is fetched once, before any click; the later asserts rely on the server
		// changing this same array rather than replacing it. Index 9 is read as post 110.
		JSONArray likers = server.get().state.shows.getJSONObject(9).getJSONArray("likers");

		AppRun.click(ShowRun.row(feed, "110").findViewById(R.id.btn_collect));
		// likes rebinds the row each poll, so it sees the count the adapter now holds; it goes
		// from "0" to "1", then back to "0".
		AppRun.waitFor(() -> "1".equals(likes(feed, "110")));
		assertTrue(likers.contains("1"));
		AppRun.click(ShowRun.row(feed, "110").findViewById(R.id.btn_collect));
		AppRun.waitFor(() -> "0".equals(likes(feed, "110")));
		assertTrue(likers.isEmpty());

		// the detail page's likers row opens the list of the post's likers
		AppRun.click(ShowRun.row(feed, "109").findViewById(R.id.btn_item));
		// A click only records the intent, so the detail screen is built here from the intent the
		// row's btn_item started.
		ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// btn_more_people turns visible once the detail page has loaded its likers, and only then
		// is it clicked.
		AppRun.waitFor(() -> detail.findViewById(R.id.btn_more_people).getVisibility() == View.VISIBLE);
		AppRun.click(detail.findViewById(R.id.btn_more_people));
		PraisePeopleActivity people = Robolectric.buildActivity(PraisePeopleActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView list = people.findViewById(R.id.listview);
		// Both seed likers of post 109 must appear among the list's texts.
		AppRun.waitFor(() -> AppRun.texts(list).contains("王大力"));
		assertTrue(AppRun.texts(list).contains("李娜娜"));
	}

	@Test
	public void aGuestsLikeIsRefusedAndOpensLogIn() {
		UserManager.getInstance().remove();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "110") != null);
		AppRun.click(ShowRun.row(feed, "110").findViewById(R.id.btn_collect));
		// peekNextStartedActivity leaves the intent queued, so the poll can repeat without
		// consuming it.
		AppRun.waitFor(() -> {
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
			return started != null && LoginActivity.class.getName().equals(started.getComponent().getClassName());
		});
		// The refused like must leave post 110's likers on the server empty.
		assertTrue(server.get().state.shows.getJSONObject(9).getJSONArray("likers").isEmpty());
	}

	/**
	 * Reads txt_collect from a freshly bound row of the post; it throws if the post is not in the
	 * list.
	 */
	private static String likes(ListView feed, String showId) {
		return ((TextView) ShowRun.row(feed, showId).findViewById(R.id.txt_collect)).getText().toString();
	}
}
