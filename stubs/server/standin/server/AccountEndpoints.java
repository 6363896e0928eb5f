// Stand-in server endpoints (see WqbServer) for accounts: each answers from State. Also
// the sign-in services' own web calls (QQ user info, WeChat token and user info, Weibo users/show),
// answered as those services would (their own JSON, no envelope) from the seed's service_accounts.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import standin.server.WqbServer.Failure;

class AccountEndpoints {
	static final String[] PROFILE = {"gender", "constellation", "nickname", "height", "weight", "bmi", "ntrp", "intro"};

	static void register(WqbServer server) {
		State state = server.state;

		server.on("user/forgetpassword", (form, user) -> {
			String username = Endpoints.required(form, "username", "请输入手机号或邮箱");
			usePasscode(state, username, form);
			JSONObject account = state.userByName(username);
			if (account == null) throw new Failure("404", "用户不存在");
			account.put("password", Endpoints.required(form, "password", "请输入密码"));
			return null;
		});
		server.on("userinfo/save", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user);
			for (String key : PROFILE) if (form.containsKey(key)) me.put(key, form.get(key));
			if (form.containsKey("avatar")) me.put("avatar_url", form.get("avatar"));
			return Endpoints.userOf(me);
		});
		server.on("user/havePayPasswordAndPhone", (form, user) -> {
			JSONObject me = Endpoints.loggedIn(user), bind = new JSONObject();
			bind.put("mobile", me.getString("mobile"));
			bind.put("email", me.getString("email"));
			bind.put("pay_password", empty(me.getString("pay_password")) ? "0" : "1");
			return bind;
		});
		server.on("user/bindingPhone", (form, user) -> bind(state, user, form, "phone", "mobile", "该手机号已被其他账号绑定"));
		server.on("user/bindingEmail", (form, user) -> bind(state, user, form, "email", "email", "该邮箱已被其他账号绑定"));
		server.on("user/qq/login", (form, user) -> socialLogin(state, "qq_openid", Endpoints.required(form, "openid", "缺少openid"), form));
		server.on("user/wechat/login", (form, user) -> socialLogin(state, "wechat_openid", Endpoints.required(form, "openid", "缺少openid"), form));
		server.on("user/weibo/login", (form, user) -> socialLogin(state, "weibo_uid", Endpoints.required(form, "id", "缺少id"), form));
		server.on("version/newest", (form, user) -> {
			JSONArray versions = state.list("versions");
			return versions.isEmpty() ? null : versions.get(versions.size() - 1);
		});

		// The sign-in services, each named by the account in the request (gender "1" male, "0" female).
		server.on("user/get_user_info", (form, user) -> {
			// QQ's real get_user_info also requires access_token and oauth_consumer_key. This stub
			// looks up only the openid and never checks a token.
			JSONObject a = service(state, "qq", form.get("openid")), info = new JSONObject();
			info.put("ret", a == null ? -1 : 0);
			if (a == null) return info;
			info.put("nickname", a.getString("nickname"));
			info.put("gender", "1".equals(a.getString("gender")) ? "男" : "0".equals(a.getString("gender")) ? "女" : "");
			return info;
		});
		// WeChat's real token call takes appid, secret and grant_type, and checks a code that it
		// issued itself. This stub ignores those and takes the openid from the code text before
		// its last '.': code "abc.1" gives openid "abc".
		server.on("sns/oauth2/access_token", (form, user) -> {
			String code = form.getOrDefault("code", ""), openid = code.substring(0, Math.max(0, code.lastIndexOf('.')));
			JSONObject token = new JSONObject();
			if (service(state, "wechat", openid) == null) token.put("errcode", 40029);
			else token.put("openid", openid);
			// An access_token is added even when errcode is set. A real WeChat failure answer
			// carries errcode and errmsg instead, and this stub never sends errmsg.
			token.put("access_token", State.newToken());
			return token;
		});
		server.on("sns/userinfo", (form, user) -> {
			JSONObject a = service(state, "wechat", form.get("openid")), info = new JSONObject();
			if (a == null) info.put("errcode", 40003);
			else {
				info.put("openid", a.getString("id"));
				info.put("nickname", a.getString("nickname"));
				info.put("sex", "1".equals(a.getString("gender")) ? 1 : "0".equals(a.getString("gender")) ? 2 : 0);
			}
			return info;
		});
		// Weibo's users/show needs an access_token. This stub ignores it and answers from the uid
		// alone.
		server.on("2/users/show.json", (form, user) -> {
			JSONObject a = service(state, "weibo", form.get("uid")), info = new JSONObject();
			if (a == null) info.put("error_code", 20003);
			else {
				info.put("id", Long.parseLong(a.getString("id")));
				info.put("name", a.getString("nickname"));
				info.put("gender", "1".equals(a.getString("gender")) ? "m" : "0".equals(a.getString("gender")) ? "f" : "n");
				info.put("profile_image_url", "");
			}
			return info;
		});
	}

	/** Checks the code last sent to the phone or e-mail and uses it up. */
	static void usePasscode(State state, String username, Map<String, String> form) throws Failure {
		String sent = state.passcodes.get(username);
		if (sent == null || !sent.equals(form.get("passcode"))) throw new Failure("403", "验证码错误");
		state.passcodes.remove(username);
	}

	static Object bind(State state, JSONObject user, Map<String, String> form, String field, String key, String taken) throws Failure {
		JSONObject me = Endpoints.loggedIn(user);
		String value = Endpoints.required(form, field, "请输入手机号或邮箱");
		JSONObject holder = state.userByName(value);
		if (holder != null && holder != me) throw new Failure("409", taken);
		usePasscode(state, value, form);
		me.put(key, value);
		me.put("password", Endpoints.required(form, "password", "请输入密码"));
		return null;
	}

	/** The account of that service's id: made at the first log-in, found at the next; a new token each time. */
	static JSONObject socialLogin(State state, String key, String id, Map<String, String> form) {
		JSONObject account = State.find(state.users, key, id);
		if (account == null) {
			account = new JSONObject();
			account.put("user_id", state.newId());
			account.put(key, id);
			account.put("nickname", form.get("nickname"));
			account.put("gender", form.get("gender"));
			account.put("follows", new JSONArray());
			account.put("coin", "0");
			account.put("money", "0");
			state.users.add(account);
		}
		account.put("token", State.newToken());
		return Endpoints.userOf(account);
	}

	static JSONObject service(State state, String service, String id) {
		for (Object o : state.list("service_accounts")) {
			JSONObject a = (JSONObject) o;
			if (service.equals(a.getString("service")) && a.getString("id").equals(id)) return a;
		}
		return null;
	}

	static boolean empty(String s) {
		return s == null || s.isEmpty();
	}
}
