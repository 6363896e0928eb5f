/*
 * Drives the gift flow on a post's detail screen through Robolectric and checks both the screen
 * and the server rule's in-memory state. openGifts logs user 1 in, opens the feed, taps the post's
 * row, builds the detail screen from the intent that tap started and opens the gift picker. give
 * then taps a price in the picker and answers the confirm dialog that follows. One test follows a
 * paid gift into the gift strip, the coin balance, the coin records and the gifts list. The other
 * shows that a price above the balance, and a cancelled confirm, send nothing and change nothing.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.activity.ShowDetailActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-GIFT-SEND: a gift bought with coins from the detail page; too few coins and a cancelled confirm change nothing. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void giveAGiftToAPost() {
		ShowDetailActivity detail = openGifts("111");
		Dialog picker = ShadowDialog.getLatestDialog();
		give(picker, "10 邦邦币", "确定");
		// The send completes after the click returns, so the test waits for the success toast
		// before it reads the views or the server state.
		AppRun.waitFor(() -> "送礼成功".equals(ShadowToast.getTextOfLatestToast()));
		ViewGroup gifts = detail.findViewById(R.id.flGiftParent);
		AppRun.waitFor(() -> gifts.getChildCount() == 1);
		assertEquals("网球x1", ((TextView) gifts.getChildAt(0).findViewById(R.id.txt)).getText().toString());
		assertFalse(picker.isShowing());
		JSONObject giver = server.get().state.userById("1");
		// The user starts with 120 coins, and the 10-coin gift leaves 120 - 10 = 110.
		assertEquals("110", giver.getString("coin"));
		// The newest coin record is the last element of coinRecords, which is why the index is
		// size() - 1.
		JSONObject record = server.get().state.coinRecords.getJSONObject(server.get().state.coinRecords.size() - 1);
		// Type and amount are joined by a space, so one assert checks both: type "1" and coin
		// "-10".
		assertEquals("1 -10", record.getString("type") + " " + record.getString("coin"));
		assertEquals("111", server.get().state.list("gifts").getJSONObject(0).getString("show_id"));
	}

	@Test
	public void tooFewCoinsOrACancelledConfirmSendNothing() {
		ShowDetailActivity detail = openGifts("111");
		Dialog picker = ShadowDialog.getLatestDialog();
		give(picker, "200 邦邦币", "确定");
		AppRun.waitFor(() -> "邦邦币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
		// A refused price keeps the picker open, which lets the second give call below reuse the
		// same picker.
		assertTrue(picker.isShowing());

		// The count is taken after the refused attempt, so the comparison below measures only the
		// cancelled confirm.
		int requests = server.get().requests();
		give(picker, "10 邦邦币", "取消");
		// Pending work runs first, so a request queued by the cancel would still be counted before
		// the comparison.
		AppRun.settle();
		assertEquals(requests, server.get().requests());
		// The balance is still the starting 120, so neither attempt charged anything.
		assertEquals("120", server.get().state.userById("1").getString("coin"));
		assertTrue(server.get().state.list("gifts").isEmpty());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_give_gift).getVisibility());
	}

	/** 李娜娜 (120 coins, a phone bound) opens the post from the feed and its gift list. */
	private ShowDetailActivity openGifts(String showId) {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		// The adapter and the post's row both have to be present before the row can be clicked.
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, showId) != null);
		AppRun.click(ShowRun.row(feed, showId).findViewById(R.id.btn_item));
		// The detail screen is built from the very intent the row tap started, so it opens on that
		// post.
		ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		AppRun.click(detail.findViewById(R.id.btn_give_gift));
		// The picker counts as loaded only once the 200-coin price text is in its window, because
		// the dialog may exist before its gift list has arrived.
		AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("200 邦邦币"));
		return detail;
	}

	/** Picks the gift by its price, then answers the confirm dialog. */
	private static void give(Dialog picker, String price, String answer) {
		// The tap goes to the parent of the price text, the whole gift cell, and not to the label
		// itself.
		AppRun.click((View) ShowRun.withText(picker.getWindow().getDecorView(), price).getParent());
		// The confirm dialog is newer than the picker, so the latest dialog is looked up again
		// after the first tap.
		AppRun.click(ShowRun.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer));
	}
}
