// Stand-in server endpoints (see WqbServer) for the tennis-show feed, detail, likes, search, profiles (issue 7): each answers from State.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import standin.server.WqbServer.Failure;

class ShowEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		// Minimal profile for the chat titles (issue 10), until issue 7's show/person/page replaces it.
		server.on("show/person/page", (form, user) -> {
			JSONObject u = state.userById(form.get("userId"));
			if (u == null) throw new Failure("404", "用户不存在");
			JSONObject person = new JSONObject();
			person.put("user_id", u.getIntValue("user_id"));
			person.put("nickname", u.getString("nickname"));
			person.put("avatar_uri", u.getString("avatar_url"));
			person.put("intro", u.getString("intro"));
			return person;
		});
	}
}
