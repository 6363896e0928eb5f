// Stand-in server state (see WqbServer): accounts with passwords and tokens, posts, groups, clubs,
// ads and cities, all in memory, seeded from seed.json.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

public class State {
	public final JSONArray users, shows, groups, clubs, ads, cities;
	/** Every change of a user's balance (money/list) and of a user's coins (coin/list), newest last. */
	public final JSONArray moneyRecords = new JSONArray(), coinRecords = new JSONArray();
	/** Verification codes sent, by phone or email: what the user would read in the message. */
	public final Map<String, String> passcodes = new HashMap<>();
	private int nextId = 1000;

	private final JSONObject seed;

	private State(JSONObject seed) {
		this.seed = seed;
		users = seed.getJSONArray("users");
		shows = seed.getJSONArray("shows");
		groups = seed.getJSONArray("groups");
		clubs = seed.getJSONArray("clubs");
		ads = seed.getJSONArray("ads");
		cities = seed.getJSONArray("cities");
	}

	/** The seed, with "{server}" in it (the address of the seed's files) made the server's own address. */
	static State seeded(String server) {
		try (InputStream in = State.class.getResourceAsStream("seed.json")) {
			if (in == null) throw new IOException("seed.json is not on the class path");
			return new State(JSON.parseObject(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().replace("{server}", server)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A list of the seed by its name (orders, gifts, tags, ...), made empty when the seed has none. */
	public synchronized JSONArray list(String name) {
		if (seed.getJSONArray(name) == null) seed.put(name, new JSONArray());
		return seed.getJSONArray(name);
	}

	synchronized String newId() {
		return String.valueOf(nextId++);
	}

	/** Adds delta (negative for a debit) to the user's balance and records it under the trade's name. */
	public synchronized void money(JSONObject user, double delta, String tradeName) {
		user.put("money", amount(Double.parseDouble(user.getString("money")) + delta));
		JSONObject record = new JSONObject();
		record.put("user_id", user.getString("user_id"));
		record.put("trade_name", tradeName);
		record.put("book_time", now());
		record.put("money", amount(delta));
		moneyRecords.add(record);
	}

	/** Adds delta (negative for a debit) to the user's coins and records it with its type (coin/list's types, or "7" for a sign-in, which coin/list leaves out). */
	public synchronized void coins(JSONObject user, int delta, String type) {
		user.put("coin", String.valueOf(Integer.parseInt(user.getString("coin")) + delta));
		JSONObject record = new JSONObject();
		record.put("user_id", user.getString("user_id"));
		record.put("type", type);
		record.put("coin", String.valueOf(delta));
		record.put("recorded_time", now());
		coinRecords.add(record);
	}

	/** A sum of money as the app shows it: whole yuan without decimals, else two decimals. */
	static String amount(double yuan) {
		return yuan == Math.rint(yuan) ? String.valueOf((long) yuan) : String.format(java.util.Locale.ROOT, "%.2f", yuan);
	}

	static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
	}

	static String newToken() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	public synchronized JSONObject userByToken(String token) {
		if (token == null || token.isEmpty()) return null;
		return find(users, "token", token);
	}

	public synchronized JSONObject userByName(String username) {
		for (Object o : users) {
			JSONObject u = (JSONObject) o;
			if (username.equals(u.getString("mobile")) || username.equals(u.getString("email"))) return u;
		}
		return null;
	}

	public synchronized JSONObject userById(String userId) {
		return find(users, "user_id", userId);
	}

	static JSONObject find(JSONArray list, String key, String value) {
		for (Object o : list) {
			JSONObject item = (JSONObject) o;
			if (value != null && value.equals(item.getString(key))) return item;
		}
		return null;
	}

	/** True when the list field (a JSON array of ids) of the item holds the id. */
	static boolean has(JSONObject item, String listKey, String id) {
		JSONArray list = item.getJSONArray(listKey);
		return list != null && id != null && list.contains(id);
	}

	/** One zero-based page of perPage rows (10 when the field is empty). */
	static <T> List<T> page(List<T> rows, Map<String, String> form) {
		int page = number(form.get("page"), 0), perPage = number(form.get("perPage"), 10);
		int from = Math.min(rows.size(), page * perPage);
		return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + perPage)));
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (RuntimeException e) {
			return otherwise;
		}
	}
}
