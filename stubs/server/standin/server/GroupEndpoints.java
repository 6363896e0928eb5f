// Stand-in server endpoints (see WqbServer) for groups and chat: each answers from State.
// Join requests to private groups are the rows of state.list("groupApplies").
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.WqbServer.Failure;

class GroupEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		server.on("group/search", (form, user) -> {
			String me = user == null ? null : user.getString("user_id"), search = form.getOrDefault("search", "").trim();
			List<Object> rows = new ArrayList<>();
			for (Object o : state.groups) {
				JSONObject g = (JSONObject) o;
				if (g.getString("name").contains(search)) rows.add(Endpoints.groupOf(state, g, me));
			}
			return State.page(rows, form);
		});
		server.on("group/get", (form, user) -> {
			String me = user == null ? null : user.getString("user_id");
			JSONObject g = group(state, form.get("id"));
			JSONObject group = Endpoints.groupOf(state, g, me);
			group.put("is_user_group", State.has(g, "members", me) ? 1 : 0);
			return group;
		});
		server.on("group/join", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			JSONObject g = group(state, form.get("groupId"));
			if (g.getIntValue("is_private") == 1) throw new Failure("403", "私密群需要群主审核");
			if (!State.has(g, "members", me)) g.getJSONArray("members").add(me);
			return null;
		});
		server.on("group/invite", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			JSONObject g = group(state, form.get("groupId"));
			if (State.has(g, "members", me)) throw new Failure("400", "你已经是群成员");
			if (apply(state, g.getString("id"), me) == null) {
				JSONObject apply = new JSONObject();
				apply.put("group_id", g.getString("id"));
				apply.put("user_id", me);
				apply.put("apply_time", State.now());
				state.list("groupApplies").add(apply);
			}
			return null;
		});
		server.on("group/create", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			JSONObject g = new JSONObject();
			int id = 1;
			for (Object o : state.groups) id = Math.max(id, ((JSONObject) o).getIntValue("id") + 1);
			g.put("id", id);
			g.put("no", String.valueOf(10000 + id));
			g.put("user_id", me);
			g.put("created_time", State.now());
			g.put("is_private", State.number(form.get("isPrivate"), 0));
			JSONArray members = new JSONArray();
			members.add(me);
			for (Map.Entry<String, String> field : form.entrySet()) {
				if (field.getKey().startsWith("friendId") && state.userById(field.getValue()) != null && !members.contains(field.getValue())) members.add(field.getValue());
			}
			g.put("members", members);
			edit(g, form);
			state.groups.add(g);
			return Endpoints.groupOf(state, g, me);
		});
		server.on("group/update", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			JSONObject g = group(state, form.get("id"));
			if (!me.equals(g.getString("user_id"))) throw new Failure("403", "只有群主才能修改！");
			edit(g, form);
			g.put("is_private", State.number(form.get("isPrivate"), g.getIntValue("is_private")));
			return null;
		});
		server.on("group/quit", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			JSONObject g = group(state, form.get("groupId"));
			JSONArray members = g.getJSONArray("members");
			if (!members.remove(me)) throw new Failure("400", "你不在该群中");
			// the owner leaving hands the group to the next member; the last one leaving ends it
			if (members.isEmpty()) state.groups.remove(g);
			else if (me.equals(g.getString("user_id"))) g.put("user_id", members.getString(0));
			return null;
		});
		server.on("group/getGroupUser", (form, user) -> {
			List<Object> rows = new ArrayList<>();
			for (Object id : group(state, form.get("id")).getJSONArray("members")) {
				JSONObject u = state.userById((String) id), member = new JSONObject();
				member.put("user_id", u.getString("user_id"));
				member.put("nickname", u.getString("nickname"));
				member.put("avatar_uri", u.getString("avatar_url"));
				rows.add(member);
			}
			return State.page(rows, form);
		});
		server.on("group/getNeedCheckUser", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			List<Object> rows = new ArrayList<>();
			for (Object o : state.list("groupApplies")) {
				JSONObject apply = (JSONObject) o, g = State.find(state.groups, "id", apply.getString("group_id"));
				if (g == null || !me.equals(g.getString("user_id"))) continue;
				JSONObject row = new JSONObject(apply);
				row.put("name", g.getString("name"));
				row.put("nickname", state.userById(apply.getString("user_id")).getString("nickname"));
				rows.add(row);
			}
			return State.page(rows, form);
		});
		server.on("group/master/agree", (form, user) -> {
			JSONObject g = answer(state, form, user);
			if (!State.has(g, "members", form.get("userId"))) g.getJSONArray("members").add(form.get("userId"));
			return null;
		});
		server.on("group/master/disAgree", (form, user) -> {
			answer(state, form, user);
			return null;
		});
		server.on("friend/list", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			List<Object> rows = new ArrayList<>();
			for (Object id : me.getJSONArray("follows")) {
				JSONObject u = state.userById((String) id);
				if (u == null || !State.has(u, "follows", me.getString("user_id"))) continue;
				JSONObject friend = new JSONObject();
				for (String key : new String[]{"nickname", "ntrp", "gender", "intro"}) friend.put(key, u.getString(key));
				friend.put("user_id", u.getIntValue("user_id"));
				friend.put("avatar_uri", u.getString("avatar_url"));
				friend.put("tag", u.getString("tag") == null ? "" : u.getString("tag"));
				rows.add(friend);
			}
			return State.page(rows, form);
		});
	}

	static JSONObject group(State state, String id) throws Failure {
		JSONObject g = State.find(state.groups, "id", id);
		if (g == null) throw new Failure("404", "群不存在");
		return g;
	}

	/** Name, notice and approval setting from the form, under the rules the screens show. */
	static void edit(JSONObject g, Map<String, String> form) throws Failure {
		String name = form.getOrDefault("name", "").trim(), intro = form.getOrDefault("intro", "").trim();
		if (name.length() < 3 || name.length() > 10) throw new Failure("400", "群名称为3到10个");
		if (intro.isEmpty() || intro.length() > 100) throw new Failure("400", "群资料不能为空！");
		g.put("name", name);
		g.put("intro", intro);
		g.put("need_check", "0".equals(form.get("needCheck")) ? "0" : "1");
	}

	static JSONObject apply(State state, String groupId, String userId) {
		for (Object o : state.list("groupApplies")) {
			JSONObject apply = (JSONObject) o;
			if (apply.getString("group_id").equals(groupId) && apply.getString("user_id").equals(userId)) return apply;
		}
		return null;
	}

	/** The owner's answer to a join request: the request leaves the list; the group is returned. */
	static JSONObject answer(State state, Map<String, String> form, JSONObject user) throws Failure {
		String me = Endpoints.loggedIn(user).getString("user_id");
		JSONObject g = group(state, form.get("groupId"));
		if (!me.equals(g.getString("user_id"))) throw new Failure("403", "只有群主才能审核");
		JSONObject apply = apply(state, g.getString("id"), form.get("userId"));
		if (apply == null) throw new Failure("404", "没有该申请");
		state.list("groupApplies").remove(apply);
		return g;
	}
}
