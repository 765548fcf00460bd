// Stand-in for the app's API server, which can't be had here: the request reader. It turns what
// Retrofit/OkHttp sends (a form-urlencoded body or a multipart/form-data body) into
// named text fields and named file parts.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The fields and files of one request. A field the app left out reads as "". */
public class Form {

    /** One file part of a multipart body. */
    public static class Part {
        public String filename;
        public String contentType;
        public byte[] data;
    }

    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();

    public String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    public Part file(String name) {
        Part p = files.get(name);
        return p == null || p.data == null || p.data.length == 0 ? null : p;
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "on" and "1" count as set (the app sends on/off and 1/0). */
    public boolean flag(String name) {
        String v = get(name);
        return v.equals("on") || v.equals("1");
    }

    /**
     * A JSON array sent as text, e.g. ["3","7"] or [3,7], as strings. "", "null" or text that is not
     * an array give an empty list.
     */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        String v = get(name);
        if (v.isEmpty() || v.equals("null")) return out;
        try {
            JsonElement e = JsonParser.parseString(v);
            if (e.isJsonArray()) {
                JsonArray a = e.getAsJsonArray();
                for (JsonElement x : a) {
                    if (!x.isJsonNull()) out.add(x.getAsString().trim());
                }
            }
        } catch (RuntimeException ignored) {
            // not an array: nothing
        }
        return out;
    }

    static Form read(String contentType, InputStream body) throws IOException {
        Form f = new Form();
        byte[] bytes = body.readAllBytes();
        String ct = contentType == null ? "" : contentType;
        String lower = ct.toLowerCase(Locale.ROOT);
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            f.parseUrlEncoded(new String(bytes, StandardCharsets.UTF_8));
        } else if (lower.startsWith("multipart/")) {
            String boundary = param(ct, "boundary");
            if (boundary != null) f.parseMultipart(bytes, boundary);
        }
        return f;
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" after the boundary closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            // skip the CRLF after the boundary line
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), dataStart);
            if (next < 0) break;
            byte[] data = new byte[next - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            addPart(headers, data);
            pos = next + 2;
        }
    }

    private void addPart(String headers, byte[] data) {
        String name = null, filename = null, type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(colon + 1).trim();
            if (h.equals("content-disposition")) {
                name = param(v, "name");
                filename = param(v, "filename");
            } else if (h.equals("content-type")) {
                type = v;
            }
        }
        if (name == null) return;
        if (filename != null) {
            Part p = new Part();
            p.filename = filename;
            p.contentType = type == null ? "application/octet-stream" : type;
            p.data = data;
            files.put(name, p);
        } else {
            String v = new String(data, StandardCharsets.UTF_8);
            // A String @Part goes through the Gson converter and arrives as a JSON string.
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/json") && v.startsWith("\"")) {
                try {
                    v = JsonParser.parseString(v).getAsString();
                } catch (RuntimeException ignored) {
                    // keep the raw text
                }
            }
            fields.put(name, v);
        }
    }

    /** A parameter of a header value, e.g. boundary=... or name="...". */
    static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0) continue;
            if (!p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
