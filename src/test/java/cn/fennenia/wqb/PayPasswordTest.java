/*
 * Opens the wallet's payment management screen before each test, then drives the change-password
 * and reset-password screens against the server. It checks the stored pay_password of user 1 on
 * the server after each step. changedThenReset depends on its order: change, reset with a phone
 * code, reuse of that code, then the password from before the reset. The second test checks that a
 * ten-digit phone sends no request.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import cn.fennenia.wangqiubang.my.wallet.activity.AlertPayPwdActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.FindPayPwdActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.PaymentManagentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.State;

/** J-PAYPWD: the pay password changed with the old one, then reset with a phone code; the phone check and a wrong old password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Set in open() before each test; both tests open their screens from it.
	 */
	PaymentManagentActivity payment;
	State state;

	@Before
	public void open() {
		state = server.get().state;
		// Opens the wallet first, then payment management from it.
		payment = WalletTest.open(WalletTest.wallet(server.get()), R.id.rl_my_wallet_paymentmanagent, PaymentManagentActivity.class);
	}

	@Test
	public void changedThenReset() {
		AlertPayPwdActivity alert = WalletTest.open(payment, R.id.rl_payment_alert_pay_pwd, AlertPayPwdActivity.class);
		// 123456 is the pay password that user 1 starts with in the seed; the first assert shows
		// it changed to 654321.
		change(alert, "123456", "654321");
		AppRun.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("654321", payPassword());
		// A successful change leaves the screen open, so the same screen is used again at the end.
		assertFalse(alert.isFinishing());

		FindPayPwdActivity find = WalletTest.open(payment, R.id.rl_payment_find_pay_pwd, FindPayPwdActivity.class);
		type(find, R.id.edit_find_pay_pwd_phone, "13800000001");
		AppRun.click(find.findViewById(R.id.btn_find_pay_pwd_send_passcode));
		// The code is read from the server's passcodes once the send request arrives, keyed by
		// phone.
		AppRun.waitFor(() -> state.passcodes.containsKey("13800000001"));
		type(find, R.id.edit_find_pay_pwd_passcode, state.passcodes.get("13800000001"));
		type(find, R.id.edit_find_pay_pwd_new, "111111");
		type(find, R.id.edit_find_pay_pwd_new_confirm, "111111");
		// Clearing toasts stops the wait below from matching the earlier "修改成功" of the change,
		// which has the same text.
		ShadowToast.reset();
		AppRun.click(find.findViewById(R.id.tv_find_pay_pwd_confirm));
		AppRun.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("111111", payPassword());
		// The server removes the code once it is used.
		assertNull(state.passcodes.get("13800000001"));
		// the code is good once only
		AppRun.click(find.findViewById(R.id.tv_find_pay_pwd_confirm));
		AppRun.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		// the password before the reset no longer passes: the server's message shows
		change(alert, "654321", "222222");
		// The reset set 111111, so 654321 is now a wrong old password and the stored one stays
		// 111111.
		AppRun.waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("111111", payPassword());
	}

	@Test
	public void tenDigitPhoneSendsNothing() {
		FindPayPwdActivity find = WalletTest.open(payment, R.id.rl_payment_find_pay_pwd, FindPayPwdActivity.class);
		// Ten digits, one short of a valid phone.
		type(find, R.id.edit_find_pay_pwd_phone, "1380000000");
		// The request count before the click, to show afterwards that nothing was sent.
		int requests = server.get().requests();
		AppRun.click(find.findViewById(R.id.tv_find_pay_pwd_confirm));
		// The toast is checked right after the click, so the phone check runs before any request.
		assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		// Settling first lets any queued request run before the count is compared.
		assertEquals(requests, server.get().requests());
	}

	/**
	 * Reads the server's copy of the account, not the app's.
	 */
	private String payPassword() {
		// user 1's row of the seed
		return state.userById("1").getString("pay_password");
	}

	/**
	 * Types the new password twice, so the confirm field always matches.
	 */
	private static void change(AlertPayPwdActivity alert, String old, String now) {
		type(alert, R.id.edit_alert_pay_pwd_origin, old);
		type(alert, R.id.edit_alert_pay_pwd_new, now);
		type(alert, R.id.edit_alert_pay_pwd_new_confirm, now);
		AppRun.click(alert.findViewById(R.id.tv_alert_pay_pwd_confirm));
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}
}
