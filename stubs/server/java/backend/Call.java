// Part of the backend stand-in (see Backend): one incoming call. The fields of a flat JSON body, a
// form, multipart text parts and the query string are merged into one object (fields); files of a
// multipart body are in files; the login comes from "Authorization: Bearer <token>".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    /** The rest of the path after a route registered with a trailing "/". */
    public final String rest;
    public final JsonObject fields = new JsonObject();
    /** The parsed JSON body (object or array), or null. */
    public final JsonElement body;
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public final Backend backend;
    public final Store store;
    private final String token;

    /** A file of a multipart body. */
    public static final class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Call(String method, String path, String rest, JsonElement body, String token, Backend backend) {
        this.method = method;
        this.path = path;
        this.rest = rest;
        this.body = body;
        this.token = token;
        this.backend = backend;
        this.store = backend.store();
    }

    static Call read(HttpExchange exchange, String path, String rest, Backend backend) throws IOException, Fail {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        JsonElement json = null;
        if (type.contains("json") && raw.length > 0) {
            try {
                json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw Fail.of("请求数据格式错误");
            }
        }
        Call call = new Call(exchange.getRequestMethod(), path, rest, json, token, backend);
        call.addForm(exchange.getRequestURI().getRawQuery());
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                call.fields.add(field.getKey(), field.getValue());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            call.addForm(new String(raw, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            call.addMultipart(raw, type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", ""));
        }
        return call;
    }

    /** A field as text, or null when absent or null. */
    public String str(String name) {
        JsonElement value = fields.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A field that must be given and not empty. */
    public String need(String name) throws Fail {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw Fail.of("缺少参数: " + name);
        }
        return value.trim();
    }

    /** A whole-number field, or the default when absent or not a number. */
    public int integer(String name, int defaultValue) {
        String value = str(name);
        try {
            return value == null ? defaultValue : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The logged-in user's id; refuses the call (code 401) without a valid token. */
    public String userId() throws Fail {
        String userId = token == null ? null : store.userIdOf(token);
        if (userId == null) {
            throw Fail.login();
        }
        return userId;
    }

    /** The logged-in user's row, or null when the call carries no valid token. */
    public JsonObject userOrNull() {
        String userId = token == null ? null : store.userIdOf(token);
        return userId == null ? null : store.first("users", "userId", userId);
    }

    /** The logged-in user's row; refuses the call (code 401) without a valid token. */
    public JsonObject user() throws Fail {
        JsonObject user = store.first("users", "userId", userId());
        if (user == null) {
            throw Fail.login();
        }
        return user;
    }

    /** One page of rows in the PageHelper shape (Gen B: pageNum / pageSize in, default 1 / 10). */
    public JsonObject page(List<? extends JsonElement> rows) {
        int pageNum = Math.max(1, integer("pageNum", 1));
        int pageSize = Math.max(1, integer("pageSize", 10));
        int total = rows.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray list = slice(rows, (pageNum - 1) * pageSize, pageSize);
        int startRow = list.size() == 0 ? 0 : (pageNum - 1) * pageSize + 1;
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", total);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("size", list.size());
        page.addProperty("pages", pages);
        page.addProperty("startRow", startRow);
        page.addProperty("endRow", list.size() == 0 ? 0 : startRow + list.size() - 1);
        page.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        page.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        page.addProperty("isFirstPage", pageNum == 1);
        page.addProperty("isLastPage", pageNum >= pages);
        page.addProperty("hasPreviousPage", pageNum > 1);
        page.addProperty("hasNextPage", pageNum < pages);
        int navigatePages = 8;
        int first = Math.max(1, Math.min(pageNum - navigatePages / 2, pages - navigatePages + 1));
        int last = Math.min(pages, first + navigatePages - 1);
        JsonArray numbers = new JsonArray();
        for (int i = first; i <= last; i++) {
            numbers.add(i);
        }
        page.addProperty("navigatePages", navigatePages);
        page.add("navigatepageNums", numbers);
        page.addProperty("navigateFirstPage", numbers.size() == 0 ? 0 : first);
        page.addProperty("navigateLastPage", numbers.size() == 0 ? 0 : last);
        return page;
    }

    /** One page of rows as a plain array (Gen A: page / rows in, default 1 / 10). */
    public JsonArray rows(List<? extends JsonElement> rows) {
        int size = Math.max(1, integer("rows", 10));
        return slice(rows, (Math.max(1, integer("page", 1)) - 1) * size, size);
    }

    private static JsonArray slice(List<? extends JsonElement> rows, int from, int size) {
        JsonArray slice = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            slice.add(rows.get(i).deepCopy());
        }
        return slice;
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            fields.add(name, new JsonPrimitive(value));
        }
    }

    private void addMultipart(byte[] raw, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(raw, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(raw, headersEnd + 4, next - 2);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                String contentType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        contentType = line.substring("content-type:".length()).trim();
                    }
                }
                files.computeIfAbsent(name, key -> new ArrayList<>()).add(new Upload(filename, contentType, content));
            } else if (name != null) {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerParam(String headers, String param) {
        String key = " " + param + "=\"";
        int start = headers.indexOf(key);
        if (start < 0) {
            key = ";" + param + "=\"";
            start = headers.indexOf(key);
        }
        if (start < 0) {
            return null;
        }
        start += key.length();
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
