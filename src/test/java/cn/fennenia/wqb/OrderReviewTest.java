/*
 * Reviews finished booking 20160501901 from the order list with a star rating, two tags and a
 * text. It then waits for the list to reload, reads the review back in the detail screen and
 * shares it from the share screen. Finally it sends a second review from a new review screen built
 * from the same intent and checks that it is refused. Each screen is built from the intent the
 * screen before it started, so the steps must run in this order. The h2000dp qualifier gives a
 * tall screen.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.fennenia.frame.dialog.OrderEvaluateShareDialog;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderEvaluateDetailActivity;
import cn.fennenia.wangqiubang.my.order.activity.MyOrderKotlinActivity;
import cn.fennenia.wangqiubang.my.order.activity.OrderEvaluateActivity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J-ORDER-REVIEW: a finished booking reviewed (stars, tags, text), the list reloaded, the review read back and shared; a second review refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderReviewTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void reviewIsWrittenThenReadBackAndShared() {
		// Reuses MyHomeTest.myTab, so log-in and the wait for the tab's summary work as they do
		// there.
		MainActivity main = MyHomeTest.myTab("13800000001", "secret1");
		AppRun.click(main.findViewById(R.id.rl_my_homepage_my_order));
		MyOrderKotlinActivity orders = Robolectric.buildActivity(MyOrderKotlinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		AppRun.waitFor(() -> MyBookingsTest.row(orders, "20160501901") != null);
		// Before the review, the booking's button offers "评价".
		assertEquals("评价", MyBookingsTest.text(orders, "20160501901", R.id.btn_my_order_item));
		AppRun.click(MyBookingsTest.row(orders, "20160501901").findViewById(R.id.btn_my_order_item));

		// The intent is kept so that a second review screen can be built from it at the end.
		Intent asked = shadowOf(orders).getNextStartedActivity();
		OrderEvaluateActivity review = Robolectric.buildActivity(OrderEvaluateActivity.class, asked).setup().get();
		assertEquals("朝阳网球中心", ((TextView) review.findViewById(R.id.tv_my_order_evaluate_name)).getText().toString());
		((RatingBar) review.findViewById(R.id.rating_my_order_evaluate)).setRating(4);
		ViewGroup tags = review.findViewById(R.id.flow_my_order_evaluate);
		// Only the two named tags are clicked, so any other tags in the flow layout stay
		// unselected and must not show in the detail.
		for (int i = 0; i < tags.getChildCount(); i++) {
			String tag = String.valueOf(((TextView) tags.getChildAt(i)).getText());
			if (tag.equals("场地干净") || tag.equals("场地大")) AppRun.click(tags.getChildAt(i));
		}
		((EditText) review.findViewById(R.id.edit_my_order_comments)).setText("灯光很好");
		AppRun.click(review.findViewById(R.id.tv_my_order_evaluate_evaluate));
		// The toast is read only after the screen finishes, so it is the result of the submit.
		AppRun.waitFor(review::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// The list reloads and the same button changes to "查看评价", which now opens the detail
		// screen.
		AppRun.waitFor(() -> "查看评价".equals(MyBookingsTest.text(orders, "20160501901", R.id.btn_my_order_item)));

		AppRun.click(MyBookingsTest.row(orders, "20160501901").findViewById(R.id.btn_my_order_item));
		MyOrderEvaluateDetailActivity detail = Robolectric.buildActivity(MyOrderEvaluateDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		AppRun.waitFor(() -> "灯光很好".equals(((TextView) detail.findViewById(R.id.tv_my_order_evaluate_detail_evaluate)).getText().toString()));
		// A delta of 0 requires exactly the 4 stars that were set.
		assertEquals(4f, ((RatingBar) detail.findViewById(R.id.rating_my_order_evaluate_detail)).getRating(), 0);
		assertTrue(AppRun.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("朝阳网球中心", "场地干净", "场地大")));

		AppRun.click(detail.findViewById(R.id.tv_my_order_evaluate_detail_share));
		OrderEvaluateShareDialog share = Robolectric.buildActivity(OrderEvaluateShareDialog.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		// The sizes are taken before the clicks, so index qq is the QQ share this click adds and
		// wechat + 1 counts exactly one new WeChat request.
		int qq = Tencent.shares.size(), wechat = WXAPIFactory.requests.size();
		AppRun.click(share.findViewById(R.id.btnShareQQ));
		AppRun.click(share.findViewById(R.id.btnShareWechat));
		// The QQ share's target is the app's share_url string resource.
		assertEquals(share.getString(R.string.share_url), Tencent.shares.get(qq).getString("targetUrl"));
		assertEquals(wechat + 1, WXAPIFactory.requests.size());

		// The calendar's row still offers 评价: a second review of the booking is refused.
		OrderEvaluateActivity again = Robolectric.buildActivity(OrderEvaluateActivity.class, asked).setup().get();
		((EditText) again.findViewById(R.id.edit_my_order_comments)).setText("再评一次");
		AppRun.click(again.findViewById(R.id.tv_my_order_evaluate_evaluate));
		AppRun.waitFor(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
		// After the refusal the review screen stays open.
		assertFalse(again.isFinishing());
		// Only one club comment row exists for the booking, so the refused review wrote nothing.
		assertEquals(1, server.get().state.list("club_comments").stream().filter(c -> "20160501901".equals(((JSONObject) c).getString("no"))).count());
	}
}
