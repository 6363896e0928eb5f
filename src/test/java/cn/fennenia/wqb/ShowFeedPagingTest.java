package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import cn.fennenia.frame.eventbean.AddShow;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The show feed's paging (SimpleListViewControl): a full first page offers "more", the next page is
 * appended and, being short, ends paging; a reload from page 0 replaces the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowFeedPagingTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void pagesAppendThenAReloadReplaces() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> rows(feed) == 10);
		View more = moreButton(feed);
		assertEquals(View.VISIBLE, more.getVisibility());

		AppRun.click(more);
		AppRun.waitFor(() -> rows(feed) == 12);
		assertEquals(View.GONE, more.getVisibility());
		// newest first: the last row is the oldest post
		assertEquals("今天的反手终于稳了", ((ShowItemModel) feed.getAdapter().getItem(feed.getHeaderViewsCount() + 11)).getContent());

		EventBus.getDefault().post(new AddShow());
		AppRun.waitFor(() -> rows(feed) == 10);
		AppRun.settle();
		assertEquals(10, rows(feed));
		assertEquals(View.VISIBLE, moreButton(feed).getVisibility());
	}

	/** Post rows, without the list's header and footer. */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Scrolls to the end of the list and finds the footer's "more" button. */
	private static View moreButton(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		AppRun.settle();
		ArrayList<View> views = new ArrayList<>();
		list.findViewsWithText(views, "查看更多", View.FIND_VIEWS_WITH_TEXT);
		assertFalse("no 查看更多 footer", views.isEmpty());
		return views.get(0);
	}
}
