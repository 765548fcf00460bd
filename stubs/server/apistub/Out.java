// Stand-in for the app's API server, which can't be had here: small helpers that build the JSON
// answers (ordered maps, serialised with Gson) and format numbers, times and languages the way the
// app's models read them.
package apistub;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class Out {
    private Out() {
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message) {
        return obj("status", true, "message", message);
    }

    static Map<String, Object> ok(String message, Object data) {
        return obj("status", true, "message", message, "data", data);
    }

    /** A LoginModel answer that carries no user. */
    static Map<String, Object> loginOk(String message) {
        return obj("status", true, "message", message, "error_type", "");
    }

    static Map<String, Object> fail(String message) {
        return obj("status", false, "message", message);
    }

    /** A failed LoginModel answer: error_type is always present, the app reads it on failure. */
    static Map<String, Object> loginFail(String message, String errorType) {
        return obj("status", false, "message", message, "error_type", errorType);
    }

    /** "ar" for Arabic, else "en". */
    static String lang(String pref) {
        return pref != null && pref.trim().toLowerCase(java.util.Locale.ROOT).startsWith("ar") ? "ar" : "en";
    }

    static String pick(String lang, String en, String ar) {
        return "ar".equals(lang) && ar != null && !ar.isEmpty() ? ar : (en == null ? "" : en);
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 50.0 -> "50", 12.5 -> "12.5". */
    static String fmt(double d) {
        return new BigDecimal(Math.round(d * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    /** Seconds of a duration sent as "m.ss", "m:ss" or plain seconds. */
    static double seconds(String d) {
        if (d == null) return 0;
        String s = d.trim().replace(':', '.');
        if (s.isEmpty()) return 0;
        try {
            int dot = s.indexOf('.');
            if (dot < 0) return Double.parseDouble(s);
            double min = dot == 0 ? 0 : Double.parseDouble(s.substring(0, dot));
            String sec = s.substring(dot + 1);
            return min * 60 + (sec.isEmpty() ? 0 : Double.parseDouble(sec));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A duration as the app shows it, "m.ss" (it replaces "." with ":"): plain seconds "75" become "1.15". */
    static String duration(String d) {
        String t = blank(d).trim();
        if (!t.matches("\\d+")) return t;
        long sec = Long.parseLong(t);
        return (sec / 60) + "." + String.format("%02d", sec % 60);
    }

    static String str(long v) {
        return String.valueOf(v);
    }

    static String blank(String s) {
        return s == null ? "" : s;
    }
}
