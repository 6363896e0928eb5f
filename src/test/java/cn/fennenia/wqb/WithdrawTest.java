package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.my.wallet.activity.AddCreditCardActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.CreditCardSelectActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.MyWalletActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.ReviseCreditCardActivity;
import cn.fennenia.wangqiubang.my.wallet.activity.WithdrawActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.creditcard.CreditCardModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J-WITHDRAW: a card added, chosen and money withdrawn to it; the amount and card checks. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
	/**
	 * Each test reaches the server through server.get(), both to change its state and to count the
	 * requests the app has made.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void cardAddedAndMoneyWithdrawn() {
		MyWalletActivity wallet = WalletTest.wallet(server.get());
		WithdrawActivity withdraw = WalletTest.open(wallet, R.id.rl_my_wallet_withdraw, WithdrawActivity.class);
		// The seeded balance is 300. Withdrawing 100 later leaves ¥200.00, and taking 250 off in
		// the other test leaves 50.
		assertEquals("300.00", text(withdraw, R.id.tv_withdraw_amount_can_raise));
		assertEquals("120", text(withdraw, R.id.tv_withdraw_mymoney));
		AppRun.settle();
		AppRun.click(withdraw.findViewById(R.id.tv_withdraw_confirm));
		// The amount field is still empty, yet the toast asks for a card, so the card check runs
		// before the amount check.
		assertEquals("请添加银行卡", ShadowToast.getTextOfLatestToast());

		AddCreditCardActivity add = WalletTest.open(withdraw, R.id.iv_my_wallet_withdraw_add_credit_card, AddCreditCardActivity.class);
		// The add screen gets the holder, a 19-digit number and the branch from addCard.
		addCard(add, "6222020200112233445");
		AppRun.waitFor(() -> "添加银行卡成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(add.isFinishing());
		// The withdraw screen shows only the last four digits in full-width brackets:
		// 6222020200112233445 gives "（3445）".
		AppRun.waitFor(() -> "（3445）".equals(text(withdraw, R.id.tv_withdraw_target_credit_card_final)));
		assertEquals("中国工商银行朝阳支行", text(withdraw, R.id.tv_withdraw_target_credit_card));

		CreditCardSelectActivity select = WalletTest.open(withdraw, R.id.tv_withdraw_add_revise, CreditCardSelectActivity.class);
		ListView cards = select.findViewById(R.id.list);
		AppRun.waitFor(() -> WalletTest.rows(cards).size() == 2);
		assertEquals("[6222020200112233445, 中国工商银行朝阳支行]", WalletTest.rows(cards).toString());
		shadowOf(cards).performItemClick(1);
		// Choosing a card closes the selection screen and returns to the withdraw screen.
		assertTrue(select.isFinishing());

		((EditText) withdraw.findViewById(R.id.edit_withdraw_money)).setText("100");
		// 100 is within the 300.00 shown as available, so the request goes to the server.
		AppRun.click(withdraw.findViewById(R.id.tv_withdraw_confirm));
		AppRun.waitFor(withdraw::isFinishing);
		// showedToast matches any toast shown so far, so a toast that follows "提现成功" cannot hide
		// it.
		assertTrue(ShadowToast.showedToast("提现成功"));
		// The wallet screen, still open under the withdraw screen, refreshes: 300 − 100 gives
		// ¥200.00. Its history row names the branch and last four digits.
		AppRun.waitFor(() -> "¥200.00".equals(text(wallet, R.id.tv_my_wallet_balance_money)));
		assertEquals("[提现到中国工商银行朝阳支行（3445）, -100.00]", WalletTest.rows(wallet.findViewById(R.id.lv_my_wallet)).toString());

		// the card kept on the device opens in ReviseCreditCardActivity, which nothing starts
		Intent revise = new Intent(RuntimeEnvironment.getApplication(), ReviseCreditCardActivity.class)
				.putExtra("creditcard", new CreditCardModel().getRecentlyCreditCard().get(0));
		// The activity is built directly, with the first card from the device store passed as the
		// "creditcard" extra.
		ReviseCreditCardActivity edit = Robolectric.buildActivity(ReviseCreditCardActivity.class, revise).setup().get();
		assertEquals("李娜娜", ((EditText) edit.findViewById(R.id.edit_rivise_credit_card_chika)).getHint().toString());
		((EditText) edit.findViewById(R.id.edit_rivise_credit_card_chika)).setText("李娜");
		AppRun.click(edit.findViewById(R.id.tv_rivese_credit_card_next));
		assertEquals("修改银行卡成功！", ShadowToast.getTextOfLatestToast());
		// A fresh CreditCardModel reads the saved holder back, which shows the edit reached the
		// device store.
		assertEquals("李娜", new CreditCardModel().getRecentlyCreditCard().get(0).getUserName());
	}

	@Test
	public void amountAndCardChecks() {
		// Seeding a card row on the server lets the withdraw screen open with that card already
		// chosen.
		JSONObject card = new JSONObject();
		card.put("id", "900");
		card.put("user_id", "1");
		card.put("card_num", "6222020200112233445");
		card.put("name", "李娜娜");
		card.put("bankBranch_name", "中国工商银行朝阳支行");
		server.get().state.list("cards").add(card);
		WithdrawActivity withdraw = WalletTest.open(WalletTest.wallet(server.get()), R.id.rl_my_wallet_withdraw, WithdrawActivity.class);
		AppRun.waitFor(() -> "（3445）".equals(text(withdraw, R.id.tv_withdraw_target_credit_card_final)));
		EditText amount = withdraw.findViewById(R.id.edit_withdraw_money);
		// Requests are counted before the local refusals, and compared afterwards to show that
		// none of them was sent.
		int requests = server.get().requests();
		AppRun.click(withdraw.findViewById(R.id.tv_withdraw_confirm));
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		amount.setText("300.01");
		// The refusal comes on typing, with no click: 300.01 is just over 300.00, and the field is
		// cleared.
		assertEquals("超出可提金额", ShadowToast.getTextOfLatestToast());
		assertEquals("", amount.getText().toString());
		amount.setText("0.0");
		AppRun.click(withdraw.findViewById(R.id.tv_withdraw_confirm));
		// "0.0" is treated like an empty amount.
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		assertEquals(requests, server.get().requests());

		// the balance fell after the screen opened: the server refuses what the screen still allows
		JSONObject me = server.get().state.userById("1");
		// The server balance goes from 300 to 50, while the screen still shows 300.00 as
		// available, so 100 passes the local check.
		server.get().state.money(me, -250, "订场地");
		amount.setText("100");
		AppRun.click(withdraw.findViewById(R.id.tv_withdraw_confirm));
		AppRun.waitFor(() -> "可提金额不足".equals(ShadowToast.getTextOfLatestToast()));
		// The refused withdrawal leaves the balance at 50.
		assertEquals("50", me.getString("money"));

		AddCreditCardActivity add = WalletTest.open(withdraw, R.id.iv_my_wallet_withdraw_add_credit_card, AddCreditCardActivity.class);
		requests = server.get().requests();
		// A 15-digit number is refused by the add screen itself.
		addCard(add, "622202020011223");
		assertEquals("请输入正确银行卡号", ShadowToast.getTextOfLatestToast());
		// Pending work runs before the request count is compared, so a late call would still be
		// counted.
		AppRun.settle();
		assertEquals(requests, server.get().requests());
	}

	/**
	 * The holder "李娜娜" set here is the hint that the revise screen shows in the first test.
	 */
	private static void addCard(AddCreditCardActivity add, String number) {
		((EditText) add.findViewById(R.id.edit_add_credit_card_chika)).setText("李娜娜");
		((EditText) add.findViewById(R.id.edit_add_credit_card_num)).setText(number);
		((EditText) add.findViewById(R.id.edit_add_credit_card_bankname)).setText("中国工商银行朝阳支行");
		AppRun.click(add.findViewById(R.id.tv_add_credit_card_next));
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
