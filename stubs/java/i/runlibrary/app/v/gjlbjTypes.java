// Stand-in for the app-builder runtime: helper that gives gjlbj the member type gjlbj.gjl (a subtype of gjlbj$gjl).
package i.runlibrary.app.v;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

public interface gjlbjTypes {
    class gjl extends gjlbj$gjl {
        gjl(Toolbar t, ActionBar ab) { super(t, ab); }
    }
}
