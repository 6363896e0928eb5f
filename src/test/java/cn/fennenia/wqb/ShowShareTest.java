/*
 * Opens the share sheet from post 111's row, presses all five share buttons, then checks what each
 * SDK entry point recorded. Tencent.shares holds the QQ and QZone bundles, WXAPIFactory.requests
 * holds chat and Moments, and WeiboShareSDK.requests holds Weibo. ShowShareDialog is an activity,
 * built from the intent the share button started. Link and title are compared exactly, so any
 * change to the share URL pattern or title template breaks the test.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ListView;

import cn.fennenia.frame.dialog.ShowShareDialog;
import cn.fennenia.wangqiubang.MainActivity;

import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J-SHOW-SHARE: a feed row's share sheet hands the post's title and link to QQ, QZone, WeChat, Moments and Weibo. */
@RunWith(RobolectricTestRunner.class)
public class ShowShareTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void shareAPostToEachTarget() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView feed = main.findViewById(R.id.listview);
		AppRun.waitFor(() -> feed.getAdapter() != null && ShowRun.row(feed, "111") != null);
		AppRun.click(ShowRun.row(feed, "111").findViewById(R.id.btn_share));
		ShowShareDialog sheet = Robolectric.buildActivity(ShowShareDialog.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The link carries the poster's nickname and the post id 111 as query parameters.
		String link = "http://app.share.example:8090/wqb/static/share.html?name=王大力&id=111";
		String title = "王大力刚刚在网球邦上分享了自己的网球秀,快来看看吧~";

		// The click order fixes each list's order: btnShareWechat must record the chat request at
		// index 0, and btnShareWechatFriend the Moments request at index 1.
		for (int button : new int[]{R.id.btnShareQQ, R.id.btnShareQZone, R.id.btnShareWechat, R.id.btnShareWechatFriend, R.id.btnShareSina}) {
			AppRun.click(sheet.findViewById(button));
		}
		// Exactly two bundles, one each from QQ and QZone, and both use the QQ target-URL and
		// title keys.
		assertEquals(2, Tencent.shares.size());
		for (Bundle qq : Tencent.shares) {
			assertEquals(link, qq.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
			assertEquals(title, qq.getString(QQShare.SHARE_TO_QQ_TITLE));
		}
		assertEquals(2, WXAPIFactory.requests.size());
		SendMessageToWX.Req chat = (SendMessageToWX.Req) WXAPIFactory.requests.get(0), moments = (SendMessageToWX.Req) WXAPIFactory.requests.get(1);
		assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
		// The chat message is checked on its description while the Moments message is checked on
		// its title and webpage URL.
		assertEquals(title, chat.message.description);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
		assertEquals(title, moments.message.title);
		assertEquals(link, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
		SendMultiMessageToWeiboRequest weibo = (SendMultiMessageToWeiboRequest) WeiboShareSDK.requests.get(0);
		assertEquals(link, weibo.multiMessage.mediaObject.actionUrl);
		assertEquals(title, weibo.multiMessage.mediaObject.title);
		// The Weibo message must carry an image object besides the webpage object.
		assertTrue(weibo.multiMessage.imageObject != null);
	}
}
