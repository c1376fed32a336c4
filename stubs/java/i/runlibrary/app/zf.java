// Stand-in for the app-builder runtime's zf (字符) field object: null-safe string helpers and JSON access.
package i.runlibrary.app;

import java.util.Random;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class zf {
    final AppInfo i;

    public zf(AppInfo i) { this.i = i; }

    /** Text between the first start and the next end after it (null start = from the beginning, null end = to the end); null when a marker is missing. */
    public String qc(Object s, String start, String end) {
        if (s == null) return null;
        String t = String.valueOf(s);
        int a = 0;
        if (start != null) {
            a = t.indexOf(start);
            if (a < 0) return null;
            a += start.length();
        }
        int b = end == null ? t.length() : t.indexOf(end, a);
        return b < 0 ? null : t.substring(a, b);
    }

    public String qc(Object s, String start) { return qc(s, start, null); }

    public String 取出(Object s, String start, String end) { return qc(s, start, end); }

    /** Replaces every literal occurrence of a by b. */
    public String th(Object s, String a, String b) {
        if (s == null) return null;
        String t = String.valueOf(s);
        return a == null || a.isEmpty() ? t : t.replace(a, b == null ? "" : b);
    }

    public boolean cz(Object s, Object sub) { return s != null && String.valueOf(s).contains(String.valueOf(sub)); }

    public boolean dy(Object a, Object b) { return a == null ? b == null : b != null && String.valueOf(a).equals(String.valueOf(b)); }

    /** Splits at the literal separator; a collection counts as its items joined by it; null gives no items. */
    public String[] fg(Object s, String sep) {
        if (s == null) return new String[0];
        String t = s instanceof Iterable ? android.text.TextUtils.join(sep, (Iterable<?>) s) : String.valueOf(s);
        return t.split(Pattern.quote(sep));
    }

    public int cd(Object s) { return s == null ? 0 : String.valueOf(s).length(); }

    public int dc(Object s, String sub) { return s == null ? -1 : String.valueOf(s).lastIndexOf(sub); }

    private static final Random R = new Random();

    /** Random number in [min, max]. */
    public long sjs(int min, int max) { return min + (long) (R.nextDouble() * ((long) max - min + 1)); }

    public zf.json json(String s) { return new zf.json(s); }

    public static class json {
        /** The parsed root (JSONObject or JSONArray), null when the text is not JSON. */
        public Object json;

        json(String s) {
            try { json = s == null ? null : new JSONTokener(s).nextValue(); } catch (Exception e) { json = null; }
            if (!(json instanceof JSONObject || json instanceof JSONArray)) json = null;
        }

        public Object hq(Object o, String key) {
            if (!(o instanceof JSONObject)) return null;
            Object v = ((JSONObject) o).opt(key);
            return v == JSONObject.NULL ? null : v;
        }

        public JSONArray dxlb(Object o, String key) { return o instanceof JSONObject ? ((JSONObject) o).optJSONArray(key) : null; }

        public int cd(JSONArray a) { return a == null ? 0 : a.length(); }

        public JSONObject dx(JSONArray a, int k) { return a == null ? null : a.optJSONObject(k); }
    }
}
