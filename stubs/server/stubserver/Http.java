// Stand-in for the app's backend (replacement server): request parsing (query, form, multipart,
// JSON bodies), replies and the {code, desc, data} envelope the app judges.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http {

    private Http() {
    }

    /** A failure answered as HTTP 200 with the envelope {code, desc}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static ApiError error(int code, String desc) {
        return new ApiError(code, desc);
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A parsed request. */
    static final class Req {
        String method;
        /** Path without leading/trailing slashes, e.g. "api/v1/user-center/users/1". */
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        Object json;
        byte[] body = new byte[0];
        String authorization;
        Store.User user;

        /** A value from the JSON object body, the form, a text part, or the query, in that order. */
        String str(String name) {
            if (json instanceof JSONObject) {
                Object v = ((JSONObject) json).get(name);
                if (v != null) {
                    return v instanceof String ? (String) v : JSON.toJSONString(v);
                }
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            Part p = part(name);
            if (p != null && p.filename == null) {
                return p.text();
            }
            return query.get(name);
        }

        String str(String name, String def) {
            String v = str(name);
            return v == null ? def : v;
        }

        /** Trimmed value; "" when absent. */
        String text(String name) {
            String v = str(name);
            return v == null ? "" : v.trim();
        }

        /** A required non-empty value, else error 400100. */
        String need(String name, String what) {
            String v = text(name);
            if (v.isEmpty()) {
                throw error(400100, what + "不能为空");
            }
            return v;
        }

        int intv(String name, int def) {
            String v = text(name);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw error(400100, "参数" + name + "格式错误");
            }
        }

        /** true for true/"true"/"True"/1. */
        boolean bool(String name) {
            String v = text(name).toLowerCase(Locale.ROOT);
            return v.equals("true") || v.equals("1");
        }

        boolean has(String name) {
            return str(name) != null;
        }

        String param(String name) {
            return params.get(name);
        }

        int paramInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw error(400404, "资源不存在");
            }
        }

        JSONObject obj() {
            return json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        }

        JSONArray array() {
            if (json instanceof JSONArray) {
                return (JSONArray) json;
            }
            throw error(400100, "请求体应为数组");
        }

        JSONArray arrayField(String name) {
            Object v = obj().get(name);
            return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
        }

        Part part(String name) {
            for (Part p : parts) {
                if (name.equals(p.name)) {
                    return p;
                }
            }
            return null;
        }

        int page() {
            int p = intv("page", 1);
            return p < 1 ? 1 : p;
        }
    }

    /** What goes back on the wire. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        String location;

        static Reply json(String text) {
            Reply r = new Reply();
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(byte[] data, String contentType) {
            Reply r = new Reply();
            r.body = data;
            r.contentType = contentType;
            return r;
        }

        static Reply redirect(String url) {
            Reply r = new Reply();
            r.status = 302;
            r.location = url;
            r.contentType = "text/plain; charset=utf-8";
            r.body = url.getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    static String toJson(Object o) {
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }

    static Map<String, Object> envelope(int code, String desc, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("desc", desc);
        m.put("msg", desc);
        m.put("data", data);
        return m;
    }

    static Reply ok(Object data) {
        return Reply.json(toJson(envelope(200, "请求成功", data)));
    }

    /** Success with {} as data. */
    static Reply ok() {
        return ok(new JSONObject());
    }

    /** Success with an explicit "data": null (only where the app reads null as "none yet"). */
    static Reply okNull() {
        return Reply.json("{\"code\":200,\"desc\":\"请求成功\",\"msg\":\"请求成功\",\"data\":null}");
    }

    static Reply fail(int code, String desc) {
        return Reply.json(toJson(envelope(code, desc, new JSONObject())));
    }

    /** A paged list: data is the requested page, pagination sits next to it. */
    static Reply page(List<?> all, Req r, int defaultSize) {
        int size = r.intv("limit", defaultSize);
        if (size < 1) {
            size = defaultSize;
        }
        int page = r.page();
        int total = all.size();
        int from = Math.min(total, (page - 1) * size);
        int to = Math.min(total, from + size);
        Map<String, Object> m = envelope(200, "请求成功", new ArrayList<>(all.subList(from, to)));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("total_page", Math.max(1, (total + size - 1) / size));
        p.put("current_page", page);
        p.put("page_pieces", size);
        p.put("total_pieces", total);
        m.put("pagination", p);
        return Reply.json(toJson(m));
    }

    /** The Java backend's envelope {code:0, message, result}. */
    static Reply javaOk(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "ok");
        m.put("result", result);
        return Reply.json(toJson(m));
    }

    // ---------------------------------------------------------------------------------------
    // parsing

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = normalize(ex.getRequestURI().getRawPath());
        decodeInto(ex.getRequestURI().getRawQuery(), r.query);
        r.authorization = ex.getRequestHeaders().getFirst("Authorization");
        r.body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String lct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (r.body.length > 0) {
            if (lct.startsWith("application/x-www-form-urlencoded")) {
                decodeInto(new String(r.body, StandardCharsets.UTF_8), r.form);
            } else if (lct.startsWith("multipart/")) {
                parseMultipart(r, ct);
            } else {
                String text = new String(r.body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        r.json = JSON.parse(text);
                    } catch (RuntimeException e) {
                        throw error(400100, "请求体不是合法的JSON");
                    }
                }
            }
        }
        return r;
    }

    /** Decoded path segments joined by '/', without empty segments. */
    static String normalize(String rawPath) {
        StringBuilder sb = new StringBuilder();
        for (String seg : rawPath.split("/")) {
            if (seg.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(urlDecode(seg, false));
        }
        return sb.toString();
    }

    static void decodeInto(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(urlDecode(k, true), urlDecode(v, true));
        }
    }

    static String urlDecode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseMultipart(Req r, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw error(400100, "multipart缺少boundary");
        }
        byte[] body = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) {
                break;
            }
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
                dataEnd -= 2;
            }
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = headerParam(line, "name");
                    p.filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, p.data, 0, p.data.length);
            r.parts.add(p);
            pos = next;
        }
    }

    private static String headerParam(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = piece.substring(eq + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
