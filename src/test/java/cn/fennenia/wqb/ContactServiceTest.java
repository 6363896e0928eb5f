/*
 * Three ways to reach customer service. From a club's booking screen, the service link starts a
 * chat whose screen shows its title. From the "my" tab, the service row opens a dialog whose
 * continue button starts a call to the phone number in the string resources. The service screen
 * also opens from a bare intent and shows its chat label.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.order.activity.CustomerServieActivity;
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity;
import cn.fennenia.wangqiubang.tennisshow.group.ConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J-CONTACT-SERVICE: the booking screen's service chat, the "my" tab's service call, the service screen by intent. */
@RunWith(RobolectricTestRunner.class)
public class ContactServiceTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void serviceChatFromTheBookingScreen() {
		ShowRun.logIn(server.get(), "1");
		// book waits until the club's court grid has rows, so the service link is on a loaded
		// screen.
		ReservationsPlaceActivity book = ClubRun.book(Robolectric.buildActivity(MainActivity.class).setup().get(), "朝阳网球中心");
		AppRun.click(book.findViewById(R.id.txtCustomerService));
		// peek leaves the intent queued, so AppRun.next can still take and open it below.
		Intent chat = shadowOf(book).peekNextStartedActivity();
		assertEquals(ConversationActivity.class.getName(), book.getPackageManager().resolveActivity(chat, 0).activityInfo.name);
		ConversationActivity conversation = AppRun.next(book, ConversationActivity.class);
		assertTrue(AppRun.texts(conversation.getWindow().getDecorView()).contains("在线客服"));
	}

	@Test
	public void myTabCallsTheServicePhone() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		AppRun.settle();
		AppRun.click(main.findViewById(R.id.rl_my_homepage_contact_service));
		// The call confirmation is a dialog, taken as the latest one shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		AppRun.click(dialog.findViewById(R.id.btn_alertdialog_call_continue));
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialed number comes from the same string resource the app uses.
		assertEquals("tel:" + main.getString(R.string.activity_my_home_service_phone_number), call.getDataString());
	}

	@Test
	public void serviceScreenOpensByIntent() {
		// An Intent with no extras: the screen needs none to open.
		CustomerServieActivity service = Robolectric.buildActivity(CustomerServieActivity.class, new Intent()).setup().get();
		assertTrue(AppRun.texts(service.getWindow().getDecorView()).contains("客服聊天"));
	}
}
