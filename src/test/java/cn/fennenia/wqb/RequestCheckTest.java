/*
 * Builds a group-creation request with an empty group name, attaches a CreateGroupCheck over that
 * same empty name, and starts it. The check's toast, together with a server request count of zero,
 * shows that start stopped before sending.
 */
package cn.fennenia.wqb;

import static org.junit.Assert.assertEquals;

import cn.fennenia.frame.api.RongIMApi;
import cn.fennenia.frame.requestcheck.CreateGroupCheck;
import cn.fennenia.wangqiubang.tennisshow.model.GroupItemModel;

import com.renrora.viewcontrol.SimpleHttpResponHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** BaseApi.start with a failing RequestCheckable: the message is shown and no request goes out. */
@RunWith(RobolectricTestRunner.class)
public class RequestCheckTest {
	@Rule
	public AppRun.ServerRule server = new AppRun.ServerRule();

	@Test
	public void failingCheckShowsItsMessageAndSendsNothing() {
		RongIMApi api = RongIMApi.createGroup(RuntimeEnvironment.getApplication(), "", "1", "周末约球", "0", null, new ArrayList<>(),
				new SimpleHttpResponHandler<GroupItemModel>());
		api.setCheckable(new CreateGroupCheck("", "周末约球"));
		api.start();
		// Runs pending work, so a request sent asynchronously would still be counted.
		AppRun.settle();
		assertEquals("群名称不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.get().requests());
	}
}
