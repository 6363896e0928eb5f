/*
 * Writes comments and a gift straight into the server state, logs in user 2 without the log-in
 * screen, and walks from the "my" tab to the message screen and the gift list. On the message
 * screen it checks the order of the comment and @ messages, which of user 2's own comments are
 * left out, and where a tap leads. It then checks the system tab and the gift rows. Each later
 * screen is built from the intent that the previous screen started, so the clicks must happen in
 * this order.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.MyGiftActivity;
import cn.fennenia.wangqiubang.my.message.activity.MyMessageActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.server.State;

/** J-MY-MESSAGES: after a comment on my post, an @ reply to me and a gift, my comment/@ messages, system messages and gifts. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagesTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void commentsRepliesSystemMessagesAndGifts() throws java.io.IOException {
		// rows as show/comment/add and show/gift/buyAndGive keep them: 李娜娜 comments on my post 111,
		// I comment on 张教练's post 109 and on my own, 张教练 replies to me there; 李娜娜 gives a 球拍 to 111
		State state = server.get().state;
		// shows is indexed by position in the seeded list, so positions 10 and 8 must stay the
		// posts named in the comment above if the seed changes.
		state.shows.getJSONObject(10).getJSONArray("comments").add(comment("1", "1", "好球", "10:01"));
		state.shows.getJSONObject(10).getJSONArray("comments").add(comment("2", "2", "谢谢", "10:02"));
		state.shows.getJSONObject(8).getJSONArray("comments").add(comment("2", "2", "请教一下", "10:03"));
		state.shows.getJSONObject(8).getJSONArray("comments").add(comment("3", "2", "多练", "10:04"));
		// The gift row points at show 111 and goes to user 2, which is why the tab's gift count
		// reaches 1.
		state.list("gifts").add(new JSONObject().fluentPut("id", "g1").fluentPut("gift_id", "2").fluentPut("show_id", "111")
				.fluentPut("user_id", "1").fluentPut("to_user_id", "2").fluentPut("created_time", "2026-12-17 10:05:00"));
		ShowRun.logIn(server.get(), "2");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		TextView gifts = main.findViewById(R.id.tv_my_homepage_gift_num);
		// The gift count turning "1" shows the tab's summary has loaded, including the seeded
		// gift.
		AppRun.waitFor(() -> "1".equals(gifts.getText().toString()));

		AppRun.click(main.findViewById(R.id.rl_my_homepage_tennisshow));
		MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The 10:04 reply is the newest seeded message, so waiting for it means the list has
		// loaded.
		AppRun.waitFor(() -> AppRun.texts(messages.getWindow().getDecorView()).contains("回复了你：多练"));
		List<String> texts = AppRun.texts(messages.getWindow().getDecorView());
		// Newer messages come first: the 10:04 reply is listed above the 10:01 comment.
		assertTrue(texts.toString(), texts.indexOf("张教练 | NTRP5.0") < texts.indexOf("李娜娜 | NTRP4.5"));
		assertTrue(texts.contains("评论了你的动态：好球"));
		// Both of user 2's own comments are left out, even though their at_user_id is user 2; the
		// toString check also catches "谢谢" inside a longer line.
		assertFalse(texts.contains("请教一下") || texts.toString().contains("谢谢"));
		AppRun.click(messages.findViewById(R.id.rl_my_mine_message_item));
		// The first row is the newest message, the reply on post 109, so the tap opens that post.
		assertEquals("109", shadowOf(messages).getNextStartedActivity().getStringExtra("id"));
		// the pager scrolls to the page when a frame is drawn
		AppRun.click(messages.findViewById(R.id.btn_system_message));
		// Settling lets a frame be drawn, so the pager can move to the system page before the
		// screenshot and the checks.
		AppRun.settle();
		AppRun.screenshot(messages, "my-messages-system");
		AppRun.waitFor(() -> AppRun.texts(messages.getWindow().getDecorView()).contains("邦邦币可用于购买礼物和订场抵扣"));
		assertTrue(AppRun.texts(messages.getWindow().getDecorView()).contains("欢迎来到网球邦，快去发布你的第一条网球秀吧"));

		AppRun.click(main.findViewById(R.id.ll_my_homepage_gift));
		// Built from the intent the main screen started for the gift row.
		MyGiftActivity gift = Robolectric.buildActivity(MyGiftActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = gift.findViewById(R.id.listview);
		AppRun.waitFor(() -> AppRun.texts(list).contains("送给你一个球拍"));
		assertTrue(AppRun.texts(list).contains("李娜娜"));
		AppRun.click(list.findViewById(R.id.rl_my_gift_item));
		Intent post = shadowOf(gift).getNextStartedActivity();
		// A gift row opens the post that the gift was given on.
		assertEquals("111", post.getStringExtra("id"));
	}

	/**
	 * The text doubles as the comment id, and times differ by a minute so that newest-first order
	 * can be checked.
	 */
	private static JSONObject comment(String userId, String atUserId, String text, String time) {
		return new JSONObject().fluentPut("id", text).fluentPut("user_id", userId).fluentPut("content", text)
				.fluentPut("created_time", "2026-12-17 " + time + ":00").fluentPut("at_user_id", atUserId);
	}
}
