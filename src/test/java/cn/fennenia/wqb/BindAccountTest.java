/*
 * Logs in through the btn_qq button against a fresh server, then runs BindManager.start with a
 * callback. Because that account has no phone, start opens BindActivity and does not call back.
 * The test submits the bind form with one field wrong at a time, which fixes the order of its
 * checks: agreement, code, password length, empty phone, then the server's check for a phone that
 * is already bound. After a real code is requested and submitted, the server stores the mobile,
 * and a second start calls back at once.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.fennenia.wangqiubang.bind.BindActivity;
import cn.fennenia.wangqiubang.bind.BindManager;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;

import com.renrora.incubator.user.UserManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-BIND-ACCOUNT: a QQ account (no phone, no e-mail) is sent to BindActivity; its checks in order; once bound, the check passes. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {
	/**
	 * Each test gets its own server, and the app's wqb.server setting is pointed at it.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void qqUserBindsAPhoneAfterTheChecksAndThenPasses() {
		UserManager.getInstance().remove();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		AppRun.click(login.findViewById(R.id.btn_qq));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		// Takes the activity that the log-in started, so the peek below sees only what BindManager
		// starts.
		shadowOf(login).getNextStartedActivity(); // the profile set-up the log-in opened
		AtomicBoolean passed = new AtomicBoolean();
		new BindManager().start(login, () -> passed.set(true));
		// start may only decide after a server answer, so this waits for the started activity
		// instead of peeking once.
		AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		BindActivity bind = Robolectric.buildActivity(BindActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		assertFalse(passed.get());

		// Tapping the agreement image unticks it, so a form that is otherwise valid fails on the
		// agreement alone.
		AppRun.click(bind.findViewById(R.id.img_user_agreement));
		submit(bind, "13900000011", "secret11", "1");
		assertEquals("您必须勾选协议条款", ShadowToast.getTextOfLatestToast());
		AppRun.click(bind.findViewById(R.id.img_user_agreement));
		// The empty code is reported even though the password is valid, so the code is checked
		// before the password.
		submit(bind, "13900000011", "secret11", "");
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		// "12345" is 5 characters, below the 6 to 12 range.
		submit(bind, "13900000011", "12345", "1");
		assertEquals("请输入6到12位的密码", ShadowToast.getTextOfLatestToast());
		// An empty phone is reported only after the code and password pass.
		submit(bind, "", "secret11", "1");
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// This number belongs to a seed user; the rejection arrives with the server's answer, so
		// the test waits for the toast.
		submit(bind, "13800000001", "secret11", "1");
		AppRun.waitFor(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) bind.findViewById(R.id.edit_user)).setText("13900000011");
		AppRun.click(bind.findViewById(R.id.btn_send_verification_code));
		// The server keeps the code it issued for each number, and the next submit reads it back.
		AppRun.waitFor(() -> server.get().state.passcodes.containsKey("13900000011"));
		submit(bind, "13900000011", "secret11", server.get().state.passcodes.get("13900000011"));
		AppRun.waitFor(bind::isFinishing);
		assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
		// The server's record for the current token now holds the bound number.
		assertEquals("13900000011", server.get().state.userByToken(UserManager.getInstance().getToken()).getString("mobile"));

		// Now that the account has a phone, start goes straight to the callback.
		new BindManager().start(login, () -> passed.set(true));
		AppRun.waitFor(passed::get);
	}

	/**
	 * Overwrites all three fields on each call, so no value carries over from an earlier submit.
	 */
	private static void submit(BindActivity bind, String phone, String password, String code) {
		((EditText) bind.findViewById(R.id.edit_user)).setText(phone);
		((EditText) bind.findViewById(R.id.edit_password)).setText(password);
		((EditText) bind.findViewById(R.id.edit_verification_code)).setText(code);
		AppRun.click(bind.findViewById(R.id.btn_submit));
	}
}
