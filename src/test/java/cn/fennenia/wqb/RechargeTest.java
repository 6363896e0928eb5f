/*
 * Drives the wallet's top-up screen against the rule's local server: each test types an amount,
 * checks a payment method, presses confirm, then reads the server's charges, the balance, the
 * request count and the latest toast. PayTask.paid is static, so the paid test restores it in
 * finally, which leaves every other test with unpaid answers.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.fennenia.wangqiubang.my.wallet.activity.RechargeActivity;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sdk.app.PayTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-RECHARGE: a top-up by Alipay and by WeChat Pay, both answered unpaid, and one answered paid; the amount and method checks. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	RechargeActivity recharge;
	EditText amount;

	@Before
	public void open() {
		recharge = WalletTest.open(WalletTest.wallet(server.get()), R.id.rl_my_wallet_recharge, RechargeActivity.class);
		amount = recharge.findViewById(R.id.edit_recharge_money);
	}

	@Test
	public void topUpAnsweredUnpaidChangesNothing() throws ClassNotFoundException {
		// The server's own charges list, so its size and rows below reflect the orders that the
		// confirm clicks add.
		JSONArray orders = server.get().state.list("charges");
		amount.setText("100");
		AppRun.click(recharge.findViewById(R.id.check_recharge_alipay));
		AppRun.click(recharge.findViewById(R.id.tv_recharge_confirm));
		AppRun.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("100", orders.getJSONObject(0).getString("amount"));

		AppRun.click(recharge.findViewById(R.id.check_recharge_wechat));
		assertFalse(((CheckBox) recharge.findViewById(R.id.check_recharge_alipay)).isChecked());
		// Cleared so the wait below can't pass on the toast left by the Alipay attempt.
		ShadowToast.reset();
		AppRun.click(recharge.findViewById(R.id.tv_recharge_confirm));
		weChatAnswers(recharge);
		AppRun.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, orders.size());
		assertEquals("0", orders.getJSONObject(1).getString("status"));
		// The balance still reads 300 and no money record exists, so an unpaid answer moves no
		// money.
		assertEquals("300", server.get().state.userById("1").getString("money"));
		assertEquals(0, server.get().state.moneyRecords.size());
		assertFalse(recharge.isFinishing());
	}

	@Test
	public void paidTopUpClosesTheScreenAndReloads() {
		PayTask.paid = true;
		try {
			amount.setText("100");
			AppRun.click(recharge.findViewById(R.id.check_recharge_alipay));
			// Counted just before confirm, so the wait below sees the order plus the two reloads
			// that follow success.
			int requests = server.get().requests();
			AppRun.click(recharge.findViewById(R.id.tv_recharge_confirm));
			AppRun.waitFor(recharge::isFinishing);
			assertTrue(ShadowToast.showedToast("充值成功"));
			// the order, then the wallet's balance and the "my" tab's summary again
			AppRun.waitFor(() -> server.get().requests() >= requests + 3);
		} finally {
			PayTask.paid = false;
		}
	}

	/** WeChat Pay answers by starting the app's pay callback screen: runs it when the stand-in started one. */
	static void weChatAnswers(Activity from) throws ClassNotFoundException {
		AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(from).peekNextStartedActivity() != null);
		// Null when only a toast ended the wait, and then nothing is built.
		Intent answer = shadowOf(from).getNextStartedActivity();
		// Starts the requested activity from its class name and intent, so the app's callback
		// screen runs as if the system had opened it.
		if (answer != null) Robolectric.buildActivity(Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class), answer).setup();
	}

	@Test
	public void emptyOrOutOfRangeAmountOrNoMethodSendsNothing() {
		int requests = server.get().requests();
		// Each pair is the typed amount and the expected toast. 0.5 and 100001 lie outside 1 to
		// 100000, and the last row has a valid amount but no method checked.
		for (String[] typed : new String[][]{{"", "请输入充值金额"}, {"0", "请输入充值金额"}, {"0.5", "可充值范围1-100000"},
				{"100001", "可充值范围1-100000"}, {"100", "请选择充值方式"}}) {
			amount.setText(typed[0]);
			AppRun.click(recharge.findViewById(R.id.tv_recharge_confirm));
			assertEquals(typed[0], typed[1], ShadowToast.getTextOfLatestToast());
		}
		// Lets pending work run first, so a request sent late by any click would still show in the
		// count.
		AppRun.settle();
		assertEquals(requests, server.get().requests());
	}
}
