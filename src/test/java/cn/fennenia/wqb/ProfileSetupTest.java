/*
 * Logs in a coach account by e-mail before each test and builds the info screen that the log-in
 * starts. The camera test picks an avatar, a gender and a constellation, saves, and checks the
 * server account, the local user and the start of the main screen. The gallery test checks only
 * the chosen file's path on the avatar button. pickAvatar plays the system camera or gallery by
 * answering the camera screen's request for a result.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import cn.fennenia.wangqiubang.MainActivity;
import cn.fennenia.wangqiubang.guide.activity.AppendUserInfoActivity;
import cn.fennenia.wangqiubang.guide.activity.LoginActivity;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.base.ZwyCameraActivity;
import com.renrora.incubator.user.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J-PROFILE-SETUP: avatar from the camera or the gallery, gender and constellation saved, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();
	/**
	 * Set in logIn() before each test.
	 */
	AppendUserInfoActivity append;

	@Before
	public void logIn() {
		// Clears the stored user, so the log-in below really logs in.
		UserManager.getInstance().remove();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.edit_user)).setText("coach@mail.example");
		((EditText) login.findViewById(R.id.edit_password)).setText("secret3");
		AppRun.click(login.findViewById(R.id.btn_login));
		AppRun.waitFor(() -> UserManager.getInstance().isLogin());
		// User 3's log-in starts the info screen, which is built from that intent.
		append = Robolectric.buildActivity(AppendUserInfoActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	@Test
	public void cameraPictureGenderAndSignAreSavedThenMainOpens() {
		// The camera answers with an 8x8 bitmap under "data".
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// Row 0 of the avatar dialog opens the camera; the gallery test uses row 1.
		pickAvatar(0, MediaStore.ACTION_IMAGE_CAPTURE, photo);
		AppRun.click(append.findViewById(R.id.radio_male));
		AppRun.click(append.findViewById(R.id.txt_leo));
		// The title's right button saves and closes the screen.
		AppRun.click(append.findViewById(R.id.btn_title_right));
		AppRun.waitFor(append::isFinishing);

		JSONObject account = server.get().state.userById("3");
		// The male radio is stored as "1" and the Leo button as "狮子座".
		assertEquals("1", account.getString("gender"));
		assertEquals("狮子座", account.getString("constellation"));
		// The avatar was uploaded: its URL lies under the server's /files/.
		assertTrue(account.getString("avatar_url").startsWith(server.get().url() + "/files/"));
		// The locally stored user gets the same URL as the server.
		assertEquals(account.getString("avatar_url"), UserManager.getInstance().getUser().getAvatar_url());
		assertEquals(MainActivity.class.getName(), shadowOf(append).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void galleryPictureBecomesTheAvatarToSend() throws IOException {
		File picture = new File(append.getFilesDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			out.write(new byte[]{1, 2, 3});
		}
		pickAvatar(1, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture)));
		// For a gallery pick the file path is kept as the avatar button's tag.
		assertEquals(picture.getPath(), append.findViewById(R.id.btn_select_avatar).getTag());
	}

	/** Taps the dialog's row, then answers the system camera or gallery as the host would. */
	private void pickAvatar(int row, String action, Intent answer) {
		// Opens the avatar dialog; its rows are then found by tag.
		AppRun.click(append.findViewById(R.id.btn_select_avatar));
		// findViewWithTag boxes the int to an Integer, so the rows' tags must be Integers 0 and 1.
		AppRun.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(row));
		// The dialog row starts the camera screen, which is built from that intent.
		Activity camera = Robolectric.buildActivity(ZwyCameraActivity.class, shadowOf(append).getNextStartedActivity()).setup().get();
		// The camera screen itself asks the system for a result; the assert below checks that it
		// asked for the expected action.
		Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(action, asked.getAction());
		// Delivers the answer as the system would, with RESULT_OK.
		shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, answer);
		// The camera screen closes once it has handed the picture back.
		AppRun.waitFor(camera::isFinishing);
	}
}
