/*
 * Follows joining a group from search through to membership in the server state. A public group
 * joins on the tap and opens its chat. A private group goes through ask, which searches for it,
 * opens its detail screen, taps join and confirms the wait dialog. The owner's requests screen
 * then agrees to one request and refuses the other. A last test checks that a guest tapping the
 * group tab is sent to LoginActivity, and that a search of blanks is refused without a request.
 * search and group are helpers shared by these paths.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.my.activity.GroupMessageActivity;
import cn.fennenia.wangqiubang.tennisshow.group.ConversationActivity;
import cn.fennenia.wangqiubang.tennisshow.group.GroupDetailActivity;
import cn.fennenia.wangqiubang.tennisshow.group.SearchGroupActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.user.UserManager;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-GROUP-JOIN: a public group joined at once from the search; a private one through the owner's answer. */
@RunWith(RobolectricTestRunner.class)
public class GroupJoinTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void publicGroupFoundBySearchIsJoinedAndItsChatOpens() {
		MainActivity main = ChatRun.logIn("coach@mail.example", "secret3");
		ListView groups = ChatRun.groupsPage(main);
		// User 3 starts in exactly one group.
		assertEquals("[教练答疑]", ChatRun.groupNames(groups).toString());
		SearchGroupActivity search = search(main, "朝阳");
		// Tapping a public group's row goes straight to its chat, with no detail screen in
		// between.
		AppRun.click(ChatRun.row(search.findViewById(R.id.listview), "朝阳球友会").findViewById(R.id.ll_item));
		ConversationActivity chat = AppRun.next(search, ConversationActivity.class);
		assertEquals("朝阳球友会", ((TextView) chat.findViewById(R.id.btn_title_center)).getText().toString());
		// The join is recorded on the server as "3" in group 1's members.
		assertTrue(group("1").getJSONArray("members").contains("3"));
	}

	@Test
	public void privateGroupJoinRequestsWaitForTheOwner() {
		// Users 2 and 1 each ask, one after the other. Each logIn replaces the session before ask
		// runs.
		ask(ChatRun.logIn("13800000002", "secret2"));
		ask(ChatRun.logIn("13800000001", "secret1"));
		// Each ask leaves one pending apply, so two of them remain until the owner answers.
		assertEquals(2, server.get().state.list("groupApplies").size());

		ChatRun.logIn("coach@mail.example", "secret3");
		// The owner's requests screen is built directly, not reached from the main screen.
		GroupMessageActivity requests = Robolectric.buildActivity(GroupMessageActivity.class).setup().get();
		ListView list = requests.findViewById(R.id.my_group_message_listview);
		AppRun.click(ChatRun.row(list, "王大力").findViewById(R.id.tv_group_message_agree));
		AppRun.waitFor(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
		AppRun.click(ChatRun.row(list, "李娜娜").findViewById(R.id.tv_group_message_disagree));
		AppRun.waitFor(() -> "已拒绝".equals(ShadowToast.getTextOfLatestToast()));
		// The owner comes first and the approved user is appended; the refused user never joins.
		assertEquals("[\"3\",\"2\"]", group("2").getJSONArray("members").toJSONString());
		// Agreeing and refusing each remove their apply, leaving the list empty.
		assertTrue(server.get().state.list("groupApplies").isEmpty());
	}

	@Test
	public void guestIsSentToLogInAndAnEmptySearchIsRefused() {
		// Clearing the stored session makes the next main screen run as a guest.
		UserManager.getInstance().remove();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.click(main.findViewById(R.id.btn_group));
		// The log-in screen is read from the application's shadow, where this start is recorded.
		assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

		SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class).setup().get();
		// the main screen's own start-up requests land before the count is taken
		AppRun.settle();
		int before = server.get().requests();
		((EditText) search.findViewById(R.id.edit_search)).setText("   ");
		// Three spaces count as an empty search.
		AppRun.click(search.findViewById(R.id.btn_title_right));
		assertEquals("请输入搜索的内容！", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		// The refused search sent no request.
		assertEquals(before, server.get().requests());
	}

	/** Asks to join the private group 教练答疑 from its detail screen, reached by the search. */
	private void ask(MainActivity main) {
		// The search button is taken from the main screen only after it has switched to the groups
		// page.
		ChatRun.groupsPage(main);
		SearchGroupActivity search = search(main, "教练");
		AppRun.click(ChatRun.row(search.findViewById(R.id.listview), "教练答疑").findViewById(R.id.ll_item));
		GroupDetailActivity detail = AppRun.next(search, GroupDetailActivity.class);
		View join = detail.findViewById(R.id.btn_add);
		// The join button appears only once the group's details have loaded.
		AppRun.waitFor(() -> join.getVisibility() == View.VISIBLE);
		// The detail screen names user 3 as the owner of the private group.
		assertEquals("张教练", ((TextView) detail.findViewById(R.id.tv_user)).getText().toString());
		AppRun.click(join);
		// Joining a private group shows a dialog asking the user to wait for the owner's review.
		// Its text is matched so that an older dialog is not confirmed by mistake.
		AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请等待群主审核"));
		ArrayList<View> ok = new ArrayList<>();
		// The dialog's OK button is found by its text among the views of the dialog window.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
		AppRun.click(ok.get(0));
		// Confirming the wait dialog closes the detail screen.
		assertTrue(detail.isFinishing());
	}

	/**
	 * Opens the search screen from the main screen, types the query and taps the title's right
	 * button, which runs the search. The results land in R.id.listview of the screen it returns.
	 */
	private static SearchGroupActivity search(MainActivity main, String text) {
		AppRun.click(main.findViewById(R.id.btn_search));
		SearchGroupActivity search = AppRun.next(main, SearchGroupActivity.class);
		((EditText) search.findViewById(R.id.edit_search)).setText(text);
		AppRun.click(search.findViewById(R.id.btn_title_right));
		return search;
	}

	/**
	 * Scans the server's groups for a matching "id" and returns null when none matches.
	 */
	private JSONObject group(String id) {
		for (Object o : server.get().state.groups) if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
		return null;
	}
}
