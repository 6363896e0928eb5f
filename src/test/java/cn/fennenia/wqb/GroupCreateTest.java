/*
 * Covers group creation from the groups page. The first test makes users 2 and 3 friends of user
 * 1, adds both through AddFriendActivity and hands the result back to CreateGroupActivity by hand.
 * It then fills in a name and a description, creates the group and checks the newest group in the
 * server state. The second test builds the create screen on its own and submits four invalid
 * forms. It checks each form's toast and that the request count stays the same.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.tennisshow.group.AddFriendActivity;
import cn.fennenia.wangqiubang.tennisshow.group.CreateGroupActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-GROUP-CREATE: a group made with two friends (mutual follows); CreateGroupCheck's rules. */
@RunWith(RobolectricTestRunner.class)
public class GroupCreateTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void groupIsCreatedWithTwoFriends() {
		// 王大力 and 张教练 follow 李娜娜 back: her two friends
		server.get().state.userById("2").getJSONArray("follows").add("1");
		server.get().state.userById("1").getJSONArray("follows").add("3");
		// User 1 is logged in, so the friends offered on the add screen are users 2 and 3.
		MainActivity main = ChatRun.logIn("13800000001", "secret1");
		ChatRun.groupsPage(main);
		AppRun.click(main.findViewById(R.id.tv_add));
		CreateGroupActivity create = AppRun.next(main, CreateGroupActivity.class);
		GridView members = create.findViewById(R.id.gv_user);
		// The last cell of the member grid is the add button; the cells before it are the members
		// already chosen.
		AppRun.click(members.getChildAt(members.getChildCount() - 1).findViewById(R.id.btn_item));
		AddFriendActivity add = AppRun.next(create, AddFriendActivity.class);
		ListView friends = add.findViewById(R.id.mListview);
		for (String name : new String[]{"王大力", "张教练"}) AppRun.click(ChatRun.row(friends, name).findViewById(R.id.img_operator));
		TextView confirm = add.findViewById(R.id.btn_title_right);
		// The confirm label carries the number of picks in parentheses, here 2.
		assertEquals("确认添加(2)", confirm.getText().toString());
		AppRun.click(confirm);
		// RESULT_OK is handed to the create screen by hand. The three members counted next are the
		// creator plus the two picks.
		shadowOf(create).receiveResult(new Intent(create, AddFriendActivity.class), Activity.RESULT_OK, new Intent());
		assertEquals(3, members.getAdapter().getCount());

		((EditText) create.findViewById(R.id.edit_name)).setText("周末球局");
		((EditText) create.findViewById(R.id.edit_content)).setText("周六下午两点");
		AppRun.click(create.findViewById(R.id.btn_create));
		AppRun.waitFor(() -> "创建群成功！".equals(ShadowToast.getTextOfLatestToast()));
		// The new group is the last element of the groups list.
		JSONObject group = (JSONObject) server.get().state.groups.get(server.get().state.groups.size() - 1);
		assertEquals("周末球局", group.getString("name"));
		// Members are stored as ids with the creator first: user 1, then 2 and 3.
		assertEquals("[\"1\",\"2\",\"3\"]", group.getJSONArray("members").toJSONString());
	}

	@Test
	public void createGroupCheckSendsNothingUntilTheFormPasses() {
		CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
		int before = server.get().requests();
		// Each case is name, description and expected toast. An empty name, a 2-character name and
		// an 11-character name fall outside 3 to 10, and a description that is only a space counts
		// as empty.
		String[][] cases = {{"", "周六", "群名称不能为空！"}, {"周末", "周六", "群名称必须3-10个字符！"}, {"周末网球约球群名称十一", "周六", "群名称必须3-10个字符！"}, {"周末球局", " ", "群资料不能为空！"}};
		for (String[] c : cases) {
			((EditText) create.findViewById(R.id.edit_name)).setText(c[0]);
			((EditText) create.findViewById(R.id.edit_content)).setText(c[1]);
			AppRun.click(create.findViewById(R.id.btn_create));
			// The toast is read right after the click with no wait, so each rule is checked on the
			// spot.
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		AppRun.settle();
		// After pending work has run, the count equals the one taken before the loop, so none of
		// the four forms reached the server.
		assertEquals(before, server.get().requests());
	}
}
