/*
 * Logs in user 1 without the log-in screen, opens "my posts" from the "my" tab and checks that
 * four posts are listed. It then deletes post 107 through its row's handle and the confirm dialog.
 * The row must leave the list and the post must leave the server's shows.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.MyTrendsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J-MY-SHOWS: my posts from the "my" tab, and deleting one (gone from the server's lists). */
@RunWith(RobolectricTestRunner.class)
public class MyShowsTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void deleteMyOwnPost() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		// Lets the tab finish laying out before its row is clicked.
		AppRun.settle();
		AppRun.click(main.findViewById(R.id.rl_my_homepage_my_trends));
		MyTrendsActivity mine = Robolectric.buildActivity(MyTrendsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = mine.findViewById(R.id.listview);
		// Waits for both an adapter and row 110, so the list has loaded before it is counted.
		AppRun.waitFor(() -> list.getAdapter() != null && ShowRun.row(list, "110") != null);
		// Headers and footers are subtracted, so the 4 counts only post rows.
		assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		AppRun.click(ShowRun.row(list, "107").findViewById(R.id.txt_handle));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// "确定" confirms the delete in the dialog that the handle opened.
		AppRun.click(ShowRun.withText(dialog.getWindow().getDecorView(), "确定"));
		AppRun.waitFor(() -> ShowRun.row(list, "107") == null);
		// The post must be gone from the server's list, not only from the screen.
		assertTrue(server.get().state.shows.stream().noneMatch(s -> "107".equals(((com.alibaba.fastjson.JSONObject) s).getString("id"))));
	}
}
