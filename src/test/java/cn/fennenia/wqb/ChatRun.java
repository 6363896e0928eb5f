package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;

import com.renrora.incubator.user.UserManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the chat and group tests: a seed user logged in on the device, the next screen, the groups page. */
class ChatRun {
	/** Logs out as the settings screen does, logs in on the log-in screen, and opens the main screen, which connects to chat. */
	static MainActivity logIn(String account, String password) {
		UserManager.getInstance().remove();
		RongIM.getInstance().getRongIMClient().logout();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_user)).setText(account);
		((EditText) login.findViewById(R.id.edit_password)).setText(password);
		AppRun.click(login.findViewById(R.id.btn_login));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.waitFor(() -> UserManager.getInstance().getUserID().equals(RongIMClient.getInstance().getCurrentUserId()));
		AppRun.settle();
		return main;
	}

	/** The screen the activity started last, checked against the manifest's resolution of its intent, and opened. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(screen, intent).setup().get();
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

	/** The tennis-show tab's groups page, loaded. */
	static ListView groupsPage(MainActivity main) {
		AppRun.click(main.findViewById(R.id.btn_group));
		ListView list = ((ViewGroup) main.findViewById(R.id.ll_group_tie).getParent()).findViewById(R.id.listview);
		AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		return list;
	}
}
