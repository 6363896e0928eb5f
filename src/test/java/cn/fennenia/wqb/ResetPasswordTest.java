/*
 * Runs the forgotten-password flow from the log-in screen against the local server. openForget
 * clicks the link and builds the started screen, set fills one field, and reset types the password
 * and code and then presses the title bar's right button. The test resets once, tries the same
 * code again, then logs in with the new password, so its steps depend on that order.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.fennenia.wangqiubang.guide.activity.ForgetPasswordActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;

import com.renrora.incubator.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-RESET-PASSWORD: a sent code sets the new password, which then logs in; the code works once. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	LoginActivity login;

	@Before
	public void open() {
		login = AppRun.fromSplash(R.id.btn_login, LoginActivity.class);
	}

	@Test
	public void theSentCodeSetsTheNewPasswordOnceAndItLogsIn() {
		ForgetPasswordActivity forget = openForget();
		set(forget, R.id.edit_user, "13800000002");
		AppRun.click(forget.findViewById(R.id.btn_send_verification_code));
		// The code's appearance in the server's passcodes, not the button state, ends this wait.
		AppRun.waitFor(() -> server.get().state.passcodes.containsKey("13800000002"));
		String code = server.get().state.passcodes.get("13800000002");
		reset(forget, "newpass2", code);
		AppRun.waitFor(forget::isFinishing);
		assertEquals(forget.getString(R.string.activity_forget_password_sucess), ShadowToast.getTextOfLatestToast());

		// A second screen reuses the first code after that code has already been spent.
		ForgetPasswordActivity again = openForget();
		set(again, R.id.edit_user, "13800000002");
		reset(again, "other22", code);
		AppRun.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());

		set(login, R.id.edit_user, "13800000002");
		set(login, R.id.edit_password, "newpass2");
		// This log-in succeeds only if the reset stored newpass2.
		AppRun.click(login.findViewById(R.id.btn_login));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		assertTrue(login.isFinishing());
	}

	private ForgetPasswordActivity openForget() {
		AppRun.click(login.findViewById(R.id.btn_forgest_password));
		// Built from the intent the log-in screen started, so the screen opens as a real tap would
		// start it.
		return Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	private static void reset(ForgetPasswordActivity forget, String password, String code) {
		set(forget, R.id.edit_password, password);
		set(forget, R.id.edit_verification_code, code);
		AppRun.click(forget.findViewById(R.id.btn_title_right));
	}

	private static void set(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}
}
