package cn.fennenia.wqb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;

import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.GroupAndUserHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Helpers of the chat and group tests: a seed user logged in on the device, the next screen, the groups page. */
class ChatRun {
	/** Logs out as the settings screen does, logs in on the log-in screen, and opens the main screen, which connects to chat. */
	static MainActivity logIn(String account, String password) {
		UserManager.getInstance().remove();
		RongIM.getInstance().getRongIMClient().logout();
		// each test is a new run of the app: the helper's database must be this one's, not the last test's
		try {
			Field kept = GroupAndUserHelper.class.getDeclaredField("liteSql");
			kept.setAccessible(true);
			kept.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity login = controller.get();
		((EditText) login.findViewById(R.id.edit_user)).setText(account);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		AppRun.click(login.findViewById(R.id.btn_login));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		shadowOf(login).getNextStartedActivity(); // the log-in's own next screen (profile set-up), not opened here
		controller.pause().stop().destroy();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.waitFor(() -> UserManager.getInstance().getUserID().equals(RongIMClient.getInstance().getCurrentUserId()));
		AppRun.settle();
		return main;
	}

	/** The names of the groups the list shows (the page is off screen under Robolectric: its pager does not draw). */
	static List<String> groupNames(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof GroupItemModel) names.add(((GroupItemModel) list.getAdapter().getItem(i)).getName());
		}
		return names;
	}

	/** Types the text in the chat screen's message box and sends it. */
	static void send(Activity chat, String text) {
		ViewGroup box = (ViewGroup) chat.findViewById(R.id.rong_content);
		ArrayList<View> send = new ArrayList<>();
		box.findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
		ViewGroup bar = (ViewGroup) send.get(0).getParent();
		((EditText) bar.getChildAt(0)).setText(text);
		AppRun.click(send.get(0));
	}

	/** The list's row that shows the text, once it shows. */
	static View row(ViewGroup list, String text) {
		ArrayList<View> found = new ArrayList<>();
		AppRun.waitFor(() -> {
			list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		View view = found.get(0);
		while (view.getParent() != list) view = (View) view.getParent();
		return view;
	}

	/** The tennis-show tab's groups page, loaded. */
	static ListView groupsPage(MainActivity main) {
		AppRun.click(main.findViewById(R.id.btn_group));
		ListView list = ((ViewGroup) main.findViewById(R.id.ll_group_tie).getParent()).findViewById(R.id.listview);
		AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		AppRun.settle();
		return list;
	}
}
