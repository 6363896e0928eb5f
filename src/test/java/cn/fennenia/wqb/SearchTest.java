/*
 * Logs in as user 1, opens the main screen and follows the feed's search button into the search
 * screen, driving its text box and list against the local server. A nickname search, then a tag
 * search after the hot button, fills the same list. Tapping the first tag row opens that tag's
 * posts.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.SearchActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.SearchLabelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-SEARCH: from the feed's search button, a player by nickname, a tag and that tag's posts; the empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void searchAPlayerAndATagThenItsPosts() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_search));
		SearchLabelActivity search = Robolectric.buildActivity(SearchLabelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		EditText box = search.findViewById(R.id.editSearch);
		ListView list = search.findViewById(R.id.listview);

		// an empty keyword is refused on the device
		int requests = server.get().requests();
		AppRun.click(search.findViewById(R.id.btnSearch));
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		assertEquals(requests, server.get().requests());

		box.setText("大力");
		AppRun.click(search.findViewById(R.id.btnSearch));
		AppRun.waitFor(() -> AppRun.texts(list).contains("王大力"));

		// Switches the search to tags, so the same list then shows tag rows.
		AppRun.click(search.findViewById(R.id.btn_hot));
		box.setText("双");
		AppRun.click(search.findViewById(R.id.btnSearch));
		AppRun.waitFor(() -> AppRun.texts(list).contains("双打"));
		// Header views come first among the list's children, so this index is the first data row.
		AppRun.click(list.getChildAt(list.getHeaderViewsCount()));
		SearchActivity posts = Robolectric.buildActivity(SearchActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
		ListView feed = posts.findViewById(R.id.listview);
		// Counts only data rows by subtracting headers and footers; the tag has exactly three
		// posts, 103, 107 and 111.
		AppRun.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() - feed.getHeaderViewsCount() - feed.getFooterViewsCount() == 3);
		for (String id : new String[]{"103", "107", "111"}) assertTrue(ShowRun.row(feed, id) != null);
	}
}
