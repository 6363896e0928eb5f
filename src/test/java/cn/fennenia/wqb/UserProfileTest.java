/*
 * Opens player profiles from the avatar in feed rows, then checks the texts, counters, thumbnails
 * and posts list. profile() clicks img_avatar in a freshly bound row, builds PeopleDetailActivity
 * from the captured intent and waits until the name is filled in. Post 111 leads to another
 * player's profile. Post 110 leads to the profile of logged-in user 1, on which follow and chat
 * are hidden.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.PeopleDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.PeopleTrendsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J-USER-PROFILE: a player's profile from a post's avatar, their posts; follow and chat hidden on one's own profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void aPlayersProfileAndPostsThenMyOwn() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "111") != null);

		PeopleDetailActivity profile = profile(main, feed, "111");
		List<String> texts = AppRun.texts(profile.getWindow().getDecorView());
		// The list of texts is passed as the assert message, so a failure shows everything the
		// profile displayed.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王大力", "NTRP3|球龄0年", "正手练习中")));
		assertEquals("1", text(profile, R.id.txt_fans_number));
		// The activity count of 4 matches the four thumbnails and the posts list below.
		assertEquals("4", text(profile, R.id.txt_activity_number));
		assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_follow).getVisibility());
		assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_chat).getVisibility());
		ViewGroup thumbs = profile.findViewById(R.id.ll_img_parent);
		// The thumbnails fill in after the name, so they are polled separately.
		AppRun.waitFor(() -> thumbs.getChildCount() == 4);

		AppRun.click(profile.findViewById(R.id.ll_people_detail_activity));
		PeopleTrendsActivity posts = Robolectric.buildActivity(PeopleTrendsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
		ListView list = posts.findViewById(R.id.listview);
		// Waiting for post 102 shows the list has loaded; posts 105, 108 and 111 must be there
		// too, and post 110 from another author must not.
		AppRun.waitFor(() -> list.getAdapter() != null && ShowRun.row(list, "102") != null);
		for (String id : new String[]{"105", "108", "111"}) assertTrue(ShowRun.row(list, id) != null);
		assertEquals(null, ShowRun.row(list, "110"));

		// one's own profile hides follow (ShowInfoHandle leaves its space) and chat
		PeopleDetailActivity mine = profile(main, feed, "110");
		// INVISIBLE keeps the follow button's space, while GONE removes the chat row from the
		// layout.
		assertEquals(View.INVISIBLE, mine.findViewById(R.id.btn_follow).getVisibility());
		assertEquals(View.GONE, mine.findViewById(R.id.ll_chat).getVisibility());
	}

	/** The profile opened from the post's avatar, once loaded. */
	private static PeopleDetailActivity profile(MainActivity main, ListView feed, String showId) {
		AppRun.click(ShowRun.row(feed, showId).findViewById(R.id.img_avatar));
		PeopleDetailActivity profile = Robolectric.buildActivity(PeopleDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// An empty name means the profile data has not arrived yet.
		AppRun.waitFor(() -> text(profile, R.id.txt_name).length() > 0);
		return profile;
	}

	private static String text(PeopleDetailActivity activity, int id) {
		// The view must be a TextView, or the cast throws.
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}
}
