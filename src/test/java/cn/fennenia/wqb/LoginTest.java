/*
 * Checks the log-in screen end to end. open clears any stored session and builds a fresh
 * LoginActivity before each test. logIn fills both fields and taps the log-in button. A good
 * password must leave the session holding user 1's id and the server's token for that user, open
 * AppendUserInfoActivity and finish the log-in screen. A wrong one must show the error toast,
 * leave no session and start nothing.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.fennenia.wangqiubang.guide.activity.AppendUserInfoActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;

import com.renrora.incubator.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log-in against the server stand-in: the stored session after a good password, none after a wrong one. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Rebuilt before every test, so neither test sees the other's screen.
	 */
	LoginActivity login;

	@Before
	public void open() {
		// The session is cleared before the screen is built, so isLogin starts out false.
		UserManager.getInstance().remove();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@Test
	public void goodPasswordStoresTheUserWithItsToken() {
		logIn("13800000001", "secret1");
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		assertEquals("1", UserManager.getInstance().getUserID());
		// The stored token must equal the one the server holds for user 1.
		assertEquals(server.get().state.userById("1").getString("token"), UserManager.getInstance().getToken());
		// A successful log-in goes on to AppendUserInfoActivity and closes the log-in screen.
		assertEquals(AppendUserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordShowsTheMessageAndStoresNothing() {
		logIn("13800000001", "wrong");
		AppRun.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserManager.getInstance().isLogin());
		// No screen is started after a failed log-in.
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	private void logIn(String user, String password) {
		((EditText) login.findViewById(R.id.edit_user)).setText(user);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		AppRun.click(login.findViewById(R.id.btn_login));
	}
}
