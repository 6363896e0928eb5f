// Stand-in server endpoints (see WqbServer) for courts, clubs, booking and pay: each answers from State.
//
// Seed lists used here: clubs (with address, tel, latitude, longitude, intro, start_hour, end_hour,
// service, meida, collectors), courts {id, club_id, name, ground_id "2" outdoor / else indoor,
// ground_name, price}, coaches {id, club_id, name, price}, club_comments {club_id, user_id, star (half
// stars), comment, created_time, uri, tags, no}, club_joins {user_id, club_id, role, created_time}.
//
// An order is one row of state.list("orders"), one per booking:
//   order_id, no (order number), passcode (entry code), user_id, club_id, name (club name),
//   court_id ("" for a coach), coach_id ("" for a court), court_name (court or coach name),
//   action_date (yyyy-MM-dd), action_time ("9:00-11:00"), hours (list of booked start hours as text),
//   money (cash paid or to pay, yuan text), coin (coins paid or to pay, text), pay ("0" balance,
//   "1" WeChat, "2" Alipay), created_time,
//   status ("0" unpaid, "1" paid and awaiting confirmation, "2"/"3" booked, "4" cancelled),
//   isComplete ("2" not finished), unbooking ("1" may cancel, "2" may not), isComment ("1" may
//   review, "2" reviewed).
// Hours of an order whose status is 1, 2 or 3 are booked ("已订" in club/court/list). Money and coins
// change only through state.money / state.coins.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.WqbServer.Failure;

class ClubEndpoints {
	/** Coins per yuan (coin/cronRatio). */
	static final int COIN_RATIO = 10;
	/** The review tags, which the review form sends by position (1 to 6). */
	static final String[] TAGS = {"场地干净", "客服态度好", "打球人很多", "可免费停车", "场地大", "心情不错"};

