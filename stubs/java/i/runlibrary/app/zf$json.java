// Stand-in for the app-builder runtime's JSON helper (zf$json): null-safe reads of a parsed document.
package i.runlibrary.app;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class zf$json {
    /** The parsed root (JSONObject or JSONArray), null when the text is not JSON. */
    public Object json;

    zf$json(String s) {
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
