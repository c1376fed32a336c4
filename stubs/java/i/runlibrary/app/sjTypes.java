// Stand-in for the app-builder runtime's member type sj.lb (a subtype of sj$lb; helper interface).
package i.runlibrary.app;

import android.view.View;
import java.util.Map;

public interface sjTypes {
    class lb extends sj$lb {
        lb(View root, int pos, Map<Integer, Object> data) { super(root, pos, data); }
    }
}
