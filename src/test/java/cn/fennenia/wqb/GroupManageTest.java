/*
 * Exercises group settings reached from the group chat. The first test lets user 1, as owner, open
 * the member list, clear the chat history, rename the group and leave it. It checks the server
 * state and the groups page after each step. The second test checks that a non-owner cannot edit,
 * that the message mute is kept per user and per group, and that a name of the wrong length is
 * refused without a request. settings opens a group's settings screen by id and waits for its
 * name.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.people.PeopleListActivity;
import cn.fennenia.wangqiubang.tennisshow.group.ConversationActivity;
import cn.fennenia.wangqiubang.tennisshow.group.GroupSettingActivity;
import cn.fennenia.wangqiubang.tennisshow.group.TextEditActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;

import com.alibaba.fastjson.JSONObject;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J-GROUP-MANAGE: the owner's group settings from the group chat (members, clear, rename, leave); the edit rules; a mute per user and group. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void ownerRenamesTheGroupThenLeavesIt() {
		// User 1 is also put into group 2. After leaving group 1, the groups page must still list
		// that one group.
		group("2").getJSONArray("members").add("1");
		MainActivity main = ChatRun.logIn("13800000001", "secret1");
		ListView groups = ChatRun.groupsPage(main);
		AppRun.click(ChatRun.row(groups, "朝阳球友会").findViewById(R.id.ll_item));
		ConversationActivity chat = AppRun.next(main, ConversationActivity.class);
		// A message is sent first so the clear below has history to remove.
		ChatRun.send(chat, "大家好");
		AppRun.click(chat.findViewById(R.id.btn_title_right));
		GroupSettingActivity settings = AppRun.next(chat, GroupSettingActivity.class);
		TextView name = settings.findViewById(R.id.tv_name);
		AppRun.waitFor(() -> "朝阳球友会".equals(name.getText().toString()));
		// The member count is shown in parentheses.
		assertEquals("(2)", ((TextView) settings.findViewById(R.id.tv_count)).getText().toString());

		AppRun.click(settings.findViewById(R.id.ll_meb));
		PeopleListActivity people = AppRun.next(settings, PeopleListActivity.class);
		ExpandableListView members = people.findViewById(R.id.elist);
		AppRun.waitFor(() -> members.getExpandableListAdapter() != null);
		// The member list has two sections once its adapter is set.
		assertEquals(2, members.getExpandableListAdapter().getGroupCount());

		AppRun.click(settings.findViewById(R.id.ll_clear));
		assertEquals("聊天记录已清空", ShadowToast.getTextOfLatestToast());
		// The chat's local history for group "1" is empty after the clear.
		assertTrue(RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, "1").isEmpty());

		AppRun.click(settings.findViewById(R.id.ll_name));
		TextEditActivity edit = AppRun.next(settings, TextEditActivity.class);
		((EditText) edit.findViewById(R.id.edit_content)).setText("朝阳网球会");
		AppRun.click(edit.findViewById(R.id.btn_title_right));
		AppRun.waitFor(() -> "更新信息成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("朝阳网球会", group("1").getString("name"));
		// The editor's own result intent is handed back to the settings screen by hand. This is
		// what updates the name label checked next.
		shadowOf(settings).receiveResult(new Intent(settings, TextEditActivity.class), android.app.Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		assertEquals("朝阳网球会", name.getText().toString());

		AppRun.click(settings.findViewById(R.id.btn_quit));
		AppRun.waitFor(() -> "退出群成功！".equals(ShadowToast.getTextOfLatestToast()));
		// Leaving the group also finishes the chat screen it was opened from.
		AppRun.waitFor(() -> chat.isFinishing());
		assertFalse(group("1").getJSONArray("members").contains("1"));
		// Only group 2 is left on the groups page.
		AppRun.waitFor(() -> ChatRun.groupNames(groups).equals(java.util.Arrays.asList("教练答疑")));
	}

	@Test
	public void onlyTheOwnerEditsAndANameHasThreeToTenCharacters() {
		ChatRun.logIn("13800000002", "secret2");
		GroupSettingActivity settings = settings("1", "朝阳球友会");
		AppRun.click(settings.findViewById(R.id.ll_name));
		// User 2 is not the owner of group 1, so the rename is refused with a toast.
		assertEquals("只有群主才能修改！", ShadowToast.getTextOfLatestToast());

		// A mute belongs to one user's one group.
		AppRun.click(settings.findViewById(R.id.ck_message));
		// Checking the mute on group 1 leaves group 2's setting unchecked for the same user.
		assertFalse(((CheckBox) settings("2", "教练答疑").findViewById(R.id.ck_message)).isChecked());
		// Reopening group 1's settings shows the mute still checked for user 2.
		assertTrue(((CheckBox) settings("1", "朝阳球友会").findViewById(R.id.ck_message)).isChecked());
		ShowRun.logIn(server.get(), "1");
		// After switching to user 1, the same group shows unchecked, so the mute is stored per
		// user.
		assertFalse(((CheckBox) settings("1", "朝阳球友会").findViewById(R.id.ck_message)).isChecked());

		GroupItemModel model = new GroupItemModel();
		model.setName("朝阳球友会");
		// The editor is opened with the extras it reads: the group model, isName = 1 to edit the
		// name, and the group id.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditActivity.class).putExtra("mGroupItemModel", model).putExtra("isName", 1).putExtra("groupId", "1");
		TextEditActivity edit = Robolectric.buildActivity(TextEditActivity.class, intent).setup().get();
		int before = server.get().requests();
		((EditText) edit.findViewById(R.id.edit_content)).setText(" 朝阳 ");
		AppRun.click(edit.findViewById(R.id.btn_title_right));
		// The raw text " 朝阳 " has 4 characters, which lies inside 3 to 10. It is still refused, so
		// the spaces are not counted and the name has 2 characters.
		assertEquals("群名称为3到10个", ShadowToast.getTextOfLatestToast());
		AppRun.settle();
		// The refused name sent no request.
		assertEquals(before, server.get().requests());
	}

	/** A group's settings, opened once its name has come from the server. */
	private static GroupSettingActivity settings(String id, String name) {
		// The settings screen takes the group id from the "id" extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("id", id);
		GroupSettingActivity settings = Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().get();
		AppRun.waitFor(() -> name.equals(((TextView) settings.findViewById(R.id.tv_name)).getText().toString()));
		return settings;
	}

	/**
	 * Same linear lookup by "id" as the other group tests, null when absent.
	 */
	private JSONObject group(String id) {
		for (Object o : server.get().state.groups) if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
		return null;
	}
}
