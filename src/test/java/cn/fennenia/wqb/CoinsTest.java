/*
 * Seeds three coin records for user 1 and opens the coin screen from the "my" tab before each
 * test. The records list shows a title and an amount for each record of type 1 and 2, but leaves
 * out the type 7 sign-in. The charge screen refuses a confirm with no amount, and then one with no
 * payment method, without creating an order. Once a method is chosen, confirming creates one coin
 * order for the displayed total, and the unpaid answer leaves the user's coin field unchanged.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.my.money.ChargeMyMoneyActivity;
import cn.fennenia.wangqiubang.my.money.MyMoneyActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-COINS: the coin records from the "my" tab (a sign-in left out), and buying coins (answered unpaid) with the checks on the total and the method. */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Set by open() before each test and shared by both tests.
	 */
	MyMoneyActivity coins;

	@Before
	public void open() {
		JSONObject me = server.get().state.userById("1");
		// The last argument is the record type; types 1 and 2 have list titles.
		server.get().state.coins(me, -10, "1");
		server.get().state.coins(me, -20, "2");
		server.get().state.coins(me, 5, "7"); // a daily sign-in, a type the list has no title for
		coins = WalletTest.open(WalletTest.myTab(server.get()), R.id.ll_my_homepage_my_money, MyMoneyActivity.class);
	}

	@Test
	public void recordsAfterAGiftABookingAndASignIn() {
		ListView list = coins.findViewById(R.id.listview);
		// Four texts: a title and an amount for each of the two titled records.
		AppRun.waitFor(() -> WalletTest.rows(list).size() == 4);
		// The -20 record shows first even though it was seeded second.
		assertEquals("[订场地, -20, 购买礼物, -10]", WalletTest.rows(list).toString());

		ChargeMyMoneyActivity charge = WalletTest.open(coins, R.id.btn_title_right, ChargeMyMoneyActivity.class);
		AppRun.click(charge.findViewById(R.id.tv_my_money_recharge_confirm));
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		// Nothing reaches the server's charges list after the refused confirm.
		assertEquals(0, server.get().state.list("charges").size());
	}

	@Test
	public void purchaseAnsweredUnpaidChangesNothing() {
		ChargeMyMoneyActivity charge = WalletTest.open(coins, R.id.btn_title_right, ChargeMyMoneyActivity.class);
		TextView ratio = charge.findViewById(R.id.tv_my_money_charge_ratio);
		// The ratio comes from the server, so the test waits for it before typing an amount.
		AppRun.waitFor(() -> ratio.getText().length() > 0);
		((EditText) charge.findViewById(R.id.edit_my_money_input_money)).setText("10");
		String total = ((TextView) charge.findViewById(R.id.tv_my_money_charge_total)).getText().toString();
		// Total = amount × ratio, checked within 0.001 to allow for floating-point rounding.
		assertEquals(10 * Double.parseDouble(ratio.getText().toString()), Double.parseDouble(total), 0.001);
		AppRun.click(charge.findViewById(R.id.tv_my_money_recharge_confirm));
		assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		assertEquals(0, server.get().state.list("charges").size());

		// A payment method is ticked so that the confirm passes the method check.
		AppRun.click(charge.findViewById(R.id.check_my_money_recharge_alipay));
		AppRun.click(charge.findViewById(R.id.tv_my_money_recharge_confirm));
		AppRun.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject order = server.get().state.list("charges").getJSONObject(0);
		// The order is of kind "coin", and its amount is exactly the total the screen showed.
		assertEquals("coin " + total, order.getString("kind") + " " + order.getString("amount"));
		// The balance is still 95, so the unpaid order credited nothing.
		assertEquals("95", server.get().state.userById("1").getString("coin"));
	}
}
