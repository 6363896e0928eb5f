package cn.fennenia.wqb;

import android.view.View;
import android.widget.ListView;

import cn.fennenia.wangqiubang.tennisshow.model.ShowItemModel;

import com.alibaba.fastjson.JSONObject;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;

import standin.server.WqbServer;

/** Helpers of the tennis-show tests: a seed user's session, a list's row for a post id. */
class ShowRun {
	/** Stores the seed user as the session, as a log-in leaves it (token known to the server). */
	static void logIn(WqbServer server, String userId) {
		JSONObject account = server.state.userById(userId);
		account.put("token", "token-" + userId);
		User user = new User();
		user.setUser_id(userId);
		user.setToken("token-" + userId);
		user.setNickname(account.getString("nickname"));
		UserManager.getInstance().add(user);
	}

	/** The list's row for the post (bound by its adapter), or null when the list lacks it. */
	static View row(ListView list, String showId) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof ShowItemModel && showId.equals(((ShowItemModel) item).getId()))
				return list.getAdapter().getView(i, null, list);
		}
		return null;
	}

	/** The view under root showing exactly this text (a dialog's button). */
	static View withText(View root, String text) {
		java.util.ArrayList<View> views = new java.util.ArrayList<>();
		root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views.get(0);
	}
}
