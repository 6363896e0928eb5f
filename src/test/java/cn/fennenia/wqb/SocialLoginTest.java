/*
 * Checks the three third-party sign-ins on LoginActivity, which is opened from the splash screen's
 * log-in button before each test. logIn clicks a service button and polls UserManager until a
 * session exists, then returns the stored user. The asserts compare that user with the server
 * account found by its token. WeChat differs: its click starts WXEntryActivity, which must be
 * built from the captured intent before the session appears.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.fennenia.wangqiubang.guide.activity.AppendUserInfoActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wqb.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-LOGIN-SOCIAL: QQ, WeChat and Weibo sign-ins reach their server log-in with the service's nickname and gender. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	LoginActivity login;

	@Before
	public void open() {
		login = AppRun.fromSplash(R.id.btn_login, LoginActivity.class);
	}

	@Test
	public void qqLogInMakesTheAccountOnceThenFindsItWithANewToken() {
		User first = logIn(R.id.btn_qq);
		JSONObject account = server.get().state.userByToken(first.getToken());
		assertEquals("QQOPENID0001", account.getString("qq_openid"));
		assertEquals("企鹅球友", first.getNickname());
		assertEquals("1", first.getGender());
		// A first QQ log-in continues to AppendUserInfoActivity for the profile details.
		assertEquals(AppendUserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// Removing the session first makes logIn wait for a new session instead of returning the
		// old one at once.
		UserManager.getInstance().remove();
		User again = logIn(R.id.btn_qq);
		// The same QQ account must be found again, with the server issuing a different token.
		assertEquals(first.getUser_id(), again.getUser_id());
		assertNotEquals(first.getToken(), again.getToken());
	}

	@Test
	public void weChatAnswersThroughItsEntryActivityAndWeiboThroughUsersShow() {
		AppRun.click(login.findViewById(R.id.btn_wechat));
		Intent answer = shadowOf(login).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Building the entry activity from the captured intent is what completes the WeChat
		// log-in.
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		assertEquals("微信球友", UserManager.getInstance().getUser().getNickname());
		// WeChat yields gender "0", while QQ yielded "1".
		assertEquals("0", UserManager.getInstance().getUser().getGender());

		UserManager.getInstance().remove();
		User weibo = logIn(R.id.btn_sina);
		assertEquals("微博球友", weibo.getNickname());
		assertEquals("5000000001", server.get().state.userByToken(weibo.getToken()).getString("weibo_uid"));
	}

	/**
	 * Needs no session beforehand; otherwise the wait passes at once and returns the previous
	 * user.
	 */
	private User logIn(int button) {
		AppRun.click(login.findViewById(button));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		return UserManager.getInstance().getUser();
	}
}
