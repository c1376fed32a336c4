// Stand-in for the app-builder runtime's sj (数据) field object: the host's intent extras and list-row data.
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.WeakHashMap;

public class sj {
    final AppInfo i;

    public sj(AppInfo i) { this.i = i; }

    /** The host's intent extra key as text, whatever its type; null when absent. */
    public String hqtz(String key) {
        Bundle b = hqtz();
        Object v = b == null ? null : b.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public String 获取跳转(String key) { return hqtz(key); }

    public Bundle hqtz() { return i.a.getIntent().getExtras(); }

    /** A readable file path for a picked image: the file of a file:// Uri, else a copy of the content in the cache dir. */
    public String 获取uri(Intent data) {
        Uri u = data.getData();
        if (u == null) return null;
        if ("file".equals(u.getScheme())) return u.getPath();
        String n = u.getLastPathSegment();
        File f = new File(i.a.getCacheDir(), "pick_" + System.currentTimeMillis() + (n != null && n.contains(".") ? n.substring(n.lastIndexOf('.')) : ".jpg"));
        try (InputStream in = i.a.getContentResolver().openInputStream(u); OutputStream o = new FileOutputStream(f)) {
            wl.copy(in, o);
            return f.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** The accessor of the registered row/page root that contains v (v itself or an ancestor), else of v's top view. */
    public static sj.lb lb(View v) {
        View top = v;
        synchronized (lb.ROWS) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                lb r = lb.ROWS.get(p);
                if (r != null) return new sj.lb(p, r.pos, r.data);
                top = p;
            }
        }
        return new sj.lb(top, -1, null);
    }

    public static class lb {
        /** registered root -> its position and data (root kept only as the weak key) */
        static final Map<View, lb> ROWS = new WeakHashMap<>();
        final View root;
        final int pos;
        final Map<Integer, Object> data;

        lb(View root, int pos, Map<Integer, Object> data) { this.root = root; this.pos = pos; this.data = data; }

        /** Registers (again, rows are recycled) a row or page root with its position and bound values. */
        public static void put(View root, int position, Map<Integer, Object> data) {
            synchronized (ROWS) { ROWS.put(root, new lb(null, position, data)); }
        }

        public Object lbcfsj(int key) { return data == null ? null : data.get(key); }

        public int lbcfwz() { return pos; }

        public View lbxmst() { return root; }
    }
}
