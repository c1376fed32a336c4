// Stand-in for the app-builder runtime: toolbar wrapper gjlbj (工具栏布局): a Toolbar made the host's support action bar.
package i.runlibrary.app.v;

import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import i.runlibrary.app.AppInfo;

public class gjlbj extends kj<Toolbar> {
    final AppCompatActivity h;

    public gjlbj(AppInfo i, Toolbar v) {
        super(i, v);
        h = i.a instanceof AppCompatActivity ? (AppCompatActivity) i.a : null;
        if (h != null && h.getSupportActionBar() == null) h.setSupportActionBar(v);
    }

    public gjlbj.gjl gjl() { return new gjlbj.gjl(st, h == null ? null : h.getSupportActionBar()); }

    public void btys(String c) { st.setTitleTextColor(Color.parseColor(c)); }

    public void bt(String s) { gjl().bt(s); }

    public static class gjl {
        final Toolbar t;
        final ActionBar ab;

        gjl(Toolbar t, ActionBar ab) { this.t = t; this.ab = ab; }

        public void bt(String s) { if (ab != null) ab.setTitle(s); else t.setTitle(s); }

        /** Show the left (navigation) button. */
        public void zanxs(boolean b) { if (ab != null) ab.setDisplayHomeAsUpEnabled(b); }

        /** Show the back arrow. */
        public void zanxjt(boolean b) { if (ab != null) ab.setDisplayHomeAsUpEnabled(b); }

        /** Left button enabled. */
        public void zanky(boolean b) { if (ab != null) ab.setHomeButtonEnabled(b); }

        /** Click of the left button. */
        public void zanjtsj(View.OnClickListener l) { t.setNavigationOnClickListener(l); }
    }
}
