/*
 * Opens a club's detail screen from the booking screen's head bar and walks each of its actions in
 * one test. The club's fields and rating arrive from the server after the screen opens, so the
 * test waits for the 4.5分 rating before reading any text. Each later action starts a screen or
 * intent that the test checks, and the detail screen stays open through all of them. The favourite
 * and share steps read the server state and the WeChat request list.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import cn.fennenia.frame.dialog.OrderShareDialog;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity;
import cn.fennenia.wangqiubang.order.activity.ClubCommentListActivity;
import cn.fennenia.wangqiubang.order.activity.PlaceDetailActivity;
import cn.fennenia.wangqiubang.order.activity.PlaceMapActivity;
import cn.fennenia.wangqiubang.order.activity.ReservationsPlaceActivity;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-COURT-DETAIL: the detail page of the club on the booking screen, its map, phone, reviews, share and review form. */
@RunWith(RobolectricTestRunner.class)
public class CourtDetailTest {
	/**
	 * The server whose seed holds the club, its reviews and its collectors.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void detailOfTheClubChosenOnTheBookingScreen() {
		ShowRun.logIn(server.get(), "1");
		ReservationsPlaceActivity book = ClubRun.book(Robolectric.buildActivity(MainActivity.class).setup().get(), "朝阳网球中心");
		// The head bar's right view is the way from booking to the detail screen.
		AppRun.click(book.getHeadBar().getRightViewContainer());
		PlaceDetailActivity detail = AppRun.next(book, PlaceDetailActivity.class);
		AppRun.waitFor(() -> AppRun.texts(detail.getWindow().getDecorView()).contains("4.5分"));
		List<String> texts = AppRun.texts(detail.getWindow().getDecorView());
		// 2球友点评 counts the two reviews that are listed further down.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("朝阳网球中心", "北京市朝阳区东三环北路10号", "2球友点评", "场地干净 1")));
		// the reviews, newest first, below the fold
		android.view.ViewGroup comments = detail.findViewById(R.id.llCommentParent);
		assertEquals(2, comments.getChildCount());
		assertEquals("周末人有点多", ((android.widget.TextView) comments.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());

		// the heart of a club the user collected takes it out of the favourites
		AppRun.click(detail.findViewById(R.id.imgCollect));
		// User 1 starts among the first club's collectors, so this click removes them, and the
		// wait ends once the server state shows it.
		AppRun.waitFor(() -> !server.get().state.clubs.getJSONObject(0).getJSONArray("collectors").contains("1"));

		AppRun.click(detail.findViewById(R.id.imgAddress));
		AppRun.next(detail, PlaceMapActivity.class);
		AppRun.click(detail.findViewById(R.id.imgPhone));
		// The phone icon opens the dialer with the club's number rather than placing a call.
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65000011", dial.getDataString());

		AppRun.click(detail.findViewById(R.id.txtCommentNumber));
		ListView reviews = AppRun.next(detail, ClubCommentListActivity.class).findViewById(R.id.listview);
		// The review list fills only after the server answers, so the test waits for at least the
		// two seeded reviews.
		AppRun.waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getCount() >= 2);

		AppRun.click(detail.findViewById(R.id.imgShare));
		OrderShareDialog share = AppRun.next(detail, OrderShareDialog.class);
		AppRun.click(share.findViewById(R.id.btnShareWechat));
		// The share text names the logged-in user and goes out as a WeChat message request.
		assertEquals("李娜娜刚刚在网球邦上预定了网球场,快来一起打球吧~", ((SendMessageToWX.Req) WXAPIFactory.requests.get(0)).message.description);

		AppRun.click(detail.findViewById(R.id.btnComment));
		OrderEvaluateActivity review = AppRun.next(detail, OrderEvaluateActivity.class);
		// The review form gets club 11, the club shown on the detail screen.
		assertEquals("11", review.getIntent().getStringExtra("clubId"));
		assertTrue(AppRun.texts(review.getWindow().getDecorView()).contains("朝阳网球中心"));
		// Starting the review form must leave the detail screen open.
		assertFalse(detail.isFinishing());
	}
}
