// Stand-in for the app's server (not available): an HTTP server on 127.0.0.1 that answers the
// app's /wqb/api/ endpoints from in-memory state seeded by seed.json. Envelope as com.renrora.http.Apis
// reads it: result_code and resultCode (same value), result_msg, result_info; the request's TAG header
// is echoed back.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WqbServer {
	public static final String OK = "200";
	public static final String TOKEN_FAILED = "401";

	/** An endpoint: the form fields and the caller's account (null when the token is unknown). */
	public interface Endpoint {
		Object answer(Map<String, String> form, JSONObject user) throws Failure;
	}

	/** A failure answered in the envelope with its code and message. */
	public static class Failure extends Exception {
		final String code;

		public Failure(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	public final State state;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private HttpServer http;
	private final AtomicInteger requests = new AtomicInteger();

	/** Files kept by the server (uploads, seed pictures), served under /files/ by name. */
	final Map<String, byte[]> files = new HashMap<>();

	/** Binds a free port of 127.0.0.1 (so "{server}" in the seed becomes this server's address); start() serves. */
	public WqbServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		state = State.seeded(url());
		Endpoints.register(this);
		AccountEndpoints.register(this);
		ShowEndpoints.register(this);
		FriendEndpoints.register(this);
		PublishEndpoints.register(this);
		GroupEndpoints.register(this);
		ClubEndpoints.register(this);
		MyEndpoints.register(this);
		WalletEndpoints.register(this);
	}

	void on(String path, Endpoint endpoint) {
		endpoints.put(path, endpoint);
	}

	/** Starts serving and returns the base URL, e.g. http://127.0.0.1:PORT. */
	public String start() {
		http.createContext("/", this::handle);
		http.start();
		return url();
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The endpoint's name: the path below /wqb/api/, with repeated slashes made one. */
	static String endpointOf(String path) {
		String p = path.replaceAll("/+", "/");
		String prefix = "/wqb/api/";
		p = p.startsWith(prefix) ? p.substring(prefix.length()) : p.substring(1);
		return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
	}

	/** How many requests have arrived. */
	public int requests() {
		return requests.get();
	}

	/** Keeps the bytes under a new name and returns the address they are served from. */
	public synchronized String keepFile(String fileName, byte[] bytes) {
		String name = state.newId() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(name, bytes);
		return url() + "/files/" + name;
	}

	private void handle(HttpExchange exchange) throws IOException {
		requests.incrementAndGet();
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			serveFile(exchange, path.substring("/files/".length()));
			return;
		}
		JSONObject envelope = new JSONObject();
		Endpoint endpoint = endpoints.get(endpointOf(exchange.getRequestURI().getPath()));
		try {
			if (endpoint == null) throw new Failure("404", "未知接口");
			Map<String, String> form = Forms.parse(this, exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null) form.putAll(Forms.parse(this, null, query.getBytes(StandardCharsets.UTF_8)));
			JSONObject user;
			synchronized (state) {
				user = state.userByToken(exchange.getRequestHeaders().getFirst("token"));
				envelope.put("result_info", endpoint.answer(form, user));
			}
			envelope.put("result_msg", "");
			code(envelope, OK);
		} catch (Failure f) {
			envelope.put("result_msg", f.getMessage());
			code(envelope, f.code);
		}
		// Paths outside /wqb/api/ are other services' (the sign-ins'): their own JSON, no envelope.
		Object reply = endpoint == null || path.replaceAll("/+", "/").startsWith("/wqb/api/") ? envelope : envelope.get("result_info");
		byte[] body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
		String tag = exchange.getRequestHeaders().getFirst("TAG");
		if (tag != null) exchange.getResponseHeaders().add("TAG", tag);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A kept file, else one of the seed's files beside this class (files/NAME); 404 when neither has it. */
	private void serveFile(HttpExchange exchange, String name) throws IOException {
		byte[] body;
		synchronized (this) {
			body = files.get(name);
		}
		if (body == null && !name.contains("/") && !name.contains("..")) {
			try (InputStream in = WqbServer.class.getResourceAsStream("files/" + name)) {
				if (in != null) body = readAll(in);
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void code(JSONObject envelope, String code) {
		envelope.put("result_code", code);
		envelope.put("resultCode", code);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** Form bodies: urlencoded, or multipart (text parts kept; a file part is kept by the server and its value is the address it is served from). */
	static class Forms {
		static Map<String, String> parse(WqbServer server, String contentType, byte[] body) throws IOException {
			Map<String, String> form = new HashMap<>();
			if (contentType != null && contentType.startsWith("multipart/form-data")) {
				String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
				String text = new String(body, StandardCharsets.ISO_8859_1);
				for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
					int split = part.indexOf("\r\n\r\n");
					if (split < 0) continue;
					String head = part.substring(0, split);
					String name = between(head, "name=\"", "\"");
					if (name == null) continue;
					String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
					String file = between(head, "filename=\"", "\"");
					byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
					form.put(name, file != null ? server.keepFile(file, bytes) : new String(bytes, StandardCharsets.UTF_8));
				}
				return form;
			}
			for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
				if (pair.isEmpty()) continue;
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
				form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
			return form;
		}

		private static String between(String text, String start, String end) {
			int i = text.indexOf(start);
			if (i < 0) return null;
			i += start.length();
			return text.substring(i, text.indexOf(end, i));
		}
	}
}
