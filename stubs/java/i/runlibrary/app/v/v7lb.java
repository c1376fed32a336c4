// Stand-in for the app-builder runtime: list wrapper v7lb (v7列表) around a RecyclerView, with row-class adapters.
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import i.app.iActivity;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.sj.lb;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class v7lb extends kj<RecyclerView> {
    public v7lb(AppInfo i, RecyclerView v) { super(i, v); }

    public v7lb.UserAdapter v7lbspq(Class<?> row, int layout) { return v7lbspq(row, layout, null); }

    /** Creates and attaches an adapter whose rows are layout bound by row (vertical LinearLayoutManager unless one is set). */
    public v7lb.UserAdapter v7lbspq(Class<?> row, int layout, OnUserAdapterView l) {
        v7lb.UserAdapter a = new v7lb.UserAdapter(i.a, row, layout, l);
        if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(st.getContext()));
        st.setAdapter(a);
        return a;
    }

    /** Item count. */
    public int lbxmzs() { return st.getAdapter() == null ? 0 : st.getAdapter().getItemCount(); }

    public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final Activity host;
        final Class<?> row;
        final int layout;
        final OnUserAdapterView l;
        final List<Map<Integer, Object>> data = new ArrayList<>();

        UserAdapter(Activity host, Class<?> row, int layout, OnUserAdapterView l) {
            this.host = host; this.row = row; this.layout = layout; this.l = l;
        }

        /** Runs r on the main thread: inline there, posted from other threads. */
        static void ui(Runnable r) { if (Looper.myLooper() == Looper.getMainLooper()) r.run(); else new Handler(Looper.getMainLooper()).post(r); }

        static Map<Integer, Object> map(int[] ids, Object[] values) {
            Map<Integer, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < ids.length; k++) m.put(ids[k], values[k]);
            return m;
        }

        /** Puts each value into the view with that id (text into TextViews, a Drawable into ImageViews), registers the
         *  data with the root, then binds a new instance of cls to the root. */
        static void bind(Activity host, Class<?> cls, View root, int pos, Map<Integer, Object> d) {
            for (Map.Entry<Integer, Object> e : d.entrySet()) {
                View v = e.getKey() > 0 ? root.findViewById(e.getKey()) : null;
                if (v instanceof TextView) ((TextView) v).setText(String.valueOf(e.getValue()));
                else if (v instanceof ImageView && e.getValue() instanceof Drawable) ((ImageView) v).setImageDrawable((Drawable) e.getValue());
            }
            lb.put(root, pos, d);
            iActivity._$_newBound(cls, host)._$_viewAutomaticSettingEvent(host, root);
        }

        /** Adds a row (callable from any thread). */
        public void j(int[] ids, Object[] values) {
            final Map<Integer, Object> m = map(ids, values);
            ui(new Runnable() { public void run() { data.add(m); } });
        }

        /** Refresh. */
        public void sx() { ui(new Runnable() { public void run() { notifyDataSetChanged(); } }); }

        /** Clear. */
        public void sc() { ui(new Runnable() { public void run() { data.clear(); notifyDataSetChanged(); } }); }

        /** Remove one row. */
        public void sc(final int p) { ui(new Runnable() { public void run() { data.remove(p); notifyDataSetChanged(); } }); }

        @Override
        public int getItemCount() { return data.size(); }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int p) {
            bind(host, row, h.itemView, p, data.get(p));
            if (l != null) l.getView(this, p, h.itemView);
        }
    }

    public interface OnUserAdapterView {
        void getView(UserAdapter adapter, int position, View rowView);
    }
}
