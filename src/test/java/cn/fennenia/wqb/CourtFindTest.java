/*
 * Lists clubs on the order tab of the main screen and narrows them by province and by type,
 * toggles a favourite and follows the banner link. A guest asking for favourites is sent to log
 * in. A second screen built from the same search intent checks that the name search keeps a
 * history. Each server answer arrives after the click, so most checks wait for the list to read
 * the expected names.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.fennenia.frame.util.CityUtil;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.order.activity.PlaceSearchActivity;

import com.renrora.incubator.user.UserManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-COURT-FIND: the order tab's clubs by city and type, the hearts and favourites, the banner, and the name search. */
@RunWith(RobolectricTestRunner.class)
public class CourtFindTest {
	/**
	 * The server whose seeded clubs fill the lists and hold the collectors.
	 */
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void findByCityAndTypeAndFavourite() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View tab = ClubRun.orderTab(main);
		ListView list = tab.findViewById(R.id.listview);
		// With no filter, the list holds the three seeded clubs in this order.
		assertEquals(Arrays.asList("朝阳网球中心", "海淀室内网球馆", "奥森网球场"), ClubRun.names(list));

		// The province dialog can only offer 广东 once CityUtil has its city list.
		AppRun.waitFor(() -> new CityUtil(main).getCityList().containsKey("广东"));
		AppRun.click(tab.findViewById(R.id.txtProvince));
		// The click goes to the text's parent, the dialog row that takes the tap.
		AppRun.click((View) ClubRun.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "广东").getParent());
		AppRun.waitFor(() -> ClubRun.names(list).equals(Arrays.asList("天河网球中心", "南山室内网球馆")));
		AppRun.click(tab.findViewById(R.id.btnState));
		// Type 1 leaves only 南山室内网球馆 and type 2 only 天河网球中心, out of the two clubs in 广东.
		AppRun.click(tab.findViewById(R.id.txtState1));
		AppRun.waitFor(() -> ClubRun.names(list).equals(Collections.singletonList("南山室内网球馆")));
		AppRun.click(tab.findViewById(R.id.txtState2));
		AppRun.waitFor(() -> ClubRun.names(list).equals(Collections.singletonList("天河网球中心")));

		// The row must be shown before its heart can be clicked.
		AppRun.waitFor(() -> AppRun.texts(list).contains("天河网球中心"));
		AppRun.click(ClubRun.row(list, "天河网球中心").findViewById(R.id.imgCollect));
		// 天河网球中心 is the fifth club in the server state, at index 4.
		AppRun.waitFor(() -> server.get().state.clubs.getJSONObject(4).getJSONArray("collectors").contains("1"));
		AppRun.click(tab.findViewById(R.id.btnCollect));
		// Favourites hold 朝阳网球中心, collected in the seed, followed by the club just added.
		AppRun.waitFor(() -> ClubRun.names(list).equals(Arrays.asList("朝阳网球中心", "天河网球中心")));

		// the banner's ad opens its link in the browser
		ViewGroup pages = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.convenientBanner)).getChildAt(0);
		// The banner's pages fill only after the server answer.
		AppRun.waitFor(() -> pages.getChildCount() > 0);
		AppRun.click(pages.getChildAt(0));
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com/", browser.getDataString());
	}

	@Test
	public void guestIsSentToLogInForFavourites() {
		// Removing the stored user makes the app run as a guest.
		UserManager.getInstance().remove();
		View tab = ClubRun.orderTab(Robolectric.buildActivity(MainActivity.class).setup().get());
		AppRun.click(tab.findViewById(R.id.btnCollect));
		// The login screen is started from the application, not from the main screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchByNameKeepsAHistory() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(ClubRun.orderTab(main).findViewById(R.id.btnSearch));
		Intent intent = shadowOf(main).getNextStartedActivity();
		PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class, intent).setup().get();
		// Enter with an empty box sends no search and shows a toast.
		enter(search);
		assertEquals("请输入搜索文字", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.editSearch)).setText("奥森");
		enter(search);
		ListView list = search.findViewById(R.id.listview);
		AppRun.waitFor(() -> ClubRun.names(list).equals(Collections.singletonList("奥森网球场")));

		// A fresh screen from the same intent shows the search just made in its history.
		PlaceSearchActivity again = Robolectric.buildActivity(PlaceSearchActivity.class, intent).setup().get();
		ViewGroup history = again.findViewById(R.id.llHistoryParent);
		assertEquals(Collections.singletonList("奥森"), AppRun.texts(history));
		// Tapping a history entry runs that search again.
		AppRun.click(history.getChildAt(0));
		ListView found = again.findViewById(R.id.listview);
		AppRun.waitFor(() -> ClubRun.names(found).equals(Collections.singletonList("奥森网球场")));
		AppRun.click(again.findViewById(R.id.clearHistory));
		assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
		// Clearing empties the history row at once.
		assertEquals(0, history.getChildCount());
	}

	private static void enter(PlaceSearchActivity search) {
		// The search runs on the Enter key, and settle() lets the work it posts run before the
		// test goes on.
		search.findViewById(R.id.editSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		AppRun.settle();
	}
}
