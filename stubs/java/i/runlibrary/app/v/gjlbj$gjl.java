// Stand-in for the app-builder runtime: title-bar controller gjlbj$gjl (title and navigation button of the support action bar).
package i.runlibrary.app.v;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class gjlbj$gjl {
    final Toolbar t;
    final ActionBar ab;

    gjlbj$gjl(Toolbar t, ActionBar ab) { this.t = t; this.ab = ab; }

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
