/*
 * Covers private chat and the customer-service chat. In the first test, seed user 1 logs in,
 * starts a private chat with user id "2" and sends a message. User 2 then logs in on the same
 * device; ChatRun.logIn first logs the earlier user out of both the app and the chat client. The
 * message raises one notification and shows in user 2's conversation list together with the
 * sender's name. The second test builds the booking screen straight from an intent and checks that
 * its customer-service link opens a chat with the expected title that can send messages.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.ConversationListActivity;
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity;
import cn.fennenia.wangqiubang.tennisshow.group.ConversationActivity;

import com.renrora.incubator.utils.GroupAndUserHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J-CHAT: a private message from one seed user, seen by the other after he logs in on the same
 * device; J-CONTACT-SERVICE's chat: the booking screen's customer-service chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void privateMessageReachesTheOtherUsersConversationList() {
		// logIn returns only once the chat client is connected as this user.
		MainActivity me = ChatRun.logIn("13800000001", "secret1");
		// what the chat button of the player's profile (PeopleDetailActivity) calls
		GroupAndUserHelper.startPrivateChat(me, "2", "好友");
		// next also checks that the manifest resolves the started intent to this screen.
		ConversationActivity chat = AppRun.next(me, ConversationActivity.class);
		// The title is filled in after the other user's details are looked up, so the test waits
		// for it.
		AppRun.waitFor(() -> "王大力".equals(((TextView) chat.findViewById(R.id.btn_title_center)).getText().toString()));
		assertEquals("个人资料", ((TextView) chat.findViewById(R.id.btn_title_right)).getText().toString());
		ChatRun.send(chat, "周六打球吗");
		// texts collects only visible TextViews, so the sent message must actually be drawn in the
		// message list.
		assertTrue(AppRun.texts(chat.findViewById(R.id.rong_content)).contains("周六打球吗"));

		MainActivity main = ChatRun.logIn("13800000002", "secret2");
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification: the message from the first user, delivered once user 2 is
		// connected.
		AppRun.waitFor(() -> shadowOf(notifications).size() == 1);
		AppRun.click(main.findViewById(R.id.btn_my));
		AppRun.click(main.findViewById(R.id.ll_my_homepage_conversation_list));
		ConversationListActivity list = AppRun.next(main, ConversationListActivity.class);
		// The list fills from the chat client asynchronously, so both the sender's name and the
		// message are waited for.
		AppRun.waitFor(() -> AppRun.texts(list.findViewById(R.id.rong_content)).containsAll(java.util.Arrays.asList("李娜娜", "周六打球吗")));
		assertTrue(AppRun.texts(list.findViewById(R.id.rong_content)).containsAll(java.util.Arrays.asList("李娜娜", "周六打球吗")));
	}

	@Test
	public void bookingScreenOpensTheCustomerServiceChat() {
		ChatRun.logIn("13800000001", "secret1");
		// The booking screen reads the club's id and name from these extras; no tapping through
		// the order tab is needed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationsPlaceActivity.class).putExtra("id", "1").putExtra("name", "朝阳网球中心");
		ReservationsPlaceActivity booking = Robolectric.buildActivity(ReservationsPlaceActivity.class, intent).setup().get();
		AppRun.click(booking.findViewById(R.id.txtCustomerService));
		ConversationActivity chat = AppRun.next(booking, ConversationActivity.class);
		assertEquals("在线客服", ((TextView) chat.findViewById(R.id.btn_title_center)).getText().toString());
		ChatRun.send(chat, "还有场地吗");
		assertTrue(AppRun.texts(chat.findViewById(R.id.rong_content)).contains("还有场地吗"));
	}
}
