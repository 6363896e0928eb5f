/*
 * Logs in through the log-in screen, opens the main screen's "my" tab and checks what it shows
 * against the server that the rule starts for each test. The tests also read the server's account
 * and sign-in rows, and seed them, to check coins and the once-a-day rule. The static block sets
 * the device location before any screen opens. myTab is also called from OrderReviewTest, and
 * callers must use it before reading any view of the tab.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderKotlinActivity;

import com.alibaba.fastjson.JSONObject;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.renrora.incubator.user.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-MY-HOME: the "my" tab's summary, location line, red dots and the daily sign-in; the second sign-in of a day. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeTest {
	static {
		// These values are set in a static initializer, so they are in place before the first
		// screen of the class is built. The first test's location line "北京市 北纬39.90° 东经116.40°" is
		// built from these three values, and so are the 39.9 and 116.4 that the second test waits
		// for on the account.
		System.setProperty("wqb.lat", "39.9");
		System.setProperty("wqb.lng", "116.4");
		System.setProperty("wqb.city", "北京市");
	}

	/**
	 * A new rule instance is made for each test; server.get().state holds the accounts and sign-in
	 * rows that the tests read and seed.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	/** Logs in with the log-in screen, then shows the main screen's "my" tab once its summary has loaded. */
	static MainActivity myTab(String user, String password) {
		// Removing the stored user first makes the log-in screen really log in, even when an
		// earlier call left a user logged in. The first test's second call to myTab depends on
		// this.
		UserManager.getInstance().remove();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_user)).setText(user);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		AppRun.click(login.findViewById(R.id.btn_login));
		// Log-in finishes asynchronously, so the main screen is built only after the user manager
		// reports a logged-in user.
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_my));
		// The name view may not exist until the tab inflates, hence the null check; waiting for
		// non-empty text means the summary has loaded before callers read any field.
		AppRun.waitFor(() -> main.findViewById(R.id.tv_my_homepage_name) != null && text(main, R.id.tv_my_homepage_name).length() > 0);
		return main;
	}

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
	 * is missing from the screen.
	 */
	static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void summaryLocationRedDotAndSignInRaiseTheCoins() {
		MainActivity main = myTab("13800000001", "secret1");
		assertEquals("李娜娜", text(main, R.id.tv_my_homepage_name));
		assertEquals("NTRP 4.5", text(main, R.id.tv_my_homepage_ntrp_and_ballage));
		assertEquals("1", text(main, R.id.tv_my_homepage_follow_num));
		assertEquals("120", text(main, R.id.tv_my_homepage_my_wallet_my_money));
		assertEquals("¥300.00", text(main, R.id.tv_my_homepage_my_wallet_balance));
		// The location line fills in after the name, so it is waited for rather than asserted; the
		// coordinates appear with two decimals (39.9 becomes 39.90).
		AppRun.waitFor(() -> text(main, R.id.tv_my_homepage_location).equals("北京市 北纬39.90° 东经116.40°"));
		assertEquals("1", MobileDispatcher.userId);
		assertEquals("李娜娜", MobileDispatcher.userInfo.get("cwsa_user_name"));

		View orderDot = main.findViewById(R.id.tv_my_homepage_new_message_tip_order);
		assertEquals(View.VISIBLE, orderDot.getVisibility());
		AppRun.click(main.findViewById(R.id.rl_my_homepage_my_order));
		// The click must both clear the order dot and start the order list screen, which the next
		// assertion checks.
		assertNotEquals(View.VISIBLE, orderDot.getVisibility());
		assertEquals(MyOrderKotlinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		assertEquals("签到", text(main, R.id.tv_my_homepage_sign));
		AppRun.click(main.findViewById(R.id.tv_my_homepage_sign));
		AppRun.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已签到", text(main, R.id.tv_my_homepage_sign));
		// The wallet showed 120 coins before sign-in and the server holds 125 after it, so one
		// sign-in adds 5 on this seed.
		assertEquals("125", server.get().state.userById("1").getString("coin"));

		// The dots stay cleared and the sign-in stays done when the tab loads again.
		MainActivity again = myTab("13800000001", "secret1");
		// A fresh log-in and a new main screen show that the cleared dot and the sign-in were
		// kept, not only changed on the first screen.
		assertNotEquals(View.VISIBLE, again.findViewById(R.id.tv_my_homepage_new_message_tip_order).getVisibility());
		assertEquals("已签到", text(again, R.id.tv_my_homepage_sign));
	}

	@Test
	public void aSecondSignInTheSameDayFailsAndAUserWithoutAPlaceUploadsTheDevices() {
		// User 2 has no stored place, so the location line shows the city alone.
		MainActivity main = myTab("13800000002", "secret2");
		assertEquals("北京市", text(main, R.id.tv_my_homepage_location));
		JSONObject account = server.get().state.userById("2");
		// The device's coordinates reach the account asynchronously, hence the wait.
		AppRun.waitFor(() -> "39.9".equals(account.getString("latitude")) && "116.4".equals(account.getString("longitude")));

		String coins = account.getString("coin");
		// A sign row dated today in yyyy-MM-dd (JVM default time zone) makes the server treat the
		// click as a second sign-in the same day.
		server.get().state.list("signs").add(new JSONObject().fluentPut("user_id", "2").fluentPut("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		AppRun.click(main.findViewById(R.id.tv_my_homepage_sign));
		AppRun.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("签到", text(main, R.id.tv_my_homepage_sign));
		// The coin count read before the click must be unchanged after the refused sign-in.
		assertEquals(coins, account.getString("coin"));
	}
}
