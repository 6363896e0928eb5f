// Stand-in server endpoints (see WqbServer) for publishing a post and tags: each answers from State.
package standin.server;

import static standin.server.Endpoints.loggedIn;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PublishEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		// the tags of all posts (the seed's and those posts added), each once
		server.on("tags/list", (form, user) -> {
			Set<Object> names = new LinkedHashSet<>();
			for (Object o : state.shows) names.addAll(((JSONObject) o).getJSONArray("tags"));
			List<Object> rows = new ArrayList<>();
			for (Object name : names) {
				JSONObject tag = new JSONObject();
				tag.put("name", name);
				rows.add(tag);
			}
			return State.page(rows, form);
		});
		// a picture post's files are its pictures; a video post sends the video (file0) and its cover (file1)
		server.on("show/add", (form, user) -> {
			JSONObject me = loggedIn(user);
			JSONArray files = indexed(form, "file%d"), tags = indexed(form, "tag[%d]");
			boolean video = "1".equals(form.get("type"));
			JSONObject show = new JSONObject();
			show.put("id", state.newId());
			show.put("user_id", me.getString("user_id"));
			show.put("created_time", State.now());
			show.put("content", form.getOrDefault("content", ""));
			show.put("type", video ? "1" : "0");
			show.put("pic_uri", video ? new JSONArray() : files);
			show.put("video_uri", video ? files.toJSONString() : "");
			show.put("tags", tags);
			show.put("address", form.getOrDefault("address", ""));
			show.put("likers", new JSONArray());
			show.put("comments", new JSONArray());
			show.put("reporters", new JSONArray());
			state.shows.add(0, show);
			return null;
		});
	}

	/** The form's values under key0, key1, ... (the pattern's %d), in order. */
	private static JSONArray indexed(Map<String, String> form, String pattern) {
		JSONArray values = new JSONArray();
		for (int i = 0; form.containsKey(String.format(pattern, i)); i++) values.add(form.get(String.format(pattern, i)));
		return values;
	}
}
