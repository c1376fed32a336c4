// Stand-in for the app-builder runtime: list view wrapper lbs, here only its plain list/grid adapter lbs.UserAdapter, rows bound like v7lb.UserAdapter's.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class lbs {
    public static class UserAdapter extends BaseAdapter {
        final Activity host;
        final Class<?> row;
        final int layout;
        final List<Map<Integer, Object>> data = new ArrayList<>();

        UserAdapter(Activity host, Class<?> row, int layout) { this.host = host; this.row = row; this.layout = layout; }

        /** Adds a row (callable from any thread). */
        public void j(int[] ids, Object[] values) {
            final Map<Integer, Object> m = v7lb.UserAdapter.map(ids, values);
            v7lb.UserAdapter.ui(new Runnable() { public void run() { data.add(m); } });
        }

        public void sx() { v7lb.UserAdapter.ui(new Runnable() { public void run() { notifyDataSetChanged(); } }); }

        public void sc() { v7lb.UserAdapter.ui(new Runnable() { public void run() { data.clear(); notifyDataSetChanged(); } }); }

        @Override
        public int getCount() { return data.size(); }

        @Override
        public Object getItem(int p) { return data.get(p); }

        @Override
        public long getItemId(int p) { return p; }

        @Override
        public View getView(int p, View v, ViewGroup parent) {
            if (v == null) v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            v7lb.UserAdapter.bind(host, row, v, p, data.get(p));
            return v;
        }
    }
}
