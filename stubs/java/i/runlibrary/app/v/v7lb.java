// Stand-in for the app-builder runtime: list wrapper v7lb (v7列表) around a RecyclerView, with row-class adapters.
package i.runlibrary.app.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import i.runlibrary.app.AppInfo;

public class v7lb extends kj<RecyclerView> implements v7lbTypes {
    public v7lb(AppInfo i, RecyclerView v) { super(i, v); }

    public v7lb.UserAdapter v7lbspq(Class<?> row, int layout) { return v7lbspq(row, layout, null); }

    /** Creates and attaches an adapter whose rows are layout bound by row (vertical LinearLayoutManager unless one is set). */
    public v7lb.UserAdapter v7lbspq(Class<?> row, int layout, v7lb$OnUserAdapterView l) {
        v7lb.UserAdapter a = new v7lb.UserAdapter(i.a, row, layout, l);
        if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(st.getContext()));
        st.setAdapter(a);
        return a;
    }

    /** Item count. */
    public int lbxmzs() { return st.getAdapter() == null ? 0 : st.getAdapter().getItemCount(); }
}
