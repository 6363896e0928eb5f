/*
 * Logs in seed user 1, opens the join-venue screen from the order tab's btnAddClub, and drives its
 * province wheel. Picking a province fills province, city and area. A search lists that city's
 * venues, and a search text with no match clears the rows and shows a toast. The first test
 * selects two venues, taps btnRote1 and submits; the server records two club_joins, and the
 * success panel replaces the form. The second test checks the form's order of checks: province,
 * then city, then at least one selected venue, with nothing recorded.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.frame.util.CityUtil;
import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.order.activity.AddPlaceActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import kankan.wheel.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-CLUB-JOIN: venues found by province and city from the order tab's "+" (a search with no match clears the rows), two of them joined; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ClubJoinTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void joinTwoVenues() {
		// open() waits for the city data before the screen starts, so the wheels have entries.
		AddPlaceActivity join = open();
		pickProvince(join, 2);
		// Index 2 gives this province; its first city and that city's first area fill the other
		// two fields.
		assertEquals(Arrays.asList("广东", "广州市", "天河区"), Arrays.asList(text(join, R.id.editProvince), text(join, R.id.editCity), text(join, R.id.editArea)));
		AppRun.click(join.findViewById(R.id.btnSearch));
		ListView list = join.findViewById(R.id.listView);
		AppRun.waitFor(() -> ClubRun.names(list).equals(Collections.singletonList("天河网球中心")));
		// Index 0 goes back to the first province, whose venues the next searches work on.
		pickProvince(join, 0);
		((TextView) join.findViewById(R.id.editSearch)).setText("五棵松");
		AppRun.click(join.findViewById(R.id.btnSearch));
		AppRun.waitFor(() -> "未搜到相关数据".equals(ShadowToast.getTextOfLatestToast()));
		// The failed search leaves the adapter with no rows rather than keeping the earlier
		// result.
		assertEquals(0, list.getAdapter().getCount());
		((TextView) join.findViewById(R.id.editSearch)).setText("");
		AppRun.click(join.findViewById(R.id.btnSearch));
		AppRun.waitFor(() -> AppRun.texts(list).containsAll(Arrays.asList("朝阳网球中心", "海淀室内网球馆", "奥森网球场")));
		// Tapping a row selects that venue; both taps are needed for two joins.
		AppRun.click(ClubRun.row(list, "朝阳网球中心"));
		AppRun.click(ClubRun.row(list, "奥森网球场"));
		AppRun.click(join.findViewById(R.id.btnRote1));
		AppRun.click(join.findViewById(R.id.btnSubmit));
		AppRun.waitFor(() -> join.findViewById(R.id.llSucess).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, join.findViewById(R.id.llContent).getVisibility());
		// One club_joins record per selected venue.
		assertEquals(2, server.get().state.list("club_joins").size());
		JSONObject second = server.get().state.list("club_joins").getJSONObject(1);
		// The second record is the second venue tapped, joined by user 1, with role "0".
		assertEquals(Arrays.asList("1", "13", "0"), Arrays.asList(second.getString("user_id"), second.getString("club_id"), second.getString("role")));
	}

	@Test
	public void provinceCityAndAVenueAreNeeded() {
		AddPlaceActivity join = open();
		AppRun.click(join.findViewById(R.id.btnSearch));
		// Search with no province fails first.
		assertEquals("请输入省份", ShadowToast.getTextOfLatestToast());
		((TextView) join.findViewById(R.id.editProvince)).setText("北京");
		AppRun.click(join.findViewById(R.id.btnSearch));
		assertEquals("请输入城市", ShadowToast.getTextOfLatestToast());
		// Submit with no venue selected is refused before any request.
		AppRun.click(join.findViewById(R.id.btnSubmit));
		assertEquals("请选择加盟的场馆", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.get().state.list("club_joins").size());
	}

	private AddPlaceActivity open() {
		ShowRun.logIn(server.get(), "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(ClubRun.orderTab(main).findViewById(R.id.btnAddClub));
		// The city list loads asynchronously; starting AddPlaceActivity before it holds entries
		// would leave the wheels empty.
		AppRun.waitFor(() -> new CityUtil(main).getCityList().containsKey("广东"));
		return AppRun.next(main, AddPlaceActivity.class);
	}

	/** The province/city wheels: the province at the index, its first city, confirmed. */
	private static void pickProvince(AddPlaceActivity join, int province) {
		AppRun.click(join.findViewById(R.id.editProvince));
		// The province field opens the wheels as a dialog, taken here as the latest one shown.
		Dialog wheels = ShadowDialog.getLatestDialog();
		((WheelView) wheels.findViewById(R.id.wheel_province)).setCurrentItem(province);
		// Confirm copies the wheel choice into the form, as asserted after pickProvince.
		AppRun.click(wheels.findViewById(R.id.txtConfirm));
	}

	private static String text(AddPlaceActivity join, int id) {
		return ((TextView) join.findViewById(id)).getText().toString();
	}
}
