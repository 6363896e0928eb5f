/*
 * Opens the recommend screen from the logged-in "my" tab and taps each share target, reading the
 * lists that the QQ, WeChat and Weibo classes keep. Counts are taken before the taps, so entries
 * already in those lists don't matter. The test then opens the Weibo share screen directly with
 * its extras and cycles it through pause and resume, and opens the medal screen with no intent.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.MyMedalActivity;
import cn.fennenia.wangqiubang.my.activity.MyShareActivity;
import cn.fennenia.wangqiubang.my.activity.MySinaShareActivity;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-SHARE-APP: the app recommended from the "my" tab to WeChat, Weibo and QQ; the screens nothing starts open by intent. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void eachTargetReceivesTheRecommendation() {
		MainActivity main = MyHomeTest.myTab("13800000001", "secret1");
		AppRun.click(main.findViewById(R.id.rl_my_homepage_recommend_to_friend));
		MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		int qq = Tencent.shares.size(), wechat = WXAPIFactory.requests.size(), weibo = WeiboShareSDK.requests.size();
		AppRun.click(share.findViewById(R.id.ll_item_my_share_qq));
		// The QQ share carries the app's share_url string as its target link.
		assertEquals(share.getString(R.string.share_url), Tencent.shares.get(qq).getString("targetUrl"));
		AppRun.click(share.findViewById(R.id.ll_item_my_share_wechat));
		assertEquals(wechat + 1, WXAPIFactory.requests.size());
		AppRun.click(share.findViewById(R.id.ll_item_my_share_sina));
		assertEquals(weibo + 1, WeiboShareSDK.requests.size());

		Intent sina = new Intent(share, MySinaShareActivity.class).putExtra("title", "网球邦").putExtra("description", "一起打球").putExtra("shareusl", "http://share.example/");
		// coming back from Weibo does not share again
		Robolectric.buildActivity(MySinaShareActivity.class, sina).setup().pause().resume();
		// Two more than before: one from the Weibo tap and one from opening this screen, while the
		// resume adds none.
		assertEquals(weibo + 2, WeiboShareSDK.requests.size());
		// Even when built with no intent, the medal screen must still open and be shown.
		assertTrue(Robolectric.buildActivity(MyMedalActivity.class).setup().get().getWindow().getDecorView().isShown());
	}
}
