// Stand-in server endpoints (see WqbServer) for follows, fans, gifts and my messages: each answers from State.
package standin.server;

import static standin.server.Endpoints.loggedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.WqbServer.Failure;

/**
 * Follows are the ids in a user's "follows" list. The gift catalogue is the seed's "gift_catalogue"
 * (id, name, coin, gift_uri); each gift given is a row of state.list("gifts"): {id, gift_id,
 * show_id, user_id (the giver), to_user_id (the post's author), created_time}. System messages are
 * the seed's "system_messages" (message, created_time), the same for every user.
 */
class FriendEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		server.on("friend/follow", (form, user) -> {
			JSONArray follows = loggedIn(user).getJSONArray("follows");
			String id = player(state, form.get("userId")).getString("user_id");
			if (!follows.contains(id) && !id.equals(user.getString("user_id"))) follows.add(id);
			return null;
		});
		server.on("friend/cancel", (form, user) -> {
			loggedIn(user).getJSONArray("follows").remove(form.get("userId"));
			return null;
		});
		server.on("friend/followed", (form, user) -> {
			List<Object> rows = new ArrayList<>();
			for (Object id : loggedIn(user).getJSONArray("follows")) rows.add(person(state.userById((String) id)));
			return State.page(rows, form);
		});
		server.on("friend/fans", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			List<Object> rows = new ArrayList<>();
			for (Object o : state.users) {
				JSONObject fan = (JSONObject) o;
				if (State.has(fan, "follows", me)) rows.add(person(fan).fluentPut("is_follow", State.has(user, "follows", fan.getString("user_id")) ? "1" : "0"));
			}
			return State.page(rows, form);
		});
		server.on("userinfo/getNearbyUser", (form, user) -> {
			JSONObject me = loggedIn(user);
			List<JSONObject> rows = new ArrayList<>();
			if (located(me)) for (Object o : state.users) {
				JSONObject u = (JSONObject) o;
				if (u == me || !located(u) || State.has(me, "follows", u.getString("user_id"))) continue;
				rows.add(person(u).fluentPut("latitude", u.getString("latitude")).fluentPut("longitude", u.getString("longitude"))
						.fluentPut("distance", String.valueOf(Math.round(metres(me, u)))));
			}
			rows.sort(Comparator.comparingLong(r -> Long.parseLong(r.getString("distance"))));
			return rows.subList(0, Math.min(rows.size(), State.number(form.get("pageSize"), 10)));
		});

		server.on("show/gift/list", (form, user) -> state.list("gift_catalogue"));
		server.on("show/gift/buyAndGive", (form, user) -> {
			loggedIn(user);
			JSONObject show = ShowEndpoints.show(state, form.get("show_id"));
			JSONObject gift = State.find(state.list("gift_catalogue"), "id", form.get("gift_id"));
			if (gift == null) throw new Failure("404", "礼物不存在");
			int price = Integer.parseInt(gift.getString("coin"));
			if (Integer.parseInt(user.getString("coin")) < price) throw new Failure("400", "邦邦币不足，请先充值");
			state.coins(user, -price, "1");
			JSONObject given = new JSONObject();
			given.put("id", state.newId());
			given.put("gift_id", gift.getString("id"));
			given.put("show_id", show.getString("id"));
			given.put("user_id", user.getString("user_id"));
			given.put("to_user_id", show.getString("user_id"));
			given.put("created_time", State.now());
			state.list("gifts").add(given);
			return null;
		});
		server.on("show/gift/getShowGiftList", (form, user) -> {
			Map<String, JSONObject> counted = new LinkedHashMap<>();
			for (Object o : state.list("gifts")) {
				JSONObject given = (JSONObject) o;
				if (!given.getString("show_id").equals(form.get("id"))) continue;
				JSONObject gift = State.find(state.list("gift_catalogue"), "id", given.getString("gift_id"));
				JSONObject row = counted.computeIfAbsent(gift.getString("id"), id -> new JSONObject().fluentPut("name", gift.getString("name"))
						.fluentPut("gift_uri", gift.getString("gift_uri")).fluentPut("amount", "0"));
				row.put("amount", String.valueOf(Integer.parseInt(row.getString("amount")) + 1));
			}
			return new ArrayList<>(counted.values());
		});

		server.on("show/message/commentAndAtList", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			List<JSONObject> rows = new ArrayList<>();
			for (Object o : state.shows) {
				JSONObject s = (JSONObject) o;
				for (Object c : s.getJSONArray("comments")) {
					JSONObject comment = (JSONObject) c;
					String from = comment.getString("user_id");
					boolean atMe = me.equals(comment.getString("at_user_id")), onMine = me.equals(s.getString("user_id"));
					if (from.equals(me) || !atMe && !onMine) continue;
					rows.add(message(state.userById(from), s, comment.getString("created_time"), (atMe ? "回复了你：" : "评论了你的动态：") + comment.getString("content")));
				}
			}
			return newestFirst(rows, form);
		});
		server.on("show/message/system", (form, user) -> {
			loggedIn(user);
			List<Object> rows = new ArrayList<>(state.list("system_messages"));
			Collections.reverse(rows);
			return State.page(rows, form);
		});
		server.on("show/message/giftList", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			List<JSONObject> rows = new ArrayList<>();
			for (Object o : state.list("gifts")) {
				JSONObject given = (JSONObject) o;
				if (!me.equals(given.getString("to_user_id"))) continue;
				JSONObject gift = State.find(state.list("gift_catalogue"), "id", given.getString("gift_id"));
				JSONObject show = State.find(state.shows, "id", given.getString("show_id"));
				JSONObject row = message(state.userById(given.getString("user_id")), show, given.getString("created_time"), "送给你一个" + gift.getString("name"));
				row.put("show_id", given.getString("show_id"));
				row.put("gift_uri", gift.getString("gift_uri"));
				row.put("uri", show == null ? new JSONArray() : ShowEndpoints.thumbs(show));
				rows.add(row);
			}
			return newestFirst(rows, form);
		});
	}

	/** The gifts given to the user's posts, for the "my" tab's gift count. */
	static int rewards(State state, String userId) {
		int n = 0;
		for (Object o : state.list("gifts")) if (userId.equals(((JSONObject) o).getString("to_user_id"))) n++;
		return n;
	}

	static JSONObject player(State state, String userId) throws Failure {
		JSONObject u = state.userById(userId);
		if (u == null) throw new Failure("404", "用户不存在");
		return u;
	}

	/** A player as the follow, fan and nearby lists show one. */
	static JSONObject person(JSONObject u) {
		JSONObject row = new JSONObject();
		for (String key : new String[]{"user_id", "nickname", "ntrp", "gender"}) row.put(key, u.getString(key) == null ? "" : u.getString(key));
		row.put("avatar_uri", u.getString("avatar_url"));
		return row;
	}

	/** A message row: who did it (avatar, name, NTRP), when, the text and the post. */
	static JSONObject message(JSONObject from, JSONObject show, String time, String text) {
		JSONObject row = person(from);
		row.put("reward_time", time);
		row.put("message", text);
		row.put("show_id", show == null ? "" : show.getString("id"));
		return row;
	}

	static List<JSONObject> newestFirst(List<JSONObject> rows, Map<String, String> form) {
		Collections.reverse(rows);
		rows.sort(Comparator.comparing((JSONObject r) -> r.getString("reward_time")).reversed());
		return State.page(rows, form);
	}

	static boolean located(JSONObject u) {
		return u.getString("latitude") != null && !u.getString("latitude").isEmpty() && u.getString("longitude") != null && !u.getString("longitude").isEmpty();
	}

	/** Great-circle distance in metres between two users' coordinates. */
	static double metres(JSONObject a, JSONObject b) {
		double lat1 = Math.toRadians(a.getDoubleValue("latitude")), lat2 = Math.toRadians(b.getDoubleValue("latitude"));
		double dLat = lat2 - lat1, dLng = Math.toRadians(b.getDoubleValue("longitude") - a.getDoubleValue("longitude"));
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
