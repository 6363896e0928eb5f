/*
 * Sends signed form POSTs and turns each JSON reply into typed callbacks on a
 * SimpleHttpResponHandler. post() only stores the context, URL, params and a Call pairing the
 * handler with the result type. run() then reads those fields, so post must come first, and a
 * later post replaces the pending request. All instances share one static client. Each Call builds
 * the responder that routes the client's callbacks, and deliver() parses the envelope and picks
 * which handler methods fire.
 */
package com.renrora.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the API classes: post(...) configures one form POST, run() sends it with
 * android-async-http and reads the reply envelope
 * {"result_code"|"resultCode": code, "result_msg": text, "result_info": data}.
 * Code "200" is success, "401" a rejected token, anything else a failure with result_msg.
 * With the system property wqb.server set (e.g. http://127.0.0.1:8090), requests go to that
 * scheme, host and port with the path kept.
 */
public class Apis {
    private static final String CODE_SUCESS = "200";
    private static final String CODE_TOKEN_FAILE = "401";

    /**
     * Shared by every Apis instance; only the per-request responder differs.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Appended to the params text before hashing; it stays empty until init is called.
     */
    private String signKey = "";
    private Context context;
    private String url;
    private RequestParams params;
    private Call<?> call;

    public Apis() {
    }

    public void init(String signKey) {
        this.signKey = signKey;
    }

    /**
     * Override to send a token; the base sends an empty string.
     */
    protected String getToken() {
        return "";
    }

    protected Map<String, String> getHeader(String sign) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("sign", sign);
        header.put("token", getToken());
        return header;
    }

    public RequestParams createBaseRequestParams(HashMap<String, String> params) {
        return new RequestParams(params);
    }

    public <T> void post(Context context, String url, HashMap<String, String> params, SimpleHttpResponHandler<T> handler, TypeReference<T> type) {
        post(context, url, createBaseRequestParams(params), handler, type);
    }

    public <T> void post(Context context, String url, RequestParams params, SimpleHttpResponHandler<T> handler, TypeReference<T> type) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.call = new Call<T>(handler, type);
    }

    /**
     * Sends the configured request. Callbacks arrive on the Looper of the calling thread.
     */
    public void run() {
        // sign is the MD5 hex of params.toString() followed by signKey, so any change to either
        // gives a different header.
        Map<String, String> header = getHeader(md5(params.toString() + signKey));
        String tag = call.handler.getTag();
        // Kept on the Call so deliver can hand the same tag back in the headers map.
        call.tag = tag;
        if (tag != null) header.put("TAG", tag);
        // Header order follows the HashMap's iteration, not the order the entries were put in.
        Header[] headers = new Header[header.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : header.entrySet()) {
            headers[i++] = new BasicHeader(entry.getKey(), entry.getValue());
        }
        // No content type is passed, so the body comes from params alone; the responder is built
        // here, on the calling thread.
        client.post(context, serverUrl(url), headers, params, null, call.newResponder());
    }

    /**
     * Puts the wqb.server scheme, host and port in front of the URL's path.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("wqb.server");
        if (server == null || server.isEmpty()) return url;
        // The path starts at the first slash after "://", so a URL ending in host/api/login keeps
        // /api/login; with no slash after the host only "/" is appended.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // %02x gives two lowercase hex digits per byte, so the 16-byte digest becomes 32
            // characters.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Null, an empty string, an empty collection and an empty map count as empty; zero or false
     * does not.
     */
    private static boolean isEmpty(Object info) {
        return info == null
                || (info instanceof String && ((String) info).isEmpty())
                || (info instanceof Collection && ((Collection<?>) info).isEmpty())
                || (info instanceof Map && ((Map<?, ?>) info).isEmpty());
    }

    /**
     * True when the result type's raw class is a Collection, e.g. List<Item>; false for a plain
     * class or an array.
     */
    private static boolean isList(TypeReference<?> type) {
        Type t = type.getType();
        Type raw = t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t;
        return raw instanceof Class && Collection.class.isAssignableFrom((Class<?>) raw);
    }

    /**
     * One request's handler and result type.
     */
    private static class Call<T> {
        final SimpleHttpResponHandler<T> handler;
        final TypeReference<T> type;
        /**
         * Set by run before sending; null when the handler has no tag.
         */
        String tag;

        Call(SimpleHttpResponHandler<T> handler, TypeReference<T> type) {
            this.handler = handler;
            this.type = type;
        }

        AsyncHttpResponseHandler newResponder() {
            return new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {
                    // Only the view control is told, since the handler has no start callback of
                    // its own.
                    if (handler.viewContorl != null) handler.viewContorl.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                    // Any 2xx reply ends here; the envelope code, not the HTTP status, decides
                    // success.
                    deliver(headers, body);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                    // Transport errors and HTTP error statuses arrive as exceptions; the status
                    // code and body are not used.
                    handler.onException(error);
                }

                @Override
                public void onFinish() {
                    // Runs after success or failure, so the handler's onFinish comes last even
                    // when onHook consumed the response.
                    handler.onFinish();
                }
            };
        }

        void deliver(Header[] headers, byte[] body) {
            // A hook that returns true stops here, before onSucessBody; onFinish still follows
            // from the responder.
            if (handler.onHook(new NetworkResponse(body))) return;
            // A null body becomes "" and then fails parsing below, reaching onException.
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8);
            handler.onSucessBody(text);

            Map<String, String> map = new HashMap<String, String>();
            if (headers != null) {
                for (Header h : headers) map.put(h.getName(), h.getValue());
            }
            // TAG is always present, null when the handler gave none, and it replaces a response
            // header of that name.
            map.put("TAG", tag);

            JSONObject envelope;
            String code;
            Object info;
            T data = null;
            try {
                envelope = JSON.parseObject(text);
                // Parsing that yields no object is treated like a malformed body.
                if (envelope == null) throw new IOException("empty response body");
                code = envelope.getString("result_code");
                // result_code wins when both keys exist.
                if (code == null) code = envelope.getString("resultCode");
                info = envelope.get("result_info");
                // Data is parsed only on success, and only when info holds something or is an
                // empty collection while the type is a list. Example: info [] with List<Item>
                // parses to an empty list; info {} or null leaves data null.
                if (CODE_SUCESS.equals(code) && (!isEmpty(info) || info instanceof Collection && isList(type))) {
                    // Round-trips info through JSON text so fastjson can bind it to the generic
                    // type T.
                    data = JSON.parseObject(JSON.toJSONString(info), type);
                }
            } catch (Exception e) {
                // A parse or bind failure skips every success and failure callback below; only
                // onException runs.
                handler.onException(e);
                return;
            }

            if (CODE_SUCESS.equals(code)) {
                handler.onlySucess();
                handler.onSucess(map, text);
                // An empty list is handed to a list's onSucess too, where a screen clears its rows.
                if (!isEmpty(info) || data != null) {
                    handler.onSucess(map, data);
                }
                if (isEmpty(info)) {
                    handler.onSucessEmpty(map);
                }
            } else {
                // A 401 triggers handleTokenFaile first, then the same onFailure as any other
                // code; a missing code also lands in this branch.
                if (CODE_TOKEN_FAILE.equals(code)) handler.handleTokenFaile();
                // onFailure receives null when result_msg is absent.
                handler.onFailure(envelope.getString("result_msg"));
            }
        }
    }
}
