// Stand-in for the app-builder runtime: grid wrapper wgst (网格视图) around a GridView, with a row-class adapter.
package i.runlibrary.app.v;

import android.widget.GridView;
import i.runlibrary.app.AppInfo;

public class wgst extends kj<GridView> {
    public wgst(AppInfo i, GridView v) { super(i, v); }

    public lbs.UserAdapter lbspq(Class<?> row, int layout) {
        lbs.UserAdapter a = new lbs.UserAdapter(i.a, row, layout);
        st.setAdapter(a);
        return a;
    }
}
