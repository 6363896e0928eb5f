/*
 * Covers the settings screen. The log-out test first logs in for real and waits until the chat
 * client has a user and the local store holds groups, so the later checks prove that log-out
 * cleared both. Confirming the quit dialog must then finish main and settings, drop the user and
 * start log-in. The about test starts the update service from the splash screen, reads the version
 * label, then asks for updates before and after a newer version is added to the server's list.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;
import cn.fennenia.wangqiubang.guide.activity.SplashActivity;
import cn.fennenia.wangqiubang.my.activity.MyAboutActivity;
import cn.fennenia.wangqiubang.my.activity.MySettingActivity;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;
import cn.fennenia.wangqiubang.update.CommonUpdateService;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import io.rong.imlib.RongIMClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J-SETTINGS: log-out from the "my" tab's settings; the about screen's version and the update check both ways. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void logOutClosesEveryScreenClearsTheUserAndGroupsAndOpensLogIn() {
		// Starts logged out, so the log-in below is what sets the user.
		UserManager.getInstance().remove();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_user)).setText("13800000001");
		((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
		AppRun.click(login.findViewById(R.id.btn_login));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LiteSql store = new LiteSql(RuntimeEnvironment.getApplication());
		// Without this wait, the emptiness checks after log-out could pass without log-out
		// clearing anything.
		AppRun.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null && !store.query(GroupItemModel.class).isEmpty());

		AppRun.click(main.findViewById(R.id.btn_my));
		// The setting row exists only once the "my" tab has been built.
		AppRun.waitFor(() -> main.findViewById(R.id.rl_my_homepage_setting) != null);
		AppRun.click(main.findViewById(R.id.rl_my_homepage_setting));
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		AppRun.click(settings.findViewById(R.id.btn_my_setting_quit));
		AppRun.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));

		assertTrue(main.isFinishing() && settings.isFinishing());
		assertFalse(UserManager.getInstance().isLogin());
		assertTrue(store.query(GroupItemModel.class).isEmpty());
		assertNull(RongIMClient.getInstance().getCurrentUserId());
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheVersionAndTheUpdateCheckComparesItWithTheServersNewest() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Creates the update service from the intent the splash screen started, before the
		// settings screen asks for updates.
		Robolectric.buildService(CommonUpdateService.class, shadowOf(splash).getNextStartedService()).create();
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		AppRun.click(settings.findViewById(R.id.btn_my_setting_about));
		MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		assertEquals("版本： 1.0", ((TextView) about.findViewById(R.id.tv_my_setting_about_version)).getText().toString());

		AppRun.click(settings.findViewById(R.id.btn_my_setting_update));
		// With the server's versions as they start, the check reports that the app is up to date.
		AppRun.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		JSONObject newer = new JSONObject();
		newer.put("version_name", "1.10");
		newer.put("url", server.get().url() + "/files/wqb-1.10.apk");
		// Appended to the live versions list, so the next check sees it without restarting the
		// server.
		server.get().state.list("versions").add(newer);
		AppRun.click(settings.findViewById(R.id.btn_my_setting_update));
		AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's text must include the new version's download link.
		assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).toString().contains(newer.getString("url")));
	}
}
