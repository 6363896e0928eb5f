// Stand-in server endpoints (see WqbServer) for the "my" area: sign-in, bookings, reviews: each answers from State.
//
// Bookings are the rows of state.list("orders") described in ClubEndpoints. A seed order's action_date
// and created_time may be written "{day+N}" / "{day-N}": N days from the server's start. Cancelling adds
// cancelled_time and cancelled_from (the status before). Sign-ins are rows {user_id, date} of
// state.list("signs").
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.server.WqbServer.Failure;

class MyEndpoints {
	/** Coins a daily sign-in earns. */
	static final int SIGN_COINS = 5;

	static void register(WqbServer server) {
		State state = server.state;
		for (Object o : state.list("orders")) {
			JSONObject order = (JSONObject) o;
			for (String key : new String[]{"action_date", "created_time", "cancelled_time"}) if (order.containsKey(key)) order.put(key, relative(order.getString(key)));
		}

		server.on("user/sign", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			if (signedToday(state, me)) throw new Failure("400", "今天已经签到过了");
			state.list("signs").add(new JSONObject().fluentPut("user_id", me.getString("user_id")).fluentPut("date", today()));
			state.coins(me, SIGN_COINS, "7");
			return null;
		});
		server.on("user/updateLngAndLat", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			me.put("latitude", Endpoints.required(form, "latitude", "缺少纬度"));
			me.put("longitude", Endpoints.required(form, "longitude", "缺少经度"));
			return null;
		});
		server.on("order/list", (form, user) -> State.page(orders(state, Endpoints.loggedIn(user), null), form));
		server.on("order/list/month", (form, user) -> orders(state, Endpoints.loggedIn(user),
				String.format(Locale.ROOT, "%s-%02d", form.get("year"), State.number(form.get("month"), 0))));
		server.on("order/message/list", (form, user) -> State.page(messages(state, Endpoints.loggedIn(user)), form));
		server.on("order/unsubscribe", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			JSONObject order = State.find(state.list("orders"), "order_id", form.get("orderId"));
			if (order == null || !me.getString("user_id").equals(order.getString("user_id"))) throw new Failure("404", "订单不存在");
			if (!cancellable(order)) throw new Failure("400", "该订单不可退订");
			String status = order.getString("status");
			boolean coach = !order.getString("coach_id").isEmpty();
			if (!"0".equals(status)) {
				// A confirmed booking costs a 5% fee on its cash; one awaiting confirmation comes back whole.
				double money = Double.parseDouble(order.getString("money")) * ("1".equals(status) ? 1 : 0.95);
				int coins = State.number(order.getString("coin"), 0);
				if (money > 0) state.money(me, money, coach ? "退订教练" : "退订场地");
				if (coins > 0) state.coins(me, coins, coach ? "5" : "4");
			}
			order.put("cancelled_from", status);
			order.put("status", "4");
			order.put("cancelled_time", State.now());
			return null;
		});
		server.on("order/getMyComment", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id"), no = Endpoints.required(form, "no", "缺少订单号");
			for (Object o : state.list("club_comments")) {
				JSONObject c = (JSONObject) o;
				if (!no.equals(c.getString("no")) || !me.equals(c.getString("user_id"))) continue;
				JSONObject review = new JSONObject();
				review.put("comment", c.getString("comment"));
				review.put("star", String.valueOf(State.number(c.getString("star"), 0) / 2f));
				review.put("tag_name", c.getJSONArray("tags"));
				String uri = c.getString("uri");
				review.put("url", uri == null || uri.isEmpty() ? new JSONArray() : JSONArray.parseArray(uri));
				return review;
			}
			throw new Failure("404", "还没有评价");
		});
	}

	/** The user's orders as the order lists show them, newest booking first; only those of month (yyyy-MM) when given. */
	static List<Object> orders(State state, JSONObject me, String month) {
		List<Object> rows = new ArrayList<>();
		for (Object o : state.list("orders")) {
			JSONObject order = (JSONObject) o;
			if (!me.getString("user_id").equals(order.getString("user_id"))) continue;
			if (month != null && !order.getString("action_date").startsWith(month)) continue;
			JSONObject row = new JSONObject();
			for (String key : new String[]{"order_id", "no", "club_id", "name", "passcode", "action_date", "action_time", "status", "isComment"}) row.put(key, order.getString(key));
			row.put("isComplete", end(order).before(new Date()) ? "1" : "2");
			row.put("unbooking", cancellable(order) ? "1" : "2");
			rows.add(0, row);
		}
		return rows;
	}

	/** An unpaid or unconfirmed booking can be cancelled until it starts, a confirmed one until 24 hours before. */
	static boolean cancellable(JSONObject order) {
		String status = order.getString("status");
		long left = start(order).getTime() - System.currentTimeMillis();
		return "1".equals(order.getString("unbooking")) && ("01".contains(status) && left > 0 || "23".contains(status) && left > 24 * 3600 * 1000L);
	}

	/** One message per booking made (paid) and per booking cancelled, newest first. */
	static List<JSONObject> messages(State state, JSONObject me) {
		List<JSONObject> rows = new ArrayList<>();
		for (Object o : state.list("orders")) {
			JSONObject order = (JSONObject) o;
			if (!me.getString("user_id").equals(order.getString("user_id"))) continue;
			String what = order.getString("name") + " " + order.getString("court_name") + " " + order.getString("action_date") + " " + order.getString("action_time");
			String status = order.getString("status"), before = order.getString("cancelled_from");
			if ("123".contains(status) || "4".equals(status) && !"0".equals(before)) rows.add(message("您已预订 " + what, order.getString("created_time")));
			if ("4".equals(status)) rows.add(message("您已退订 " + what, order.getString("cancelled_time")));
		}
		rows.sort((a, b) -> b.getString("createdTime").compareTo(a.getString("createdTime")));
		return rows;
	}

	static JSONObject message(String text, String time) {
		return new JSONObject().fluentPut("message", text).fluentPut("createdTime", time);
	}

	static boolean signedToday(State state, JSONObject me) {
		for (Object o : state.list("signs")) {
			JSONObject sign = (JSONObject) o;
			if (me.getString("user_id").equals(sign.getString("user_id")) && today().equals(sign.getString("date"))) return true;
		}
		return false;
	}

	/** The time of the user's latest booking (not left unpaid), "" when none. */
	static String latestBooking(State state, JSONObject me) {
		String latest = "";
		for (Object o : state.list("orders")) {
			JSONObject order = (JSONObject) o;
			if (me.getString("user_id").equals(order.getString("user_id")) && !"0".equals(order.getString("status"))
					&& order.getString("created_time").compareTo(latest) > 0) latest = order.getString("created_time");
		}
		return latest;
	}

	/** The time of the user's latest booking message, "" when none. */
	static String latestMessage(State state, JSONObject me) {
		List<JSONObject> messages = messages(state, me);
		return messages.isEmpty() ? "" : messages.get(0).getString("createdTime");
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
	}

	static Date start(JSONObject order) {
		return time(order, order.getString("action_time").split("-")[0]);
	}

	static Date end(JSONObject order) {
		return time(order, order.getString("action_time").split("-")[1]);
	}

	static Date time(JSONObject order, String hour) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd H:mm", Locale.ROOT).parse(order.getString("action_date") + " " + hour);
		} catch (java.text.ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	/** "{day+N}" or "{day-N}" (followed by anything, such as a time) as the date N days from today. */
	static String relative(String text) {
		Matcher m = Pattern.compile("\\{day([+-]\\d+)\\}").matcher(text);
		if (!m.find()) return text;
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1).replace("+", "")));
		return m.replaceFirst(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
	}
}