	static void register(WqbServer server) {
		State state = server.state;

		server.on("club/collect/list", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			List<Object> rows = new ArrayList<>();
			for (Object o : state.clubs) if (State.has((JSONObject) o, "collectors", me)) rows.add(clubItem((JSONObject) o, me));
			return State.page(rows, form);
		});
		server.on("club/like", (form, user) -> {
			JSONArray collectors = club(state, form.get("clubId")).getJSONArray("collectors");
			String me = Endpoints.loggedIn(user).getString("user_id");
			if (!collectors.contains(me)) collectors.add(me);
			return null;
		});
		server.on("club/unlike", (form, user) -> {
			club(state, form.get("clubId")).getJSONArray("collectors").remove(Endpoints.loggedIn(user).getString("user_id"));
			return null;
		});
		server.on("club/get", (form, user) -> {
			JSONObject c = club(state, form.get("id"));
			JSONObject club = clubItem(c, user == null ? null : user.getString("user_id"));
			for (String key : new String[]{"address", "tel", "latitude", "longitude", "intro", "service", "meida"}) club.put(key, c.get(key));
			List<JSONObject> comments = comments(state, c.getString("id"));
			club.put("comment", comments.subList(0, Math.min(3, comments.size())));
			List<Object> tags = new ArrayList<>();
			for (String name : TAGS) {
				int n = 0;
				for (Object o : state.list("club_comments")) if (c.getString("id").equals(((JSONObject) o).getString("club_id")) && State.has((JSONObject) o, "tags", name)) n++;
				if (n > 0) tags.add(new JSONObject().fluentPut("name", name).fluentPut("num", String.valueOf(n)));
			}
			club.put("comment_tag", tags);
			return club;
		});
		server.on("club/comment/list", (form, user) -> State.page(comments(state, club(state, form.get("id")).getString("id")), form));
		server.on("club/comment/add", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			JSONObject c = club(state, form.get("clubId"));
			int star = Math.max(0, Math.min(5, State.number(form.get("star"), 0)));
			String no = form.getOrDefault("no", "");
			JSONObject order = no.isEmpty() ? null : State.find(state.list("orders"), "no", no);
			if (order != null && "2".equals(order.getString("isComment"))) throw new Failure("400", "该订单已评价");
			if (order != null && order.getString("user_id").equals(me.getString("user_id"))) order.put("isComment", "2");
			JSONArray pictures = new JSONArray();
			for (int i = 0; form.containsKey("file" + i); i++) pictures.add(form.get("file" + i));
			JSONObject comment = new JSONObject();
			comment.put("club_id", c.getString("id"));
			comment.put("user_id", me.getString("user_id"));
			comment.put("star", String.valueOf(star * 2));
			comment.put("comment", form.getOrDefault("comment", ""));
			comment.put("created_time", State.now());
			comment.put("uri", pictures.isEmpty() ? "" : pictures.toJSONString());
			JSONArray tags = new JSONArray();
			for (String t : list(form, "tag")) {
				int n = State.number(t, 0);
				tags.add(n >= 1 && n <= TAGS.length ? TAGS[n - 1] : t);
			}
			comment.put("tags", tags);
			comment.put("no", no);
			state.list("club_comments").add(comment);
			List<JSONObject> all = comments(state, c.getString("id"));
			int sum = 0;
			for (JSONObject o : all) sum += State.number(o.getString("star"), 0);
			c.put("comment_num", String.valueOf(all.size()));
			c.put("star", String.valueOf(Math.round((float) sum / all.size())));
			return null;
		});
		server.on("club/court/list", (form, user) -> {
			JSONObject c = club(state, form.get("clubId"));
			String date = Endpoints.required(form, "date", "请选择日期");
			JSONObject day = new JSONObject();
			day.put("start_hour", c.getString("start_hour"));
			day.put("end_hour", c.getString("end_hour"));
			List<Object> courts = new ArrayList<>(), coaches = new ArrayList<>();
			for (Object o : state.list("courts")) {
				JSONObject court = (JSONObject) o;
				if (!c.getString("id").equals(court.getString("club_id"))) continue;
				JSONObject row = new JSONObject();
				for (String key : new String[]{"id", "name", "ground_id", "ground_name", "club_id"}) row.put(key, court.getString(key));
				row.put("has_light", "1");
				row.put("has_heat", "0");
				row.put("time_segment", segments(state, c, "court_id", court, date));
				courts.add(row);
			}
			for (Object o : state.list("coaches")) {
				JSONObject coach = (JSONObject) o;
				if (!c.getString("id").equals(coach.getString("club_id"))) continue;
				coaches.add(new JSONObject().fluentPut("id", coach.getString("id")).fluentPut("name", coach.getString("name"))
						.fluentPut("time_segment", segments(state, c, "coach_id", coach, date)));
			}
			day.put("courts", courts);
			day.put("coachs", coaches);
			return day;
		});
		server.on("coin/cronRatio", (form, user) -> new JSONObject().fluentPut("ratio", String.valueOf(COIN_RATIO)));
		server.on("order/account/pay", (form, user) -> {
			JSONObject order = order(state, form, Endpoints.loggedIn(user), "0");
			double money = Double.parseDouble(order.getString("money"));
			int coins = Integer.parseInt(order.getString("coin"));
			if (Double.parseDouble(user.getString("money")) < money) throw new Failure("400", "余额不足，请先充值");
			boolean coach = !order.getString("coach_id").isEmpty();
			if (money > 0) state.money(user, -money, coach ? "订教练" : "订场地");
			if (coins > 0) state.coins(user, -coins, coach ? "3" : "2");
			order.put("status", "1");
			state.list("orders").add(order);
			return new JSONObject().fluentPut("order_id", order.getString("order_id"));
		});
		server.on("order/wechat/get", (form, user) -> {
			JSONObject order = order(state, form, Endpoints.loggedIn(user), "1");
			state.list("orders").add(order);
			return WalletEndpoints.wechat(order.getString("order_id"), order.getString("no"));
		});
		server.on("order/alipay/get", (form, user) -> {
			JSONObject order = order(state, form, Endpoints.loggedIn(user), "2");
			state.list("orders").add(order);
			return new JSONObject().fluentPut("order_id", order.getString("order_id"))
					.fluentPut("order_info", "out_trade_no=" + order.getString("no") + "&subject=" + order.getString("name") + "&total_fee=" + order.getString("money"));
		});
		server.on("order/get", (form, user) -> {
			JSONObject order = State.find(state.list("orders"), "order_id", form.get("orderId"));
			if (order == null || !order.getString("user_id").equals(Endpoints.loggedIn(user).getString("user_id"))) throw new Failure("404", "订单不存在");
			JSONObject answer = new JSONObject();
			for (String key : new String[]{"status", "name", "no", "passcode"}) answer.put(key, order.getString(key));
			answer.put("orderId", order.getString("order_id"));
			answer.put("time", order.getString("action_date") + " " + order.getString("action_time"));
			return answer;
		});
		server.on("club/findJoinClub", (form, user) -> {
			String city = Endpoints.required(form, "city", "请输入城市"), search = form.getOrDefault("search", "");
			List<Object> rows = new ArrayList<>();
			for (Object o : state.clubs) {
				JSONObject c = (JSONObject) o;
				if ((city.equals(c.getString("city")) || city.equals(c.getString("province"))) && c.getString("name").contains(search)) rows.add(clubItem(c, null));
			}
			return rows;
		});
		server.on("club/join", (form, user) -> {
			String me = Endpoints.loggedIn(user).getString("user_id");
			List<String> ids = list(form, "clubId");
			if (ids.isEmpty()) throw new Failure("400", "请选择加盟的场馆");
			for (String id : ids) club(state, id);
			for (String id : ids) {
				state.list("club_joins").add(new JSONObject().fluentPut("user_id", me).fluentPut("club_id", id)
						.fluentPut("role", form.getOrDefault("role", "0")).fluentPut("created_time", State.now()));
			}
			return null;
		});
	}

	static JSONObject club(State state, String id) throws Failure {
		JSONObject club = State.find(state.clubs, "id", id);
		if (club == null) throw new Failure("404", "场馆不存在");
		return club;
	}

	/** A club as club lists show it (ClubItem), with the caller's collect flag. */
	static JSONObject clubItem(JSONObject c, String me) {
		JSONObject item = new JSONObject();
		for (String key : new String[]{"id", "name", "img_uri", "price", "star", "comment_num"}) item.put(key, c.getString(key));
		item.put("img_url", c.getString("img_uri"));
		item.put("is_collect", State.has(c, "collectors", me) ? "1" : "0");
		return item;
	}

	/** The club's reviews, newest first, with the reviewer's name and avatar. */
	static List<JSONObject> comments(State state, String clubId) {
		List<JSONObject> rows = new ArrayList<>();
		for (Object o : state.list("club_comments")) {
			JSONObject c = (JSONObject) o;
			if (!clubId.equals(c.getString("club_id"))) continue;
			JSONObject author = state.userById(c.getString("user_id"));
			JSONObject row = new JSONObject();
			for (String key : new String[]{"user_id", "star", "comment", "created_time", "uri"}) row.put(key, c.getString(key));
			row.put("nickname", author.getString("nickname"));
			row.put("avatar_uri", author.getString("avatar_url"));
			rows.add(0, row);
		}
		return rows;
	}

	/** One hour segment per opening hour of the day; status "1" bookable, "2" booked by a paid order. */
	static List<Object> segments(State state, JSONObject club, String idKey, JSONObject item, String date) {
		List<Object> segments = new ArrayList<>();
		for (int h = club.getIntValue("start_hour"); h < club.getIntValue("end_hour"); h++) {
			segments.add(new JSONObject().fluentPut("start_time", String.valueOf(h)).fluentPut("end_time", String.valueOf(h + 1))
					.fluentPut("segment", h + ":00-" + (h + 1) + ":00").fluentPut("price", item.getString("price"))
					.fluentPut("status", booked(state, idKey, item.getString("id"), date, String.valueOf(h)) ? "2" : "1"));
		}
		return segments;
	}

	static boolean booked(State state, String idKey, String id, String date, String hour) {
		for (Object o : state.list("orders")) {
			JSONObject order = (JSONObject) o;
			if (id.equals(order.getString(idKey)) && date.equals(order.getString("action_date")) && "123".contains(order.getString("status"))
					&& State.has(order, "hours", hour)) return true;
		}
		return false;
	}

	/** A new unpaid order (not yet kept) from the booking parameters, after the server's checks. */
	static JSONObject order(State state, Map<String, String> form, JSONObject user, String pay) throws Failure {
		String courtId = form.getOrDefault("courtId", ""), coachId = form.getOrDefault("coachId", "");
		JSONObject item = courtId.isEmpty() ? State.find(state.list("coaches"), "id", coachId) : State.find(state.list("courts"), "id", courtId);
		if (item == null) throw new Failure("404", "场地不存在");
		JSONObject club = club(state, item.getString("club_id"));
		String date = Endpoints.required(form, "date", "请选择日期");
		List<String> hours = list(form, "time"), coins = list(form, "coin"), moneys = list(form, "money");
		if (hours.isEmpty()) throw new Failure("400", "请先选择");
		if (hours.size() > 3) throw new Failure("400", "最多只能订三小时");
		int first = Integer.MAX_VALUE, last = 0, coin = 0;
		double money = 0;
		for (int i = 0; i < hours.size(); i++) {
			int h = State.number(hours.get(i), -1);
			if (h < club.getIntValue("start_hour") || h >= club.getIntValue("end_hour")) throw new Failure("400", "不在营业时间内");
			if (booked(state, courtId.isEmpty() ? "coach_id" : "court_id", item.getString("id"), date, hours.get(i))) throw new Failure("409", hours.get(i) + ":00 已被预订");
			first = Math.min(first, h);
			last = Math.max(last, h + 1);
			coin += i < coins.size() ? State.number(coins.get(i), 0) : 0;
			money += i < moneys.size() ? Double.parseDouble(moneys.get(i)) : 0;
		}
		if (last - first != hours.size()) throw new Failure("400", "只能选择相邻的");
		if (Integer.parseInt(user.getString("coin")) < coin) throw new Failure("400", "邦邦币不足");
		String id = state.newId();
		JSONObject order = new JSONObject();
		order.put("order_id", id);
		order.put("no", new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(new java.util.Date()) + id);
		order.put("passcode", String.valueOf(100000 + (int) (Math.random() * 900000)));
		order.put("user_id", user.getString("user_id"));
		order.put("club_id", club.getString("id"));
		order.put("name", club.getString("name"));
		order.put("court_id", courtId);
		order.put("coach_id", courtId.isEmpty() ? coachId : "");
		order.put("court_name", item.getString("name"));
		order.put("action_date", date);
		order.put("action_time", first + ":00-" + last + ":00");
		order.put("hours", new JSONArray(new ArrayList<>(hours)));
		order.put("money", State.amount(money));
		order.put("coin", String.valueOf(coin));
		order.put("pay", pay);
		order.put("created_time", State.now());
		order.put("status", "0");
		order.put("isComplete", "2");
		order.put("unbooking", "1");
		order.put("isComment", "1");
		return order;
	}

	/** A list field as the app sends it (key[0], key[1], ...). */
	static List<String> list(Map<String, String> form, String key) {
		List<String> values = new ArrayList<>();
		for (int i = 0; form.containsKey(key + "[" + i + "]"); i++) values.add(form.get(key + "[" + i + "]"));
		return values;
	}
}
