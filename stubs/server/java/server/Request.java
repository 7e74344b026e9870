/*
 * Holds one parsed call: path parameters from route matching, query pairs decoded at construction,
 * the raw body and the user that the server sets from the token. Failed number parsing and
 * malformed bodies throw HttpError 400 through bad(), which the server turns into an error answer.
 * Form fields and file parts are parsed lazily on the first field() or files() call and then
 * cached. Multipart parsing splits the body at "--boundary" markers, keeping parts with a filename
 * as Part and the rest as text fields.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call to the backend stand-in: path parameters, query, the body as the app sends it (plain
 * JSON, form fields or multipart parts) and the signed-in user, if the call carries a valid token.
 */
public final class Request {
    /** An error answer: HTTP status plus a JSON body {"error": {code, message, ...extra}}, as the app reads it. */
    public static final class HttpError extends RuntimeException {
        final int status;
        final String code;
        final Map<String, Object> extra = new LinkedHashMap<>();

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method, host;
    final Map<String, String> params;
    final Map<String, List<String>> query;
    final byte[] body;
    final String contentType;
    Store.User user;
    private Map<String, List<String>> fields;
    private final List<Part> files = new ArrayList<>();

    Request(String method, String host, Map<String, String> params, String rawQuery, byte[] body, String contentType) {
        this.method = method;
        this.host = host;
        this.params = params;
        this.query = decodePairs(rawQuery);
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
    }

    static HttpError error(int status, String message) {
        String code = switch (status) {
            case 400 -> "bad_request";
            case 401 -> "unauthorized";
            case 402 -> "payment_required";
            case 403 -> "forbidden";
            case 404 -> "not_found";
            case 405 -> "method_not_allowed";
            default -> "error";
        };
        return new HttpError(status, code, message);
    }

    static HttpError bad(String message) {
        return error(400, message);
    }

    // ---- path and query ----

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name) {
        return toInt(param(name), name);
    }

    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    int queryInt(String name, int fallback) {
        String value = query(name);
        return value == null || value.isEmpty() ? fallback : toInt(value, name);
    }

    /** null when absent, else true/false (anything else is a bad request). */
    Boolean queryBool(String name) {
        String value = query(name);
        if (value == null || value.isEmpty()) return null;
        if (value.equalsIgnoreCase("true")) return true;
        if (value.equalsIgnoreCase("false")) return false;
        throw bad(name + " phải là true hoặc false");
    }

    /** Repeated keys (Types=1&Types=2) and comma lists (Types=1,2) both read as one list. */
    List<Integer> queryInts(String name) {
        List<Integer> out = new ArrayList<>();
        for (String value : query.getOrDefault(name, List.of())) {
            for (String piece : value.split(",")) {
                if (!piece.isBlank()) out.add(toInt(piece.trim(), name));
            }
        }
        return out;
    }

    /** SkipCount / MaxResultCount paging of a finished list. */
    <T> List<T> page(List<T> all, int defaultMax) {
        int skip = queryInt("SkipCount", 0), max = queryInt("MaxResultCount", defaultMax);
        if (skip < 0 || max < 0) throw bad("SkipCount và MaxResultCount không được âm");
        if (skip >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(skip, Math.min(all.size(), skip + max)));
    }

    static int toInt(String value, String name) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw bad(name + " phải là số nguyên");
        }
    }

    // ---- bodies ----

    JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) return element.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw bad("Nội dung yêu cầu phải là một đối tượng JSON");
    }

    /** A form field (url-encoded or multipart), or null. */
    String field(String name) {
        List<String> values = fields().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<Part> files() {
        fields();
        return files;
    }

    private Map<String, List<String>> fields() {
        if (fields != null) return fields;
        String type = contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields = decodePairs(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            fields = new HashMap<>();
            parseMultipart();
        } else {
            fields = new HashMap<>();
        }
        return fields;
    }

    private void parseMultipart() {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) boundary = piece.substring(9).replace("\"", "");
        }
        if (boundary == null) throw bad("Thiếu boundary của multipart");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int split = indexOf(body, headerEnd, start);
            if (next < 0 || split < 0 || split > next) throw bad("Multipart không hợp lệ");
            String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, split + 4, Math.max(split + 4, next - 2));
            String name = null, fileName = null, type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerValue(line, "name");
                    fileName = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) files.add(new Part(name, fileName, type, data));
                else fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) return piece.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static Map<String, List<String>> decodePairs(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }
}
