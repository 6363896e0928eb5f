/*
 * Edits a user's profile through its row editors and checks what reaches the server, then checks
 * the nickname rules and the BMI word at each band edge. edit() replays the result round trip by
 * hand: it clicks a row, builds the editor from the intent the profile started for a result, lets
 * the lambda act, and, only if the editor finished, hands its result code and intent back to the
 * profile. The profile sends the edits to the server only on submit, so the account is read after
 * that.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertConstellationActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertGenderActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertHeavyActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertHeightActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertNTRPActivity;
import cn.fennenia.wangqiubang.my.activity.MyAlertNickNameActivity;
import cn.fennenia.wangqiubang.my.activity.UserInfoActivity;

import com.alibaba.fastjson.JSONObject;

import kankan.wheel.widget.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J-EDIT-PROFILE: a nickname and a height saved from the "my" tab's profile; the nickname checks; the BMI words at their bounds. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Kept so the test can check the my tab's name after the profile closes.
	 */
	MainActivity main;
	/**
	 * The profile screen that edit() and text() work on; openProfile() must run first.
	 */
	UserInfoActivity info;

	void openProfile() {
		main = MyHomeTest.myTab("13800000001", "secret1");
		AppRun.click(main.findViewById(R.id.ll_my_homepage_userinfo));
		info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Opens the editor behind the profile row, lets it act, then hands its result back to the profile. */
	<T extends Activity> T edit(int row, Class<T> editor, java.util.function.Consumer<T> act) {
		AppRun.click(info.findViewById(row));
		// The row starts its editor for a result, so its intent is taken from the for-result
		// queue.
		Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
		T screen = Robolectric.buildActivity(editor, asked).setup().get();
		act.accept(screen);
		// An editor that refused its input stays open, so no result goes back.
		if (screen.isFinishing()) shadowOf(info).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		return screen;
	}

	String text(int id) {
		return ((TextView) info.findViewById(id)).getText().toString();
	}

	@Test
	public void eachEditorsValueIsSavedAndTheMyTabShowsTheNewName() {
		openProfile();
		edit(R.id.btn_nickname, MyAlertNickNameActivity.class, nick -> {
			((EditText) nick.findViewById(R.id.edit_my_alert_nickname)).setText("网球-达人");
			AppRun.click(nick.findViewById(R.id.btn_title_right));
		});
		edit(R.id.btn_height, MyAlertHeightActivity.class, height -> {
			((WheelView) height.findViewById(R.id.wv_my_alert_height)).setCurrentItem(180 - 100);
			AppRun.click(height.findViewById(R.id.btn_title_right));
		});
		edit(R.id.btn_genter, MyAlertGenderActivity.class, gender -> {
			AppRun.click(gender.findViewById(R.id.rl_my_alert_gender_male));
			AppRun.click(gender.findViewById(R.id.btn_title_right));
		});
		edit(R.id.btn_ntrp, MyAlertNTRPActivity.class, ntrp -> {
			AppRun.click(ntrp.findViewById(R.id.rl_my_alert_ntrp_3_5));
			AppRun.click(ntrp.findViewById(R.id.btn_title_right));
		});
		edit(R.id.btn_constellation, MyAlertConstellationActivity.class, sign -> {
			AppRun.click(sign.findViewById(R.id.txt_virgo));
			AppRun.click(sign.findViewById(R.id.btn_title_right));
		});
		((EditText) info.findViewById(R.id.edit_message)).setText("工作日晚上打球");
		assertEquals("180cm", text(R.id.txt_btn_height));
		// The BMI shows 正常 for 180 cm, and the saved value is 18.5, the lowest BMI that reads 正常.
		assertEquals("正常", text(R.id.txt_btn_bmi));
		AppRun.click(info.findViewById(R.id.btn_submit));
		// Submit sends the profile to the server and closes the screen after the answer, hence the
		// wait.
		AppRun.waitFor(info::isFinishing);

		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		JSONObject account = server.get().state.userById("1");
		assertEquals("网球-达人", account.getString("nickname"));
		assertEquals("180", account.getString("height"));
		assertEquals("18.5", account.getString("bmi"));
		// Choosing male saves gender as 1, and the NTRP and sign rows save 3.5 and 处女座.
		assertEquals("[1, 3.5, 处女座, 工作日晚上打球]", java.util.Arrays.asList(account.getString("gender"), account.getString("ntrp"),
				account.getString("constellation"), account.getString("intro")).toString());
		// Closing the profile opens the main screen.
		assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		AppRun.waitFor(() -> MyHomeTest.text(main, R.id.tv_my_homepage_name).equals("网球-达人"));
	}

	/** The avatar the my tab has just loaded comes from the cache before the profile's blurred background has a layout. */
	@Test
	public void aSavedAvatarOpensTheProfileBlurred() {
		// Points the avatar at a picture on the test server before the my tab loads it.
		server.get().state.userById("1").put("avatar_url", System.getProperty("wqb.server") + "/files/pic1.png");
		openProfile();
		assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.iv_my_user_info_avatar_blurry).getVisibility());
	}

	@Test
	public void nicknameChecksAndBmiWordsAtTheirBounds() {
		openProfile();
		// Each pair is an input and its toast: empty, one letter, nine characters, and a "!" are
		// all refused.
		for (String[] tried : new String[][]{{"", "请输入昵称"}, {"a", "昵称非法"}, {"网球达人网球达人网", "昵称非法"}, {"球迷!", "昵称非法"}}) {
			MyAlertNickNameActivity nick = edit(R.id.btn_nickname, MyAlertNickNameActivity.class, screen -> {
				((EditText) screen.findViewById(R.id.edit_my_alert_nickname)).setText(tried[0]);
				AppRun.click(screen.findViewById(R.id.btn_title_right));
			});
			assertEquals(tried[1], ShadowToast.getTextOfLatestToast());
			// A refused nickname leaves the editor open.
			assertEquals(false, nick.isFinishing());
		}
		// Height 200 cm: weight w gives BMI w / 4; the words change at 18.5, 25, 28 and 32.
		edit(R.id.btn_height, MyAlertHeightActivity.class, height -> {
			((WheelView) height.findViewById(R.id.wv_my_alert_height)).setCurrentItem(200 - 100);
			AppRun.click(height.findViewById(R.id.btn_title_right));
		});
		assertEquals("200cm", text(R.id.txt_btn_height));
		// BMI is weight / 4: 73 gives 18.25 and 74 gives 18.5, so 18.5 opens 正常 and 25 (100 kg)
		// opens 过重, but 28 (112 kg) is still 过重 and 32 (128 kg) still 肥胖.
		String[][] bounds = {{"73", "过轻"}, {"74", "正常"}, {"99", "正常"}, {"100", "过重"}, {"112", "过重"}, {"113", "肥胖"}, {"128", "肥胖"}, {"129", "过度肥胖"}};
		for (String[] bound : bounds) {
			edit(R.id.btn_heavy, MyAlertHeavyActivity.class, heavy -> {
				((WheelView) heavy.findViewById(R.id.wv_my_alert_weight)).setCurrentItem(Integer.parseInt(bound[0]) - 30);
				AppRun.click(heavy.findViewById(R.id.btn_title_right));
			});
			assertEquals(bound[0] + "kg", text(R.id.txt_btn_heavy));
			// The weight is the failure message, so a miss names the bound.
			assertEquals(bound[0], bound[1], text(R.id.txt_btn_bmi));
		}
	}
}
