/*
 * Stand-in for the Hyphenate chat SDK: the SDK's link to the IM part of the replacement server
 * (endpoints under /stub/im/, JSON envelope {code, desc, data}, code 200 = success). The base URL is
 * the system property "api.base.url" (e.g. "http://127.0.0.1:8080/"); without it nothing can be
 * reached and every call fails with an IOException.
 */
package com.hyphenate.chat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class StubImServer {
    private static final int CODE_OK = 200;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    /** The server answered, but with a code other than 200. */
    static final class ServerException extends IOException {
        final int code;

        ServerException(int code, String desc) {
            super(desc == null || desc.isEmpty() ? "IM server error " + code : desc);
            this.code = code;
        }
    }

    /** POST /stub/im/login; returns the new session. */
    String login(String username, String password) throws IOException {
        JSONObject body = new JSONObject();
        body.put("username", username);
        body.put("password", password);
        Object data = call(post("stub/im/login", body));
        String session = data instanceof JSONObject ? ((JSONObject) data).getString("session") : null;
        if (session == null || session.isEmpty()) {
            throw new IOException("the IM login answer has no session");
        }
        return session;
    }

    /** POST /stub/im/send; returns data {msgId, time}. */
    JSONObject send(String session, EMMessage message) throws IOException {
        Object data = call(post("stub/im/send", message.toSendJson(session)));
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    /** GET /stub/im/poll; returns data {kicked, messages}. */
    JSONObject poll(String session) throws IOException {
        HttpUrl url = url("stub/im/poll").newBuilder().addQueryParameter("session", session).build();
        Object data = call(new Request.Builder().url(url).get().build());
        return data instanceof JSONObject ? (JSONObject) data : new JSONObject();
    }

    /** GET /stub/im/history; returns the messages between the two users. */
    JSONArray history(String user, String peer) throws IOException {
        HttpUrl url = url("stub/im/history").newBuilder()
                .addQueryParameter("user", user)
                .addQueryParameter("peer", peer)
                .build();
        Object data = call(new Request.Builder().url(url).get().build());
        return data instanceof JSONArray ? (JSONArray) data : new JSONArray();
    }

    private static HttpUrl url(String path) throws IOException {
        String base = System.getProperty("api.base.url");
        if (base == null || base.trim().isEmpty()) {
            throw new IOException("api.base.url is not set, the IM server can't be reached");
        }
        base = base.trim();
        HttpUrl url = HttpUrl.parse((base.endsWith("/") ? base : base + "/") + path);
        if (url == null) {
            throw new IOException("api.base.url is not a valid URL: " + base);
        }
        return url;
    }

    private static Request post(String path, JSONObject body) throws IOException {
        return new Request.Builder()
                .url(url(path))
                .post(RequestBody.create(JSON_TYPE, body.toJSONString()))
                .build();
    }

    /** Runs the request and returns the envelope's data, or throws when the call did not succeed. */
    private Object call(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            JSONObject envelope;
            try {
                envelope = JSON.parseObject(text);
            } catch (RuntimeException e) {
                throw new IOException("IM server answered HTTP " + response.code() + " without JSON", e);
            }
            if (envelope == null) {
                throw new IOException("IM server answered HTTP " + response.code() + " with no body");
            }
            int code = envelope.getIntValue("code");
            if (code != CODE_OK) {
                throw new ServerException(code, envelope.getString("desc"));
            }
            return envelope.get("data");
        }
    }
}
