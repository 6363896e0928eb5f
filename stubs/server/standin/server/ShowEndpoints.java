// Stand-in server endpoints (see WqbServer) for the tennis-show feed, detail, likes, search, profiles: each answers from State.
package standin.server;

import static standin.server.Endpoints.loggedIn;
import static standin.server.Endpoints.required;
import static standin.server.Endpoints.showOf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.server.WqbServer.Failure;

/**
 * A show row of the seed: id, user_id, created_time, content, type ("1" video), pic_uri (picture
 * addresses), video_uri (a video post's [video, cover]), tags (names), likers and reporters (user
 * ids), and comments. Each comment is one row of the show's "comments" list, oldest first:
 * {id, user_id, content, created_time, at_user_id} (at_user_id is the commenter's own id for a plain
 * comment). The my-messages lists read exactly these rows: keep this shape.
 */
class ShowEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		server.on("show/report", (form, user) -> {
			loggedIn(user);
			JSONArray reporters = show(state, form.get("showId")).getJSONArray("reporters");
			required(form, "reason", "请选择举报原因");
			if (!reporters.contains(user.getString("user_id"))) reporters.add(user.getString("user_id"));
			return null;
		});
		server.on("show/get", (form, user) -> {
			JSONObject s = show(state, form.get("id"));
			String me = user == null ? null : user.getString("user_id");
			JSONObject info = showOf(state, s, me, user), author = state.userById(s.getString("user_id"));
			info.put("is_like", info.remove("is_liked"));
			info.put("medias", "1".equals(s.getString("type")) ? s.get("video_uri") : s.get("pic_uri"));
			JSONObject u = new JSONObject();
			for (String key : new String[]{"user_id", "nickname", "ntrp"}) u.put(key, author.getString(key));
			u.put("avatar_uri", author.getString("avatar_url"));
			u.put("is_followed", info.getString("is_followed"));
			info.put("user", u);
			JSONArray tags = new JSONArray(), likers = new JSONArray(), recommends = new JSONArray();
			for (Object name : s.getJSONArray("tags")) tags.add(new JSONObject().fluentPut("name", name).fluentPut("type", "0"));
			for (Object id : s.getJSONArray("likers")) likers.add(liker(state, (String) id, user));
			info.put("tags", tags);
			info.put("likers", likers);
			info.put("comments", comments(state, s));
			// up to two other posts, newest first
			for (int i = state.shows.size() - 1; i >= 0 && recommends.size() < 2; i--) {
				JSONObject other = state.shows.getJSONObject(i);
				if (other != s) recommends.add(showOf(state, other, me, user).fluentPut("pic_uri", thumbs(other)));
			}
			info.put("recommends", recommends);
			return info;
		});
		server.on("show/comment/list", (form, user) -> State.page(comments(state, show(state, form.get("showId"))), form));
		server.on("show/comment/add", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			JSONObject s = show(state, form.get("showId"));
			JSONObject comment = new JSONObject();
			comment.put("id", state.newId());
			comment.put("user_id", me);
			comment.put("content", required(form, "content", "请填写评论内容"));
			comment.put("created_time", State.now());
			comment.put("at_user_id", state.userById(form.get("atUserId")) == null ? me : form.get("atUserId"));
			s.getJSONArray("comments").add(comment);
			return null;
		});
		server.on("show/like/add", (form, user) -> {
			JSONArray likers = show(state, form.get("showId")).getJSONArray("likers");
			if (!likers.contains(loggedIn(user).getString("user_id"))) likers.add(user.getString("user_id"));
			return null;
		});
		server.on("show/like/remove", (form, user) -> {
			JSONArray likers = show(state, form.get("showId")).getJSONArray("likers");
			likers.remove(loggedIn(user).getString("user_id"));
			return null;
		});
		server.on("show/like/list", (form, user) -> {
			List<Object> rows = new ArrayList<>();
			for (Object id : show(state, form.get("showId")).getJSONArray("likers")) rows.add(liker(state, (String) id, user));
			return State.page(rows, form);
		});
		server.on("userinfo/search", (form, user) -> {
			String key = required(form, "searchName", "请输入关键字");
			JSONArray users = new JSONArray(), tags = new JSONArray();
			for (Object o : state.users) {
				JSONObject u = (JSONObject) o;
				if (u.getString("nickname") == null || !u.getString("nickname").contains(key)) continue;
				JSONObject row = new JSONObject();
				for (String field : new String[]{"user_id", "nickname"}) row.put(field, u.getString(field));
				row.put("avatar_uri", u.getString("avatar_url"));
				row.put("needFollow", user != null && State.has(user, "follows", u.getString("user_id")) ? "1" : "0");
				users.add(row);
			}
			Set<String> names = new LinkedHashSet<>();
			for (Object o : state.shows) for (Object tag : ((JSONObject) o).getJSONArray("tags")) if (((String) tag).contains(key)) names.add((String) tag);
			for (String name : names) tags.add(new JSONObject().fluentPut("name", name));
			return new JSONObject().fluentPut("searcUserList", users).fluentPut("searchTagList", tags);
		});
		server.on("show/person/page", (form, user) -> {
			JSONObject u = state.userById(form.get("userId"));
			if (u == null) throw new Failure("404", "用户不存在");
			String id = u.getString("user_id");
			JSONObject person = new JSONObject();
			for (String key : new String[]{"nickname", "intro", "constellation", "latitude", "longitude"}) person.put(key, u.getString(key));
			for (String key : new String[]{"user_id", "gender", "height", "weight", "bmi", "ntrp"}) person.put(key, (int) Double.parseDouble("0" + u.getString(key)));
			person.put("avatar_uri", u.getString("avatar_url"));
			person.put("is_followed", user != null && State.has(user, "follows", id) ? "1" : "0");
			person.put("followed_num", String.valueOf(u.getJSONArray("follows").size()));
			int fans = 0;
			for (Object o : state.users) if (State.has((JSONObject) o, "follows", id)) fans++;
			person.put("fans_num", String.valueOf(fans));
			person.put("reward_num", String.valueOf(FriendEndpoints.rewards(state, id)));
			person.put("show_num", String.valueOf(showsOf(state, id).size()));
			return person;
		});
		server.on("show/personal", (form, user) -> {
			List<Object> rows = new ArrayList<>();
			for (JSONObject s : State.page(showsOf(state, form.get("userId")), form)) rows.add(new JSONObject().fluentPut("pic_uri", thumbs(s)));
			return rows;
		});
		server.on("show/getUserShowList", (form, user) -> feed(state, showsOf(state, form.get("userId")), form, user));
		server.on("show/getMyShowList", (form, user) -> feed(state, showsOf(state, loggedIn(user).getString("user_id")), form, user));
		server.on("show/del", (form, user) -> {
			JSONObject s = show(state, form.get("showId"));
			if (!s.getString("user_id").equals(loggedIn(user).getString("user_id"))) throw new Failure("403", "只能删除自己的动态");
			state.shows.remove(s);
			return null;
		});
	}

	static JSONObject show(State state, String id) throws Failure {
		JSONObject s = State.find(state.shows, "id", id);
		if (s == null) throw new Failure("404", "动态不存在");
		return s;
	}

	/** A user's shows, newest first. */
	static List<JSONObject> showsOf(State state, String userId) {
		List<JSONObject> rows = new ArrayList<>();
		for (int i = state.shows.size() - 1; i >= 0; i--) if (state.shows.getJSONObject(i).getString("user_id").equals(userId)) rows.add(state.shows.getJSONObject(i));
		return rows;
	}

	static List<Object> feed(State state, List<JSONObject> shows, java.util.Map<String, String> form, JSONObject user) {
		List<Object> rows = new ArrayList<>();
		for (JSONObject s : State.page(shows, form)) rows.add(showOf(state, s, user == null ? null : user.getString("user_id"), user));
		return rows;
	}

	/** The show's pictures, or a video post's cover. */
	static JSONArray thumbs(JSONObject s) {
		if (!"1".equals(s.getString("type"))) return s.getJSONArray("pic_uri");
		JSONArray covers = new JSONArray();
		for (Object uri : s.getJSONArray("video_uri")) if (!((String) uri).endsWith(".mp4")) covers.add(uri);
		return covers;
	}

	static JSONObject liker(State state, String id, JSONObject user) {
		JSONObject u = state.userById(id);
		return new JSONObject().fluentPut("user_id", id).fluentPut("nickname", u.getString("nickname")).fluentPut("uri", u.getString("avatar_url"))
				.fluentPut("is_followed", user != null && State.has(user, "follows", id) ? "1" : "0");
	}

	/** The show's comments as the app reads them, newest first. */
	static List<Object> comments(State state, JSONObject s) {
		List<Object> rows = new ArrayList<>();
		JSONArray comments = s.getJSONArray("comments");
		for (int i = comments.size() - 1; i >= 0; i--) {
			JSONObject c = comments.getJSONObject(i), author = state.userById(c.getString("user_id"));
			JSONObject row = (JSONObject) c.clone();
			row.put("nickname", author.getString("nickname"));
			row.put("uri", author.getString("avatar_url"));
			row.put("at_nickname", state.userById(c.getString("at_user_id")).getString("nickname"));
			rows.add(row);
		}
		return rows;
	}
}
