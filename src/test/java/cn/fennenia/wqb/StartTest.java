/*
 * Checks the splash screen's four buttons and the guest path into MainActivity. assertOpens clicks
 * a button and reads the next intent the splash started, so each call consumes one intent, and the
 * four checks run in turn on the same splash instance. The guest test follows the guest intent
 * into MainActivity and expects the first tab and a newest feed with a known poster. It then
 * presses Back once.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.guide.activity.RegisterActivity;
import cn.fennenia.wangqiubang.guide.activity.SplashActivity;
import cn.fennenia.wangqiubang.guide.activity.UserAgreementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-START: the launcher screen's four entries, the guest's main screen, and Back on it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void splashButtonsOpenTheirScreens() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertOpens(splash, R.id.btn_login, LoginActivity.class);
		assertOpens(splash, R.id.btn_register, RegisterActivity.class);
		assertOpens(splash, R.id.btn_user_agreement, UserAgreementActivity.class);
		assertOpens(splash, R.id.btn_guest, MainActivity.class);
		// the guest entry keeps the splash on the back stack
		assertFalse(splash.isFinishing());
	}

	@Test
	public void guestSeesTheShowFeedAndBackOnceOnlyWarns() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		AppRun.click(splash.findViewById(R.id.btn_guest));
		// MainActivity is built from the intent the guest button started, so it gets whatever
		// extras that intent carries.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
		// This is the main tab pager from the com.renrora.sticker resources, not the inner pager
		// of feeds.
		ViewPager pager = main.findViewById(com.renrora.sticker.R.id.viewpager);
		assertEquals(0, pager.getCurrentItem());
		ListView feed = main.findViewById(R.id.listview);
		// More than two adapter entries is taken as the feed having loaded posts.
		AppRun.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 2);
		assertTrue(AppRun.texts(feed).contains("张教练"));

		// A single Back press must only show the quit_app toast and leave the screen open.
		main.onBackPressed();
		assertEquals(main.getString(R.string.quit_app), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}

	/**
	 * Each call consumes the next started intent, so a button that starts nothing makes the next
	 * assert read the wrong intent or fail on null.
	 */
	private static void assertOpens(Activity from, int button, Class<? extends Activity> screen) {
		AppRun.click(from.findViewById(button));
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}
}
