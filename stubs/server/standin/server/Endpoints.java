// Stand-in server endpoints (see WqbServer): each answers from State, the way api.md section 2
// describes the server's side.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.WqbServer.Failure;

class Endpoints {
	static final String[] USER_FIELDS = {"nickname", "avatar_url", "gender", "constellation", "ntrp", "height", "weight", "bmi", "intro", "mobile", "email", "token", "user_id"};

	static void register(WqbServer server) {
		State state = server.state;

		server.on("passcode/send", (form, user) -> {
			String username = required(form, "username", "请输入手机号或邮箱");
			String code = String.valueOf(100000 + (int) (Math.random() * 900000));
			state.passcodes.put(username, code);
			System.out.println("passcode for " + username + ": " + code);
			return null;
		});
		server.on("user/register", (form, user) -> {
			String username = required(form, "username", "请输入手机号或邮箱");
			String password = required(form, "password", "请输入密码");
			if (state.userByName(username) != null) throw new Failure("407", "用户已存在");
			if (!form.getOrDefault("passcode", "").equals(state.passcodes.get(username))) throw new Failure("403", "验证码错误");
			state.passcodes.remove(username);
			JSONObject account = new JSONObject();
			account.put("user_id", state.newId());
			account.put(username.contains("@") ? "email" : "mobile", username);
			account.put("password", password);
			account.put("nickname", form.get("nickname"));
			account.put("follows", new JSONArray());
			account.put("coin", "0");
			account.put("money", "0");
			account.put("token", State.newToken());
			state.users.add(account);
			return userOf(account);
		});
		server.on("user/login", (form, user) -> {
			JSONObject account = state.userByName(form.getOrDefault("username", ""));
			if (account == null || !account.getString("password").equals(form.get("password"))) throw new Failure("402", "用户名或密码错误");
			account.put("token", State.newToken());
			return userOf(account);
		});
		server.on("userinfo/myHome", (form, user) -> {
			JSONObject me = loggedIn(user);
			JSONObject home = new JSONObject();
			for (String key : new String[]{"user_id", "nickname", "ntrp", "gender", "constellation", "weight", "height", "bmi", "intro", "latitude", "longitude", "coin", "money"}) {
				home.put(key, me.getString(key) == null ? "" : me.getString(key));
			}
			home.put("avatar_uri", me.getString("avatar_url"));
			home.put("followed_num", String.valueOf(me.getJSONArray("follows").size()));
			int fans = 0;
			for (Object o : state.users) if (State.has((JSONObject) o, "follows", me.getString("user_id"))) fans++;
			home.put("fans_num", String.valueOf(fans));
			home.put("reward_num", String.valueOf(FriendEndpoints.rewards(state, me.getString("user_id"))));
			home.put("sign_in", MyEndpoints.signedToday(state, me) ? "1" : "0");
			home.put("courtBookingLatestTime", MyEndpoints.latestBooking(state, me));
			home.put("messageLatestTime", MyEndpoints.latestMessage(state, me));
			return home;
		});
		// The token here is built from the user id rather than obtained from RongCloud's server
		// API, which is where real RongCloud connection tokens come from, so it works only with a
		// client that does not check it against RongCloud.
		server.on("rongcloud/token/get", (form, user) -> {
			JSONObject token = new JSONObject();
			token.put("token", "im:" + loggedIn(user).getString("user_id"));
			return token;
		});
		server.on("group/list", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			List<Object> mine = new ArrayList<>();
			for (Object o : state.groups) {
				JSONObject g = (JSONObject) o;
				if (State.has(g, "members", me)) mine.add(groupOf(state, g, me));
			}
			return State.page(mine, form);
		});
		server.on("show/list", (form, user) -> {
			String me = user == null ? null : user.getString("user_id");
			String cate = form.getOrDefault("cate", "0"), search = form.getOrDefault("search", "");
			if ("2".equals(cate)) loggedIn(user);
			List<JSONObject> rows = new ArrayList<>();
			for (Object o : state.shows) {
				JSONObject s = (JSONObject) o;
				if ("2".equals(cate) && !State.has(user, "follows", s.getString("user_id"))) continue;
				if (!search.isEmpty() && !State.has(s, "tags", search) && !s.getString("content").contains(search)) continue;
				rows.add(s);
			}
			Comparator<JSONObject> newest = Comparator.comparing(s -> s.getString("created_time"));
			rows.sort("1".equals(cate) ? Comparator.<JSONObject>comparingInt(s -> s.getJSONArray("likers").size()).reversed() : newest.reversed());
			List<Object> page = new ArrayList<>();
			for (JSONObject s : State.page(rows, form)) page.add(showOf(state, s, me, user));
			return page;
		});
		server.on("ad/list", (form, user) -> state.ads);
		server.on("club/nearby", (form, user) -> {
			String me = user == null ? null : user.getString("user_id");
			String city = form.getOrDefault("city", ""), type = form.getOrDefault("court_ground_type", "0"), search = form.getOrDefault("search", "");
			List<Object> rows = new ArrayList<>();
			for (Object o : state.clubs) {
				JSONObject c = (JSONObject) o;
				if (!city.isEmpty() && !city.equals(c.getString("province")) && !city.equals(c.getString("city"))) continue;
				if (!"0".equals(type) && !type.isEmpty() && !type.equals(c.getString("court_ground_type"))) continue;
				if (!search.isEmpty() && !c.getString("name").contains(search)) continue;
				rows.add(ClubEndpoints.clubItem(c, me));
			}
			return State.page(rows, form);
		});
		server.on("city/list", (form, user) -> state.cities);
	}

	static String required(Map<String, String> form, String key, String message) throws Failure {
		String value = form.get(key);
		if (value == null || value.isEmpty()) throw new Failure("400", message);
		return value;
	}

	static JSONObject loggedIn(JSONObject user) throws Failure {
		if (user == null) throw new Failure(WqbServer.TOKEN_FAILED, "请先登录");
		return user;
	}

	static JSONObject userOf(JSONObject account) {
		JSONObject user = new JSONObject();
		for (String key : USER_FIELDS) user.put(key, account.getString(key));
		user.put("id", account.getString("user_id"));
		return user;
	}

	static JSONObject groupOf(State state, JSONObject g, String me) {
		JSONObject group = new JSONObject();
		for (String key : new String[]{"name", "user_id", "created_time", "intro", "need_check", "no"}) group.put(key, g.getString(key));
		group.put("id", g.getIntValue("id"));
		group.put("is_private", g.getIntValue("is_private"));
		group.put("is_master", g.getString("user_id").equals(me) ? 1 : 0);
		group.put("user_num", String.valueOf(g.getJSONArray("members").size()));
		group.put("master_name", state.userById(g.getString("user_id")).getString("nickname"));
		return group;
	}

	static JSONObject showOf(State state, JSONObject s, String me, JSONObject user) {
		JSONObject author = state.userById(s.getString("user_id"));
		JSONObject show = new JSONObject();
		for (String key : new String[]{"id", "user_id", "created_time", "content", "type", "pic_uri", "video_uri"}) show.put(key, s.get(key));
		show.put("nickname", author.getString("nickname"));
		show.put("avatar_uri", author.getString("avatar_url"));
		show.put("like_num", String.valueOf(s.getJSONArray("likers").size()));
		show.put("comment_num", String.valueOf(s.getJSONArray("comments").size()));
		show.put("is_liked", State.has(s, "likers", me) ? "1" : "0");
		show.put("is_followed", user != null && State.has(user, "follows", s.getString("user_id")) ? "1" : "0");
		show.put("is_report", State.has(s, "reporters", me) ? "1" : "0");
		return show;
	}
}
