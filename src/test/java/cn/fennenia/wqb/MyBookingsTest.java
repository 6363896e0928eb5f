/*
 * Tests the seed user's booking list and booking calendar against the orders in the server state.
 * orders opens the list from the my tab. The row helpers find a shown booking by its order number,
 * and cancel taps a row's button and confirms the dialog. The tests cover the status texts, a
 * cancel that is backed out and one that goes through, the refund shown in the wallet, the booking
 * messages and the older list screen. They also cover picking a day in the calendar, and a booking
 * too close to its start time to be cancelled.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderKotlinActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderCalendarActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderMessageActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.calendar.CalendarAdapter;
import com.renrora.view.MyGridView;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-MY-BOOKINGS: the seed user's bookings with their statuses, cancelled from the list and from the calendar; booking messages; what the server won't cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyBookingsTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Main is kept so the wallet balance on the my tab can be checked after a cancel.
	 */
	MainActivity main;

	/**
	 * Builds the booking list from the intent the my-tab entry started, and returns once the row
	 * of booking 20160501901 is shown.
	 */
	MyOrderKotlinActivity orders() {
		main = MyHomeTest.myTab("13800000001", "secret1");
		AppRun.click(main.findViewById(R.id.rl_my_homepage_my_order));
		MyOrderKotlinActivity orders = Robolectric.buildActivity(MyOrderKotlinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		AppRun.waitFor(() -> row(orders, "20160501901") != null);
		return orders;
	}

	/** The shown row of the booking with that order number. */
	static View row(Activity screen, String no) {
		return row(screen.getWindow().getDecorView(), no);
	}

	/** A direct child of a list whose order number is no. */
	static View row(View view, String no) {
		// A view whose parent is an AdapterView is a list row. It matches only if its order-number
		// text equals no, and the search never descends into rows. Other groups are searched depth
		// first, and null means no row matched.
		if (view.getParent() instanceof android.widget.AdapterView) {
			TextView number = view.findViewById(R.id.tv_my_order_no);
			return number != null && no.equals(number.getText().toString()) ? view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = row(((ViewGroup) view).getChildAt(i), no);
				if (found != null) return found;
			}
		}
		return null;
	}

	static String text(Activity screen, String no, int id) {
		// The row must be shown; a missing row ends in a NullPointerException.
		return ((TextView) row(screen, no).findViewById(id)).getText().toString();
	}

	static void cancel(Activity screen, String no) {
		AppRun.click(row(screen, no).findViewById(R.id.btn_my_order_item));
		// The continue button of the latest dialog confirms the cancel.
		AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alertdialog_unsubcribe_continue));
	}

	@Test
	public void listShowsTheStatusesCancelsAfterTheDialogAndTheMessagesTellIt() {
		MyOrderKotlinActivity orders = orders();
		List<String> texts = AppRun.texts(orders.getWindow().getDecorView());
		// The texts list is the failure message, so a missing status shows everything that was on
		// screen.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("预订成功", "已退订", "评价", "退订", "不可退订")));
		AppRun.click(row(orders, "20160501902").findViewById(R.id.btn_my_order_item));
		// Backing out of the dialog leaves booking 902 at status "2".
		AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_alertdialog_unsubcribe_cancel));
		assertEquals("2", order("902").getString("status"));

		cancel(orders, "20160501902");
		AppRun.waitFor(() -> "已退订".equals(text(orders, "20160501902", R.id.tv_my_order_handling)));
		// A confirmed cancel moves the booking to status "4" and brings the user's money to 376.
		assertEquals("4", order("902").getString("status"));
		assertEquals("376", server.get().state.userById("1").getString("money"));
		// The wallet shows the same 376 with a currency sign and two decimals.
		AppRun.waitFor(() -> MyHomeTest.text(main, R.id.tv_my_homepage_my_wallet_balance).equals("¥376.00"));

		AppRun.click(orders.findViewById(R.id.btn_title_right_right));
		OrderMessageActivity messages = Robolectric.buildActivity(OrderMessageActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		// The cancel message names the venue, the court and the booking's action_date.
		AppRun.waitFor(() -> AppRun.texts(messages.getWindow().getDecorView()).toString().contains("您已退订 朝阳网球中心 1号场 " + order("902").getString("action_date")));
		// The older Java twin opens by intent and lists the same bookings.
		MyOrderActivity twin = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		AppRun.waitFor(() -> row(twin, "20160501902") != null && "已退订".equals(text(twin, "20160501902", R.id.tv_my_order_handling)));
	}

	@Test
	public void calendarChangesMonthsByArrowsAndCancelsADaysBooking() {
		// Booking 905 is a copy of 902 with status "0". It keeps 902's action_date, so both fall
		// on the same calendar day.
		server.get().state.list("orders").add(((JSONObject) order("902").clone()).fluentPut("order_id", "905").fluentPut("no", "20160501905").fluentPut("status", "0"));
		MyOrderKotlinActivity orders = orders();
		AppRun.click(orders.findViewById(R.id.btn_title_right_left));
		OrderCalendarActivity calendar = Robolectric.buildActivity(OrderCalendarActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		Calendar day = Calendar.getInstance(), next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		TextView month = calendar.findViewById(R.id.currentMonth);
		// Calendar.MONTH counts from 0, so January (0) must show as "1月".
		assertEquals((day.get(Calendar.MONTH) + 1) + "月", month.getText().toString());
		AppRun.click(calendar.findViewById(R.id.next_month));
		assertEquals((next.get(Calendar.MONTH) + 1) + "月", month.getText().toString());
		AppRun.click(calendar.findViewById(R.id.prev_month));
		// The calendar goes back to the current month before a day is picked.
		AppRun.settle();

		day.add(Calendar.DAY_OF_MONTH, 3);
		// Three days ahead can fall in the next month. For example, from the 30th of a 31-day
		// month it lands on the 2nd, so the calendar moves forward once.
		if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) AppRun.click(calendar.findViewById(R.id.next_month));
		AppRun.settle();
		// The flipper's current view is the grid of the month now shown.
		MyGridView grid = (MyGridView) ((ViewFlipper) calendar.findViewById(R.id.flipper)).getCurrentView();
		// The adapter maps the day number to its cell, and that cell is clicked as if tapped.
		int cell = ((CalendarAdapter) grid.getAdapter()).getPositionOfDay(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
		grid.performItemClick(grid, cell, 0);
		// Waiting for both rows shows that booking 902 and its copy 905 fall on the picked day.
		AppRun.waitFor(() -> row(calendar, "20160501902") != null && row(calendar, "20160501905") != null);
		// Status "0" shows as the unpaid label.
		assertEquals("未支付", text(calendar, "20160501905", R.id.tv_my_order_handling));
		cancel(calendar, "20160501902");
		AppRun.waitFor(() -> "退订成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4", order("902").getString("status"));
	}

	@Test
	public void aBookingTheServerWontCancelShowsItAndIsRefused() {
		// A confirmed booking starting within 24 hours may no longer be cancelled.
		JSONObject soon = (JSONObject) order("902").clone();
		Calendar in2h = Calendar.getInstance();
		in2h.add(Calendar.HOUR_OF_DAY, 2);
		// Booking 904 starts two hours from now. Both date and hour come from in2h, so at 23:10 it
		// is dated the next day at 1:00-1:59.
		soon.fluentPut("order_id", "904").fluentPut("no", "20160501904").fluentPut("court_id", "102")
				.fluentPut("action_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(in2h.getTime()))
				.fluentPut("action_time", in2h.get(Calendar.HOUR_OF_DAY) + ":00-" + in2h.get(Calendar.HOUR_OF_DAY) + ":59");
		server.get().state.list("orders").add(soon);
		MyOrderKotlinActivity orders = orders();
		AppRun.waitFor(() -> row(orders, "20160501904") != null);
		// A booking the server won't cancel shows the not-cancellable label on its button.
		assertEquals("不可退订", text(orders, "20160501904", R.id.btn_my_order_item));
		AppRun.click(row(orders, "20160501904").findViewById(R.id.btn_my_order_item));
		// Tapping that button opens no dialog.
		assertEquals(null, ShadowDialog.getLatestDialog());
		// Its status stays "2".
		assertEquals("2", order("904").getString("status"));
	}

	/**
	 * Looks a booking up by its "order_id" in the server state, returning null when none matches.
	 */
	JSONObject order(String id) {
		for (Object o : server.get().state.list("orders")) if (id.equals(((JSONObject) o).getString("order_id"))) return (JSONObject) o;
		return null;
	}
}
