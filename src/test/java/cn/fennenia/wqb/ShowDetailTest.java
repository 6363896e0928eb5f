/*
 * Opens posts from the newest feed as a logged-in user and checks the detail screen. The comment
 * test seeds three comments on the server and expects the two newest with a more link. It then
 * adds a comment and a reply, reads the server's comments to see who each one addresses, and
 * finally opens the picture pager. The video test reads NEVideoView's private player field by
 * reflection to confirm that playback started.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.frame.base.ImagePagerActivity;
import cn.fennenia.frame.view.NEVideoView;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.neliveplayer.NEMediaPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** J-SHOW-DETAIL: a post opened from the feed, its pictures, comments (preview, more, add, reply), and a video post playing inline. */
@RunWith(RobolectricTestRunner.class)
public class ShowDetailTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void commentAndReplyOnAPictureAndTheMoreLink() {
		ShowRun.logIn(server.get(), "1");
		// This list has to belong to the post opened below as 109. It is the server's live list,
		// so its size grows with each comment the app sends.
		JSONArray comments = server.get().state.shows.getJSONObject(8).getJSONArray("comments");
		for (String text : new String[]{"好球", "漂亮", "学习了"}) comments.add(comment("2", text));
		ShowDetailActivity detail = open("109");
		LinearLayout rows = detail.findViewById(R.id.ll_comment_parent);
		// Three comments are seeded, but only two rows show at first.
		AppRun.waitFor(() -> rows.getChildCount() == 2);
		// newest first, two shown and "more" above two comments
		assertEquals("学习了", content(rows, 0));
		View more = detail.findViewById(R.id.txt_show_more_comment);
		assertEquals(View.VISIBLE, more.getVisibility());
		AppRun.click(more);
		AppRun.waitFor(() -> rows.getChildCount() == 3);
		assertEquals(View.GONE, more.getVisibility());

		// an empty comment is refused on the device
		AppRun.click(detail.findViewById(R.id.btn_send));
		assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
		// Still only the three seeded comments, so the empty send reached no server.
		assertEquals(3, comments.size());

		EditText edit = detail.findViewById(R.id.edit_comment);
		edit.setText("谢谢");
		AppRun.click(detail.findViewById(R.id.btn_send));
		AppRun.waitFor(() -> comments.size() == 4);
		AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		// A comment that replies to no one still gets at_user_id, here user 1.
		assertEquals("1", comments.getJSONObject(3).getString("at_user_id"));
		assertEquals("谢谢", content(rows, 0));

		// a reply to 王大力's comment keeps its @ user
		AppRun.click(rows.getChildAt(1));
		assertEquals("@王大力", edit.getHint().toString());
		edit.setText("一起练");
		AppRun.click(detail.findViewById(R.id.btn_send));
		AppRun.waitFor(() -> content(rows, 0).endsWith("@王大力"));
		// The stored reply is addressed to user 2, the author of the tapped comment.
		assertEquals("2", comments.getJSONObject(4).getString("at_user_id"));

		// a picture opens the pager on all six
		ViewGroup media = detail.findViewById(R.id.ll_media_parent);
		assertEquals(6, media.getChildCount());
		// The fourth picture, index 3, which the pager intent carries as image_index.
		AppRun.click(media.getChildAt(3));
		Intent pager = shadowOf(detail).getNextStartedActivity();
		assertEquals(3, pager.getIntExtra("image_index", -1));
		ImagePagerActivity pictures = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
		// The pager is the content view's first child, and its adapter holds all six pictures.
		assertEquals(6, ((ViewPager) ((ViewGroup) pictures.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
	}

	@Test
	public void aVideoPostPlaysInline() throws Exception {
		ShowRun.logIn(server.get(), "1");
		ShowDetailActivity detail = open("108");
		NEVideoView shown = detail.findViewById(R.id.videoView);
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(View.GONE, ((View) shown.getParent()).findViewById(R.id.imageView).getVisibility());
		// The player is private, so reflection reads it to ask whether playback actually started.
		Field player = NEVideoView.class.getDeclaredField("player");
		player.setAccessible(true);
		assertTrue(((NEMediaPlayer) player.get(shown)).isPlaying());
	}

	/** Opens the post from its row on the newest feed, as a tap does. */
	private static ShowDetailActivity open(String showId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		// The feed loads asynchronously, so this waits until the row for this id exists.
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, showId) != null);
		AppRun.click(ShowRun.row(feed, showId).findViewById(R.id.btn_item));
		ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Returns only once fl_parent is visible, so callers read a filled screen.
		AppRun.waitFor(() -> detail.findViewById(R.id.fl_parent).getVisibility() == View.VISIBLE);
		return detail;
	}

	private static String content(LinearLayout rows, int i) {
		return ((TextView) rows.getChildAt(i).findViewById(R.id.txt_content)).getText().toString();
	}

	private static JSONObject comment(String userId, String text) {
		// id mirrors the text, so each seeded comment is distinct, and at_user_id equals the
		// author.
		return new JSONObject().fluentPut("id", text).fluentPut("user_id", userId).fluentPut("content", text)
				.fluentPut("created_time", "2016-05-10 10:00:00").fluentPut("at_user_id", userId);
	}
}
