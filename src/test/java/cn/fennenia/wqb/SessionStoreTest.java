package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;

import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.sql.LiteSql;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * UserManager keeps one stored user through LiteSql: a second log-in replaces the first, and what a
 * restart reads back (the first stored row) is that user, with its token.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
	@Test
	public void oneUserIsStoredAndReadBackAfterARestart() {
		UserManager.getInstance().add(user("1", "first-token"));
		UserManager.getInstance().add(user("2", "second-token"));

		// a restart: a new store over the same database, read as UserManager's constructor reads it
		ArrayList<User> stored = new LiteSql(RuntimeEnvironment.getApplication()).query(User.class);
		assertEquals(1, stored.size());
		assertEquals("2", stored.get(0).getUser_id());
		assertEquals("second-token", stored.get(0).getToken());
		assertEquals("王大力", stored.get(0).getNickname());
	}

	private static User user(String id, String token) {
		User user = new User();
		user.setUser_id(id);
		user.setToken(token);
		user.setNickname("王大力");
		return user;
	}
}
