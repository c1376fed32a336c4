// Stand-in for the app-builder runtime: toolbar wrapper gjlbj (工具栏布局): a Toolbar made the host's support action bar.
package i.runlibrary.app.v;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import i.runlibrary.app.AppInfo;

public class gjlbj extends kj<Toolbar> implements gjlbjTypes {
    final AppCompatActivity h;

    public gjlbj(AppInfo i, Toolbar v) {
        super(i, v);
        h = i.a instanceof AppCompatActivity ? (AppCompatActivity) i.a : null;
        if (h != null && h.getSupportActionBar() == null) h.setSupportActionBar(v);
    }

    public gjlbj.gjl gjl() { return new gjlbj.gjl(st, h == null ? null : h.getSupportActionBar()); }

    public void btys(String c) { st.setTitleTextColor(Color.parseColor(c)); }

    public void bt(String s) { gjl().bt(s); }
}
