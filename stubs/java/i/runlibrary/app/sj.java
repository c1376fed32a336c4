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

public class sj implements sjTypes {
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
        synchronized (sj$lb.ROWS) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                sjTypes.lb r = sj$lb.ROWS.get(p);
                if (r != null) return new sjTypes.lb(p, r.pos, r.data);
                top = p;
            }
        }
        return new sjTypes.lb(top, -1, null);
    }
}
