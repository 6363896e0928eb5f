/*
 * Drives a logged-in user through booking hours on one court of a club, against the rule's server,
 * whose state the assertions read directly. Before each test, open() brings up the club's booking
 * screen and waits for its coin discount to load. The pay helper picks cells of the 1号场 row,
 * submits, and returns the payment screen with its opening dialog closed. Orders a test makes sit
 * in the server's "orders" list at index seeded and beyond. PayTask.paid and WXAPIFactory.paid are
 * static flags shared by every test, so unpaid() resets them after each test.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.order.activity.EndPaymentActivity;
import cn.fennenia.wangqiubang.order.activity.PaymentActivity;
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity;
import cn.fennenia.wqb.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-COURT-BOOK: hours of one court from the order tab's club, paid from the balance, by Alipay or WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class CourtBookTest {
	/**
	 * Its get() gives the server whose state each test both changes and checks.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * The booking screen; a test may replace it with a fresh screen built from the same intent so
	 * the screen reloads from the server.
	 */
	ReservationsPlaceActivity book;
	/**
	 * User 1's record in the server state: tests write money or coin to it before paying and read
	 * both back afterwards.
	 */
	JSONObject me;
	/** The seed's orders, before the test's own. */
	int seeded;

	/**
	 * The login must come before the main screen is built, or the booking screen would open for a
	 * guest.
	 */
	@Before
	public void open() {
		ShowRun.logIn(server.get(), "1");
		me = server.get().state.userById("1");
		// Counted before any order is made, so the test's first order lands at this index.
		seeded = server.get().state.list("orders").size();
		book = ClubRun.book(Robolectric.buildActivity(MainActivity.class).setup().get(), "朝阳网球中心");
		// the coin discount comes after the courts, from two more server answers
		AppRun.waitFor(() -> "10.00".equals(book.getDiscount()));
	}

	/**
	 * A paid flag left set would make the next test's Alipay or WeChat payment succeed.
	 */
	@After
	public void unpaid() {
		PayTask.paid = false;
		WXAPIFactory.paid = false;
	}

	@Test
	public void twoAdjacentHoursPaidFromTheBalance() {
		// Cells 2 and 3 are 9:00 and 10:00, so the span reads 9:00-11:00, and two hours at 80 give
		// 160.00, less the 10.00 coin discount.
		PaymentActivity pay = pay(2, 3);
		assertEquals(Arrays.asList("朝阳网球中心 1号场", today() + " 9:00-11:00", "160.00", "-10.00"), AppRun.texts(pay.getWindow().getDecorView()).subList(0, 4));
		AppRun.click(pay.findViewById(R.id.btnEndPayment));
		// paid() also checks that this intent carries the id of the newest order.
		EndPaymentActivity end = Robolectric.buildActivity(EndPaymentActivity.class, paid(pay)).setup().get();
		JSONObject order = (JSONObject) server.get().state.list("orders").get(seeded);
		// The passcode shows only once the receipt screen has its answer from the server, hence
		// the wait.
		AppRun.waitFor(() -> AppRun.texts(end.findViewById(R.id.txtPasscode)).contains(order.getString("passcode")));
		assertTrue(AppRun.texts(end.getWindow().getDecorView()).containsAll(Arrays.asList("付款成功", today() + " 9:00-11:00", order.getString("no"))));
		// 10 yuan of the 160 paid with 100 coins (10 coins a yuan), 150 from the balance of 300
		assertEquals("150", me.getString("money"));
		assertEquals("20", me.getString("coin"));
		// Status 1 marks the order paid; the Alipay test sees status 0 for an order left unpaid.
		assertEquals("1", order.getString("status"));
		// A fresh screen reloads the courts: the 8:00 and 11:00 cells still show the price 80, and
		// the two paid hours read 已订.
		ReservationsPlaceActivity again = Robolectric.buildActivity(ReservationsPlaceActivity.class, book.getIntent()).setup().get();
		AppRun.waitFor(() -> ((ViewGroup) again.findViewById(R.id.llCourtParent)).getChildCount() > 0);
		assertEquals(Arrays.asList("1号场", "80", "已订", "已订", "80"), AppRun.texts(court(again, "1号场")).subList(0, 5));
	}

	@Test
	public void aDiscountWithCentsIsChargedInFull() {
		// At 10 coins a yuan, 25 coins give a 2.5 yuan discount; the screen is rebuilt so it loads
		// the new coin count.
		me.put("coin", "25");
		book = Robolectric.buildActivity(ReservationsPlaceActivity.class, book.getIntent()).setup().get();
		AppRun.waitFor(() -> "2.5".equals(book.getDiscount()));
		AppRun.click(pay(2, 3).findViewById(R.id.btnEndPayment));
		// No receipt is awaited here; the order reaching the server state is enough.
		AppRun.waitFor(() -> server.get().state.list("orders").size() > seeded);
		JSONObject order = (JSONObject) server.get().state.list("orders").get(seeded);
		// 160 less 2.50 leaves 157.50, kept with its cents, and all 25 coins are spent.
		assertEquals(Arrays.asList("157.50", "25"), Arrays.asList(order.getString("money"), order.getString("coin")));
	}

	@Test
	public void selectionRules() {
		ViewGroup first = court(book, "1号场");
		// Cell 1 is 8:00; picking 10:00 next leaves a gap at 9:00 and is refused.
		AppRun.click(first.getChildAt(1));
		AppRun.click(first.getChildAt(3));
		assertEquals("只能选择相邻的", ShadowToast.getTextOfLatestToast());
		// A cell on a second court is refused while 1号场 has a pick.
		AppRun.click(court(book, "2号场").getChildAt(2));
		assertEquals("不可同时订2片", ShadowToast.getTextOfLatestToast());
		AppRun.click(first.getChildAt(2));
		AppRun.click(first.getChildAt(3));
		// 8:00 to 10:00 are now picked, so a fourth hour is refused.
		AppRun.click(first.getChildAt(4));
		assertEquals("最多只能订三小时", ShadowToast.getTextOfLatestToast());
		// Unpicking 9:00 would split the picks in two, so it is refused and 8:00-11:00 stays.
		AppRun.click(first.getChildAt(2));
		assertEquals("只能选择相邻的", ShadowToast.getTextOfLatestToast());
		assertEquals("1号场:8:00-11:00", ((android.widget.TextView) book.findViewById(R.id.txtTime)).getText().toString());
		// Unpicking from the 8:00 end leaves the rest adjacent at each step, so the selection
		// empties.
		for (int i = 1; i <= 3; i++) AppRun.click(first.getChildAt(i));
		AppRun.click(book.findViewById(R.id.txtSubmit));
		assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
		// An empty submit sends nothing to the server.
		assertEquals(seeded, server.get().state.list("orders").size());
	}

	@Test
	public void tooLittleBalanceShowsTheServersMessage() {
		// The 150 still due after the coin discount is more than 100, so the server refuses the
		// order.
		me.put("money", "100");
		PaymentActivity pay = pay(2, 3);
		AppRun.click(pay.findViewById(R.id.btnEndPayment));
		AppRun.waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
		// A refusal leaves the balance as it was and creates no order.
		assertEquals("100", me.getString("money"));
		assertEquals(seeded, server.get().state.list("orders").size());
	}

	@Test
	public void alipayAndWechatUnpaidThenPaid() {
		PaymentActivity pay = pay(2, 3);
		// btnAirpay picks Alipay; with PayTask.paid false, the payment comes back unfinished.
		AppRun.click(pay.findViewById(R.id.btnAirpay));
		AppRun.click(pay.findViewById(R.id.btnEndPayment));
		AppRun.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject order = (JSONObject) server.get().state.list("orders").get(seeded);
		// The order is created before the outside payment: status 0, pay 2 for Alipay, 150 yuan,
		// 100 coins, and the balance of 300 is not touched.
		assertEquals(Arrays.asList("0", "2", "150", "100"), Arrays.asList(order.getString("status"), order.getString("pay"), order.getString("money"), order.getString("coin")));
		assertEquals("300", me.getString("money"));

		// wechat() clears the toast before the callback runs, so this 支付未完成 can only come from the
		// WeChat answer, and no receipt screen follows.
		wechat(pay);
		assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(pay).getNextStartedActivity());

		// With each flag set, both methods go through to the receipt screen.
		PayTask.paid = true;
		AppRun.click(pay.findViewById(R.id.btnAirpay));
		AppRun.click(pay.findViewById(R.id.btnEndPayment));
		paid(pay);
		WXAPIFactory.paid = true;
		wechat(pay);
		paid(pay);
		// Each of the four attempts made an order, so seeded + 3 is the paid WeChat one, with pay
		// 1.
		assertEquals("1", ((JSONObject) server.get().state.list("orders").get(seeded + 3)).getString("pay"));
	}

	/** Pays by WeChat: WeChat answers in the app's pay callback, which hands the answer to PayManager. */
	private static void wechat(PaymentActivity pay) {
		AppRun.click(pay.findViewById(R.id.btnWechat));
		AppRun.click(pay.findViewById(R.id.btnEndPayment));
		// The payment screen starts WeChat only after the server has made the order.
		AppRun.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		// Clears any earlier toast so the caller sees only what the callback shows.
		ShadowToast.reset();
		AppRun.next(pay, WXPayEntryActivity.class);
	}

	/** Picks hours (cells from 1 = 8:00, 2 = 9:00) of 1号场, submits and opens the payment screen, its notice closed. */
	private PaymentActivity pay(int... cells) {
		for (int cell : cells) AppRun.click(court(book, "1号场").getChildAt(cell));
		AppRun.click(book.findViewById(R.id.txtSubmit));
		// Submitting starts the payment screen only after a server answer, hence the wait.
		AppRun.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
		PaymentActivity pay = AppRun.next(book, PaymentActivity.class);
		// The payment screen must open with its notice dialog showing.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		return pay;
	}

	/** The receipt screen's intent, for the order made last. */
	private Intent paid(PaymentActivity pay) {
		// Fails unless the next screen started is the receipt for the newest order in the server
		// state.
		AppRun.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent end = shadowOf(pay).getNextStartedActivity();
		assertEquals(EndPaymentActivity.class.getName(), end.getComponent().getClassName());
		assertEquals(((JSONObject) server.get().state.list("orders").get(server.get().state.list("orders").size() - 1)).getString("order_id"), end.getStringExtra("orderId"));
		return end;
	}

	/**
	 * The named court's row in the booking list: child 0 is its name, then one cell per hour from
	 * 8:00.
	 */
	private static ViewGroup court(ReservationsPlaceActivity book, String name) {
		return ClubRun.row(book.findViewById(R.id.llCourtParent), name);
	}

	private static String today() {
		// The date in the yyyy-MM-dd form that the payment and receipt screens print.
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}
}
