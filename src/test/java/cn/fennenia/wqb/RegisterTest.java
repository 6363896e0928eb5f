/*
 * Runs the registration screen, reached from the splash screen's register button, against the
 * local server. sendCode asks for a code and reads what the server stored for that user, and
 * submit fills the four fields and presses the title bar's right button. assertToast pairs submit
 * with a check of the latest toast, so each call in the second test trips a different check while
 * the server receives no request.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.fennenia.wangqiubang.guide.activity.AppendUserInfoActivity;
import cn.fennenia.wangqiubang.guide.activity.RegisterActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-REGISTER: the code the server sent registers the account; the screen's checks in order; a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	RegisterActivity register;

	@Before
	public void open() {
		register = AppRun.fromSplash(R.id.btn_register, RegisterActivity.class);
	}

	@Test
	public void theSentCodeRegistersAndOpensTheProfileSetUp() {
		submit("13900000009", "secret9", "小网球", sendCode("13900000009"));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		JSONObject account = server.get().state.userByName("13900000009");
		assertEquals("小网球", account.getString("nickname"));
		assertEquals(account.getString("token"), UserManager.getInstance().getToken());
		assertEquals(AppendUserInfoActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void checksRunInOrderAndAWrongCodeIsRefusedByTheServer() {
		int requests = server.get().requests();
		// The nickname check fires before the phone check: 139 is not a valid phone number, yet
		// the toast is about the nickname.
		assertToast("你输入的昵称不合法！", "139", "1", "TennInStates", "");
		assertToast("请输入正确的手机号", "1390000000", "1", "", "");
		assertToast("请输入6到12位的密码", "13900000009", "12345", "", "");
		// Nine characters, one past the 2 to 8 limit.
		assertToast("请输入2到8位的昵称", "13900000009", "secret9", "一二三四五六七八九", "");
		assertToast("请输入验证码", "13900000009", "secret9", "小网球", "");
		// Switches the user field to e-mail, so the next check applied is the e-mail one.
		AppRun.click(register.findViewById(R.id.btn_change));
		assertToast("请输入正确的邮箱", "me@mail", "1", "", "");
		assertEquals(requests, server.get().requests());

		String code = sendCode("me@mail.example");
		// Picks whichever of two codes differs from the one sent, so the submitted code is always
		// wrong.
		submit("me@mail.example", "secret9", "小网球", code.equals("123456") ? "654321" : "123456");
		AppRun.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(UserManager.getInstance().isLogin());
	}

	private String sendCode(String user) {
		((EditText) register.findViewById(R.id.edit_user)).setText(user);
		AppRun.click(register.findViewById(R.id.btn_send_verification_code));
		// The wait ends once the send button is no longer clickable, and the code is then read
		// from the server's passcodes for that user.
		AppRun.waitFor(() -> !register.findViewById(R.id.btn_send_verification_code).isClickable());
		return server.get().state.passcodes.get(user);
	}

	private void assertToast(String toast, String user, String password, String nickname, String code) {
		submit(user, password, nickname, code);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private void submit(String user, String password, String nickname, String code) {
		((EditText) register.findViewById(R.id.edit_user)).setText(user);
		((EditText) register.findViewById(R.id.edit_password)).setText(password);
		((EditText) register.findViewById(R.id.edit_nickaname)).setText(nickname);
		((EditText) register.findViewById(R.id.edit_verification_code)).setText(code);
		AppRun.click(register.findViewById(R.id.btn_title_right));
	}
}
