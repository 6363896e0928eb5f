// Stand-in server endpoints (see WqbServer) for wallet, cards, pay password and coins: each answers from State.
package standin.server;

import static standin.server.Endpoints.loggedIn;
import static standin.server.Endpoints.required;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.WqbServer.Failure;

/**
 * Registers the wallet, card, coin and pay-password endpoints on the server, each answering from
 * State while handle holds the lock on it. mine picks a user's rows newest first, and money/main
 * (first ten), money/list and coin/list page them. A top-up only files an unpaid order (status
 * "0") in the seed list "charges" and hands back Alipay or WeChat Pay data; this file never
 * credits it. A withdrawal checks the card's owner and the balance, then debits through
 * State.money, which also records it.
 */
class WalletEndpoints {
	static void register(WqbServer server) {
		State state = server.state;

		server.on("money/main", (form, user) -> {
			JSONObject wallet = new JSONObject();
			wallet.put("balance_money", loggedIn(user).getString("money"));
			List<Object> records = mine(state.moneyRecords, user);
			wallet.put("records", records.subList(0, Math.min(10, records.size())));
			return wallet;
		});
		server.on("money/list", (form, user) -> State.page(mine(state.moneyRecords, loggedIn(user)), form));
		server.on("coin/list", (form, user) -> {
			// Only the types the app names ("0" to "6"): a sign-in's "7" stays out.
			List<Object> shown = mine(state.coinRecords, loggedIn(user));
			shown.removeIf(o -> !((JSONObject) o).getString("type").matches("[0-6]"));
			return State.page(shown, form);
		});
		server.on("money/charge/alipay", (form, user) -> alipay(charge(state, user, form, "money", "钱包充值")));
		server.on("money/charge/wechat", (form, user) -> wechat(charge(state, user, form, "money", "钱包充值")));
		server.on("coin/charge/alipay", (form, user) -> alipay(charge(state, user, form, "coin", "邦邦币充值")));
		server.on("coin/charge/wechat", (form, user) -> wechat(charge(state, user, form, "coin", "邦邦币充值")));
		server.on("money/card/list", (form, user) -> mine(state.list("cards"), loggedIn(user)));
		server.on("money/addCard", (form, user) -> {
			JSONObject card = new JSONObject();
			card.put("id", state.newId());
			card.put("user_id", loggedIn(user).getString("user_id"));
			card.put("card_num", required(form, "cardNum", "请输入银行卡号"));
			card.put("name", required(form, "name", "请输入持卡人姓名"));
			card.put("bankBranch_name", required(form, "bankBranchName", "请输入银行名称"));
			state.list("cards").add(card);
			return null;
		});
		server.on("money/withdraw", (form, user) -> {
			String me = loggedIn(user).getString("user_id");
			double money = amount(form, "money", "请输入提现金额");
			JSONObject card = State.find(state.list("cards"), "id", form.get("cardId"));
			if (card == null || !card.getString("user_id").equals(me)) throw new Failure("404", "请添加银行卡");
			if (money <= 0 || money > Double.parseDouble(user.getString("money"))) throw new Failure("400", "可提金额不足");
			String num = card.getString("card_num");
			state.money(user, -money, "提现到" + card.getString("bankBranch_name") + "（" + num.substring(Math.max(0, num.length() - 4)) + "）");
			return null;
		});
		// One address, two forms: the change form sends the old password, the find form a phone and the code sent to it.
		server.on("userinfo/paypwd/change", (form, user) -> {
			loggedIn(user);
			if (form.containsKey("mobile")) {
				String mobile = form.get("mobile");
				if (!mobile.equals(user.getString("mobile"))) throw new Failure("400", "手机号与账号不符");
				if (!form.getOrDefault("passcode", "").equals(state.passcodes.get(mobile))) throw new Failure("403", "验证码错误");
				state.passcodes.remove(mobile);
				user.put("pay_password", required(form, "password", "请输入新密码"));
			} else {
				if (!form.getOrDefault("password", "").equals(user.getString("pay_password") == null ? "" : user.getString("pay_password"))) throw new Failure("403", "原支付密码错误");
				user.put("pay_password", required(form, "newPassword", "请输入新密码"));
			}
			return null;
		});
	}

	/** The rows of the list that belong to the user, newest first. */
	private static List<Object> mine(JSONArray rows, JSONObject user) {
		List<Object> mine = new ArrayList<>();
		for (Object o : rows) if (user.getString("user_id").equals(((JSONObject) o).getString("user_id"))) mine.add(0, o);
		return mine;
	}

	private static double amount(Map<String, String> form, String key, String message) throws Failure {
		try {
			return Double.parseDouble(required(form, key, message));
		} catch (NumberFormatException e) {
			throw new Failure("400", message);
		}
	}

	/** An unpaid top-up order (of money in yuan or of coins) of the user, kept in the seed's list "charges". */
	private static JSONObject charge(State state, JSONObject user, Map<String, String> form, String kind, String subject) throws Failure {
		loggedIn(user);
		double amount = amount(form, kind, "请输入充值金额");
		if (amount < 1 || amount > 100000) throw new Failure("400", "可充值范围1-100000");
		JSONObject order = new JSONObject();
		order.put("order_id", state.newId());
		order.put("user_id", user.getString("user_id"));
		order.put("kind", kind);
		order.put("amount", State.amount(amount));
		order.put("subject", subject);
		order.put("status", "0");
		state.list("charges").add(order);
		return order;
	}

	private static JSONObject alipay(JSONObject order) {
		JSONObject pay = new JSONObject();
		pay.put("order_id", order.getString("order_id"));
		pay.put("order_info", "out_trade_no=" + order.getString("order_id") + "&subject=" + order.getString("subject") + "&total_amount=" + order.getString("amount"));
		return pay;
	}

	private static JSONObject wechat(JSONObject order) {
		return wechat(order.getString("order_id"), order.getString("kind"));
	}

	/** What WeChat Pay takes for an unpaid order (bookings and top-ups): the order's id and the extra data handed back. */
	static JSONObject wechat(String orderId, String extData) {
		JSONObject pay = new JSONObject();
		pay.put("order_id", orderId);
		pay.put("app_id", "YOUR_WECHAT_APP_ID");
		pay.put("partner_id", "standin");
		pay.put("prepay_id", "prepay" + orderId);
		pay.put("nonce_str", State.newToken());
		pay.put("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
		pay.put("package_value", "Sign=WXPay");
		pay.put("sign", State.newToken());
		pay.put("ext_data", extData);
		return pay;
	}
}
