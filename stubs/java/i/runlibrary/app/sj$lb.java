// Stand-in for the app-builder runtime's list-row accessor (sj$lb): data bound to a list row or pager page.
package i.runlibrary.app;

import android.view.View;
import java.util.Map;
import java.util.WeakHashMap;

public class sj$lb {
    /** registered root -> its position and data (root kept only as the weak key) */
    static final Map<View, sjTypes.lb> ROWS = new WeakHashMap<>();
    final View root;
    final int pos;
    final Map<Integer, Object> data;

    sj$lb(View root, int pos, Map<Integer, Object> data) { this.root = root; this.pos = pos; this.data = data; }

    /** Registers (again, rows are recycled) a row or page root with its position and bound values. */
    public static void put(View root, int position, Map<Integer, Object> data) {
        synchronized (ROWS) { ROWS.put(root, new sjTypes.lb(null, position, data)); }
    }

    public Object lbcfsj(int key) { return data == null ? null : data.get(key); }

    public int lbcfwz() { return pos; }

    public View lbxmst() { return root; }
}
