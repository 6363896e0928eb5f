/*
 * Drives the main screen's tennis-show feeds and checks both the views and the state held by the
 * ServerRule's server. Each test first sets the session: ShowRun.logIn for user 1, or
 * UserManager.remove for a guest. It then builds MainActivity and polls with AppRun.waitFor,
 * because the feeds fill in after setup returns. feedPager and page reach the hot and follow feeds
 * by climbing from the first list to the inner pager of feeds and taking each page's fragment
 * view. shownMedia requires that a row shows exactly one media layout.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.fennenia.frame.base.InternetVideoActivity;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;

import com.renrora.incubator.user.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** J-SHOW-FEED: the newest feed's media rows, a report (and a cancelled one), and the guest's follow feed. */
@RunWith(RobolectricTestRunner.class)
public class ShowFeedTest {
	/**
	 * JUnit builds a new test instance, and so a new rule object, for each test method; every test
	 * reads the server through server.get().
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void reportAPostAndOpenItsMedia() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		// ShowRun.row returns null until the adapter holds post 111, so the poll repeats until
		// that post has loaded.
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "111") != null);

		// cancelling the report dialog sends nothing
		View row = ShowRun.row(feed, "111");
		// txt_handle opens the report dialog; the dialog is fetched as the latest shown one rather
		// than through a reference kept by the row.
		AppRun.click(row.findViewById(R.id.txt_handle));
		AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel));
		AppRun.settle();
		// Index 10 of the server's shows array is read as post 111's record, so this check depends
		// on the seed order keeping that index.
		assertTrue(server.get().state.shows.getJSONObject(10).getJSONArray("reporters").isEmpty());

		AppRun.click(row.findViewById(R.id.txt_handle));
		Dialog dialog = ShadowDialog.getLatestDialog();
		AppRun.click(dialog.findViewById(R.id.btnConfirm));
		AppRun.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.get().state.shows.getJSONObject(10).getJSONArray("reporters").contains("1"));
		// The row is bound again from the adapter, so the missing background reflects the item's
		// state after the report rather than the old view.
		assertNull(ShowRun.row(feed, "111").findViewById(R.id.txt_handle).getBackground());

		// the grids of 2 and 6 pictures (the 2nd and 6th picture controls) and the video thumbnail (after them) show
		assertEquals(1, shownMedia(ShowRun.row(feed, "111")));
		assertEquals(5, shownMedia(ShowRun.row(feed, "109")));
		assertEquals(6, shownMedia(ShowRun.row(feed, "108")));
		// img_play belongs to the video layout of post 108, which shownMedia found at index 6.
		View video = ShowRun.row(feed, "108").findViewById(R.id.img_play);
		AppRun.click(video);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(InternetVideoActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getStringExtra("url").endsWith("/files/clip.mp4"));
		// which hands the video to the system player and closes
		InternetVideoActivity host = Robolectric.buildActivity(InternetVideoActivity.class, started).setup().get();
		Intent player = shadowOf(host).getNextStartedActivity();
		assertEquals(started.getStringExtra("url") + " video/*", player.getDataString() + " " + player.getType());
		assertTrue(host.isFinishing());
	}

	@Test
	public void hotAndFollowFeeds() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = feedPager(main);
		// hot: most liked first; follow: only 王大力's posts (李娜娜 follows him)
		ListView hot = page(pager, 1), follow = page(pager, 2);
		// A count above two is taken as the hot list having loaded; the first item after the
		// headers must then carry a like_num of "2".
		AppRun.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 2);
		assertEquals("2", ((ShowItemModel) hot.getAdapter().getItem(hot.getHeaderViewsCount())).getLike_num());
		AppRun.waitFor(() -> follow.getAdapter() != null && follow.getAdapter().getCount() > 2);
		// The loop runs over every adapter position, and the instanceof test skips the header and
		// footer entries, which are not ShowItemModel.
		for (int i = 0; i < follow.getAdapter().getCount(); i++) {
			Object item = follow.getAdapter().getItem(i);
			if (item instanceof ShowItemModel) assertEquals("2", ((ShowItemModel) item).getUser_id());
		}
		// Header and footer counts are subtracted, so exactly four posts must be in the follow
		// feed.
		assertEquals(4, follow.getAdapter().getCount() - follow.getHeaderViewsCount() - follow.getFooterViewsCount());
	}

	@Test
	public void guestFollowFeedOpensLogIn() {
		// Removing the stored user makes MainActivity start as a guest.
		UserManager.getInstance().remove();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Only showing page 2 is needed: the follow feed starts LoginActivity for a guest, and the
		// intent is read from the application's shadow.
		page(feedPager(main), 2);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
	}

	/** The tennis-show tab's pager of feeds (inside the main screen's pager of tabs). */
	static ViewPager feedPager(MainActivity main) {
		// Starts at the first feed list and climbs parents until one is a ViewPager other than the
		// main tab pager; the tests use that inner pager as newest (0), hot (1) and follow (2).
		View view = main.findViewById(R.id.listview);
		while (!(view.getParent() instanceof ViewPager) || view.getParent() == main.findViewById(com.renrora.sticker.R.id.viewpager)) view = (View) view.getParent();
		return (ViewPager) view.getParent();
	}

	/** Shows the feed page and returns its list. */
	static ListView page(ViewPager pager, int position) {
		// setCurrentItem then settle lets the pager create the page; instantiateItem is then
		// called only to get that page's fragment, whose view already exists.
		pager.setCurrentItem(position);
		AppRun.settle();
		return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView().findViewById(R.id.listview);
	}

	/** The index of the one media layout shown in a feed row. */
	static int shownMedia(View row) {
		ViewGroup media = row.findViewById(R.id.ll_media_parent);
		// shown starts at -1, so a row with no visible child returns -1; the inner assert fails as
		// soon as a second visible child is found. For example, a row whose only visible child is
		// at index 5 returns 5.
		int shown = -1;
		for (int i = 0; i < media.getChildCount(); i++) {
			if (media.getChildAt(i).getVisibility() == View.VISIBLE) {
				assertEquals(-1, shown);
				shown = i;
			}
		}
		return shown;
	}
}
